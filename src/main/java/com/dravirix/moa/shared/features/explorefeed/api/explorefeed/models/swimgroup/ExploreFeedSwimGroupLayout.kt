/*
 * Pairs a required layout type with an optional variation for swim groups.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup

data class ExploreFeedSwimGroupLayout(
    val layoutType: ExploreFeedSwimGroupLayoutType,
    val variation: ExploreFeedSwimGroupLayoutVariation?,
)
