/*
 * One order ticket plus its order number, keyed by event and ticket id.
 */
package com.dravirix.moa.wallet.data.syncupdate.models

import com.dravirix.moa.wallet.generated.orderticket.OTV1Ticket

data class OrderTicketUpsert(
    override val tdlEventId: String,
    override val tdlTicketId: String,
    val orderTicket: OTV1Ticket,
    val orderNo: String,
) : ConcreteTicketUpdate
