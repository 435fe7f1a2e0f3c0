package com.dravirix.moa.walletui.ui.theme.dravirix

import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.theme.WalletSize

// The first size is left at WalletSize's default
internal val dravirixSizes = WalletSize(
    dividerThickness = 2.dp,
    smallPadding = 4.dp,
    userIconPadding = 8.dp,
    dravirixLogoPadding = 12.dp,
    mediumPadding = 16.dp,
    nfcLoadingDialogPadding = 20.dp,
    largePadding = 24.dp,
    hugePadding = 36.dp,
    topAppBarHeight = 70.dp,
    static_activity_placeholder_height = 80.dp,
    toolbarHeight = 85.dp,
    loadingSpinner = 44.dp,
)
