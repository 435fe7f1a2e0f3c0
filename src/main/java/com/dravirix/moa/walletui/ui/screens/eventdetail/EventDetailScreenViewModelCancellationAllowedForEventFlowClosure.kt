package com.dravirix.moa.walletui.ui.screens.eventdetail

import kotlinx.coroutines.flow.FlowCollector

// Cancellation is never offered on the event level, so the flow only emits false.
internal class EventDetailScreenViewModelCancellationAllowedForEventFlowClosure :
    suspend (FlowCollector<Boolean>) -> Unit {

    /**
     * Emits a single false and completes, so collectors never see any other value.
     */
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
