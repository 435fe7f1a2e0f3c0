/*
 * Pairs a tab's title text resource with its MainTabIdentifier position.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import com.dravirix.moa.walletui.i18n.WalletTextRes

data class TabInfo(
    val titleTextRes: WalletTextRes,
    val tabPos: MainTabIdentifier
)
