package com.dravirix.moa.walletui.ui.theme.p24

import androidx.compose.ui.unit.sp

/**
 * Default font sizes of the P24 theme
 */
private object P24FontSizes {
    val extraSmall = 12.sp
    val small = 14.sp
    val medium = 16.sp
    val large = 18.sp
    val xl = 20.sp
    val twoXl = 24.sp
    val threeXl = 26.sp
}
