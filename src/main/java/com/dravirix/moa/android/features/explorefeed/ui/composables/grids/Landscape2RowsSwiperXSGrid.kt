package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardXS
import com.dravirix.moa.android.core.ui.composables.helpers.edsAppCardPadding
import com.dravirix.moa.android.core.ui.composables.helpers.formatEventDate
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.toSwiperData
import com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers.LazyHorizontalGridSwipeDirectionListener
import com.dravirix.moa.android.features.explorefeed.util.addExploreFeedSemantics
import com.dravirix.moa.android.features.explorefeed.util.gridContentPadding
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType.LIGHT
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType.PETROLBLUE

// The max items a 1 row swiper grid can host.
// On a bigger range, use a 2 rows slider grid.
private const val MAX_ITEMS_1_ROW = 6

/**
 * This text is only used for the measuring card, never shown to the user.
 */
private const val LONG_TITLE =
    "Very Long Title To Simulate Multi Line Titles In The Swiper XS Bookmark Item"

// The minimum fraction of a card that has to be visible.
private const val MIN_FRACTION_VISIBLE = 0.5f

/**
 * A rectilinear landscape grid that layout the given [items] in one or two rows based on the number of items.
 *
 * The composable supports the following through its arguments:
 * - Bookmark feature
 * - onBookmarkClick event release when tapping on the bookmark button.
 * - onItemAppear event release when each item made its first appearance to the screen
 * - onItemClick event release when tapping on each item.
 * - onSwipeRightEnd event release when swiping to the right, triggers when the last item is displayed
 * - onSwipeLeftEnd event release when swiping to the left, triggers when the first item is displayed
 *
 * @param items The list of [ExploreFeedExperienceItem] items to display in the grid.
 * @param onItemAppear The callback invoked when an item appears on the screen and passes its relative index of the list and the item itself.
 * @param onItemClick The callback invoked when an item is clicked and passes its relative index of the list and the item itself.
 * @param hasBookmark Indicates whether the grid should display bookmark buttons.
 * @param isBookmarked Indicates whether the grid should display if the item is bookmarked.
 * @param onBookmarkClick The callback invoked when the bookmark button is clicked and passes the clicked item.
 * @param onSwipeRightEnd The callback invoked when the list is scrolled to the end to the right.
 * @param onSwipeLeftEnd The callback invoked when the list is scrolled to the end to the left.
 * @param swimGroupType The type of the current swim group that is used to determine the content padding and the modifier needed for the UITesting tools.
 * @param imageReloadKey A key that is used to reload the images in the grid. Incrementing this key will cause images to be reloaded.
 * @param indexForUITesting An optional index that is used for identifying the grid by the UITesting tools.
 */
@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun Landscape2RowsSwiperXSGrid(
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
    onItemClick: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
    hasBookmark: Boolean = false,
    isBookmarked: Boolean = false,
    onBookmarkClick: (ExploreFeedExperienceItem) -> Unit = {},
    onSwipeRightEnd: () -> Unit,
    onSwipeLeftEnd: () -> Unit,
    swimGroupType: ExploreFeedSwimGroupLayoutType,
    imageReloadKey: Int = 0,
    indexForUITesting: Int = 0,
) {
    // The device type drives both the content padding for LIGHT and the card spacing.
    val deviceType: DeviceType = rememberDeviceType()
    // The same state is shared by the swipe listener and the grid, so both observe one scroll
    // position.
    val listState: LazyGridState = rememberLazyGridState()
    // This value is read here but not passed to any card below.
    val readMore: String = rememberLocalizedTextRes(textRes = TextRes.ExploreFeed.OPEN_DETAILS)

    // Six items or fewer give one row; seven or more give two. The value is only recomputed when
    // the item count changes.
    val rowCount = remember(items.size) { if (items.size <= MAX_ITEMS_1_ROW) 1 else 2 }

    // The when is exhaustive over the layout types, so adding a type requires choosing its
    // horizontal padding here.
    val contentPadding = when (swimGroupType) {
        LIGHT -> gridContentPadding(deviceType = deviceType)
        GRADIENT_DARKBLUE -> localDimens.current.container.padding.md
        PETROLBLUE -> localDimens.current.container.padding.lg
    }

    // The same spacing is used horizontally and vertically between cards, and in the height sum
    // below.
    val cardsPadding = edsAppCardPadding(deviceType = deviceType)

    // Left and right swipe-end callbacks are wired to the start and end of this grid's scroll
    // state.
    LazyHorizontalGridSwipeDirectionListener(
        gridState = listState,
        onSwipeLeftEnd = onSwipeLeftEnd,
        onSwipeRightEnd = onSwipeRightEnd,
    )

    // Selectively record the grid height from cards measurements.
    // Paddings between cards must be then manually appended.
    SubcomposeLayout { constraints ->
        // The given grid constraints make the grid fill the available horizontal space.
        // The grid height can be obtained from its evaluated cards measurements.
        val cardMeasurables = subcompose("measure") {
            // Requires a non-empty items list, since index 0 is read without a check. If this
            // first item maps to null swiper data, nothing is composed here and the card height
            // falls back to 0.
            items[0].toSwiperData()?.apply {
                val subtitle = dateInfo.let { formatEventDate(it?.start, it?.end, it?.timeZone) }
                val cityName = city?.name ?: ""
                // This card is composed only to measure height. The long title forces the
                // multi-line case so every row is tall enough for the longest real title. The
                // image source never changes the measured height.
                return@subcompose EDSAppCardXS(
                    imageUrl = "url",
                    title = LONG_TITLE,
                    city = cityName,
                    date = subtitle,
                    onSwimLaneItemClick = {},
                    hasBookmark = hasBookmark,
                    isBookmarked = isBookmarked,
                    onBookmarkClick = {},
                    imageReloadKey = imageReloadKey
                )
            }
        }

        // Only the first measurable is used. An empty subcomposition yields height 0, which
        // collapses the grid to its padding.
        val cardHeight: Int =
            cardMeasurables.map { it.measure(constraints).height }.firstOrNull() ?: 0
        // Converts pixels to Dp with the layout density so it can be combined with Dp paddings.
        val gridHeight: Dp = cardHeight.toDp()
        // Rows plus the gaps between them. For example, a 100dp card with 8dp padding in 2 rows
        // gives 100*2 + 8*1 = 208dp. With 1 row the gap term is zero.
        val totalGridHeight = gridHeight * rowCount + cardsPadding * (rowCount - 1)

        // This slot is subcomposed after the measuring slot because its fixed height depends on
        // the card height computed there.
        val gridMeasurables = subcompose("grid") {
            LazyHorizontalGrid(
                modifier = Modifier.fillMaxWidth().height(totalGridHeight).addExploreFeedSemantics(
                    swimGroupType = swimGroupType,
                    suffix = "LANDSCAPE_2_ROWS_SWIPER_XS_GRID_$indexForUITesting"
                ),
                state = listState,
                rows = GridCells.Fixed(rowCount),
                contentPadding = PaddingValues(horizontal = contentPadding),
                horizontalArrangement = Arrangement.spacedBy(cardsPadding),
                verticalArrangement = Arrangement.spacedBy(cardsPadding),
                content = {
                    itemsIndexed(
                        items = items,
                        key = { _, item -> item.id },
                    ) { index, item ->
                        LaunchedEffect(item.id) { onItemAppear(index, item) }
                        // Items without swiper data leave an empty cell, yet their appearance
                        // callback above has still fired.
                        item.toSwiperData()?.let { data ->
                            val dateInfo = data.dateInfo
                            EDSAppCardXS(
                                imageUrl = data.imageUrl,
                                title = data.title,
                                city = data.city?.name ?: "",
                                date = formatEventDate(dateInfo?.start, dateInfo?.end, dateInfo?.timeZone),
                                onSwimLaneItemClick = { onItemClick(index, item) },
                                hasBookmark = hasBookmark,
                                isBookmarked = isBookmarked,
                                onBookmarkClick = { onBookmarkClick(item) },
                                imageReloadKey = imageReloadKey
                            )
                        }
                    }
                },
            )
        }

        // Measured with the parent constraints. The explicit height modifier fixes the grid's
        // height within them.
        val gridPlaceables = gridMeasurables.map { it.measure(constraints) }
        // Uses the measured grid height. It falls back to the card height only if the grid slot
        // produced no placeable.
        val gridHeightInPixels: Int = gridPlaceables.firstOrNull()?.height ?: cardHeight
        // Always takes the full available width, matching the grid's fillMaxWidth. Only the grid
        // is placed; the measuring card is never placed, so it is not drawn.
        layout(width = constraints.maxWidth, height = gridHeightInPixels) {
            gridPlaceables.forEach { it.place(x = 0, y = 0) }
        }
    }
}

/**
 * The preview uses the LIGHT group type with nothing bookmarked.
 */
@Preview
@Composable
private fun Landscape2RowsSwiperXSBookmarkGrid_Preview() {
    EDSAppTheme {
        Landscape2RowsSwiperXSGrid(
            hasBookmark = true,
            isBookmarked = false,
            items = previewSwiperXSBookmarkItems(),
            onItemAppear = { _, _ -> },
            onItemClick = { _, _ -> },
            onSwipeLeftEnd = { },
            onSwipeRightEnd = { },
            swimGroupType = LIGHT,
        )
    }
}

/**
 * This preview uses the PETROLBLUE padding with the bookmarked state.
 */
@Preview
@Composable
private fun Landscape2RowsSwiperXSBookmarkGrid_Preview_DravirixEncore() {
    EDSAppForceColorScheme(colorScheme = dravirixEncore) {
        Landscape2RowsSwiperXSGrid(
            hasBookmark = true,
            isBookmarked = true,
            items = previewSwiperXSBookmarkItems(),
            onItemAppear = { _, _ -> },
            onItemClick = { _, _ -> },
            onSwipeLeftEnd = { },
            onSwipeRightEnd = { },
            swimGroupType = PETROLBLUE,
        )

    }
}

/**
 * This preview uses the GRADIENT_DARKBLUE padding under the forced scheme.
 */
@Preview
@Composable
private fun Landscape2RowsSwiperXSBookmarkGrid_Preview_FnacEncore() {
    EDSAppForceColorScheme(colorScheme = fnacEncore) {

        Landscape2RowsSwiperXSGrid(
            hasBookmark = true,
            isBookmarked = false,
            items = previewSwiperXSBookmarkItems(),
            onItemAppear = { _, _ -> },
            onItemClick = { _, _ -> },
            onSwipeLeftEnd = { },
            onSwipeRightEnd = { },
            swimGroupType = GRADIENT_DARKBLUE,
        )

    }
}
