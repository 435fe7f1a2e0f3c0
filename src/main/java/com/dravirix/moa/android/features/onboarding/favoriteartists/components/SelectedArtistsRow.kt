/*
 * Shows the user's chosen artists as a horizontal row of selected chips, each with a circular
 * cropped image and the artist's name, and passes a tapped artist back to the caller.
 * SelectedArtistsRow owns the row's scroll state and remembers the artist ids from the last effect
 * run. Whenever the id set gains an id it did not have before, the row jumps back to its first
 * item. SelectedArtistChip draws one entry.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.ui.composables.chip.EDSAppChip
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.features.onboarding.favoriteartists.models.Artist
import com.dravirix.moa.android.features.onboarding.favoriteartists.models.ArtistId
import kotlinx.collections.immutable.ImmutableList

/**
 * Passed to each chip as maxLength for its name label.
 */
private const val SELECTED_ARTIST_LABEL_CHARACTER_LIMIT: Int = 15

@Composable
internal fun SelectedArtistsRow(
    selectedArtists: ImmutableList<Artist>,
    onArtistClicked: (Artist) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    // Survives recomposition so the effect can compare against the previous run; it starts empty,
    // so the first non-empty selection counts as new.
    var previousSelectedArtistIds by remember { mutableStateOf(emptySet<ArtistId>()) }
    // A set key means reordering alone does not restart the effect, since set equality ignores
    // order.
    val currentSelectedArtistIds = selectedArtists.map { it.id }.toSet()

    // Scroll back to first item when a new artist is selected
    LaunchedEffect(currentSelectedArtistIds) {
        // Removals never scroll: with {a, b} before and {a} now, no id is new, so the row stays
        // put.
        val hasNewSelection = currentSelectedArtistIds.any { it !in previousSelectedArtistIds }
        if (hasNewSelection) {
            listState.scrollToItem(0)
        }
        // Updated after the check on every run, whether or not it scrolled.
        previousSelectedArtistIds = currentSelectedArtistIds
    }

    LazyRow(
        modifier = modifier,
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xs),
    ) {
        // Keyed by the id's value so each chip keeps its identity when others are added or
        // removed.
        items(
            items = selectedArtists,
            key = { artist -> artist.id.value },
        ) { artist ->
            SelectedArtistChip(
                artist = artist,
                onClick = { onArtistClicked(artist) },
            )
        }
    }
}

@Composable
internal fun SelectedArtistChip(
    artist: Artist,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    EDSAppChip(
        text = artist.name,
        onClick = onClick,
        isSelected = true,
        modifier = modifier,
        maxLength = SELECTED_ARTIST_LABEL_CHARACTER_LIMIT,
        leadingIcon = {
            DravirixAsyncImage(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape),
                imageData = artist.imageUrl,
                contentDescription = artist.name,
                contentScale = ContentScale.Crop,
            )
        },
        trailingIcon = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview_SelectedArtistsRow() {
    EDSAppTheme {
    }
}
