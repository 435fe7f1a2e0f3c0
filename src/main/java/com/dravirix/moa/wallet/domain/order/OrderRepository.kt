/*
 * Order data source: suspend lookups by id, including a nullable id, and flows of order lists to
 * observe by ids or by event.
 */
package com.dravirix.moa.wallet.domain.order

import com.dravirix.moa.wallet.api.order.models.Order
import kotlinx.coroutines.flow.Flow

internal interface OrderRepository {
  suspend fun findOrderById(orderId: String?): Order?
  suspend fun loadOrders(orderIds: List<String>): List<Order>
  fun watchOrders(orderIds: List<String>): Flow<List<Order>>
  fun watchOrdersForEvent(tdlEventId: String): Flow<List<Order>>
}
