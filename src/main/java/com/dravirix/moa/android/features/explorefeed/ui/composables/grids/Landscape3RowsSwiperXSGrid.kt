/*
 * Renders a horizontally scrolling grid of XS experience cards that uses one, two or three rows
 * depending on how many items it gets. A SubcomposeLayout first composes and measures an
 * off-screen sample card and uses its height to fix the grid height for the chosen row count. It
 * then composes the real LazyHorizontalGrid at that height and places it at the origin. A
 * swipe-direction listener reads the same LazyGridState as the grid, so its end-of-swipe callbacks
 * follow the grid's scrolling. Three previews show it under the default theme and two forced
 * colour schemes.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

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
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.toSwiperData
import com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers.LazyHorizontalGridSwipeDirectionListener
import com.dravirix.moa.android.features.explorefeed.util.addExploreFeedSemantics
import com.dravirix.moa.android.features.explorefeed.util.gridContentPadding
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

private const val MIN_FRACTION_VISIBLE = .5f

/**
 * Row thresholds work together with the strict less-than check below, so 7 items give 1 row, 8 to
 * 16 items (both ends included) give 2 rows, and 17 or more give 3 rows.
 */
private const val MAX_ITEMS_1_ROW = 8
private const val MIN_ITEMS_2_ROWS = 8
private const val MAX_ITEMS_2_ROWS = 16

/**
 * Expects a non-empty list, because measurement reads items[0]. The single hasBookmark and
 * isBookmarked values are passed to every card, not set per item.
 */
@Composable
fun Landscape3RowsSwiperXSGrid(
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
    hasBookmark: Boolean = false,
    isBookmarked: Boolean = false,
    onBookmarkClick: (ExploreFeedExperienceItem) -> Unit = {},
    onItemClick: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
    onSwipeRightEnd: () -> Unit,
    onSwipeLeftEnd: () -> Unit,
    swimGroupType: ExploreFeedSwimGroupLayoutType,
    imageReloadKey: Int = 0,
) {
    val deviceType = rememberDeviceType()
    // This one state object must be shared by the listener and the grid, or the swipe-end
    // callbacks would not see the grid's scroll.
    val lazyGridState = rememberLazyGridState()
    val openDetailsText = rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN_DETAILS)
    val total = items.size
    // Keyed on the item count, so the row count is recomputed only when the number of items
    // changes.
    val rows = remember(total) {
        when {
            total < MAX_ITEMS_1_ROW -> 1
            total in MIN_ITEMS_2_ROWS..MAX_ITEMS_2_ROWS -> 2
            else -> 3
        }
    }
    // The when has no else branch, so these three branches cover every layout type, and a new type
    // needs its own padding here.
    val horizontalPadding = when (swimGroupType) {
        ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE -> localDimens.current.container.padding.md
        ExploreFeedSwimGroupLayoutType.LIGHT -> gridContentPadding(deviceType)
        ExploreFeedSwimGroupLayoutType.PETROLBLUE -> localDimens.current.container.padding.lg
    }
    val contentPadding = PaddingValues(horizontal = horizontalPadding)
    // The same spacing sets the gaps on both axes of the grid and the gaps added into the grid
    // height, so the computed height matches what the grid draws.
    val spacing = edsAppCardPadding(deviceType)
    LazyHorizontalGridSwipeDirectionListener(
        gridState = lazyGridState,
        onSwipeLeftEnd = onSwipeLeftEnd,
        onSwipeRightEnd = onSwipeRightEnd
    )

    // Composes in two passes because the grid's fixed height depends on a card height that is only
    // known once a card has been measured.
    SubcomposeLayout { constraints ->
        // A sample card built from the first item determines the height of a single row
        val measuredPlaceables: List<Placeable> = subcompose("measure") {
            // If toSwiperData returns null, nothing is composed in this slot, the placeable list
            // is empty and the card height falls back to 0.
            items[0].toSwiperData()?.let { data ->
                val formattedDate = formatEventDate(
                    start = data.dateInfo?.start,
                    end = data.dateInfo?.end,
                    timeZone = data.dateInfo?.timeZone
                )
                val locationAddress = data.city?.name.orEmpty()
                // Built with a long title and a dummy image URL so its height covers cards whose
                // titles wrap to several lines. Its click handlers do nothing and it is never
                // placed, because only the grid's placeables are placed.
                EDSAppCardXS(
                    imageUrl = "url",
                    title = LONG_TITLE,
                    city = locationAddress,
                    date = formattedDate,
                    onSwimLaneItemClick = { },
                    hasBookmark = hasBookmark,
                    onBookmarkClick = { },
                    isBookmarked = isBookmarked,
                    imageReloadKey = imageReloadKey,
                )
            }
        }.map { measurable -> measurable.measure(constraints) }
        val itemHeight = measuredPlaceables.firstOrNull()?.height ?: 0
        val itemSpacing = spacing
        // Adds each row's card height to the gaps between rows. For example, a 200 px card at
        // density 2 is 100 dp, so with 3 rows and 8 dp spacing the grid is 300 + 16 = 316 dp. With
        // a 0 card height, only the gaps remain.
        val gridHeight = with(density) {
            (itemHeight.toDp() * rows) + (itemSpacing * (rows - 1))
        }
        val itemPlaceables: List<Placeable> = subcompose("grid") {
            val gridModifier = Modifier
                .fillMaxWidth()
                .height(gridHeight)
                .addExploreFeedSemantics(
                    swimGroupType = swimGroupType,
                    suffix = "LANDSCAPE_3_ROWS_SWIPER_XS_GRID"
                )

            // The grid has a fixed number of rows, so it fills each column from top to bottom and
            // then moves on to the next column as it scrolls horizontally.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(rows),
                modifier = gridModifier,
                state = lazyGridState,
                contentPadding = contentPadding,
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalArrangement = Arrangement.spacedBy(spacing)
            ) {
                // Keys come from each item's id, and lazy grid keys must be unique, so duplicate
                // ids in the list are not allowed.
                items(
                    count = items.size,
                    key = Landscape3RowsSwiperXSGridLandscape3RowsSwiperXSGridLambdaInlinedItemsIndexedDefaultClosure2x0x3x0x0x1(
                        { _: Int, item: Any? -> (item as ExploreFeedExperienceItem).id },
                        items
                    ),
                    contentType = Landscape3RowsSwiperXSGridLandscape3RowsSwiperXSGridLambdaInlinedItemsIndexedDefaultClosure2x0x3x0x0x3(
                        items
                    ),
                    itemContent = { index -> Landscape3RowsSwiperXSGridLandscape3RowsSwiperXSGridLambdaInlinedItemsIndexedDefaultClosure2x0x3x0x0x4(
                        items,
                        items,
                        onItemAppear,
                        openDetailsText,
                        onItemClick,
                        hasBookmark,
                        isBookmarked,
                        onBookmarkClick,
                        imageReloadKey
                    )(this, index) }
                )
            }
        }.map { measurable -> measurable.measure(constraints) }
        // Takes the height of the measured grid and falls back to the sample card height only if
        // the grid produced no placeable.
        val layoutHeight = itemPlaceables.firstOrNull()?.height
            ?: itemHeight
        // Uses the full available width, and every placeable is put at the top-left corner.
        layout(constraints.maxWidth, layoutHeight) {
            itemPlaceables.forEach {
                it.place(0, 0)
            }
        }
    }
}

/**
 * Preview using the LIGHT swim group type, so the padding comes from gridContentPadding.
 */
@Preview(name = "Landscape 3Rows SwiperXS Grid", showBackground = true)
@Composable
private fun Landscape3RowsSwiperXSGrid_Preview() {
    EDSAppTheme {
        ExploreFeedPreviewGridContainer(
            placeholder = "LandscapeSquareSwiperXS",
            placeholderMinHeight = 640.dp,
        ) {
            Landscape3RowsSwiperXSGrid(
                items = ExploreFeedPreviewData.items(),
                onItemAppear = { _, _ -> },
                onItemClick = { _, _ -> },
                onSwipeRightEnd = {},
                onSwipeLeftEnd = {},
                swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT,
            )
        }
    }
}

/**
 * Same preview, drawn under the dravirixEncore colour scheme.
 */
@Preview(name = "Landscape 3Rows SwiperXS Grid / Dravirix Encore", showBackground = true)
@Composable
private fun Landscape3RowsSwiperXSGrid_Preview_DravirixEncore() {
    EDSAppForceColorScheme(
        colorScheme = dravirixEncore,
    ) {
        ExploreFeedPreviewGridContainer(
            placeholder = "LandscapeSquareSwiperXS",
            placeholderMinHeight = 640.dp,
        ) {
            Landscape3RowsSwiperXSGrid(
                items = ExploreFeedPreviewData.items(),
                onItemAppear = { _, _ -> },
                onItemClick = { _, _ -> },
                onSwipeRightEnd = {},
                onSwipeLeftEnd = {},
                swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT,
            )
        }
    }
}

/**
 * Same preview, drawn under the fnacEncore colour scheme.
 */
@Preview(name = "Landscape 3Rows SwiperXS Grid / Fnac Encore", showBackground = true)
@Composable
private fun Landscape3RowsSwiperXSGrid_Preview_FnacEncore() {
    EDSAppForceColorScheme(
        colorScheme = fnacEncore,
    ) {
        ExploreFeedPreviewGridContainer(
            placeholder = "LandscapeSquareSwiperXS",
            placeholderMinHeight = 640.dp,
        ) {
            Landscape3RowsSwiperXSGrid(
                items = ExploreFeedPreviewData.items(),
                onItemAppear = { _, _ -> },
                onItemClick = { _, _ -> },
                onSwipeRightEnd = {},
                onSwipeLeftEnd = {},
                swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT,
            )
        }
    }
}

/**
 * Used only in the measuring pass to estimate the tallest card. It is never shown.
 */
private const val LONG_TITLE =
    "Very Long Title To Simulate Multi Line Titles In The Swiper XS Bookmark Item"
