/*
 * Supplies the onStart step of liveEventFlow, so a null event reaches the combined state before
 * the service emits one.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import kotlinx.coroutines.flow.FlowCollector

// Emits a single null live event.
internal class TicketTabScreenViewModelLiveEventFlowClosure : suspend (FlowCollector<LiveEvent?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LiveEvent?>) {
        collector.emit(null)
    }
}
