/*
 * Sets the P24 UI switches, which P24WalletAppTheme passes to WalletAppTheme as featureToggles.
 */
package com.dravirix.moa.walletui.ui.theme.p24

import com.dravirix.moa.walletui.ui.theme.WalletAppUIFeatureToggle

/**
 * Every switch is on except useTicketImageFilter and isMOA.
 */
val p24UIFeatureToggle = WalletAppUIFeatureToggle(
    useTicketImageFilter = false,
    showSponsorsView = true,
    showGamesAppBanner = true,
    showFanSaleView = true,
    showSouvenirTicketView = true,
    showTicketsBanner = true,
    isMOA = false,
    enableScreenShotProtection = true,
    showTabBubble = true,
    useShortDateFormat = true,
    isMonthViewFull = true,
    roundNextScreenButton = true,
)
