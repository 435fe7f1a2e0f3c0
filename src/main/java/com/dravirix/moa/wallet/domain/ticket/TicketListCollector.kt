package com.dravirix.moa.wallet.domain.ticket

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketGroup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flattens each emitted list of ticket groups into a single list of tickets.
 */
internal class TicketListCollector(
    private val downstream: FlowCollector<List<Ticket>>,
) : FlowCollector<List<TicketGroup>> {

    /**
     * Tickets keep group order and then their order inside each group; empty groups add nothing.
     */
    override suspend fun emit(value: List<TicketGroup>) {
        val flatList = value.flatMap { it.tickets }
        downstream.emit(flatList)
    }
}
