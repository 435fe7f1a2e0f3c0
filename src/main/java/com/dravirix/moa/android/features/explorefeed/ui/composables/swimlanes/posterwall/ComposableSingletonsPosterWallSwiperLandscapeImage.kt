package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Holds singleton composable lambdas that render [PosterWallSwiperLandscapeImage] with sample data.
 */
internal object ComposableSingletonsPosterWallSwiperLandscapeImage {

    /**
     * Renders [PosterWallSwiperLandscapeImage] with a sample image URL and a remembered no-op click handler.
     */
    internal val `lambda$-275247772`: @Composable () -> Unit =
        @Composable {
            // Remembering the empty handler keeps its identity stable across recompositions, so
            // the swiper image is not handed a new lambda each time.
            val cardClick = remember { {} }
            PosterWallSwiperLandscapeImage(imageUrl = "https://example.com/image.jpg", onSwimLaneItemClick = cardClick)
        }
}
