/*
 * Adapts onItemClick to the Boolean-returning action that semantics onClick expects: invoke
 * forwards the captured index, lane state and item, then returns true so the click counts as
 * handled.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

internal class PosterWallSwipersClickLambda(
    private val onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val index: Int,
    private val swimLaneState: SwimLaneState,
    private val item: ExploreFeedExperienceItem,
) : () -> Boolean {
    override fun invoke(): Boolean {
        onItemClick(index, swimLaneState, item)
        return true
    }
}
