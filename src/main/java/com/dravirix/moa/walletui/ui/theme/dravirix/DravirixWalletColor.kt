/*
 * Holds the two WalletColorScheme values that DravirixWalletAppTheme hands to WalletAppTheme as
 * its light and dark colors, each built from WalletColors constants. Both schemes set every role
 * by name. Both leave eventImgBG and scrollBarColor as Color.Unspecified, so this theme gives
 * those roles no color of its own.
 */
package com.dravirix.moa.walletui.ui.theme.dravirix

import androidx.compose.ui.graphics.Color
import com.dravirix.moa.walletui.ui.theme.WalletColorScheme
import com.dravirix.moa.walletui.ui.theme.WalletColors

/**
 * Light scheme: black text on an offWhiteLight background with white cards, and ultramarine for
 * primary and accent. Positive and negative actions both use an abyss background with a white
 * foreground. Tint, interaction and tabIndicator are abyss too.
 */
internal val dravirixColorsLight = WalletColorScheme(
    interaction = WalletColors.abyss,
    alwaysPrimary = WalletColors.abyss,
    onTint = WalletColors.white,
    primary = WalletColors.ultramarine,
    onAccent = WalletColors.white,
    actionForeground = WalletColors.white,
    secondary = WalletColors.white,
    typo = WalletColors.black,
    typoHeader = WalletColors.black,
    accent = WalletColors.ultramarine,
    foreground = WalletColors.white,
    background = WalletColors.offWhiteLight,
    cardOutline = WalletColors.frostGrey,
    cardBackgroundShade = WalletColors.softPeach,
    disabled = WalletColors.frenchGrey,
    success = WalletColors.avocado,
    warning = WalletColors.honey,
    error = WalletColors.emergencyRed,
    tabIndicator = WalletColors.abyss,
    faqBackground = WalletColors.rose,
    cardBackground = WalletColors.white,
    actionBackground = WalletColors.abyss,
    actionNegativeForeground = WalletColors.white,
    containerBackgroundDefault = WalletColors.davyGrey,
    tint = WalletColors.abyss,
    screenBackground = WalletColors.white,
    eventImgBG = Color.Unspecified,
    scrollBarColor = Color.Unspecified,
    imageBorder = WalletColors.davyGrey,
    actionNegativeBackground = WalletColors.abyss,
    disabledGray = WalletColors.cobaltBlue,
)

/**
 * Dark scheme: it keeps primary, accent, the status colors, cardOutline, tabIndicator and
 * screenBackground from the light scheme. It turns text and interaction white on a dune
 * background, and cards are dune too. Both action backgrounds become honey, and
 * actionNegativeForeground switches to abyss while actionForeground stays white.
 */
internal val dravirixColorsDark = WalletColorScheme(
    interaction = WalletColors.white,
    alwaysPrimary = WalletColors.abyss,
    onTint = WalletColors.abyss,
    primary = WalletColors.ultramarine,
    onAccent = WalletColors.black,
    actionForeground = WalletColors.white,
    secondary = WalletColors.black,
    typo = WalletColors.white,
    typoHeader = WalletColors.white,
    accent = WalletColors.ultramarine,
    foreground = WalletColors.white,
    background = WalletColors.dune,
    cardOutline = WalletColors.frostGrey,
    cardBackgroundShade = WalletColors.darkJungleGreen,
    disabled = WalletColors.frenchGrey,
    success = WalletColors.avocado,
    warning = WalletColors.honey,
    error = WalletColors.emergencyRed,
    tabIndicator = WalletColors.abyss,
    faqBackground = WalletColors.rose,
    cardBackground = WalletColors.dune,
    actionBackground = WalletColors.honey,
    actionNegativeForeground = WalletColors.abyss,
    containerBackgroundDefault = WalletColors.davyGrey,
    tint = WalletColors.dune,
    screenBackground = WalletColors.white,
    eventImgBG = Color.Unspecified,
    scrollBarColor = Color.Unspecified,
    imageBorder = WalletColors.frenchGrey,
    actionNegativeBackground = WalletColors.honey,
    disabledGray = WalletColors.cobaltBlue,
)
