/*
 * Bundles an order number, an event ID and one order ticket as a single value.
 */
package com.dravirix.moa.wallet.data.syncupdate.models

import com.dravirix.moa.wallet.generated.orderticket.OTV1Ticket

internal data class TransformOrderTicketToEventTicket(
    val orderNo: String,
    val tdlEventId: String,
    val ticket: OTV1Ticket
)
