/*
 * Gives every WalletShape slot the same 5 dp rounded corner, so shapes from extraSmall to
 * extraLarge render alike.
 */
package com.dravirix.moa.walletui.ui.theme.dravirix

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.theme.WalletShape

internal val dravirixShapes = WalletShape(
    extraLarge = RoundedCornerShape(5.dp),
    large = RoundedCornerShape(5.dp),
    medium = RoundedCornerShape(5.dp),
    small = RoundedCornerShape(5.dp),
    extraSmall = RoundedCornerShape(5.dp),
)
