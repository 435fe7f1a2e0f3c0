/*
 * Renders one entry of a lazy list of poster wall banners. Compose calls invoke with the list
 * scope and an index, and the entry at that index is looked up and cast. It is then passed to
 * PosterWallBannerItem with the captured lane state, appear and click callbacks, image reload key
 * and click label. The scope argument is not used.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

class SwimGroupGradientDarkBluePosterWallBannersKhTvWYULambdaInlinedItemsIndexedDefaultClosure0x0x0x3(
    private val items: List<Any?>,
    private val swimLaneState: SwimLaneState,
    private val onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val onItemAppear: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    private val imageReloadKey: Int,
    private val onClickDescription: String,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The cast throws ClassCastException if the entry is not an ExploreFeedExperienceItem,
        // null included.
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
