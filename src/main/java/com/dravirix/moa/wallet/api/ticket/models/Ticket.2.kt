package com.dravirix.moa.wallet.api.ticket.models

import com.dravirix.moa.wallet.api.order.models.OrderTicketState

/**
 * True only when an order ticket is present and its state is SOLD; a ticket without an order
 * ticket is never counted as resold.
 */
fun Ticket.isResold() = this.orderTicket != null && this.orderTicket.ticketState == OrderTicketState.SOLD
