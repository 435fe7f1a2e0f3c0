/*
 * Holds three stored composable lambdas that draw EDSAppCardXS with the same long placeholder
 * title, location, date and image address, unflagged and with no-op click handlers; they differ
 * only in whether isPinned is passed.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.runtime.Composable

object ComposableSingletonsEDSAppCardXS {
    /**
     * Only lambda here that sets isPinned, passing true.
     */
    val lambda1: @Composable () -> Unit = {
        EDSAppCardXS(
            imageUrl = "https://example.com/image.jpg",
            title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
            location = "Berlin",
            date = "15.12.2025",
            onSwimLaneItemClick = {},
            isFlagged = false,
            isPinned = true,
            onSecondaryClick = {},
        )
    }
    /**
     * Leaves out isPinned, so EDSAppCardXS's own default for it applies, unlike lambda1.
     */
    val lambda2: @Composable () -> Unit = {
        EDSAppCardXS(
            imageUrl = "https://example.com/image.jpg",
            title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
            location = "Berlin",
            date = "15.12.2025",
            onSwimLaneItemClick = {},
            isFlagged = false,
            onSecondaryClick = {},
        )
    }
    /**
     * Same arguments as lambda2, kept as a separate instance.
     */
    val lambda3: @Composable () -> Unit = {
        EDSAppCardXS(
            imageUrl = "https://example.com/image.jpg",
            title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
            location = "Berlin",
            date = "15.12.2025",
            onSwimLaneItemClick = {},
            isFlagged = false,
            onSecondaryClick = {},
        )
    }
}
