package com.dravirix.moa.walletui.ui.common.edgetoedge

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

/**
 * Determines if edge-to-edge display mode should be enabled based on the app's feature toggle.
 * Edge-to-edge mode is disabled for MOA.
 *
 * @return `true` if edge-to-edge mode should be enabled (not MOA), `false` otherwise
 */
@Composable
fun isEdgeToEdgeModeEnabled(): Boolean {
    // Reads the toggle from composition, so callers must be inside a theme that provides
    // LocalAppUIFeatureToggle and recompose when it changes.
    val appUIFeatureToggle = LocalAppUIFeatureToggle.current
    return !appUIFeatureToggle.isMOA
}
