/*
 * Turns each emitted ticket list into groups: tickets are bucketed by the grouping type the ticket
 * service reports, each bucket is sorted with the print-data comparator, and the groups are
 * ordered by the group-order comparator before going downstream.
 */
package com.dravirix.moa.wallet.domain.ticket

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketGroup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Groups each emitted ticket list by grouping type and emits the sorted groups.
 */
internal class TicketGroupCollector(
    private val downstream: FlowCollector<List<TicketGroup>>,
    private val groupOrderComparator: Comparator<TicketGroup>,
    private val ticketService: TicketServiceImpl,
    private val ticketPrintDataComparator: Comparator<Ticket>,
) : FlowCollector<List<Ticket>> {

    override suspend fun emit(value: List<Ticket>) {
        // groupBy keeps keys in first-seen order, but the later sorts decide the final order; an
        // empty list yields no groups.
        val groupedTickets = value.groupBy { with(ticketService) { it.getTicketGroupingType() } }

        val ticketGroups =
            groupedTickets.map { group ->
                TicketGroup(
                    groupType = group.key,
                    tickets = group.value.sortedWith(ticketPrintDataComparator),
                )
            }.sortedWith(groupOrderComparator)

        // Exactly one emission per upstream list, even when that list is empty.
        downstream.emit(ticketGroups)
    }
}
