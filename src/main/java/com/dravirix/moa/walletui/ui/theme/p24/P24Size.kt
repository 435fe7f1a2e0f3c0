/*
 * Defines the P24 spacing and dimension values handed to WalletAppTheme as sizes.
 */
package com.dravirix.moa.walletui.ui.theme.p24

import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.ui.theme.WalletSize

/**
 * The general steps run from 2dp to 36dp, and the last four values are named for specific
 * elements.
 */
val p24Sizes = WalletSize(
    tiny = 2.dp,
    mini = 5.dp,
    small = 8.dp,
    default = 12.dp,
    big = 15.dp,
    large = 20.dp,
    huge = 24.dp,
    xl = 36.dp,
    defaultTabBubbleWidth = 70.dp,
    sponsorsVSpacing = 80.dp,
    logoScreenVSpacing = 85.dp,
    defaultButtonMinHeight = 41.dp,
)
