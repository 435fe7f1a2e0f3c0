package com.dravirix.moa.wallet.data.order

import com.dravirix.moa.wallet.api.order.models.Order
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.domain.order.OrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OrderRepositoryImpl(
    private val walletDBRepository: WalletDBRepository
) : OrderRepository {

    /**
     * Each list the database flow emits is converted element by element, so subscribers get a
     * newly mapped list for every emission.
     */
    override fun watchOrdersForEvent(tdlEventId: String): Flow<List<Order>> {
        return walletDBRepository.watchOrderForEvent(tdlEventId)
            .map { list -> list.map { it.toDomainModel() } }
    }

    override fun watchOrders(orderIds: List<String>): Flow<List<Order>> {
        return walletDBRepository.watchOrdersByIds(orderIds)
            .map { it.map { order -> order.toDomainModel() } }
    }

    override suspend fun loadOrders(orderIds: List<String>): List<Order> {
        return walletDBRepository.loadOrders(orderIds).map { it.toDomainModel() }
    }

    /**
     * A null id returns null without querying, and an id with no stored record also yields null.
     */
    override suspend fun findOrderById(orderId: String?): Order? {
        return orderId?.let { walletDBRepository.loadOrder(it)?.toDomainModel() }
    }
}
