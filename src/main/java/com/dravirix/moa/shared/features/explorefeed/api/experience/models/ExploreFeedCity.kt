/*
 * Pairs a city id with its display name for the explore feed.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models

data class ExploreFeedCity(
    val id: String,
    val name: String,
)
