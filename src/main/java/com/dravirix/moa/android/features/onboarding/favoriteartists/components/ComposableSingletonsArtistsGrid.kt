/*
 * Holds ready-made composable lambdas that draw the artist grid layouts with sample data. Each one
 * fetches the preview artists from ArtistPreviewProvider every time it runs, wraps them in an
 * immutable list, passes an empty click callback and stretches the grid to full width. The lambdas
 * share no state and can run in any order.
 */
@file:Suppress("ktlint:standard:property-naming")

package com.dravirix.moa.android.features.onboarding.favoriteartists.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.features.onboarding.favoriteartists.ArtistPreviewProvider

import kotlinx.collections.immutable.toImmutableList

/** Shared composable content for the artist grid previews. */
internal object `ComposableSingletons$ArtistsGridKt` {
    /**
     * Same ArtistsGrid call as the next two entries; because the onArtistClicked lambda is empty,
     * tapping a card does nothing here.
     */
    internal val `lambda$-1890776200`: @Composable () -> Unit = {
        ArtistsGrid(
            artists = ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            onArtistClicked = { },
            modifier = Modifier.fillMaxWidth(),
        )
    }

    internal val `lambda$545299180`: @Composable () -> Unit = {
        ArtistsGrid(
            artists = ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            onArtistClicked = { },
            modifier = Modifier.fillMaxWidth(),
        )
    }

    internal val `lambda$-1524924342`: @Composable () -> Unit = {
        ArtistsGrid(
            artists = ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            onArtistClicked = { },
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * This and the next entry pass identical arguments to ArtistGridFlow instead of ArtistsGrid,
     * so the same sample list appears through that composable.
     */
    internal val `lambda$1315904321`: @Composable () -> Unit = {
        ArtistGridFlow(
            artists = ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            onArtistClicked = { },
            modifier = Modifier.fillMaxWidth(),
        )
    }

    internal val `lambda$1800012675`: @Composable () -> Unit = {
        ArtistGridFlow(
            artists = ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            onArtistClicked = { },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
