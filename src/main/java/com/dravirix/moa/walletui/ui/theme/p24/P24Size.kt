package com.dravirix.moa.walletui.ui.theme.p24

import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.ui.theme.WalletSize

/**
 * Values are plain dp radii and spacings; the avatar entries are far larger than the card radii,
 * 70 to 85 dp.
 */
val p24Sizes = WalletSize(
    cornerRadiusXS = 2.dp,
    cornerBadgeSmall = 5.dp,
    cornerRadiusS = 8.dp,
    cornerRadiusM = 12.dp,
    cornerRadiusL = 15.dp,
    cornerRadiusXL = 20.dp,
    pagerItemSpacing = 24.dp,
    cornerSlideBottomSheet = 36.dp,
    randomCornerAvatar=70.dp,
    termsCornerAvatar=80.dp,
    billingCornerAvatar=85.dp,
    twister_rich_content=41.dp,
)
