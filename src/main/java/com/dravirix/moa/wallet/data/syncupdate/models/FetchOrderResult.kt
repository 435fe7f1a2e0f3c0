/*
 * Holds fetched orders and their converted tickets, keyed by string; either may be null.
 */
package com.dravirix.moa.wallet.data.syncupdate.models

import com.dravirix.moa.wallet.generated.orderticket.OTV1Order

internal data class FetchOrderResult(
    val orderList: List<OTV1Order>?,
    val ticketList: Map<String, List<TransformOrderTicketToEventTicket>>?
)
