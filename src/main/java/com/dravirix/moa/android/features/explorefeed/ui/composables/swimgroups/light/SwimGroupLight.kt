/*
 * Renders one explore-feed swim group in the light style: an optional header with a title, a
 * subtitle and a see-all chevron, placed above a single swim lane. The lane's content is picked
 * from swimlaneState.layoutType. Each grid or row callback is wrapped so the caller receives the
 * item index, the SwimLaneState the item belongs to, and the item itself, which lets one set of
 * handlers serve every lane. The campaign banner branch works differently: it reports
 * swimlaneState.position as the index and always passes the lane's first item. Layout types not
 * matched in the when render no lane content, but the header still appears.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.light

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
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
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.toInAppBannerData
import com.dravirix.moa.android.features.explorefeed.ui.composables.buttons.ChevronForwardButton
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Landscape2RowsSwiperXSGrid
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Landscape3RowsSwiperXSGrid
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Portrait1RowSwiperMRow
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Portrait2RowsSwiperSGrid
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.banners.CampaignInAppBanner
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.android.features.explorefeed.util.swimgroupPadding
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType

/**
 * Weight 1 gives the title column all the row width left over after the chevron button, so a long
 * title wraps instead of pushing the button out of the row.
 */
private const val BASE_WEIGHT = 1f
/**
 * The banner counts as first visible once at least half of its area is on screen.
 */
private const val MIN_FRACTION_VISIBLE = 0.5f
/**
 * The title may wrap to two lines.
 */
private const val TEXT_MULTI_LINE = 2
/**
 * The subtitle is held to a single line.
 */
private const val TEXT_SINGLE_LINE = 1

/**
 * hasValidSwimGroupTarget only decides whether the see-all chevron is shown. imageReloadKey is
 * passed unchanged to whichever lane content is rendered. onBookmarkClick defaults to a no-op and
 * is only wired into the two bookmark layout variants.
 */
@Composable
fun SwimGroupLight(
    titleText: String,
    subtitleText: String,
    swimlaneState: SwimLaneState,
    hasValidSwimGroupTarget: Boolean,
    onSeeMoreButtonClicked: (SwimLaneState) -> Unit,
    onBookmarkClick: (ExploreFeedExperienceItem) -> Unit = {},
    onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    onItemAppear: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    onSwipeRightEnd: (SwimLaneState) -> Unit,
    onSwipeLeftEnd: (SwimLaneState) -> Unit,
    imageReloadKey: Int = 0,
) {
    // The device type is used only to derive the header's horizontal padding; the lane content
    // below gets no padding from this function.
    val deviceType = rememberDeviceType()
    // The fixed LIGHT type is handed to the chevron button, to every grid and row, and to the
    // banner, so that all of them render in the light style.
    val swimGroupLayoutType = ExploreFeedSwimGroupLayoutType.LIGHT
    // titleText is passed into the localized see-all string, so the accessibility label names the
    // group that the chevron opens.
    val seeMoreText = rememberLocalizedTextRes(TextRes.ExploreFeed.SEE_ALL_BUTTON, titleText)
    // Used only as the label of the banner's accessibility click action.
    val openDetails = rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN_DETAILS)
    val horizontalPadding = swimgroupPadding(deviceType)

    // The surface paints the primary page background behind both the header and the lane.
    Surface(
        color = LocalColors.current.page.background.primary,
    ) {
        // The md gap separates the header row from the lane. When the title is empty, the lane is
        // the only child, so no gap is added above it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement =
                Arrangement.spacedBy(
                    LocalDimens.current.container.gap.md,
                    Alignment.Top,
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty title hides the whole header, including the subtitle and the chevron, even
            // when a subtitle is present or hasValidSwimGroupTarget is true.
            if (titleText.isNotEmpty()) {
                // Padding is applied only to this header row; the lane content below sits at full
                // width.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = horizontalPadding),
                    horizontalArrangement =
                        Arrangement.spacedBy(
                            LocalDimens.current.container.gap.xxs,
                            Alignment.Start,
                        ),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Stacks the title and subtitle with an xxxs gap between them, inside the
                    // weighted column.
                    Column(
                        modifier =
                            Modifier
                                .weight(BASE_WEIGHT),
                        verticalArrangement =
                            Arrangement.spacedBy(
                                LocalDimens.current.container.gap.xxxs,
                                Alignment.Top,
                            ),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // This xxs top spacer matches the chevron's xxs top padding, so the first
                        // line of the title lines up with the button.
                        VerticalSpacer(LocalDimens.current.container.gap.xxs)
                        EDSAppText(
                            text = titleText,
                            style = LocalTextStyles.current.title.emphasize.small,
                            color = LocalColors.current.content.primary,
                            maxLines = TEXT_MULTI_LINE,
                        )
                        // The subtitle is rendered only when it is non-empty, so an empty subtitle
                        // leaves no blank line under the title.
                        if (subtitleText.isNotEmpty()) {
                            EDSAppText(
                                text = subtitleText,
                                style = LocalTextStyles.current.subtitle.default.small,
                                maxLines = TEXT_SINGLE_LINE,
                                color = LocalColors.current.content.secondary,
                            )
                        }
                    }
                    // Without a valid target, the header shows text only and there is no way to
                    // reach the see-all action.
                    if (hasValidSwimGroupTarget) {
                        ChevronForwardButton(
                            modifier =
                                Modifier
                                    .padding(
                                        top = LocalDimens.current.container.gap.xxs,
                                    ).semantics(mergeDescendants = true) {
                                        // mergeDescendants makes a screen reader treat the button
                                        // as a single node announced by seeMoreText, rather than
                                        // reading its inner content.
                                        contentDescription = seeMoreText
                                        role = Role.Button
                                        // The accessibility click action calls the same callback
                                        // as the visual onClick; returning true reports the action
                                        // as handled.
                                        onClick {
                                            onSeeMoreButtonClicked(swimlaneState)
                                            true
                                        }
                                    },
                            onClick = { onSeeMoreButtonClicked(swimlaneState) },
                            type = swimGroupLayoutType,
                        )
                    }
                }
            }

            // Keying on the lane id makes Compose discard any state remembered inside the lane
            // content when a different lane is shown here, instead of reusing it for the new lane.
            key(swimlaneState.id) {
                when (swimlaneState.layoutType) {
                    // The bookmark variants enable bookmarking and pass the bookmark callback;
                    // isBookmarked is always false here, so every item starts unbookmarked in this
                    // group.
                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S -> {
                        Portrait2RowsSwiperSGrid(
                            items = swimlaneState.feedItems,
                            onItemAppear = { index, event ->
                                onItemAppear(
                                    index,
                                    swimlaneState,
                                    event,
                                )
                            },
                            onItemClick = { index, event ->
                                onItemClick(
                                    index,
                                    swimlaneState,
                                    event,
                                )
                            },
                            hasBookmark = true,
                            isBookmarked = false,
                            onBookmarkClick = { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                            onSwipeRightEnd = { onSwipeRightEnd(swimlaneState) },
                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlaneState) },
                            swimGroupType = swimGroupLayoutType,
                            imageReloadKey = imageReloadKey,
                        )
                    }

                    // Plain variant of the portrait S grid: the bookmark arguments are omitted, so
                    // the grid's own defaults for those parameters apply.
                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S -> {
                        Portrait2RowsSwiperSGrid(
                            items = swimlaneState.feedItems,
                            onItemAppear = { index, event ->
                                onItemAppear(
                                    index,
                                    swimlaneState,
                                    event,
                                )
                            },
                            onItemClick = { index, event ->
                                onItemClick(
                                    index,
                                    swimlaneState,
                                    event,
                                )
                            },
                            onSwipeRightEnd = { onSwipeRightEnd(swimlaneState) },
                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlaneState) },
                            swimGroupType = swimGroupLayoutType,
                            imageReloadKey = imageReloadKey,
                        )
                    }

                    // Single-row portrait M layout, with the same callback wrapping as the grids.
                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M -> {
                        Portrait1RowSwiperMRow(
                            items = swimlaneState.feedItems,
                            onItemAppear = { index, event ->
                                onItemAppear(
                                    index,
                                    swimlaneState,
                                    event,
                                )
                            },
                            onItemClick = { index, event ->
                                onItemClick(
                                    index,
                                    swimlaneState,
                                    event,
                                )
                            },
                            onSwipeRightEnd = { onSwipeRightEnd(swimlaneState) },
                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlaneState) },
                            swimGroupType = swimGroupLayoutType,
                            imageReloadKey = imageReloadKey,
                        )
                    }

                    // Landscape counterpart of the portrait bookmark variant, with the same
                    // bookmark wiring.
                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS -> {
                        Landscape2RowsSwiperXSGrid(
                            items = swimlaneState.feedItems,
                            onItemAppear = { index, event ->
                                onItemAppear(
                                    index,
                                    swimlaneState,
                                    event,
                                )
                            },
                            onItemClick = { index, event ->
                                onItemClick(
                                    index,
                                    swimlaneState,
                                    event,
                                )
                            },
                            hasBookmark = true,
                            isBookmarked = false,
                            onBookmarkClick = { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                            onSwipeRightEnd = { onSwipeRightEnd(swimlaneState) },
                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlaneState) },
                            swimGroupType = swimGroupLayoutType,
                            imageReloadKey = imageReloadKey,
                        )
                    }

                    // Plain landscape two-row grid; the bookmark arguments are left at the grid's
                    // defaults.
                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS -> {
                        Landscape2RowsSwiperXSGrid(
                            items = swimlaneState.feedItems,
                            onItemAppear = { index, event ->
                                onItemAppear(
                                    index,
                                    swimlaneState,
                                    event,
                                )
                            },
                            onItemClick = { index, event ->
                                onItemClick(
                                    index,
                                    swimlaneState,
                                    event,
                                )
                            },
                            onSwipeRightEnd = { onSwipeRightEnd(swimlaneState) },
                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlaneState) },
                            swimGroupType = swimGroupLayoutType,
                            imageReloadKey = imageReloadKey,
                        )
                    }

                    // Three-row landscape grid, with the same callback wrapping as the two-row
                    // layouts.
                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS -> {
                        Landscape3RowsSwiperXSGrid(
                            items = swimlaneState.feedItems,
                            onItemAppear = { index, event ->
                                onItemAppear(
                                    index,
                                    swimlaneState,
                                    event,
                                )
                            },
                            onItemClick = { index, event ->
                                onItemClick(
                                    index,
                                    swimlaneState,
                                    event,
                                )
                            },
                            onSwipeRightEnd = { onSwipeRightEnd(swimlaneState) },
                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlaneState) },
                            swimGroupType = swimGroupLayoutType,
                            imageReloadKey = imageReloadKey,
                        )
                    }

                    ExploreFeedSwimLaneContentsLayoutType.CAMPAIGN_INAPP_BANNER -> {
                        // Only the lane's first item feeds the banner. An empty list, or a first
                        // item that cannot be converted to banner data, renders nothing in this
                        // branch, and no appear or click events fire.
                        val swimLaneBannerData = swimlaneState.feedItems.firstOrNull()?.toInAppBannerData()
                        if (swimLaneBannerData != null) {
                            CampaignInAppBanner(
                                modifier =
                                    Modifier
                                        .onFirstVisible(minFractionVisible = MIN_FRACTION_VISIBLE) {
                                            onItemAppear(swimlaneState.position, swimlaneState, swimlaneState.feedItems.first())
                                        }.semantics(mergeDescendants = true) {
                                            // A missing banner title gives an empty content
                                            // description rather than no description.
                                            contentDescription = swimLaneBannerData.title ?: ""
                                            // Marking the banner as an image with a click action
                                            // lets screen readers announce it as an image that can
                                            // be activated, using the openDetails label.
                                            role = Role.Image
                                            onClick(openDetails) {
                                                // The accessibility click reports the same position
                                                // and first item as the visual tap below, so both
                                                // paths produce identical click events.
                                                onItemClick(
                                                    swimlaneState.position,
                                                    swimlaneState,
                                                    swimlaneState.feedItems.first(),
                                                )
                                                // Returning true tells the accessibility framework
                                                // that the click was handled.
                                                true
                                            }
                                        },
                                imageUrl = swimLaneBannerData.imageBannerUrl,
                                onClick = { onItemClick(swimlaneState.position, swimlaneState, swimlaneState.feedItems.first()) },
                                imageReloadKey = imageReloadKey,
                                type = swimGroupLayoutType,
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
