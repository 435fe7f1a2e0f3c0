/*
 * Fixed sp font size steps, rising from 11 at extraSmall to 32 at threeXl.
 */
package com.dravirix.moa.walletui.ui.theme.dravirix

import androidx.compose.ui.unit.sp

internal object DravirixWalletFontSizes {
    val extraSmall = 11.sp
    val small = 14.sp
    val medium = 16.sp
    val large = 18.sp
    val xl = 20.sp
    val twoXl = 26.sp
    val threeXl = 32.sp
}
