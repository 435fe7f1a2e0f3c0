/*
 * Holds four stored composable lambdas that draw EDSAppCardS with fixed placeholder values and
 * no-op primary and secondary click handlers. Three draw the bare card; one nests lambda1 inside a
 * Surface tinted from the theme's color tokens.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors

object ComposableSingletonsEDSAppCardS {
    val lambda1: @Composable () -> Unit = {
        EDSAppCardS(
            title = "Lorem ipsum dolor",
            imageUrl = "https://example.com/image.jpg",
            date = "15.12.2025",
            location = "Berlin",
            onSwimLaneItemClick = {},
            onSecondaryClick = {},
        )
    }
    /**
     * Reads localColors.current while composing, so the Surface takes whatever page primary
     * background the surrounding theme provides, and reuses the lambda1 instance as its content
     * instead of repeating the card call.
     */
    val lambda2: @Composable () -> Unit = {
        Surface(
            color = localColors.current.page.background.primary,
            content = ComposableSingletonsEDSAppCardS.lambda1,
        )
    }
    val lambda3: @Composable () -> Unit = {
        EDSAppCardS(
            title = "Lorem ipsum dolor",
            imageUrl = "https://example.com/image.jpg",
            date = "15.12.2025",
            location = "Berlin",
            onSwimLaneItemClick = {},
            onSecondaryClick = {},
        )
    }
    val lambda4: @Composable () -> Unit = {
        EDSAppCardS(
            title = "Lorem ipsum dolor",
            imageUrl = "https://example.com/image.jpg",
            date = "15.12.2025",
            location = "Berlin",
            onSwimLaneItemClick = {},
            onSecondaryClick = {},
        )
    }
}
