/*
 * Holds Mico text style constants; the one style fixes size, line height and semibold weight and
 * leaves the font family to the default.
 */
package com.dravirix.moa.walletui.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of the Mico design named by their size and weight. */
internal object MicoTypo {
    val mc_Typo_H6_Sub_32_semibold = TextStyle(fontSize = 32.sp, lineHeight = 40.sp, fontWeight = FontWeight.SemiBold)
}
