/*
 * Shows one horizontal row of M-size cards for an explore-feed swim group. A sample card built
 * from the first item is composed and measured first, and its height becomes the fixed height of a
 * one-row LazyHorizontalGrid. The grid is then composed, and the layout takes the grid's height. A
 * swipe-direction listener shares the grid's scroll state to report left and right swipe ends.
 * Each cell passes its index, the whole list and the appear and click callbacks to a private item
 * composable. The previews draw an empty row under the default theme and two forced color schemes.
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
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardM
import com.dravirix.moa.android.core.ui.composables.helpers.edsAppCardPadding
import com.dravirix.moa.android.core.ui.composables.helpers.formatEventDate
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.toSwiperData
import com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers.LazyHorizontalGridSwipeDirectionListener
import com.dravirix.moa.android.features.explorefeed.util.addExploreFeedSemantics
import com.dravirix.moa.android.features.explorefeed.util.gridContentPadding
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

/**
 * The index given to onItemAppear and onItemClick is the item's position in items. imageReloadKey,
 * which defaults to 0, goes to both the sample card and every grid item.
 */
@Composable
fun Portrait1RowSwiperMRow(
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
    onItemClick: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
    onSwipeRightEnd: () -> Unit,
    onSwipeLeftEnd: () -> Unit,
    swimGroupType: ExploreFeedSwimGroupLayoutType,
    imageReloadKey: Int = 0,
) {
    // deviceType sets the card spacing and, for LIGHT groups, the horizontal content padding too.
    val deviceType = rememberDeviceType()
    // One state object is remembered here and handed to both the swipe listener and the grid, so
    // the listener reacts to this grid's scrolling.
    val state = rememberLazyGridState()
    val openDetailsString = rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN_DETAILS)
    val cardSpacing = edsAppCardPadding(deviceType)
    // This when is used as a value and has no else branch, so it must cover every
    // ExploreFeedSwimGroupLayoutType for the file to compile.
    val horizontalPadding = when (swimGroupType) {
        ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE -> LocalDimens.current.container.padding.md
        ExploreFeedSwimGroupLayoutType.LIGHT -> gridContentPadding(deviceType)
        ExploreFeedSwimGroupLayoutType.PETROLBLUE -> LocalDimens.current.container.padding.lg
    }

    // The callbacks are passed as left end, then right end, matching the listener's parameter
    // order rather than this function's.
    LazyHorizontalGridSwipeDirectionListener(
        state,
        onSwipeLeftEnd,
        onSwipeRightEnd,
    )

    // SubcomposeLayout lets the grid's height depend on content measured in the same layout pass.
    // The two slots use the distinct ids "measure" and "grid".
    SubcomposeLayout { constraints ->
        // Measure a sample card from the first item to size the grid row
        val sampleHeight = subcompose("measure") {
            // If items is empty, or toSwiperData returns null, this slot composes nothing, and
            // sampleHeight falls back to 0. The sample is measured against the parent constraints
            // but never placed, so it only supplies a height.
            items.firstOrNull()?.toSwiperData()?.let { data ->
                EDSAppCardM(
                    imageUrl = "url",
                    title = data.title,
                    date = formatEventDate(
                        start = data.dateInfo?.start,
                        end = data.dateInfo?.end,
                        timeZone = data.dateInfo?.timeZone,
                    ),
                    city = data.city?.name.orEmpty(),
                    onSwimLaneItemClick = remember { {} },
                    imageReloadKey = imageReloadKey,
                )
            }
        }
            .map { it.measure(constraints).height }
            .firstOrNull() ?: 0

        // toDp divides by the current density; for example, 660 px at density 2.75 becomes 240 dp
        // for the grid's height modifier.
        val gridHeight = sampleHeight.toDp()

        // The grid is measured with the same parent constraints. Its height is set to the sample
        // card's height, and GridCells.Fixed(1) lets that single row take the full height.
        val grid = subcompose("grid") {
            LazyHorizontalGrid(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(gridHeight)
                    .addExploreFeedSemantics(
                        swimGroupType = swimGroupType,
                        suffix = "PORTRAIT_1_ROW_SWIPER_M_ROW"
                    ),
                rows = GridCells.Fixed(1),
                state = state,
                horizontalArrangement = Arrangement.spacedBy(cardSpacing),
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                content = {
                    itemsIndexed(
                        items = items,
                        key = { _, item -> item.id },
                    ) { index, item ->
                        Portrait1RowSwiperMRowItem(
                            index = index,
                            item = item,
                            items = items,
                            onItemAppear = onItemAppear,
                            openDetailsString = openDetailsString,
                            onItemClick = onItemClick,
                            imageReloadKey = imageReloadKey,
                        )
                    }
                },
            )
        }.map { it.measure(constraints) }

        // Only the first placeable sets the height. If the grid slot emits nothing, finalHeight
        // falls back to the sample's measured height.
        val gridPlaceable = grid.firstOrNull()
        val finalHeight = gridPlaceable?.height ?: sampleHeight

        // The layout spans the full maximum width from the parent, with the height settled above.
        layout(constraints.maxWidth, finalHeight) {
            // Every placeable from the grid slot is placed at the origin, and the sample card is
            // never placed.
            grid.forEach { it.place(0, 0) }
        }
    }
}

private const val MIN_FRACTION_VISIBLE = 0.5f

// region Previews
@Preview("Portrait1RowSwiperMRow: Default", group = "Items")
@Composable
private fun Portrait1RowSwiperMRow_Preview() = EDSAppTheme {
    // With an empty list, the sample slot yields 0, so the grid is asked for a 0 dp height. Each
    // preview takes the LIGHT padding path.
    Portrait1RowSwiperMRow(
        swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT,
        items = emptyList(),
        onItemClick = { _, _ -> },
        onItemAppear = { _, _ -> },
        onSwipeLeftEnd = {},
        onSwipeRightEnd = {},
    )
}

@Preview("Portrait1RowSwiperMRow: Default (DravirixEncore)", group = "Items")
@Composable
private fun Portrait1RowSwiperMRow_Preview_DravirixEncore() = EDSAppForceColorScheme(dravirixEncore) {
    Portrait1RowSwiperMRow(
        swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT,
        items = emptyList(),
        onItemClick = { _, _ -> },
        onItemAppear = { _, _ -> },
        onSwipeLeftEnd = {},
        onSwipeRightEnd = {},
    )
}

@Preview("Portrait1RowSwiperMRow: Default (FnacEncore)", group = "Items")
@Composable
private fun Portrait1RowSwiperMRow_Preview_FnacEncore() = EDSAppForceColorScheme(fnacEncore) {
    Portrait1RowSwiperMRow(
        swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT,
        items = emptyList(),
        onItemClick = { _, _ -> },
        onItemAppear = { _, _ -> },
        onSwipeLeftEnd = {},
        onSwipeRightEnd = {},
    )
}
// endregion

/** One M card of the row; the lifted item lambda of the grid draws it. */
@Composable
private fun Portrait1RowSwiperMRowItem(
    index: Int,
    item: ExploreFeedExperienceItem,
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (Int, ExploreFeedExperienceItem) -> Unit,
    openDetailsString: String,
    onItemClick: (Int, ExploreFeedExperienceItem) -> Unit,
    imageReloadKey: Int,
) = Portrait1RowSwiperMRowPortrait1RowSwiperMRowLambdaInlinedItemsIndexedDefaultClosure0x0x3x0x0x4(
    items, items, onItemAppear, openDetailsString, onItemClick, imageReloadKey
)(index)
