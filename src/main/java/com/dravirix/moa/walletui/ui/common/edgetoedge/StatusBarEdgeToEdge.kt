package com.dravirix.moa.walletui.ui.common.edgetoedge

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Applies top padding only when edge-to-edge mode is enabled to handle status bar insets.
 * This modifier ensures content doesn't get hidden behind the status bar.
 *
 * @receiver Modifier to apply status bar padding to
 * @return Modifier with status bar padding applied if edge-to-edge is enabled, otherwise unchanged
 */
@Composable
fun Modifier.statusBarEdgeToEdge(): Modifier {
    // Mirrors navigationBarEdgeToEdge; both read the same toggle, so top and bottom padding are
    // always applied or skipped together.
    return if (isEdgeToEdgeModeEnabled()) {
        statusBarsPadding()
    } else {
        this
    }
}
