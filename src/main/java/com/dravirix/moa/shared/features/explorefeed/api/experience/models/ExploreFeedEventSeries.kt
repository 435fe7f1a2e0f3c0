/*
 * Pairs an event series id with its display name in the feed.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models

data class ExploreFeedEventSeries(
    val id: String,
    val name: String,
)
