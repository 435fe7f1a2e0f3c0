package com.dravirix.moa.walletui.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Shape containing all roundings.
 */
data class WalletShape(
    val extraSmall: RoundedCornerShape,
    val small: RoundedCornerShape,
    val medium: RoundedCornerShape,
    val large: RoundedCornerShape,
    val extraLarge: RoundedCornerShape
)
