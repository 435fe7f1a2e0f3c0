/*
 * Wraps composable content in the shared wallet theme, passing this app's light and dark color
 * schemes, typography, shapes, sizes and UI feature toggles.
 */
package de.dravirix.app.wallet.theme

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.theme.WalletAppTheme

@Composable
fun DravirixWalletAppTheme(
    content: @Composable () -> Unit
) {
    WalletAppTheme(
        lightColors = dravirixWalletColorsLight,
        darkColors = dravirixWalletColorsDark,
        typography = dravirixWalletTypography,
        shapes = dravirixWalletShapes,
        sizes = dravirixWalletSizes,
        featureToggles = dravirixWalletUIFeatureToggle,
        content = content
    )
}
