/*
 * Renders one poster-wall swiper entry in a lazy list. It takes the item at the given index, casts
 * it to ExploreFeedExperienceItem and converts it to swiper data, and draws nothing when that
 * conversion returns null. It builds a modifier chain that reports visibility and merges
 * semantics, then draws either a portrait or a landscape image. Each callback is wrapped in a
 * closure object kept with remember, so it is rebuilt only when one of its keys changes.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.semantics.semantics

import com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall.PosterWallSwiperLandscapeImage
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall.PosterWallSwiperPortraitImage
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.android.features.explorefeed.ui.toPosterWallSwiperData
import com.dravirix.moa.android.features.explorefeed.util.StableKeyItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/**
 * Holds the list, lane state, callbacks and reload key, so that an instance can be passed wherever
 * a composable taking LazyItemScope and an index is expected.
 */
class SwimGroupGradientDarkBluePosterWallSwipersAoAMqTMLambdaInlinedItemsIndexedDefaultClosure0x0x1x0x3(
    private val items: List<StableKeyItem>,
    private val swimLaneState: SwimLaneState,
    private val onItemAppear: (index: Int, title: String, itemId: String) -> Unit,
    private val onClickDescription: String,
    private val onItemClick: (index: Int, title: String, itemId: String) -> Unit,
    private val imageReloadKey: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // Throws if the index is outside items.
        val item = items[index]
        // An unchecked cast: it throws ClassCastException when the wrapped item is another type.
        val experienceItem = item.item as ExploreFeedExperienceItem
        val data = experienceItem.toPosterWallSwiperData()
        // When the data is null the slot stays empty, but it still occupies its index in the list.
        if (data != null) {
            // The total comes from swimLaneState.feedItems, not from items, so the two sizes can
            // differ.
            val positionText = rememberPosterWallPositionText(index, swimLaneState.feedItems.size)
            val modifier = Modifier
            // While onItemAppear, index, swimLaneState and experienceItem stay equal, the same
            // closure instance is reused across recompositions.
            val appearAction = remember(onItemAppear, index, swimLaneState, experienceItem) {
                SwimGroupGradientDarkBluePosterWallSwipersCommonModifierClosure1x1x1x1x2x1x1x1(
                    onItemAppear,
                    index,
                    swimLaneState,
                    experienceItem,
                )
            }
            // The callback runs the first time at least half of the element is visible.
            val modifier1 = modifier.onFirstVisible(
                minFractionVisible = 0.5f,
                callback = appearAction,
            )
            // The keys include data and positionText, so the semantics are rebuilt when the
            // description or the position changes.
            val semanticsProperties = remember(
                data,
                positionText,
                onClickDescription,
                onItemClick,
                index,
                swimLaneState,
                experienceItem,
            ) {
                SwimGroupGradientDarkBluePosterWallSwipersCommonModifierClosure1x1x1x1x2x1x2x1(
                    onClickDescription,
                    data,
                    positionText,
                    onItemClick,
                    index,
                    swimLaneState,
                    experienceItem,
                )
            }
            // With mergeDescendants set, the image's child semantics fold into this one node.
            val modifier2 = modifier1.semantics(
                mergeDescendants = true,
                properties = semanticsProperties,
            )
            // The portrait image wins whenever its URL is present, and the landscape branch runs
            // only when it is null.
            if (data.imagePortraitUrl != null) {
                val imagePortraitUrl = data.imagePortraitUrl
                val portraitClickAction = remember(onItemClick, index, swimLaneState, experienceItem) {
                    SwimGroupGradientDarkBluePosterWallSwipersClosure1x1x1x1x2x1x1x1(
                        onItemClick,
                        index,
                        swimLaneState,
                        experienceItem,
                    )
                }
                PosterWallSwiperPortraitImage(
                    modifier2,
                    imagePortraitUrl,
                    portraitClickAction,
                    imageReloadKey,
                )
            } else {
                // If both URLs are null, the landscape image receives an empty string.
                val imageLandscapeUrl = data.imageLandscapeUrl ?: ""
                val landscapeClickAction = remember(onItemClick, index, swimLaneState, experienceItem) {
                    SwimGroupGradientDarkBluePosterWallSwipersClosure1x1x1x1x2x1x2x1(
                        onItemClick,
                        index,
                        swimLaneState,
                        experienceItem,
                    )
                }
                PosterWallSwiperLandscapeImage(
                    modifier2,
                    imageLandscapeUrl,
                    landscapeClickAction,
                    imageReloadKey,
                )
            }
        }
    }
}
