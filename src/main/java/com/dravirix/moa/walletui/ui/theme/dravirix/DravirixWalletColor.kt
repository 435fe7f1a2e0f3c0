package com.dravirix.moa.walletui.ui.theme.dravirix

import androidx.compose.ui.graphics.Color
import com.dravirix.moa.walletui.ui.theme.WalletColorScheme
import com.dravirix.moa.walletui.ui.theme.WalletColors

/**
 * Light scheme. Hover and pressed stay Color.Unspecified, so no dedicated hover or pressed tint is
 * set here; only primary, appBar and the text slots carry the blue and dark accents.
 */
internal val dravirixColorsLight = WalletColorScheme(
    simpleColor = WalletColors.abyss,
    scannerA = WalletColors.abyss,
    scannerB = WalletColors.white,
    primary = WalletColors.ultramarine,
    onPrimary = WalletColors.white,
    primaryContainer = WalletColors.white,
    secondary = WalletColors.white,
    onSecondary = WalletColors.black,
    highContrast = WalletColors.black,
    onHighContrast = WalletColors.ultramarine,
    normal = WalletColors.white,
    normalSecondary = WalletColors.offWhiteLight,
    low = WalletColors.frostGrey,
    disabledForeground = WalletColors.softPeach,
    disabledBackground = WalletColors.frenchGrey,
    success = WalletColors.avocado,
    warning = WalletColors.honey,
    negative = WalletColors.emergencyRed,
    normalText = WalletColors.abyss,
    quiet = WalletColors.rose,
    outline = WalletColors.white,
    button = WalletColors.abyss,
    icon = WalletColors.white,
    title = WalletColors.davyGrey,
    textDefault = WalletColors.abyss,
    textStrong = WalletColors.white,
    hover = Color.Unspecified,
    pressed = Color.Unspecified,
    shadowStrong = WalletColors.davyGrey,
    signalBlue = WalletColors.abyss,
    appBar = WalletColors.cobaltBlue,
)

/**
 * Dark scheme. Several slots are not simple inversions of the light one: scannerA and scannerB are
 * both abyss, primaryContainer stays white, and normalText stays abyss. Button and signalBlue
 * switch to honey here instead of abyss, and outline and textDefault use dune. Editing a shared
 * WalletColors entry changes both schemes at once.
 */
internal val dravirixColorsDark = WalletColorScheme(
    simpleColor = WalletColors.white,
    scannerA = WalletColors.abyss,
    scannerB = WalletColors.abyss,
    primary = WalletColors.ultramarine,
    onPrimary = WalletColors.black,
    primaryContainer = WalletColors.white,
    secondary = WalletColors.black,
    onSecondary = WalletColors.white,
    highContrast = WalletColors.white,
    onHighContrast = WalletColors.ultramarine,
    normal = WalletColors.white,
    normalSecondary = WalletColors.dune,
    low = WalletColors.frostGrey,
    disabledForeground = WalletColors.darkJungleGreen,
    disabledBackground = WalletColors.frenchGrey,
    success = WalletColors.avocado,
    warning = WalletColors.honey,
    negative = WalletColors.emergencyRed,
    normalText = WalletColors.abyss,
    quiet = WalletColors.rose,
    outline = WalletColors.dune,
    button = WalletColors.honey,
    icon = WalletColors.abyss,
    title = WalletColors.davyGrey,
    textDefault = WalletColors.dune,
    textStrong = WalletColors.white,
    hover = Color.Unspecified,
    pressed = Color.Unspecified,
    shadowStrong = WalletColors.frenchGrey,
    signalBlue = WalletColors.honey,
    appBar = WalletColors.cobaltBlue,
)
