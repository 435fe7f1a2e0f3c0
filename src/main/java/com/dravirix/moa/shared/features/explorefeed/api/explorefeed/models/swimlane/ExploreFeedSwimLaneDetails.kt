/*
 * Optional headline, summary and target of a swim lane; ExploreFeedSwimlane.hasValidTarget reads
 * the target.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTarget

data class ExploreFeedSwimLaneDetails(
    val headline: String?,
    val summary: String?,
    val target: ExploreFeedSwimTarget?,
)
