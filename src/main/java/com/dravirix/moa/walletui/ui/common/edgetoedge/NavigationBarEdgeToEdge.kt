package com.dravirix.moa.walletui.ui.common.edgetoedge

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Applies navigation bar padding only when edge-to-edge mode is enabled to handle navigation bar insets.
 * This modifier ensures content doesn't get hidden behind the navigation bar in edge-to-edge mode.
 *
 * @receiver Modifier to apply navigation bar padding to
 * @return Modifier with navigation bar padding applied if edge-to-edge is enabled, otherwise unchanged
 */
@Composable
fun Modifier.navigationBarEdgeToEdge(): Modifier {
    // Returning the receiver unchanged when disabled keeps the chain intact, so callers can always
    // append further modifiers after this one.
    return if (isEdgeToEdgeModeEnabled()) {
        // Insets come from the window, so padding is zero where no navigation bar is shown.
        navigationBarsPadding()
    } else {
        this
    }
}
