/*
 * Wraps a ticket-list flow so that each list it emits reaches the collector as sorted ticket
 * groups, handing the work to a TicketGroupCollector built from the same comparators and service.
 */
package com.dravirix.moa.wallet.domain.ticket

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketGroup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits the tickets of [source] as sorted ticket groups.
 */
internal class TicketServiceImplSortAndGroupTicketListInlinedMapClosure(
    private val source: Flow<List<Ticket>>,
    private val groupOrderComparator: Comparator<TicketGroup>,
    private val ticketService: TicketServiceImpl,
    private val ticketPrintDataComparator: Comparator<Ticket>,
) : Flow<List<TicketGroup>> {

    /**
     * The flow is cold: nothing runs until collect is called, and each call starts a new
     * collection of source.
     */
    override suspend fun collect(collector: FlowCollector<List<TicketGroup>>) {
        // Upstream exceptions propagate to the caller of collect.
        source.collect(
            TicketGroupCollector(
                collector,
                groupOrderComparator,
                ticketService,
                ticketPrintDataComparator,
            ),
        )
    }
}
