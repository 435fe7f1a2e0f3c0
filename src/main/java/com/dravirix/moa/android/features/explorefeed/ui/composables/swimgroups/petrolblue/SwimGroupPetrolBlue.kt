/*
 * Draws one explore-feed swim group as a rounded card filled with a diagonal gradient. The card
 * holds an optional icon-and-see-all header, an uppercase title, and one horizontally swiping grid
 * per swim lane. The layout variation picks the structure: LOCATION adds a subtitle and stacks the
 * lanes without their own headlines, while STAR and NONE give every lane a headline row with its
 * own see-all button, and NONE alone renders quick-access tiles. Grids report only an item index
 * and item, so the item and swipe lambdas here add the owning SwimLaneState and the caller learns
 * which lane an event came from. The only state held is the remembered brush, and the previews
 * below wrap the composable in forced color schemes with empty lane lists.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.R
import com.dravirix.moa.android.features.explorefeed.ui.composables.buttons.ChevronForwardButton
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Landscape2RowsSwiperXSGrid
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Landscape3RowsSwiperXSGrid
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Portrait1RowSwiperMRow
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Portrait2RowsSwiperSGrid
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.tiles.QuickAccessTiles
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.android.features.explorefeed.util.swimgroupPadding
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore

/**
 * Stateless renderer: everything comes from parameters and composition locals, and every user
 * action goes back out through the callbacks. swimlanes may be empty, in which case only the card,
 * header and title block are drawn. hasValidSwimGroupTarget gates only the header's see-all
 * button; per-lane buttons check each lane's own swimLane.hasValidTarget instead. imageReloadKey
 * is forwarded unchanged to most of the grid calls, and onBookmarkClick defaults to a no-op, so
 * callers without bookmarking can omit it.
 */
@Composable
fun SwimGroupPetrolBlue(
    titleText: String,
    subtitleText: String,
    variation: ExploreFeedSwimGroupLayoutVariation,
    swimlanes: List<SwimLaneState>,
    hasValidSwimGroupTarget: Boolean,
    onSeeMoreButtonClicked: (SwimLaneState) -> Unit,
    onBookmarkClick: (ExploreFeedExperienceItem) -> Unit = {},
    onItemClick: (swimLaneIndex: Int, swimLaneState: SwimLaneState, experienceItem: ExploreFeedExperienceItem) -> Unit,
    onItemAppear: (swimLaneIndex: Int, swimLaneState: SwimLaneState, experienceItem: ExploreFeedExperienceItem) -> Unit,
    onSwipeRightEnd: (SwimLaneState) -> Unit,
    onSwipeLeftEnd: (SwimLaneState) -> Unit,
    imageReloadKey: Int = 0
) {
    // The device type only feeds swimgroupPadding below, which turns it into the card's outer
    // horizontal inset.
    val deviceTypes = rememberDeviceType()
    // Both gradient stops come from the theme, so a forced color scheme, as in the previews,
    // changes the card colors without touching this code.
    val cosmosEnd = LocalColors.current.cluster.gradient.cosmosEnd
    val cosmosStart = LocalColors.current.cluster.gradient.cosmosStart
    // Passed to the grids and the header button as the swim group type; the per-lane buttons pass
    // the same constant directly instead of this local.
    val type = ExploreFeedSwimGroupLayoutType.PETROLBLUE
    // Keyed on the two colors, so the Brush is rebuilt only when the theme colors change, not on
    // every recomposition. Compose resolves the infinite offsets to the drawing size, so the
    // gradient runs from the top-right corner (cosmosEnd) to the bottom-left corner (cosmosStart)
    // whatever size the card is measured at. Fixed pixel offsets would instead tie the diagonal to
    // one particular card size.
    val brush = remember(cosmosEnd, cosmosStart) {
        Brush.linearGradient(
            colors = listOf(cosmosEnd, cosmosStart),
            start = Offset(Float.POSITIVE_INFINITY, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY)
        )
    }
    // The result is a horizontal Dp applied outside the clip, so the gap between the card and the
    // screen edge depends on the device type.
    val configuration = swimgroupPadding(deviceTypes)
    // Modifier order matters here. padding comes first so the inset stays transparent, clip then
    // rounds the remaining area, and background paints the gradient only inside that shape. Moving
    // background before clip would paint square corners, and moving padding after background would
    // paint the gradient under the inset too.
    Box(
        modifier = Modifier
            .padding(horizontal = configuration)
            .clip(RoundedCornerShape(LocalDimens.current.container.radius.xl))
            .background(brush)
    ) {
        // Only vertical padding is applied here; horizontal is zero so the swim lane grids are not
        // inset by this column, while the header, title and lane headlines each add their own lg
        // horizontal padding.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 0.dp,
                    vertical = LocalDimens.current.container.padding.lg
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // NONE skips the header row and its trailing md spacer entirely, so the title sits
            // directly under the card's top padding. Every other variation gets the icon badge and
            // possibly the see-all button.
            if (variation != ExploreFeedSwimGroupLayoutVariation.NONE) {
                // SpaceBetween pins the badge to the start and the see-all button to the end; when
                // the button is absent, the badge simply stays at the start.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.container.padding.lg),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 48dp circle, made round by the radius.full clip, on the secondary
                    // container color, centering a 20dp box for the icon.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(LocalDimens.current.container.radius.full))
                            .background(LocalColors.current.container.background.secondary),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(modifier = Modifier.size(20.dp), contentAlignment = Alignment.Center) {
                            // LOCATION shows ic_distance, and every other variation that reaches
                            // this point shows ic_star. contentDescription is null, so screen
                            // readers skip this decorative badge.
                            Icon(
                                painter = painterResource(id = if (variation == ExploreFeedSwimGroupLayoutVariation.LOCATION) R.drawable.ic_distance else R.drawable.ic_star),
                                contentDescription = null,
                                tint = LocalColors.current.content.primary
                            )
                        }
                    }

                    // The header button appears only for variations other than STAR, and only when
                    // the group has a valid target. Example: LOCATION with hasValidSwimGroupTarget
                    // = false shows the badge alone, and STAR never shows a header button even
                    // when the flag is true.
                    if (variation != ExploreFeedSwimGroupLayoutVariation.STAR && hasValidSwimGroupTarget) {
                        // The localized label takes titleText as its argument, so the button's
                        // accessibility description is tied to this group's title.
                        val seeMoreText =
                            rememberLocalizedTextRes(
                                TextRes.ExploreFeed.SEE_ALL_BUTTON,
                                titleText
                            )
                        // semantics(true) merges the button's descendants into one accessibility
                        // node whose description, role and action are set in this block, so a
                        // screen reader announces a single labeled button. The touch onClick and
                        // the accessibility onClick both forward the first lane; keep them in step
                        // when changing either one.
                        ChevronForwardButton(
                            modifier = Modifier.semantics(true) {
                                contentDescription = seeMoreText
                                role = Role.Button
                                onClick {
                                    // One tap fires the callback once, with the first swim lane.
                                    // With no lanes it does nothing. Returning true reports
                                    // the accessibility action as handled.
                                    swimlanes.firstOrNull()?.let { onSeeMoreButtonClicked(it) }
                                    true
                                }
                            },
                            onClick = { swimlanes.firstOrNull()?.let { onSeeMoreButtonClicked(it) } },
                            type = type
                        )
                    }
                }
                // Gap between the header and the title; it sits inside the if, so NONE adds no
                // empty space above the title.
                VerticalSpacer(spacing = LocalDimens.current.container.gap.md)
            }
            // Title and subtitle get their own horizontal lg padding because the enclosing column
            // has none.
            Column(
                modifier = Modifier.padding(
                    horizontal = LocalDimens.current.container.padding.lg,
                    vertical = 0.dp
                )
            ) {
                // The title is uppercased with String.uppercase, which uses the invariant locale,
                // and is limited to three lines.
                EDSAppText(
                    style = LocalTextStyles.current.display.default.large,
                    text = titleText.uppercase(),
                    maxLines = 3,
                    color = LocalColors.current.content.primary,
                )

                // Only LOCATION shows the subtitle; STAR and NONE ignore subtitleText altogether,
                // even when it is non-empty.
                if (variation == ExploreFeedSwimGroupLayoutVariation.LOCATION) {
                    EDSAppText(
                        style = LocalTextStyles.current.subtitle.default.medium,
                        text = subtitleText,
                        maxLines = 2,
                        color = LocalColors.current.content.secondary,
                        modifier = Modifier.padding(top = LocalDimens.current.container.gap.xxs)
                    )
                }
            }

            // Picks the lane structure. Each branch maps state.layoutType to a grid composable,
            // and its else branch draws nothing for any layout type it does not list, so an
            // unlisted type yields an empty slot rather than an error.
            when (variation) {
                ExploreFeedSwimGroupLayoutVariation.LOCATION -> {
                    // LOCATION has one xxl gap before the first lane and none between lanes. Lane
                    // headlines are never drawn here, so the group title and subtitle are the only
                    // labels.
                    VerticalSpacer(spacing = LocalDimens.current.container.gap.xxl)
                    // Lanes are emitted in list order without keys; an empty list leaves just the
                    // title block and the xxl spacer above.
                    for (state in swimlanes) {
                        // QUICK_ACCESS_TILES is not listed in this mapping, so such a lane renders
                        // nothing inside a LOCATION group.
                        when (state.layoutType) {
                            // Bookmark layouts pass every argument positionally: items, appear and
                            // click lambdas, the flags true and false, the bookmark callback, the
                            // two swipe callbacks, type and imageReloadKey. A change to the grid's
                            // parameter order could silently swap the two Boolean flags, since
                            // both have the same type.
                            ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S -> {
                                Portrait2RowsSwiperSGrid(
                                    state.feedItems,
                                    { index, item -> onItemAppear(index, state, item) },
                                    { index, item -> onItemClick(index, state, item) },
                                    true,
                                    false,
                                    { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                                    { onSwipeRightEnd(state) },
                                    { onSwipeLeftEnd(state) },
                                    type,
                                    imageReloadKey
                                )
                            }

                            // The plain layout uses the same grid as its bookmark counterpart but
                            // names the swipe, type and reload arguments, so the flags and
                            // bookmark callback take the grid's own defaults.
                            ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S -> {
                                Portrait2RowsSwiperSGrid(
                                    state.feedItems,
                                    { index, item -> onItemAppear(index, state, item) },
                                    { index, item -> onItemClick(index, state, item) },
                                    onSwipeRightEnd = { onSwipeRightEnd(state) },
                                    onSwipeLeftEnd = { onSwipeLeftEnd(state) },
                                    swimGroupType = type,
                                    imageReloadKey = imageReloadKey
                                )
                            }

                            // This call passes no imageReloadKey, unlike the same layout in the
                            // STAR and NONE branches, so this row receives no reload key from the
                            // group.
                            ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M -> {
                                Portrait1RowSwiperMRow(
                                    state.feedItems,
                                    { index, item -> onItemAppear(index, state, item) },
                                    { index, item -> onItemClick(index, state, item) },
                                    { onSwipeRightEnd(state) },
                                    { onSwipeLeftEnd(state) },
                                    type
                                )
                            }

                            // Same positional shape as the portrait bookmark grid, applied to the
                            // landscape XS grid.
                            ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS -> {
                                Landscape2RowsSwiperXSGrid(
                                    state.feedItems,
                                    { index, item -> onItemAppear(index, state, item) },
                                    { index, item -> onItemClick(index, state, item) },
                                    true,
                                    false,
                                    { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                                    { onSwipeRightEnd(state) },
                                    { onSwipeLeftEnd(state) },
                                    type,
                                    imageReloadKey
                                )
                            }

                            // Plain landscape counterpart; the named arguments skip the flags and
                            // the bookmark callback, just like the plain portrait case.
                            ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS -> {
                                Landscape2RowsSwiperXSGrid(
                                    state.feedItems,
                                    { index, item -> onItemAppear(index, state, item) },
                                    { index, item -> onItemClick(index, state, item) },
                                    onSwipeRightEnd = { onSwipeRightEnd(state) },
                                    onSwipeLeftEnd = { onSwipeLeftEnd(state) },
                                    swimGroupType = type,
                                    imageReloadKey = imageReloadKey
                                )
                            }

                            // The three-row landscape grid has no bookmark variant in this
                            // mapping; only the items and onItemAppear are passed positionally,
                            // and the rest are named.
                            ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS -> {
                                Landscape3RowsSwiperXSGrid(
                                    state.feedItems,
                                    { index, item -> onItemAppear(index, state, item) },
                                    onItemClick = { index, item -> onItemClick(index, state, item) },
                                    onSwipeRightEnd = { onSwipeRightEnd(state) },
                                    onSwipeLeftEnd = { onSwipeLeftEnd(state) },
                                    swimGroupType = type,
                                    imageReloadKey = imageReloadKey
                                )
                            }

                            else -> {}
                        }
                    }
                }

                // STAR gives every lane an xxl gap, an optional headline row, an md gap and then
                // its grid, which is the same per-lane structure that NONE uses.
                ExploreFeedSwimGroupLayoutVariation.STAR -> {
                    Column {
                        // Unlike NONE, the lane's position is not tracked here, so no grid in this
                        // branch receives it.
                        swimlanes.forEach { state ->
                            VerticalSpacer(spacing = LocalDimens.current.container.gap.xxl)
                            // spacedBy(xxs, Start) keeps a fixed xxs gap between the headline and
                            // the button, whereas NONE uses SpaceBetween and adds no fixed gap.
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = LocalDimens.current.container.padding.lg),
                                horizontalArrangement = Arrangement.spacedBy(
                                    LocalDimens.current.container.gap.xxs,
                                    Alignment.Start
                                )
                            ) {
                                // A null or blank headline drops both the text and the see-all
                                // button, even when the lane has a valid target. The empty Row
                                // still emits with zero height, and the surrounding xxl and md
                                // spacers remain. The contract on isNullOrBlank lets
                                // state.headline be used as non-null inside this block.
                                if (!state.headline.isNullOrBlank()) {
                                    // weight(1f) gives the headline whatever width is left after
                                    // the button is measured, so a long headline is cut to one
                                    // line instead of pushing the button off the row.
                                    EDSAppText(
                                        style = LocalTextStyles.current.title.emphasize.xxxSmall,
                                        text = state.headline,
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(top = LocalDimens.current.container.gap.xxs),
                                        maxLines = 1,
                                        color = LocalColors.current.content.primary,
                                    )
                                    // This is the per-lane target check; hasValidSwimGroupTarget
                                    // is not consulted here.
                                    if (state.swimLane.hasValidTarget) {
                                        val seeMoreText =
                                            rememberLocalizedTextRes(
                                                TextRes.ExploreFeed.SEE_ALL_BUTTON,
                                                state.headline
                                            )
                                        // Same merged-semantics pattern as the header button, but
                                        // it forwards this lane rather than the first one, so no
                                        // empty-list guard is needed.
                                        ChevronForwardButton(
                                            modifier = Modifier.semantics(true) {
                                                contentDescription = seeMoreText
                                                role = Role.Button
                                                // Runs the same callback with this lane as the touch
                                                // onClick, so both input paths report identical
                                                // events.
                                                onClick {
                                                    onSeeMoreButtonClicked(state)
                                                    true
                                                }
                                            },
                                            onClick = { onSeeMoreButtonClicked(state) },
                                            type = ExploreFeedSwimGroupLayoutType.PETROLBLUE
                                        )
                                    }
                                }
                            }
                            // Gap between the headline row and the grid, present even when the
                            // headline row is empty.
                            VerticalSpacer(spacing = LocalDimens.current.container.gap.md)
                            // fillMaxWidth lets the grid span the card's full inner width, since
                            // this column adds no horizontal padding.
                            Column(Modifier.fillMaxWidth()) {
                                // Same mapping as in the LOCATION branch. An unlisted type,
                                // including QUICK_ACCESS_TILES, leaves an empty column under the
                                // lane's spacers and headline row.
                                when (state.layoutType) {
                                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S -> {
                                        Portrait2RowsSwiperSGrid(
                                            state.feedItems,
                                            { index, item -> onItemAppear(index, state, item) },
                                            { index, item -> onItemClick(index, state, item) },
                                            true,
                                            false,
                                            { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                                            { onSwipeRightEnd(state) },
                                            { onSwipeLeftEnd(state) },
                                            type,
                                            imageReloadKey
                                        )
                                    }

                                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S -> {
                                        Portrait2RowsSwiperSGrid(
                                            state.feedItems,
                                            { index, item -> onItemAppear(index, state, item) },
                                            { index, item -> onItemClick(index, state, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(state) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(state) },
                                            swimGroupType = type,
                                            imageReloadKey = imageReloadKey
                                        )
                                    }

                                    // Here, unlike in LOCATION, imageReloadKey is passed as the
                                    // seventh positional argument.
                                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M -> {
                                        Portrait1RowSwiperMRow(
                                            state.feedItems,
                                            { index, item -> onItemAppear(index, state, item) },
                                            { index, item -> onItemClick(index, state, item) },
                                            { onSwipeRightEnd(state) },
                                            { onSwipeLeftEnd(state) },
                                            type,
                                            imageReloadKey
                                        )
                                    }

                                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS -> {
                                        Landscape2RowsSwiperXSGrid(
                                            state.feedItems,
                                            { index, item -> onItemAppear(index, state, item) },
                                            { index, item -> onItemClick(index, state, item) },
                                            true,
                                            false,
                                            { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                                            { onSwipeRightEnd(state) },
                                            { onSwipeLeftEnd(state) },
                                            type,
                                            imageReloadKey
                                        )
                                    }

                                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS -> {
                                        Landscape2RowsSwiperXSGrid(
                                            state.feedItems,
                                            { index, item -> onItemAppear(index, state, item) },
                                            { index, item -> onItemClick(index, state, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(state) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(state) },
                                            swimGroupType = type,
                                            imageReloadKey = imageReloadKey
                                        )
                                    }

                                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS -> {
                                        Landscape3RowsSwiperXSGrid(
                                            state.feedItems,
                                            { index, item -> onItemAppear(index, state, item) },
                                            onItemClick = { index, item -> onItemClick(index, state, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(state) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(state) },
                                            swimGroupType = type,
                                            imageReloadKey = imageReloadKey
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                }

                // NONE mirrors STAR, but it is the only branch that renders QUICK_ACCESS_TILES.
                ExploreFeedSwimGroupLayoutVariation.NONE -> {
                    Column {
                        // index is the lane's position in swimlanes. The item lambdas below name
                        // their own parameter itemIndex, so the callbacks keep receiving the item
                        // position. Example: a tap on the fourth item of the third lane calls
                        // onItemClick(3, state, item), and the lane index 2 is not part of that
                        // call.
                        swimlanes.forEachIndexed { index, state ->
                            VerticalSpacer(spacing = LocalDimens.current.container.gap.xxl)
                            // SpaceBetween replaces the spacedBy arrangement used in STAR; with
                            // the weighted headline, the button ends up at the row's end with no
                            // fixed gap before it.
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = LocalDimens.current.container.padding.lg),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // Same headline rule as in STAR: a null or blank headline draws
                                // neither the text nor the button.
                                if (!state.headline.isNullOrBlank()) {
                                    EDSAppText(
                                        style = LocalTextStyles.current.title.emphasize.xxxSmall,
                                        text = state.headline,
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(top = LocalDimens.current.container.gap.xxs),
                                        maxLines = 1,
                                        color = LocalColors.current.content.primary,
                                    )
                                    // Only lanes whose swimLane has a valid target get a button;
                                    // the group-level flag does not apply here.
                                    if (state.swimLane.hasValidTarget) {
                                        val seeMoreText =
                                            rememberLocalizedTextRes(
                                                TextRes.ExploreFeed.SEE_ALL_BUTTON,
                                                state.headline
                                            )
                                        // The label is built from the lane headline, so each
                                        // lane's button gets its own description whenever the
                                        // headlines differ.
                                        ChevronForwardButton(
                                            modifier = Modifier.semantics(true) {
                                                contentDescription = seeMoreText
                                                role = Role.Button
                                                // Accessibility path for the same callback as the
                                                // touch onClick below, always with this lane's
                                                // state.
                                                onClick {
                                                    onSeeMoreButtonClicked(state)
                                                    true
                                                }
                                            },
                                            onClick = { onSeeMoreButtonClicked(state) },
                                            type = ExploreFeedSwimGroupLayoutType.PETROLBLUE
                                        )
                                    }
                                }
                            }
                            // An md gap before the lane's content, kept even for lanes whose
                            // layout type draws nothing.
                            VerticalSpacer(spacing = LocalDimens.current.container.gap.md)
                            Column(Modifier.fillMaxWidth()) {
                                // Same mapping as in STAR, with an added QUICK_ACCESS_TILES case.
                                when (state.layoutType) {
                                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S -> {
                                        Portrait2RowsSwiperSGrid(
                                            state.feedItems,
                                            { itemIndex, item -> onItemAppear(itemIndex, state, item) },
                                            { itemIndex, item -> onItemClick(itemIndex, state, item) },
                                            true,
                                            false,
                                            { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                                            { onSwipeRightEnd(state) },
                                            { onSwipeLeftEnd(state) },
                                            type,
                                            imageReloadKey
                                        )
                                    }

                                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S -> {
                                        Portrait2RowsSwiperSGrid(
                                            state.feedItems,
                                            { itemIndex, item -> onItemAppear(itemIndex, state, item) },
                                            { itemIndex, item -> onItemClick(itemIndex, state, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(state) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(state) },
                                            swimGroupType = type,
                                            imageReloadKey = imageReloadKey
                                        )
                                    }

                                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M -> {
                                        Portrait1RowSwiperMRow(
                                            state.feedItems,
                                            { itemIndex, item -> onItemAppear(itemIndex, state, item) },
                                            { itemIndex, item -> onItemClick(itemIndex, state, item) },
                                            { onSwipeRightEnd(state) },
                                            { onSwipeLeftEnd(state) },
                                            type,
                                            imageReloadKey
                                        )
                                    }

                                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS -> {
                                        // the swimlane position is only handed on for this layout
                                        Landscape2RowsSwiperXSGrid(
                                            state.feedItems,
                                            { itemIndex, item -> onItemAppear(itemIndex, state, item) },
                                            { itemIndex, item -> onItemClick(itemIndex, state, item) },
                                            true,
                                            false,
                                            { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                                            { onSwipeRightEnd(state) },
                                            { onSwipeLeftEnd(state) },
                                            type,
                                            imageReloadKey,
                                            index
                                        )
                                    }

                                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS -> {
                                        Landscape2RowsSwiperXSGrid(
                                            state.feedItems,
                                            { itemIndex, item -> onItemAppear(itemIndex, state, item) },
                                            { itemIndex, item -> onItemClick(itemIndex, state, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(state) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(state) },
                                            swimGroupType = type,
                                            imageReloadKey = imageReloadKey
                                        )
                                    }

                                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS -> {
                                        Landscape3RowsSwiperXSGrid(
                                            state.feedItems,
                                            { itemIndex, item -> onItemAppear(itemIndex, state, item) },
                                            onItemClick = { itemIndex, item -> onItemClick(itemIndex, state, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(state) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(state) },
                                            swimGroupType = type,
                                            imageReloadKey = imageReloadKey
                                        )
                                    }

                                    // Quick-access tiles take only the items plus the appear and
                                    // click callbacks. They get no swipe, bookmark, type or
                                    // reload-key wiring, so onSwipeRightEnd and onSwipeLeftEnd
                                    // never fire for such a lane.
                                    ExploreFeedSwimLaneContentsLayoutType.QUICK_ACCESS_TILES -> {
                                        QuickAccessTiles(
                                            state.feedItems,
                                            { itemIndex, item -> onItemAppear(itemIndex, state, item) },
                                            { itemIndex, item -> onItemClick(itemIndex, state, item) }
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// Forwards the first item of the section to the click callback and reports the event as handled.
private fun invokeFirstAndReturnTrue(
    actionOnItemClick: Function1<Any?, Unit>,
    sectionItems: List<Any?>,
): Boolean {
    // first() throws NoSuchElementException on an empty list, so the list passed in must hold at
    // least one item.
    actionOnItemClick.invoke(sectionItems.first())
    return true
}

// Forwards the first item of the section to the click callback.
private fun invokeFirstAndReturnUnit(
    actionOnItemClick: Function1<Any?, Unit>,
    sectionItems: List<Any?>,
) {
    // Same first-item forwarding without a return value; an empty list throws here as well.
    actionOnItemClick.invoke(sectionItems.first())
}

/**
 * Each preview renders the same composable under a forced color scheme, so theme regressions show
 * up side by side for DravirixEncore and FnacEncore.
 */
@Preview
@Composable
private fun PetrolBlue_Preview_Location_DravirixEncore() {
    // All previews share the same positional arguments: title, subtitle, variation, an empty lane
    // list, hasValidSwimGroupTarget = false, then no-op callbacks and reload key 0. With no lanes
    // and a false flag, only the card, the icon badge (except for NONE), the title and, for
    // LOCATION, the subtitle are drawn.
    EDSAppForceColorScheme(dravirixEncore) {
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.LOCATION,
            emptyList(),
            false,
            {},
            {},
            { _, _, _ -> },
            { _, _, _ -> },
            {},
            {},
            0,
        )
    }
}

/**
 * Same LOCATION input as the previous preview, rendered under the second forced color scheme so
 * the two can be compared.
 */
@Preview
@Composable
private fun PetrolBlue_Preview_Location_FnacEncore() {
    EDSAppForceColorScheme(fnacEncore) {
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.LOCATION,
            emptyList(),
            false,
            {},
            {},
            { _, _, _ -> },
            { _, _, _ -> },
            {},
            {},
            0,
        )
    }
}

/**
 * STAR variation: the header shows the star badge and never a see-all button, the subtitle
 * argument is ignored, and with no lanes nothing appears below the title.
 */
@Preview
@Composable
private fun PetrolBlue_Preview_Star_DravirixEncore() {
    EDSAppForceColorScheme(dravirixEncore) {
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.STAR,
            emptyList(),
            false,
            {},
            {},
            { _, _, _ -> },
            { _, _, _ -> },
            {},
            {},
            0,
        )
    }
}

/**
 * Same STAR input, rendered under the second forced color scheme.
 */
@Preview
@Composable
private fun PetrolBlue_Preview_Star_FnacEncore() {
    EDSAppForceColorScheme(fnacEncore) {
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.STAR,
            emptyList(),
            false,
            {},
            {},
            { _, _, _ -> },
            { _, _, _ -> },
            {},
            {},
            0,
        )
    }
}

/**
 * NONE variation with an empty lane list: there is no header row and no subtitle, so only the
 * uppercase title inside the gradient card renders. No tiles appear because no lanes are supplied.
 */
@Preview
@Composable
private fun PetrolBlue_Preview_QuickAccessTiles_DravirixEncore() {
    EDSAppForceColorScheme(dravirixEncore) {
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.NONE,
            emptyList(),
            false,
            {},
            {},
            { _, _, _ -> },
            { _, _, _ -> },
            {},
            {},
            0,
        )
    }
}

/**
 * Same NONE input, rendered under the second forced color scheme.
 */
@Preview
@Composable
private fun PetrolBlue_Preview_QuickAccessTiles_FnacEncore() {
    EDSAppForceColorScheme(fnacEncore) {
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.NONE,
            emptyList(),
            false,
            {},
            {},
            { _, _, _ -> },
            { _, _, _ -> },
            {},
            {},
            0,
        )
    }
}

/**
 * PreviewScreenSizes renders the LOCATION card at several device sizes, where the outer padding
 * from swimgroupPadding and the wrapping of the three-line title can be compared across widths.
 */
@PreviewScreenSizes
@Composable
private fun PetrolBlue_Preview_Location_ScreenSizes() {
    EDSAppForceColorScheme(dravirixEncore) {
        // Only DravirixEncore is used here, so FnacEncore is not covered across screen sizes.
        SwimGroupPetrolBlue(
            "Location based Exploration",
            "discovered",
            ExploreFeedSwimGroupLayoutVariation.LOCATION,
            emptyList(),
            false,
            {},
            {},
            { _, _, _ -> },
            { _, _, _ -> },
            {},
            {},
            0,
        )
    }
}
