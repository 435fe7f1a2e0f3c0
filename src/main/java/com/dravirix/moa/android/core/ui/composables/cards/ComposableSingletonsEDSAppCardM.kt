/*
 * Holds three stored composable lambdas, each drawing one EDSAppCardM with identical placeholder
 * text and image address and a click handler that does nothing.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.runtime.Composable

object ComposableSingletonsEDSAppCardM {
    /**
     * Created once with the object, so every read returns this same lambda instance.
     */
    val lambda1: @Composable () -> Unit = {
        EDSAppCardM(
            imageUrl = "https://example.com/image.jpg",
            title = "Lorem Ipsum",
            date = "15.12.2025",
            city = "Berlin",
            onSwimLaneItemClick = {},
        )
    }
    val lambda2: @Composable () -> Unit = {
        EDSAppCardM(
            imageUrl = "https://example.com/image.jpg",
            title = "Lorem Ipsum",
            date = "15.12.2025",
            city = "Berlin",
            onSwimLaneItemClick = {},
        )
    }
    /**
     * Same arguments as the other two lambdas; nothing differs between the three but their
     * identity.
     */
    val lambda3: @Composable () -> Unit = {
        EDSAppCardM(
            imageUrl = "https://example.com/image.jpg",
            title = "Lorem Ipsum",
            date = "15.12.2025",
            city = "Berlin",
            onSwimLaneItemClick = {},
        )
    }
}
