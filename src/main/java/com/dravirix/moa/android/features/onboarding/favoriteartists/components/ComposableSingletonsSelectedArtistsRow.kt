/*
 * Holds two composable lambdas, a close icon and a sample SelectedArtistsRow. The icon lambda
 * reads the current icon set from localIcons, so it must run inside a composition that provides
 * that value. The row lambda keeps only the preview artists whose isSelected flag is true before
 * it hands them to SelectedArtistsRow.
 */
@file:Suppress("ktlint:standard:property-naming")

package com.dravirix.moa.android.features.onboarding.favoriteartists.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.theme.tokens.icons.EDSAppIcons
import com.dravirix.moa.android.core.ui.theme.tokens.icons.localIcons
import com.dravirix.moa.android.features.onboarding.favoriteartists.ArtistPreviewProvider
import com.dravirix.moa.android.features.onboarding.favoriteartists.models.Artist

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** Shared composable content for the selected artists row and its previews. */
internal object `ComposableSingletons$SelectedArtistsRowKt` {
    /**
     * With contentDescription set to null, this Icon gives accessibility services no label of its
     * own. fillMaxSize makes it take the whole space of its parent.
     */
    internal val `lambda$112517552`: @Composable () -> Unit = {
        val icons: EDSAppIcons = localIcons.current
        Icon(
            painter = icons.action.close,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * If no preview artist is selected, the filtered list is empty and the row gets no artists.
     */
    internal val `lambda$301117856`: @Composable () -> Unit = {
        val artists: ImmutableList<Artist> =
            ArtistPreviewProvider
                .providePreviewArtists()
                .filter { it.isSelected }
                .toImmutableList()
        SelectedArtistsRow(
            selectedArtists = artists,
            onArtistClicked = { },
        )
    }
}
