/*
 * Passes twelve positional flags to WalletAppUIFeatureToggle; only the seventh and eighth are
 * true.
 */
package com.dravirix.moa.walletui.ui.theme.dravirix

import com.dravirix.moa.walletui.ui.theme.WalletAppUIFeatureToggle

internal val dravirixUIFeatureToggle = WalletAppUIFeatureToggle(
    false,
    false,
    false,
    false,
    false,
    false,
    true,
    true,
    false,
    false,
    false,
    false
)
