/*
 * Holds two composable lambdas that draw RecommendedArtistsSkeletonGrid at full width and differ
 * only in the fixed height they apply. Neither takes input or shares state.
 */
@file:Suppress("ktlint:standard:property-naming")

package com.dravirix.moa.android.features.onboarding.favoriteartists.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shared composable content for the skeleton grid previews. */
internal object `ComposableSingletons$RecommendedArtistsSkeletonGridKt` {
    /**
     * The height comes from RecommendedArtistsSkeletonPreviewHeight, so the grid fills a box of
     * that fixed size rather than the available space.
     */
    internal val `lambda$-236456640`: @Composable () -> Unit = {
        RecommendedArtistsSkeletonGrid(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(RecommendedArtistsSkeletonPreviewHeight),
        )
    }

    /**
     * Same as the entry above but with the compact height constant.
     */
    internal val `lambda$79251460`: @Composable () -> Unit = {
        RecommendedArtistsSkeletonGrid(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(RecommendedArtistsSkeletonCompactPreviewHeight),
        )
    }
}
