package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Holds singleton composable lambdas that render [PosterWallSwiperPortraitImage] with sample data.
 */
internal object ComposableSingletonsPosterWallSwiperPortraitImage {

    /**
     * Renders [PosterWallSwiperPortraitImage] with a sample image URL and a remembered no-op click handler.
     */
    internal val `lambda$-1675016236`: @Composable () -> Unit =
        @Composable {
            // Remembering the empty handler keeps its identity stable across recompositions, so
            // the portrait image is not handed a new lambda each time.
            val cardClick = remember { {} }
            PosterWallSwiperPortraitImage(imageUrl = "https://example.com/image.jpg", onSwimLaneItemClick = cardClick)
        }
}
