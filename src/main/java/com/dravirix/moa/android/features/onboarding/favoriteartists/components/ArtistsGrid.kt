package com.dravirix.moa.android.features.onboarding.favoriteartists.components

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.selectioncard.EDSAppSelectionCard
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.features.onboarding.favoriteartists.ArtistPreviewProvider
import com.dravirix.moa.android.features.onboarding.favoriteartists.models.Artist

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Fixed card width used by ArtistsGrid, and the target width that ArtistGridFlow divides the row
 * by when it counts columns.
 */
public val FavorableArtistCardSize = 111.dp
public val MinArtistCardWidth = 1.dp
/**
 * Lower bound on the column count in ArtistGridFlow, so narrow screens shrink the cards instead of
 * dropping below three per row.
 */
public const val MIN_ARTIST_GRID_COLUMNS: Int = 3
/**
 * Floor for the raw fitting-column count, so it stays at least one even when the row is narrower
 * than one card.
 */
internal const val MIN_ADAPTIVE_ARTIST_GRID_COLUMNS: Int = 1
private const val SPACING_SLOT_OFFSET = 1
private const val FAVORITE_ARTIST_LABEL_MAX_LINES = 2

@Composable
public fun ArtistsGrid(
    artists: ImmutableList<Artist>,
    onArtistClicked: (Artist) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Adaptive cells fit as many columns of at least the card size as the width allows, while each
    // card stays pinned to that size rather than stretching to the cell.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = FavorableArtistCardSize),
        modifier = modifier,
        contentPadding = PaddingValues(bottom = LocalDimens.current.container.gap.xs),
        horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.container.padding.md),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.xs),
    ) {
        artistItems(artists, onArtistClicked)
    }
}

@Composable
public fun ArtistGridFlow(
    artists: ImmutableList<Artist>,
    onArtistClicked: (Artist) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once and used both for the width arithmetic below and for the FlowRow arrangement, so
    // the computed card widths add up with the real gaps.
    val horizontalSpacing = LocalDimens.current.container.padding.md
    val verticalSpacing = LocalDimens.current.container.gap.xs
    val density = LocalDensity.current

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // Everything is converted to whole pixels so the column division below is integer
        // arithmetic.
        val availableWidthPx = with(density) { maxWidth.roundToPx() }
        val horizontalSpacingPx = with(density) { horizontalSpacing.roundToPx() }
        val cardWidthPx = with(density) { FavorableArtistCardSize.roundToPx() }
        // Floor for the card width, so a very narrow row never yields a zero or negative width.
        val minCardWidthPx = with(density) { MinArtistCardWidth.roundToPx() }
        // Columns that fit at card size, but never fewer than MIN_ARTIST_GRID_COLUMNS
        val fittingColumns = maxOf(
            MIN_ADAPTIVE_ARTIST_GRID_COLUMNS,
            (availableWidthPx + horizontalSpacingPx) / (cardWidthPx + horizontalSpacingPx),
        )
        // For example, a 360px row with 16px spacing and 111px cards gives (360+16)/(111+16)=2
        // fitting columns, raised here to 3.
        val columns = maxOf(MIN_ARTIST_GRID_COLUMNS, fittingColumns)
        // n cards need n-1 gaps. Continuing the example, (360-16*2)/3 = 109px per card. The
        // integer division drops any leftover pixels at the row end. If the gaps alone exceed the
        // row, the result is clamped to MinArtistCardWidth.
        val itemWidth = with(density) {
            (
                (availableWidthPx - horizontalSpacingPx * (columns - 1)) / columns
                )
                .coerceAtLeast(minCardWidthPx)
                .toDp()
        }

        // Because every card gets itemWidth and the same spacing, each row wraps after exactly
        // `columns` cards.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        ) {
            // key ties each card's composition state to the artist id rather than to its position
            // in the list.
            artists.forEach { artist ->
                key(artist.id) {
                    FavorableArtist(
                        modifier = Modifier.width(itemWidth),
                        artist = artist,
                        label = artist.name,
                        onClick = { onArtistClicked(artist) },
                    )
                }
            }
        }
    }
}

/**
 * Shared item builder for ArtistsGrid. Lazy grids reject duplicate keys, so artist ids must be
 * unique in the list.
 */
private fun LazyGridScope.artistItems(
    artists: ImmutableList<Artist>,
    onArtistClicked: (Artist) -> Unit,
) {
    items(
        items = artists,
        key = { artist -> artist.id },
    ) { artist ->
        FavorableArtist(
            modifier = Modifier.width(FavorableArtistCardSize),
            artist = artist,
            label = artist.name,
            onClick = { onArtistClicked(artist) },
        )
    }
}

@Composable
public fun FavorableArtist(
    artist: Artist,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The selected look comes only from artist.isSelected. A click just invokes onClick, so the
    // card changes only when the caller supplies an updated artist.
    EDSAppSelectionCard(
        modifier = modifier,
        label = label,
        labelMaxLines = FAVORITE_ARTIST_LABEL_MAX_LINES,
        imageUrl = artist.imageUrl,
        isSelected = artist.isSelected,
        onClick = onClick,
    )
}

@Preview
@Composable
private fun Preview_ArtistsGrid() {
    EDSAppTheme {
        ArtistsGrid(
            artists = ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            onArtistClicked = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun Preview_ArtistsGrid_miniscreen() {
    EDSAppTheme {
        ArtistsGrid(
            artists = ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            onArtistClicked = { _ -> },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Preview
@Composable
private fun Preview_ArtistsGrid_Empty() {
    EDSAppTheme {
        // Renders the grid with no items, to check the empty state.
        ArtistsGrid(
            artists = listOf<Artist>().toImmutableList(),
            onArtistClicked = { _ -> },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
@Preview
private fun Preview_ArtistGridFlow() {
    EDSAppTheme {
        ArtistGridFlow(
            artists = ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            onArtistClicked = { _ -> },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun Preview_ArtistGridFlow_miniscreen() {
    EDSAppTheme {
        ArtistGridFlow(
            artists = ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            onArtistClicked = { _ -> },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
