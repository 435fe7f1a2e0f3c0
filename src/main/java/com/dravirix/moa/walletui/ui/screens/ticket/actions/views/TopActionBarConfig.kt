/*
 * Bundles a top action bar's styling: its background fill, one tint shared by its icons, the
 * leading icon, and the text style.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.views

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum

data class TopActionBarConfig(
    val topActionBarBackground: TopActionBarBackground,
    val topActionBarIconsTint: Color,
    val leadingIcon: IconResourceEnum,
    val textStyle: TextStyle,
)
