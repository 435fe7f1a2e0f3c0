/*
 * Defines the P24 corner radii that P24WalletAppTheme passes to WalletAppTheme.
 */
package com.dravirix.moa.walletui.ui.theme.p24

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.ui.theme.WalletShape

/**
 * The names do not follow radius order: small is 3dp, below extraSmall at 10dp.
 */
val p24Shapes = WalletShape(
    small = RoundedCornerShape(3.dp),
    extraSmall = RoundedCornerShape(10.dp),
    medium = RoundedCornerShape(15.dp),
    large = RoundedCornerShape(20.dp),
    extraLarge = RoundedCornerShape(40.dp)
)
