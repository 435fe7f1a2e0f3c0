/*
 * Serves as the onStart step of ticketsForLiveEventFlow; the empty list it sends makes uiState
 * start in the Initial loading state.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import kotlinx.coroutines.flow.FlowCollector

// Emits a single empty ticket list.
internal class TicketTabScreenViewModelTicketsForLiveEventFlowClosure : suspend (FlowCollector<List<Ticket>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Ticket>>) {
        collector.emit(emptyList())
    }
}
