/*
 * Models one explore-feed group of swimlanes with optional details and experiment, a required
 * layout and a position. hasValidTarget works out from the details' target whether the group
 * points somewhere usable, and it is recomputed on each read.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTargetType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common.ExploreFeedExperiment
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane

data class ExploreFeedSwimGroup(
    val id: String,
    val details: ExploreFeedSwimGroupDetails?,
    val layout: ExploreFeedSwimGroupLayout,
    val position: Int,
    val swimlanes: List<ExploreFeedSwimlane>,
    val experiment: ExploreFeedExperiment?,
) {
    val hasValidTarget: Boolean
        get() {
            // Missing details or a missing target both yield false.
            val target = details?.target ?: return false
            return when (target.type) {
                ExploreFeedSwimTargetType.INTERNAL -> true
                // External targets need a url, while internal ones pass regardless.
                ExploreFeedSwimTargetType.EXTERNAL -> target.url != null
            }
        }
}
