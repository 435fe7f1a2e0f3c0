/*
 * Holds one swiper item's index, lane state and item so a later no-argument call can report a
 * click; invoke forwards the three values to onItemClick unchanged.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

internal class SwimGroupGradientDarkBluePosterWallSwipersClosure1x1x1x1x2x1x2x1(
    private val onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val index: Int,
    private val swimLaneState: SwimLaneState,
    private val item: ExploreFeedExperienceItem,
) : () -> Unit {
    override fun invoke() {
        onItemClick(index, swimLaneState, item)
    }
}
