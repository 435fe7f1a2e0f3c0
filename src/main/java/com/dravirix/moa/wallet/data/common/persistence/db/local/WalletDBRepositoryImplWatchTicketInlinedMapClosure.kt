/*
 * Wraps a flow of nullable ticket rows and re-emits each row as a ticket entity, converting it
 * through the repository's extractTicketById. The source is only collected when this flow is
 * collected, once for each collector.
 */
package com.dravirix.moa.wallet.data.common.persistence.db.local

import com.dravirix.moa.core.data.wallet.SelectTicketById
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WalletDBRepositoryImplWatchTicketInlinedMapClosure(private val source: Flow<SelectTicketById?>, private val impl: WalletDBRepositoryImpl) : Flow<TicketEntity?> {
    override suspend fun collect(collector: FlowCollector<TicketEntity?>) {
        source.collect(object : FlowCollector<SelectTicketById?> {
            override suspend fun emit(value: SelectTicketById?) {
                // A missing row is passed on as null instead of being dropped, so collectors are
                // told when no ticket matches.
                collector.emit(
                    if (value != null) {
                        impl.extractTicketById(value)
                    } else {
                        null
                    }
                )
            }
        })
    }
}
