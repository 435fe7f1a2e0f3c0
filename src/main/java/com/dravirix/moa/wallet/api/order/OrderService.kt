/*
 * Declares order access: a stream of orders per event, a suspending lookup by id, and ticket info
 * per order.
 */
package com.dravirix.moa.wallet.api.order

import com.dravirix.moa.wallet.api.order.models.Order
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import kotlinx.coroutines.flow.Flow

interface OrderService {

    fun watchOrdersForEvent(tdlEventId: String): Flow<List<Order>>

    suspend fun findOrderById(orderId: String?): Order?

    fun getOrderInfo(order: Order?): TicketInfoWrapper?
}
