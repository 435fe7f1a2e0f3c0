/*
 * Turns each list of event ticket rows from the source flow into a list of ticket entities by
 * calling the repository's extractTicketByEventId on every row. One output list is emitted for
 * each source emission, and the rows keep their order.
 */
package com.dravirix.moa.wallet.data.common.persistence.db.local

import com.dravirix.moa.core.data.wallet.SelectTicketsByEventId
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WalletDBRepositoryImplWatchTicketsForEventInlinedMapClosure(private val source: Flow<List<SelectTicketsByEventId>>, private val impl: WalletDBRepositoryImpl) : Flow<List<TicketEntity>> {
    override suspend fun collect(collector: FlowCollector<List<TicketEntity>>) {
        source.collect(object : FlowCollector<List<SelectTicketsByEventId>> {
            override suspend fun emit(value: List<SelectTicketsByEventId>) {
                // Rows that cannot be turned into a ticket are skipped
                val list = mutableListOf<TicketEntity>()
                value.forEach {
                    // The extractor can return null for a row, which is why each result is checked
                    // before it is added.
                    val ticket = impl.extractTicketByEventId(it)
                    if (ticket != null) {
                        list.add(ticket)
                    }
                }
                // An empty source list, or one where no row converts, still emits an empty list,
                // so collectors get an update for every source emission.
                collector.emit(list)
            }
        })
    }
}
