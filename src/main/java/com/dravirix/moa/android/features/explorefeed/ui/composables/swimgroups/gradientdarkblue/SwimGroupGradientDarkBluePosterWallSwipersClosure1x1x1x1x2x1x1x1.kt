/*
 * Click callback for one swiper item: it holds the item's index, lane state and item, and invoking
 * it passes all three to onItemClick with no return value.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

internal class SwimGroupGradientDarkBluePosterWallSwipersClosure1x1x1x1x2x1x1x1(
    private val onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val index: Int,
    private val swimLaneState: SwimLaneState,
    private val item: ExploreFeedExperienceItem,
) : () -> Unit {
    override fun invoke() {
        onItemClick(index, swimLaneState, item)
    }
}
