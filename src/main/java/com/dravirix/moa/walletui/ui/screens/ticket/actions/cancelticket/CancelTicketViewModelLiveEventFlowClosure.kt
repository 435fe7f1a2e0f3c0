/*
 * Supplies a flow body that emits one null live event and then completes.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import kotlinx.coroutines.flow.FlowCollector

// Flow body that emits no live event.
internal class CancelTicketViewModelLiveEventFlowClosure : suspend (FlowCollector<LiveEvent?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LiveEvent?>) {
        // Suspends until the collector has handled the null value.
        collector.emit(null)
    }
}
