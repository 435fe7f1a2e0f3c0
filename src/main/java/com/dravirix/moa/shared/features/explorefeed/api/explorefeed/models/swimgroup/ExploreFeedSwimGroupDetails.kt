/*
 * Holds a swim group's optional headline, summary, image and target; all are nullable, and a null
 * target makes the group's hasValidTarget false.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup

import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedImage
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTarget

data class ExploreFeedSwimGroupDetails(
    val headline: String?,
    val summary: String?,
    val image: ExploreFeedImage?,
    val target: ExploreFeedSwimTarget?,
)
