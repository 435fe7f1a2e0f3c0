package com.dravirix.moa.walletui.ui.theme.dravirix

import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.theme.WalletSize

// The first size is left at WalletSize's default
internal val dravirixSizes = WalletSize(
    tiny = 2.dp,
    mini = 4.dp,
    small = 8.dp,
    default = 12.dp,
    big = 16.dp,
    large = 20.dp,
    huge = 24.dp,
    xl = 36.dp,
    defaultTabBubbleWidth = 70.dp,
    sponsorsVSpacing = 80.dp,
    logoScreenVSpacing = 85.dp,
    defaultButtonMinHeight = 44.dp,
)
