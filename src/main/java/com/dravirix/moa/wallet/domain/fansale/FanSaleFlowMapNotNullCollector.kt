package com.dravirix.moa.wallet.domain.fansale

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether resale is allowed for at least one ticket of each collected ticket list.
 */
internal class FanSaleFlowMapNotNullCollector(
    private val downstream: FlowCollector<Boolean>,
    private val service: FanSaleServiceImpl
) : FlowCollector<List<Ticket>> {
    /**
     * Orders are loaded in one call per emitted list, before any ticket is checked.
     */
    override suspend fun emit(value: List<Ticket>) {
        val orderIds = value.mapNotNull { ticket -> ticket.orderTicket?.orderId }
        val ordersResult = service.orderRepository.loadOrders(orderIds)

        // Yields false for an empty list. Checking stops at the first ticket that allows resale.
        var isOneResaleAllowed = value.any { ticket -> service.checkIfResaleAllowedFor(ticket, ordersResult) }

        downstream.emit(isOneResaleAllowed)
    }
}
