/*
 * Pairs a required layout type with an optional free-form variation string.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane

data class ExploreFeedSwimLaneContentsLayout(
    val layoutType: ExploreFeedSwimLaneContentsLayoutType,
    val variation: String?,
)
