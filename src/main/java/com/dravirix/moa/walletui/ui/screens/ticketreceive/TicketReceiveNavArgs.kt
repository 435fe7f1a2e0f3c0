package com.dravirix.moa.walletui.ui.screens.ticketreceive

import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem

/**
 * Navigation arguments for the TicketReceive screen
 */
data class TicketReceiveNavArgs(
    val redeemItem: RedeemItem
)
