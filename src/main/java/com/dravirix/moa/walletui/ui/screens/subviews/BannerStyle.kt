/*
 * Groups the background colour, icon and text resource that together describe how one banner
 * looks.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.ui.graphics.Color

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum

internal data class BannerStyle(
    val background: Color,
    val icon: IconResourceEnum,
    val textRes: WalletTextRes
)
