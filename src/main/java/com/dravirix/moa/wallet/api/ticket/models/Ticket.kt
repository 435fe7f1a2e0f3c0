/*
 * A ticket keyed by tdlTicketId; every other field is optional, defaulting to null, or false for
 * isETicket.
 */
package com.dravirix.moa.wallet.api.ticket.models

import com.dravirix.moa.wallet.api.order.models.OrderTicket
import com.dravirix.moa.wallet.api.order.models.OrderTicketState
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.pass.models.TicketPass

data class Ticket(
    val tdlTicketId: String,
    val pass: TicketPass? = null,
    val orderTicket: OrderTicket? = null,
    val printData: TicketPrintData? = null,
    val personalizationData: PersonalizationData? = null,
    val isETicket: Boolean = false,
    val timeslotEntranceTimes: TimeslotEntranceTimes? = null
)

/**
 * True only when an order ticket exists and its state is SOLD; no orderTicket means false.
 */
fun Ticket.isResold() = this.orderTicket != null && this.orderTicket.ticketState == OrderTicketState.SOLD
