/*
 * Holds a set of named Dp measurements; only zero has a default (0.dp), so every other size must
 * be supplied when constructing one.
 */
package com.dravirix.moa.walletui.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class WalletSize(
    val zero: Dp = 0.dp,
    val tiny: Dp,
    val mini: Dp,
    val small: Dp,
    val default: Dp,
    val big: Dp,
    val large: Dp,
    val huge: Dp,
    val xl: Dp,
    val defaultTabBubbleWidth: Dp,
    val sponsorsVSpacing: Dp,
    val logoScreenVSpacing: Dp,
    val defaultButtonMinHeight: Dp,
)
