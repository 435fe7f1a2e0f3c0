package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall.PosterWallLandscapeImage
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall.PosterWallSwiperLandscapeImage
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall.PosterWallSwiperPortraitImage
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.android.features.explorefeed.ui.toPosterWallData
import com.dravirix.moa.android.features.explorefeed.ui.toPosterWallSwiperData
import com.dravirix.moa.android.features.explorefeed.util.swimgroupPadding
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType

/**
 * The dark blue swim group: poster wall banners (stacked on phones, side by side on tablets) and
 * poster wall swipers, each lane under its headline. Other lane layouts are not drawn here.
 */
@Composable
fun SwimGroupGradientDarkBlue(
    swimlanes: List<SwimLaneState>,
    onSwimLaneItemClick: (index: Int, swimLaneState: SwimLaneState, item: ExploreFeedExperienceItem) -> Unit,
    onSwimLaneItemSeen: (index: Int, swimLaneState: SwimLaneState, item: ExploreFeedExperienceItem) -> Unit,
    imageReloadKey: Int = 0,
) {
    val deviceType = rememberDeviceType()
    val padding = swimgroupPadding(deviceType)
    val gap = LocalDimens.current.container.gap.md
    val onClickDescription = rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN_DETAILS)
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(gap)) {
        swimlanes.forEach { lane ->
            if (!lane.headline.isNullOrBlank()) {
                EDSAppText(
                    style = LocalTextStyles.current.title.emphasize.xxxSmall,
                    text = lane.headline.orEmpty(),
                    maxLines = 1,
                    color = LocalColors.current.content.primary,
                    modifier = Modifier.padding(horizontal = padding),
                    isHeading = true,
                )
            }
            when (lane.layoutType) {
                ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_2_BANNERS -> {
                    val banners: @Composable (Modifier) -> Unit = { itemModifier ->
                        lane.feedItems.forEachIndexed { index, item ->
                            PosterWallBannerItem(
                                item = item,
                                index = index,
                                swimLaneState = lane,
                                onItemClick = onSwimLaneItemClick,
                                onItemAppear = onSwimLaneItemSeen,
                                imageReloadKey = imageReloadKey,
                                onClickDescription = onClickDescription,
                                modifier = itemModifier,
                            )
                        }
                    }
                    if (deviceType == DeviceType.Tablet || deviceType == DeviceType.LargeTablet) {
                        Row(Modifier.padding(horizontal = padding), horizontalArrangement = Arrangement.spacedBy(gap)) {
                            banners(Modifier.weight(1f))
                        }
                    } else {
                        Column(Modifier.padding(horizontal = padding), verticalArrangement = Arrangement.spacedBy(gap)) {
                            banners(Modifier)
                        }
                    }
                }

                ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_SWIPER -> LazyRow(
                    contentPadding = PaddingValues(horizontal = padding),
                    horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.xs),
                ) {
                    itemsIndexed(lane.feedItems, key = { _, item -> item.id }) { index, item ->
                        val data = item.toPosterWallSwiperData() ?: return@itemsIndexed
                        val positionText = rememberPositionText(index, lane.feedItems.size)
                        val onClick = { onSwimLaneItemClick(index, lane, item) }
                        val modifier = Modifier
                            .onFirstVisible(minFractionVisible = 0.5f) { onSwimLaneItemSeen(index, lane, item) }
                            .semantics(mergeDescendants = true) {
                                contentDescription = "${data.title}\n$positionText"
                                role = Role.Image
                                onClick(label = onClickDescription) { onClick(); true }
                            }
                        if (data.imagePortraitUrl != null) {
                            PosterWallSwiperPortraitImage(modifier, data.imagePortraitUrl, onClick, imageReloadKey)
                        } else {
                            PosterWallSwiperLandscapeImage(modifier, data.imageLandscapeUrl ?: "", onClick, imageReloadKey)
                        }
                    }
                }

                else -> Unit
            }
        }
        VerticalSpacer(spacing = gap)
    }
}

/** One poster wall banner: the landscape image, read as its title and position in the lane. */
@Composable
internal fun PosterWallBannerItem(
    item: ExploreFeedExperienceItem,
    index: Int,
    swimLaneState: SwimLaneState,
    onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    onItemAppear: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    imageReloadKey: Int,
    onClickDescription: String,
    modifier: Modifier = Modifier,
) {
    val data = item.toPosterWallData()
    val positionText = rememberPositionText(index, swimLaneState.feedItems.size)
    val onClick = remember(onItemClick, index, swimLaneState, item) { { onItemClick(index, swimLaneState, item) } }
    PosterWallLandscapeImage(
        modifier = modifier
            .onFirstVisible(minFractionVisible = 0.5f) { onItemAppear(index, swimLaneState, item) }
            .semantics(mergeDescendants = true) {
                contentDescription = "${data.title.orEmpty()}\n$positionText"
                role = Role.Image
                onClick(label = onClickDescription, action = null)
            },
        imageUrl = data.imageLandscapeUrl.orEmpty(),
        onItemClick = onClick,
        imageReloadKey = imageReloadKey,
    )
}

@Composable
private fun rememberPositionText(index: Int, size: Int) = rememberLocalizedTextRes(
    TextRes.ExploreFeed.ITEM_POSITION,
    index + 1,
    size,
    rememberLocalizedTextRes(TextRes.ExploreFeed.EVENTS),
)
