/*
 * Draws a loading placeholder for a carousel section: a header row with two shimmer bars and a
 * chevron button, followed by a two-row horizontal grid of ten shimmer cards. Every size starts
 * from a base dp constant and is multiplied by a scale factor derived from the device type, so the
 * whole skeleton grows or shrinks together. The same device-derived gap serves as card padding, as
 * spacing between cards and as spacing inside each card. The grid's height is computed by hand
 * from the scaled card height so the lazy grid gets a fixed, bounded height.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.helpers.edsAppCardPadding
import com.dravirix.moa.android.core.ui.composables.helpers.scaleByDeviceType
import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.composables.buttons.ChevronForwardButton
import com.dravirix.moa.android.features.explorefeed.util.gridContentPadding

/**
 * Feeds both GridCells.Fixed and the gridHeight sum, so changing it keeps the row count and the
 * reserved height in step.
 */
private const val GRID_ROWS = 2

/**
 * Unscaled sizes; each one passes through scaleDp with the device factor before use, except
 * baseLargeTextHeight, which is applied as is.
 */
private val baseCardHeightS = 158.dp
private val baseImageSize = 114.dp
private val baseLargeTextWidth = 180.dp
private val baseLargeTextHeight = 28.dp
private val baseSmallTextWidth = 60.dp
private val baseSmallTextHeight = 14.dp
private val baseCardTextWidth = 114.dp
private val baseCardTextHeight = 20.dp

@Composable
fun SwimGroupSkeleton() {
    // The device type drives the scale factor, the gap and the horizontal content padding, so all
    // three change together across window sizes.
    val deviceType = rememberDeviceType()
    val scaleFactor = scaleByDeviceType(deviceType)
    val verticalGap = edsAppCardPadding(deviceType)
    val contentPadding = gridContentPadding(deviceType)

    // Shared by the card background and border so both follow the same rounded outline.
    val cardShape = RoundedCornerShape(LocalDimens.current.container.radius.md)
    val cardHeight = baseCardHeightS.scaleDp(scaleFactor)
    val imageSize = baseImageSize.scaleDp(scaleFactor)
    val largeTextWidth = baseLargeTextWidth.scaleDp(scaleFactor)

    val smallTextWidth = baseSmallTextWidth.scaleDp(scaleFactor)
    val smallTextHeight = baseSmallTextHeight.scaleDp(scaleFactor)
    val cardTextWidth = baseCardTextWidth.scaleDp(scaleFactor)
    val cardTextHeight = baseCardTextHeight.scaleDp(scaleFactor)

    // Row heights plus one gap between each pair of rows; for example, at a scale of 1 with a
    // 12.dp gap, this is 158 * 2 + 12 * 1 = 328.dp.
    val gridHeight = cardHeight * GRID_ROWS + (verticalGap * (GRID_ROWS - 1))

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.md, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the text column to the start edge and the chevron to the end edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = contentPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Uses the same top padding as the chevron so both line up at the same offset from the
            // row top.
            Column(
                modifier = Modifier.padding(top = LocalDimens.current.container.gap.xxs),
                verticalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.xxs),
                horizontalAlignment = Alignment.Start,
            ) {
                BoxShimmerShape(
                    modifier = Modifier.width(largeTextWidth).height(baseLargeTextHeight),
                    shape = LocalShapes.current.full,
                )
                BoxShimmerShape(
                    modifier = Modifier.width(smallTextWidth).height(smallTextHeight),
                    shape = LocalShapes.current.full,
                )
            }

            // The click handler does nothing here.
            ChevronForwardButton(
                modifier = Modifier.padding(top = LocalDimens.current.container.gap.xxs),
                onClick = { },
            )
        }

        // Scrolling is turned off so the placeholder stays still, and both the spacing between
        // columns and the spacing between rows use the same gap.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(GRID_ROWS),
            modifier = Modifier.fillMaxWidth().height(gridHeight),
            contentPadding = PaddingValues(horizontal = contentPadding),
            horizontalArrangement = Arrangement.spacedBy(verticalGap),
            verticalArrangement = Arrangement.spacedBy(verticalGap),
            userScrollEnabled = false,
        ) {
            // Ten items spread over two rows give five columns, filled top then bottom in each
            // column.
            items(10) {
                // Padding comes after background and border in the chain, so it insets the content
                // inside the drawn outline.
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .background(LocalColors.current.container.background.primary, cardShape)
                        .border(
                            LocalDimens.current.container.border.xs,
                            LocalColors.current.container.border.tertiary,
                            cardShape,
                        )
                        .padding(verticalGap),
                    verticalArrangement = Arrangement.spacedBy(verticalGap, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Image container shimmer
                    BoxShimmerShape(
                        Modifier.size(imageSize),
                        RoundedCornerShape(LocalDimens.current.container.radius.sm),
                    )

                    // Pill-shaped bar that stands in for the card's label under the image.
                    BoxShimmerShape(
                        modifier = Modifier.width(cardTextWidth).height(cardTextHeight),
                        shape = LocalShapes.current.full,
                    )
                }
            }
        }
    }
}

/**
 * Both previews render the same composable inside the app theme and differ only by name.
 */
@Preview(name = "Themes", group = "SwimGroup Skeleton")
@Composable
private fun SwimGroupSkeletonPreview() = EDSAppTheme { SwimGroupSkeleton() }

@Preview(name = "Device Preview", group = "SwimGroup Skeleton")
@Composable
private fun SwimGroupSkeletonPreview_ScreenSizes() = EDSAppTheme { SwimGroupSkeleton() }
