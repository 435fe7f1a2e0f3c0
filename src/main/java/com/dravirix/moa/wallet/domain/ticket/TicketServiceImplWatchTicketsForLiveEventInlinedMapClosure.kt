package com.dravirix.moa.wallet.domain.ticket

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketGroup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits the ticket groups of [source] as a flat list of tickets.
 */
internal class TicketServiceImplWatchTicketsForLiveEventInlinedMapClosure(
    private val source: Flow<List<TicketGroup>>,
) : Flow<List<Ticket>> {

    /**
     * Each collect subscribes to source anew, so every collector gets its own stream of flattened
     * lists.
     */
    override suspend fun collect(collector: FlowCollector<List<Ticket>>) {
        source.collect(
            TicketListCollector(collector),
        )
    }
}
