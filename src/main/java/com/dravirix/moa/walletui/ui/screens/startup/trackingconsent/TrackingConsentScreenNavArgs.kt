/*
 * Carries the single isFromSplashScreen flag that is passed when navigating to this screen.
 */
package com.dravirix.moa.walletui.ui.screens.startup.trackingconsent

data class TrackingConsentScreenNavArgs(
    val isFromSplashScreen: Boolean,
)
