/*
 * Serves as the onStart step of liveEventLifecycleStateFlow, so uiState gets a null lifecycle
 * state before the service emits its first value.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import kotlinx.coroutines.flow.FlowCollector

// Emits a single null lifecycle state.
internal class TicketTabScreenViewModelLiveEventLifecycleStateFlowClosure :
    suspend (FlowCollector<LiveEventLifecycleState?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LiveEventLifecycleState?>) {
        collector.emit(null)
    }
}
