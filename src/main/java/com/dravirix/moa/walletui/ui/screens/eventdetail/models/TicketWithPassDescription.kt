/*
 * Pairs a Ticket with a TicketInfoBasic that may be null, so readers must null-check it.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.models

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoBasic

data class TicketWithPassDescription(
    val ticket: Ticket,
    val ticketInfoBasic: TicketInfoBasic?,
)
