/*
 * Groups compile-time string constants; being const val, each is inlined where it is used and can
 * serve as a when branch value.
 */
package de.dravirix.app.debugmenu

object DebugMenuConstants {
    const val DELETE_UUID_AND_RX_PREF: String = "DeleteUUID and RxSharedPref"
    const val SHOW_PATTERN_LIBRARY_SCREEN: String = "ShowPatternLibraryScreen"
    const val SHOW_NEW_ONBOARDING_FLOW: String = "ShowNewOnboardingFlow"
    const val PAYPAL: String = "PayPal"
    const val RELOAD_MACROS: String = "ReloadMacros"
}
