/*
 * Groups eight Compose TextStyle values into one scale, named by size step from xxLarge down to
 * xxxSmall.
 */
package com.dravirix.moa.android.core.ui.theme.typography

import androidx.compose.ui.text.TextStyle

data class EDSAppTypography(
    val xxLarge: TextStyle,
    val xLarge: TextStyle,
    val large: TextStyle,
    val medium: TextStyle,
    val small: TextStyle,
    val xSmall: TextStyle,
    val xxSmall: TextStyle,
    val xxxSmall: TextStyle,
) {
}
