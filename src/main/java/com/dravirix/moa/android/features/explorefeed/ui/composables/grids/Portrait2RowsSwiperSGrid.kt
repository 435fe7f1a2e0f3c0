/*
 * Renders an explore-feed swim group as a horizontally scrolling grid of S cards, with one or two
 * rows depending on how many items there are. A SubcomposeLayout first measures a sample card
 * built from the first item, then composes the lazy grid with a height derived from that card. The
 * grid state is shared with a swipe listener that reports when a swipe ends in either direction.
 * Each card reports its first appearance and its clicks, together with its index in the list.
 * Three previews show eight items under the default theme and under two forced color schemes.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardS
import com.dravirix.moa.android.core.ui.composables.helpers.edsAppCardPadding
import com.dravirix.moa.android.core.ui.composables.helpers.formatEventDate
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers.LazyHorizontalGridSwipeDirectionListener
import com.dravirix.moa.android.features.explorefeed.ui.toSwiperData
import com.dravirix.moa.android.features.explorefeed.util.addExploreFeedSemantics
import com.dravirix.moa.android.features.explorefeed.util.gridContentPadding
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

/**
 * Share of a card that must be on screen before its onAppear callback fires; 0.5 means at least
 * half of the card.
 */
private const val MIN_FRACTION_VISIBLE = 0.5f
/**
 * Threshold for the row count: fewer items than this give one row, and this many or more give two.
 */
private const val MIN_ITEM_NUMBER = 6

@Composable
fun Portrait2RowsSwiperSGrid(
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
    onItemClick: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
    hasBookmark: Boolean = false,
    isBookmarked: Boolean = false,
    onBookmarkClick: (item: ExploreFeedExperienceItem) -> Unit = {},
    onSwipeRightEnd: () -> Unit,
    onSwipeLeftEnd: () -> Unit,
    swimGroupType: ExploreFeedSwimGroupLayoutType,
    imageReloadKey: Int = 0,
) {
    // Device type drives both the LIGHT content padding and the spacing between cards.
    val deviceType = rememberDeviceType()
    // Keyed on items.size, so the row count is only recomputed when the count changes; for
    // example, 5 items give 1 row, while 8 items give 2 rows of 4 columns.
    val rows = remember(items.size) {
        if (items.size < MIN_ITEM_NUMBER) 1 else 2
    }
    // One state object is passed to both the swipe listener and the grid, so the listener sees the
    // grid's own scroll position.
    val state = rememberLazyGridState()
    // Used to turn the measured card height, which is in pixels, into dp for the height modifier.
    val density = LocalDensity.current

    // Resolved once here and passed to every card as the accessibility label of its click action.
    val openDetailsActionLabel = rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN_DETAILS)

    // Horizontal content padding depends on the group's layout type. This when is used as an
    // expression, so a new enum value will not compile until it gets a branch here.
    val padding = when (swimGroupType) {
        ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE -> LocalDimens.current.container.padding.md
        ExploreFeedSwimGroupLayoutType.LIGHT -> gridContentPadding(deviceType)
        ExploreFeedSwimGroupLayoutType.PETROLBLUE -> LocalDimens.current.container.padding.lg
    }
    // The same interval spaces cards horizontally, spaces them vertically and adds the gap between
    // rows to the grid height.
    val contentPaddingInterval: Dp = edsAppCardPadding(deviceType)

    // Observes the shared grid state and turns swipes that reach an end into the two end
    // callbacks.
    LazyHorizontalGridSwipeDirectionListener(
        gridState = state,
        onSwipeLeftEnd = onSwipeLeftEnd,
        onSwipeRightEnd = onSwipeRightEnd,
    )

    // Subcomposition lets one card be measured before the grid is composed, because the grid's
    // fixed height depends on that card's height.
    SubcomposeLayout { constraints ->
        // A single card built from the first item is measured to derive the grid height
        val measuredCardHeight = subcompose("measure") {
            // This card is only measured and never placed, which is why its image URL is fixed and
            // its click handlers are empty. If the list is empty or the first item has no swiper
            // data, the measured height is 0.
            items.firstOrNull()?.toSwiperData()?.let { data ->
                EDSAppCardS(
                    date =
                        formatEventDate(
                            data.dateInfo?.start,
                            data.dateInfo?.end,
                            data.dateInfo?.timeZone,
                        ),
                    title = data.title,
                    imageUrl = "url",
                    city = data.city?.name ?: "",
                    onSwimLaneItemClick = { },
                    hasBookmark = hasBookmark,
                    isBookmarked = isBookmarked,
                    onBookmarkClick = { },
                    imageReloadKey = imageReloadKey,
                )
            }
        }.map { it.measure(constraints) }.firstOrNull()?.height ?: 0
        // Height is the card height times rows, plus one interval per gap between rows. For
        // example, a 200 px card at density 2 gives 100 dp, so two rows with an 8 dp interval are
        // 100*2 + 8 = 208 dp, and one row is 100 dp.
        val placeables = subcompose("grid") {
            LazyHorizontalGrid(
                rows = GridCells.Fixed(rows),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(
                            with(density) { measuredCardHeight.toDp() } * rows +
                                contentPaddingInterval * (rows - 1),
                        ).addExploreFeedSemantics(swimGroupType, "PORTRAIT_2_ROWS_SWIPER_S_GRID"),
                state = state,
                contentPadding = PaddingValues(horizontal = padding),
                horizontalArrangement = Arrangement.spacedBy(contentPaddingInterval),
                verticalArrangement = Arrangement.spacedBy(contentPaddingInterval),
            ) {
                // Items are keyed by id, so scroll position and per-item state follow the item
                // when the list changes; ids must be unique, because lazy layouts reject duplicate
                // keys.
                itemsIndexed(
                    items = items,
                    key = { _, item -> item.id },
                ) { index, item ->
                    ExploreCard(
                        item = item,
                        onAppear = {
                            onItemAppear(
                                index,
                                item,
                            )
                        },
                        onAction = { onItemClick(index, item) },
                        actionLabel = openDetailsActionLabel,
                        hasBookmark = hasBookmark,
                        isBookmarked = isBookmarked,
                        onBookmarkClick = { onBookmarkClick(item) },
                        imageReloadKey = imageReloadKey,
                    )
                }
            }
        }.map { it.measure(constraints) }
        // If the grid subcomposition produced no placeable, the layout falls back to the height of
        // the sample card.
        val gridHeight = placeables.firstOrNull()?.height ?: measuredCardHeight

        // The layout takes the full incoming max width, and every grid placeable is placed at the
        // origin.
        layout(constraints.maxWidth, gridHeight) {
            placeables.forEach {
                it.place(0, 0)
            }
        }
    }
}

/**
 * Eight items with a long title and no bookmark, shown in the LIGHT layout under the default
 * theme.
 */
@Preview
@Composable
private fun Portrait2RowsSwiperSBookmarkGrid_Preview() {
    EDSAppTheme {
        Portrait2RowsSwiperSGrid(
            items =
                previewPortrait2RowsSwiperSGridItems
                    .take(8)
                    .map { it.copy(name = "Long Title works with No Bookmark") },
            onItemAppear = { _, _ -> },
            onItemClick = { _, _ -> },
            hasBookmark = false,
            isBookmarked = false,
            onSwipeRightEnd = {},
            onSwipeLeftEnd = {},
            swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT,
        )
    }
}

/**
 * Same content as the default preview, but under the dravirixEncore color scheme.
 */
@Preview
@Composable
private fun Portrait2RowsSwiperSBookmarkGrid_Preview_DravirixEncore() {
    EDSAppForceColorScheme(colorScheme = dravirixEncore) {
        Portrait2RowsSwiperSGrid(
            items =
                previewPortrait2RowsSwiperSGridItems
                    .take(8)
                    .map { it.copy(name = "Long Title works with No Bookmark") },
            onItemAppear = { _, _ -> },
            onItemClick = { _, _ -> },
            hasBookmark = false,
            isBookmarked = false,
            onSwipeRightEnd = {},
            onSwipeLeftEnd = {},
            swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT,
        )
    }
}

/**
 * Same content as the default preview, but under the fnacEncore color scheme.
 */
@Preview
@Composable
private fun Portrait2RowsSwiperSBookmarkGrid_Preview_FnacEncore() {
    EDSAppForceColorScheme(colorScheme = fnacEncore) {
        Portrait2RowsSwiperSGrid(
            items =
                previewPortrait2RowsSwiperSGridItems
                    .take(8)
                    .map { it.copy(name = "Long Title works with No Bookmark") },
            onItemAppear = { _, _ -> },
            onItemClick = { _, _ -> },
            hasBookmark = false,
            isBookmarked = false,
            onSwipeRightEnd = {},
            onSwipeLeftEnd = {},
            swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT,
        )
    }
}

/** One S card of the grid: reports its first appearance and reads title, city and date as one label. */
@Composable
private fun ExploreCard(
    item: ExploreFeedExperienceItem,
    onAppear: () -> Unit,
    onAction: () -> Unit,
    actionLabel: String,
    hasBookmark: Boolean,
    isBookmarked: Boolean,
    onBookmarkClick: () -> Unit,
    imageReloadKey: Int,
) {
    // An item with no swiper data emits no card, so neither onAppear nor onAction is ever called
    // for it.
    val data = item.toSwiperData() ?: return
    // The date is formatted from nullable start, end and time zone; an empty result is left out of
    // the spoken label below.
    val date = formatEventDate(data.dateInfo?.start, data.dateInfo?.end, data.dateInfo?.timeZone)
    // The card's own click and bookmark handling receive the caller's callbacks, and the modifier
    // adds the visibility tracking and semantics.
    EDSAppCardS(
        modifier = Modifier
            .onFirstVisible(minFractionVisible = MIN_FRACTION_VISIBLE, callback = onAppear)
            .clearAndSetSemantics {
                // Child semantics are cleared so a screen reader announces one node. Non-null
                // parts are joined with a newline and a space; for example, title "Show", no city
                // and an empty date read as just "Show".
                contentDescription = listOfNotNull(data.title, data.city?.name, date.ifEmpty { null })
                    .joinToString("\n ")
                // Sets actionLabel as the label of the click action announced for this node.
                onClick(actionLabel, null)
            },
        title = data.title,
        imageUrl = data.imageUrl,
        date = date,
        city = data.city?.name ?: "",
        onSwimLaneItemClick = onAction,
        hasBookmark = hasBookmark,
        isBookmarked = isBookmarked,
        onBookmarkClick = onBookmarkClick,
        imageReloadKey = imageReloadKey,
    )
}
