/*
 * Wraps a ticket with its seating info and flags for whether it is selected and selectable.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models

import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo

data class FanSaleTicketSelectionInfo(
    val ticketInfo: FanSaleTicketInfo,
    val seatViewParams: SeatingInfo,
    val isSelected: Boolean,
    val isSelectable: Boolean,
)
