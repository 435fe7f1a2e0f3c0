/*
 * Holds one composable lambda that draws a single ArtistSkeletonCard, with no data or callbacks
 * involved.
 */
@file:Suppress("ktlint:standard:property-naming")

package com.dravirix.moa.android.features.onboarding.favoriteartists.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shared composable content for the skeleton card preview. */
internal object `ComposableSingletons$RecommendedArtistsSkeletonKt` {
    /**
     * Modifier.size fixes both width and height from favorableArtistCardSize, so the card does not
     * follow its parent's bounds.
     */
    internal val `lambda$-1715298897`: @Composable () -> Unit = {
        ArtistSkeletonCard(
            modifier = Modifier.size(favorableArtistCardSize),
        )
    }
}
