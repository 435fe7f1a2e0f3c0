/*
 * A rating with an optional average and an optional count.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models

data class ExploreFeedRating(
    val average: Double?,
    val count: Int?,
)
