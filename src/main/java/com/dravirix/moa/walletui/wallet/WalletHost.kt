/*
 * Hosts the wallet navigation inside a themed surface and shares the connectivity state with every
 * composable below it. Two previews render it under both theme variants.
 */
package com.dravirix.moa.walletui.wallet

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.walletui.LocalHasInternetConnection
import com.dravirix.moa.walletui.ui.navigation.NavigationSetup
import com.dravirix.moa.walletui.ui.navigation.WalletNavControllers
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme

@Composable
fun WalletHost(
    onScreenVisit: (TrackingScreenKey) -> Unit,
    modifier: Modifier = Modifier,
    navigationHandling: @Composable (WalletNavControllers) -> Unit,
    hasInternetConnection: Boolean = true
) {
    // Composables below read this through LocalHasInternetConnection.current instead of a
    // parameter. It defaults to true, so the previews show the online state.
    CompositionLocalProvider(
        LocalHasInternetConnection provides hasInternetConnection
    ) {
        Surface(color = LocalAppColorScheme.current.background) {
            // The modifier goes to NavigationSetup rather than to the Surface, so the fillMaxSize
            // from the previews sizes the navigation content.
            NavigationSetup(onScreenVisit = onScreenVisit, modifier = modifier, navigationHandling = navigationHandling)
        }
    }
}

@Preview
@Composable
private fun Preview_WalletHost_P24() {
    DynamicWalletAppTheme {
        WalletHost(
            modifier = Modifier.fillMaxSize(),
            onScreenVisit = {},
            navigationHandling = {}
        )
    }
}

@Preview
@Composable
private fun Preview_WalletHost_MOA() {
    // isMOA = true selects the other theme variant, while the P24 preview leaves isMOA at its
    // default.
    DynamicWalletAppTheme(isMOA = true) {
        WalletHost(
            modifier = Modifier.fillMaxSize(),
            onScreenVisit = {},
            navigationHandling = {}
        )
    }
}
