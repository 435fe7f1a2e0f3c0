/*
 * An event series target that carries an id and its extra query parameters as one raw string.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

data class ExploreFeedMOAEventSeriesPromoTarget(
    val id: String,
    val additionalQueryParameters: String
): ExploreFeedEventSeriesTarget
