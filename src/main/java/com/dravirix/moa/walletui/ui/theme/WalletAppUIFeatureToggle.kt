/*
 * Bundles boolean flags for the wallet UI into one immutable value, compared and copied field by
 * field.
 */
package com.dravirix.moa.walletui.ui.theme

/**
 * Every flag must be passed at construction except the last, which defaults to true.
 */
data class WalletAppUIFeatureToggle(
    val useTicketImageFilter: Boolean,
    val showSponsorsView: Boolean,
    val showGamesAppBanner: Boolean,
    val showFanSaleView: Boolean,
    val showSouvenirTicketView: Boolean,
    val showTicketsBanner: Boolean,
    val isMOA: Boolean,
    val enableScreenShotProtection: Boolean,
    val showTabBubble: Boolean,
    val useShortDateFormat: Boolean,
    val isMonthViewFull: Boolean,
    val roundNextScreenButton: Boolean,
    val isSecondaryMarketNewTagEnabled: Boolean = true,
)
