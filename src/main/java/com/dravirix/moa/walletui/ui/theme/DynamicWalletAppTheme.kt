/*
 * Picks one of two app themes during composition from an environment flag and renders the given
 * content inside the chosen theme.
 */
package com.dravirix.moa.walletui.ui.theme

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.common.environment.rememberEnvironmentProvider
import com.dravirix.moa.walletui.ui.theme.dravirix.DravirixWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.p24.P24WalletAppTheme

@Composable
internal fun DynamicWalletAppTheme(
    isMOA: Boolean = rememberEnvironmentProvider().isMOA,
    content: @Composable () -> Unit
) {
    when {
        isMOA -> DravirixWalletAppTheme(content = content)
        !isMOA -> P24WalletAppTheme(content = content)
    }

}
