/*
 * Gives content the P24 look: it hands the P24 light and dark colors, typography, shapes, sizes
 * and UI switches from the sibling files to WalletAppTheme.
 */
package com.dravirix.moa.walletui.ui.theme.p24

import androidx.compose.runtime.Composable

import com.dravirix.moa.walletui.ui.theme.WalletAppTheme

@Composable
fun P24WalletAppTheme(content: @Composable () -> Unit) {
    WalletAppTheme(
        lightColors = p24ColorsLight,
        darkColors = p24ColorsDark,
        typography = p24Typography,
        shapes = p24Shapes,
        sizes = p24Sizes,
        featureToggles=p24UIFeatureToggle,
        content = content,
    )
}
