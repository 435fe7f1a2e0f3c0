/*
 * An artist with a required id and name and an optional rating.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models

data class ExploreFeedArtist(
    val id: String,
    val name: String,
    val rating: ExploreFeedRating?,
)
