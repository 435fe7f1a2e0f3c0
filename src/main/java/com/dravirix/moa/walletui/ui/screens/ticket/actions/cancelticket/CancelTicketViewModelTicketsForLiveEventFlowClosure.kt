/*
 * Supplies a flow body that emits one empty ticket list and then completes.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import kotlinx.coroutines.flow.FlowCollector

// Flow body that emits an empty ticket list.
internal class CancelTicketViewModelTicketsForLiveEventFlowClosure : suspend (FlowCollector<List<Ticket>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Ticket>>) {
        // An empty list, not null, because the element type is non-nullable.
        collector.emit(listOf())
    }
}
