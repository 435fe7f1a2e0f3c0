/*
 * An event target that carries an id and its extra query parameters as one string.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

data class ExploreFeedMOAEventPromoTarget(
    val id: String,
    val additionalQueryParameters: String
): ExploreFeedEventTarget
