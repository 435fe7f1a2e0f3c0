/*
 * Appear callback for one swiper item: invoke passes the captured index, lane state and item to
 * onItemAppear, and the holder of this function decides when to call it.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

internal class SwimGroupGradientDarkBluePosterWallSwipersCommonModifierClosure1x1x1x1x2x1x1x1(
    private val onItemAppear: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val index: Int,
    private val swimLaneState: SwimLaneState,
    private val item: ExploreFeedExperienceItem,
) : () -> Unit {
    override fun invoke() {
        onItemAppear(index, swimLaneState, item)
    }
}
