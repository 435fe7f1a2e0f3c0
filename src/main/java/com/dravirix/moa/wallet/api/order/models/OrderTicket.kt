/*
 * Per-ticket order data covering resale, state, personalization and download URLs; allowedActions
 * feeds the resale check in isResaleAllowed.
 */
package com.dravirix.moa.wallet.api.order.models

import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

/**
 * Only the fan-sale flag, seat path and direct URL are mutable; ticketDirectUrl alone has a
 * default.
 */
data class OrderTicket(
    val orderId: String,
    val resaleStatus: ResaleStatus?,
    val ticketType: OrderTicketType?,
    val ticketState: OrderTicketState?,
    val personalizationData: PersonalizationData?,
    var resalableOnFanSale: Boolean,
    var fanSaleUrlPathSeat: String?,
    var ticketDirectUrl: String? = null,
    val eTicketDownloadUrls: OrderETicketsUrls?,
    val allowedActions: List<TicketCTA>,
    val tanValidationNeeded: Boolean
)
