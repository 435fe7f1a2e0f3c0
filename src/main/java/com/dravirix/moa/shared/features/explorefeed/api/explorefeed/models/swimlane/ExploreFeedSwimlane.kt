package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTargetType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common.ExploreFeedExperiment

/**
 * A Swim Lane represents a section in the Explore Feed that contains
 * information about which items to show and how to display them.
 */
data class ExploreFeedSwimlane(
    val contents: ExploreFeedSwimLaneContents,
    val details: ExploreFeedSwimLaneDetails?,
    val id: String,
    val position: Int,
    val experiment: ExploreFeedExperiment?,
    val metadata: ExploreFeedSwimLaneMetadata,
) {
    /**
     * A lane without details or without a target never counts as valid.
     */
    val hasValidTarget: Boolean
        get() {
            val target = this.details?.target ?: return false

            // Exhaustive over target types, so a new type fails the build until it gets a branch
            // here.
            return when (target.type) {
                ExploreFeedSwimTargetType.INTERNAL -> true
                // External targets need a URL to open; internal ones are accepted without one.
                ExploreFeedSwimTargetType.EXTERNAL -> target.url != null
            }
        }
}
