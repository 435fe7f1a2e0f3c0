/*
 * Lays out a loading placeholder of six skeleton cards in a wrapping row, sized to the width the
 * parent allows. The column count and card width are worked out in pixels from theme spacing
 * tokens and two card-size values. Every card then gets the same explicit width. Two previews
 * render the grid at a tall and a compact fixed height.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists.components

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens

/**
 * With at least three columns, these cards fill no more than two rows.
 */
private const val RECOMMENDED_ARTISTS_SKELETON_COUNT = 6
private const val SPACING_SLOT_OFFSET = 1

internal val RecommendedArtistsSkeletonPreviewHeight = 360.dp
internal val RecommendedArtistsSkeletonCompactPreviewHeight = 220.dp

/**
 * Skeleton placeholder grid for recommended artists.
 *
 * Uses a [FlowRow] with an explicit per-card width and at least three columns.
 */
@Composable
fun RecommendedArtistsSkeletonGrid(modifier: Modifier = Modifier) {
    val dimens = LocalDimens.current
    val padding = dimens.container.padding.md
    val gap = dimens.container.gap.xs
    val density = LocalDensity.current

    BoxWithConstraints(modifier.fillMaxWidth()) {
        val containerWidthPx = with(density) { maxWidth.roundToPx() }
        // Horizontal spacing between cards uses the padding token, while the gap token separates
        // rows only.
        val horizontalGapPx = with(density) { padding.roundToPx() }
        val minCardSizePx = with(density) { FavorableArtistCardSize.roundToPx() }
        val minCardWidthPx = with(density) { MinArtistCardWidth.roundToPx() }

        // Three columns minimum; additional columns only when there is room for another card.
        val columnCount = maxOf(
            3,
            maxOf(
                1,
                (containerWidthPx + horizontalGapPx) / (minCardSizePx + horizontalGapPx)
            )
        )

        // Cell width splits the row evenly, but never drops below the minimum card width.
        val cellWidthPx = (containerWidthPx - horizontalGapPx * (columnCount - 1)) / columnCount
        // Example: a 360 px container, 12 px spacing and 100 px cards give 372 / 112 = 3 columns,
        // so each cell is (360 - 24) / 3 = 112 px. When the minimum width raises a cell above its
        // share, the row overflows and FlowRow wraps cards onto more rows.
        val cellWidth = with(density) {
            cellWidthPx.coerceAtLeast(minCardWidthPx).toDp()
        }

        // Spacing here must match horizontalGapPx so the computed widths add up to the container
        // width.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalArrangement = Arrangement.spacedBy(gap)
        ) {
            repeat(RECOMMENDED_ARTISTS_SKELETON_COUNT) {
                ArtistSkeletonCard(
                    modifier = Modifier.width(cellWidth)
                )
            }
        }
    }
}

/**
 * The previews fix only the height.
 */
@Preview
@Composable
private fun Preview_RecommendedArtistsSkeletonGrid() {
    EDSAppTheme {
        RecommendedArtistsSkeletonGrid(
            modifier = Modifier.height(RecommendedArtistsSkeletonPreviewHeight)
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun Preview_RecommendedArtistsSkeletonGrid_Compact() {
    EDSAppTheme {
        RecommendedArtistsSkeletonGrid(
            modifier = Modifier.height(RecommendedArtistsSkeletonCompactPreviewHeight)
        )
    }
}
