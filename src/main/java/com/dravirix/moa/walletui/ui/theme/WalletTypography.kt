/*
 * Holds a fixed set of Compose TextStyle values, grouped as headings, body sizes with weight and
 * line-height variants, and styles for overlays, menus, buttons and list items.
 */
package com.dravirix.moa.walletui.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * As a data class it gets value equality and copy(), so copy(bodySmall = other) swaps one style
 * and keeps every other field; internal limits it to this module.
 */
internal data class WalletTypography(
    val h1: TextStyle,
    val h2: TextStyle,

    val bodyExtraSmall: TextStyle,
    val bodyExtraSmallBold: TextStyle,
    val bodySmall: TextStyle,
    val bodySmallBold: TextStyle,
    val bodyMedium: TextStyle,
    val bodyMediumBold: TextStyle,
    val bodyMediumLight: TextStyle,
    val bodyMediumExtraLineHeight: TextStyle,
    val bodyLarge: TextStyle,
    val bodyLargeExtraLineHeight: TextStyle,
    val bodyLargeBold: TextStyle,
    val bodyLargeSpecialFont: TextStyle,
    val iconLarge : TextStyle,

    val overlayContentText: TextStyle,

    val specialTitle : TextStyle,
    val menu: TextStyle,
    val button: TextStyle,

    val fanSaleTitle : TextStyle,
    val overviewSeperator: TextStyle,
    val statusItalic : TextStyle,

    val listItem : TextStyle


)
