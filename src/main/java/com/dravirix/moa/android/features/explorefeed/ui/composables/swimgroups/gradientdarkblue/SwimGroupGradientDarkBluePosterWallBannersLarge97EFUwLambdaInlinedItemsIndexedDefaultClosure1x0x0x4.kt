/*
 * Renders one cell of a lazy grid of large poster wall banners. Invoke looks up the entry at the
 * given index and casts it. It then hands the entry to PosterWallBannerItem together with the
 * captured lane state, appear and click callbacks, image reload key and click label. The grid item
 * scope is not used.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

class SwimGroupGradientDarkBluePosterWallBannersLarge97EFUwLambdaInlinedItemsIndexedDefaultClosure1x0x0x4(
    private val items: List<Any?>,
    private val swimLaneState: SwimLaneState,
    private val onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val onItemAppear: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val imageReloadKey: Int,
    private val onClickDescription: String,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // Any entry that is not an ExploreFeedExperienceItem, null included, makes this cast throw
        // ClassCastException.
        val item = items[index] as ExploreFeedExperienceItem
        PosterWallBannerItem(
            item = item,
            index = index,
            swimLaneState = swimLaneState,
            onItemClick = onItemClick,
            onItemAppear = onItemAppear,
            imageReloadKey = imageReloadKey,
            onClickDescription = onClickDescription,
        )
    }
}
