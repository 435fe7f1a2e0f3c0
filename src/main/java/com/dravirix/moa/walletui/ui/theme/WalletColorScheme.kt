package com.dravirix.moa.walletui.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The wallet's colour slots, in the order the brand schemes list them (P24 fills them by position).
 */
data class WalletColorScheme(
    val interaction: Color,
    val alwaysPrimary: Color,
    val onTint: Color,
    val primary: Color,
    val onAccent: Color,
    val actionForeground: Color,
    val secondary: Color,
    val typo: Color,
    val typoHeader: Color,
    val accent: Color,
    val foreground: Color,
    val background: Color,
    val cardOutline: Color,
    val cardBackgroundShade: Color,
    val disabled: Color,
    val success: Color,
    val warning: Color,
    val error: Color,
    val tabIndicator: Color,
    val faqBackground: Color,
    val cardBackground: Color,
    val actionBackground: Color,
    val actionNegativeForeground: Color,
    val containerBackgroundDefault: Color,
    val tint: Color,
    val screenBackground: Color,
    val eventImgBG: Color,
    val scrollBarColor: Color,
    val imageBorder: Color,
    val actionNegativeBackground: Color,
    val disabledGray: Color,
)
