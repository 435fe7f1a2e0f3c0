/*
 * Top-level colour constants, the Grey and Orange groups, and a composition local for the P24
 * button colours. The local's default takes its four colours from MicoColors, so a read without a
 * provider still gets enabled and disabled colours.
 */
package com.dravirix.moa.walletui.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Single colours some views and previews use outside the colour scheme. */
val Purple700 = Color(0xFF3700B3)
val DarkRed = Color(0xFF8B0000)
val EssentialGreen = Color(0xFF2E7D32)
val EssentialBlackHand = Color(0xFF1B1B1B)

object Grey {
    val material50 = Color(0xFFFAFAFA)
    val material200 = Color(0xFFEEEEEE)
    val material300 = Color(0xFFE0E0E0)
    val medium = Color(0xFF9E9E9E)
    val primary50 = Color(0xFFF5F5F5)
    val primary100 = Color(0xFFE6E6E6)
    val primary200 = Color(0xFFCCCCCC)
    val primary300 = Color(0xFFB3B3B3)
    val primary400 = Color(0xFF808080)
}

object Orange {
    val primary = Color(0xFFFF8C00)
}

/** The P24 button colours, enabled and disabled. */
data class P24ButtonColor(
    val primary: Color,
    val onPrimary: Color,
    val primaryDisabled: Color,
    val onPrimaryDisabled: Color,
)

/**
 * With staticCompositionLocalOf, providing a new value recomposes the whole subtree below rather
 * than only the places that read it.
 */
val LocalP24ButtonColor = staticCompositionLocalOf {
    P24ButtonColor(
        primary = MicoColors.mc_Colors_Accent_700_interaction,
        onPrimary = MicoColors.white,
        primaryDisabled = MicoColors.mc_Colors_Neutral_300,
        onPrimaryDisabled = MicoColors.mc_Colors_Neutral_500,
    )
}
