package com.dravirix.moa.walletui.ui.screens.ticket.tabs.models

import com.dravirix.moa.wallet.api.ticket.models.BubbleDefinition
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoExtended
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoMedium
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo

/**
 * Wrapper holding a [ticket] together with nullable ticket info blocks [ticketInfoBottom]
 * and [ticketInfoTop], barcode validity status and barcode bubble information.
 */
data class TicketWithActionsAndInfo(
    val ticket: Ticket,
    val ticketInfoTop: TicketInfoMedium?,
    val ticketInfoBottom: TicketInfoExtended?,
    val passTicketInfo: TicketInfoWrapper?,
    val fanSaleTicketInfo: TicketInfoWrapper?,
    val hasPassBeenForwardedToHolder: Boolean,
    val orderData: TicketInfoWrapper?,
    val barcodeStatus: QRCodeTicketStatus?,
    val bubbleDefinition: BubbleDefinition?,
    val seatingInfo: SeatingInfo,
    val showPersonalizationInfo: Boolean,
    val personalisationInfo: TicketInfoWrapper?,
    val repersonalizationUrl: String?,
    val ticketOptions: List<TicketOption> = emptyList(),
    val showTicketOptionsButton: Boolean = false
)
