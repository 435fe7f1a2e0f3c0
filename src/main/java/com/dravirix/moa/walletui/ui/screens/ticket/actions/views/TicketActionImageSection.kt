package com.dravirix.moa.walletui.ui.screens.ticket.actions.views

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum

/**
 * Shows the image section for the PUSH icon on its own, wrapped in a Surface below.
 */
private val pushImageSection: @Composable () -> Unit = {
    TicketActionImageSection(IconResourceEnum.PUSH)
}

private val pushImageSurface: @Composable () -> Unit = {
    Surface(content = pushImageSection)
}
