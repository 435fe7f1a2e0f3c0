package com.dravirix.moa.walletui.ui.theme.dravirix

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.theme.WalletAppTheme

/**
 * Binds the Dravirix color, type, shape, size and toggle values into WalletAppTheme; callers supply
 * only the content, so no per-screen overrides happen here.
 */
@Composable
internal fun DravirixWalletAppTheme(
    content: @Composable () -> Unit
) {
    // The dark-theme flag is left at WalletAppTheme's default
    WalletAppTheme(
        lightColors = dravirixColorsLight,
        darkColors = dravirixColorsDark,
        typography = dravirixTypography,
        shapes = dravirixShapes,
        sizes = dravirixSizes,
        featureToggles = dravirixUIFeatureToggle,
        content = content,
    )
}
