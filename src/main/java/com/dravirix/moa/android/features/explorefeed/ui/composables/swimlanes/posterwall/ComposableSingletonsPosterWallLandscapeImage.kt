package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Holds singleton composable lambdas that render [PosterWallLandscapeImage] with sample data.
 */
internal object ComposableSingletonsPosterWallLandscapeImage {

    /**
     * Renders [PosterWallLandscapeImage] with a sample image URL and a remembered no-op click handler.
     */
    internal val `lambda$-1403984206`: @Composable () -> Unit =
        @Composable {
            // Remembering the empty click handler keeps one lambda instance across recompositions,
            // so the image always receives an equal parameter.
            val cardClick = remember { {} }
            PosterWallLandscapeImage(imageUrl = "https://example.com/image.jpg", onItemClick = cardClick)
        }

    /**
     * Renders the same sample image and no-op handler as the lambda above; each lambda keeps its
     * own remembered handler.
     */
    internal val `lambda$-892639772`: @Composable () -> Unit =
        @Composable {
            val cardClick = remember { {} }
            PosterWallLandscapeImage(imageUrl = "https://example.com/image.jpg", onItemClick = cardClick)
        }

    /**
     * Same rendering again, with a separate remembered handler.
     */
    internal val `lambda$-1569028323`: @Composable () -> Unit =
        @Composable {
            val cardClick = remember { {} }
            PosterWallLandscapeImage(imageUrl = "https://example.com/image.jpg", onItemClick = cardClick)
        }
}
