/*
 * Holds one ticket's cancel details and seating info, with flags for whether it is selected now
 * and whether it may be selected at all.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models

import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo

data class CancelTicketSelectionInfo(
    val ticketInfo: CancelTicketInfo,
    val seatViewParams: SeatingInfo,
    val isSelected: Boolean,
    val isSelectable: Boolean
)
