package com.dravirix.moa.walletui.ui.screens.eventdetail

import kotlinx.coroutines.flow.FlowCollector

// Fan sale is never offered on the event level, so the flow only emits false.
internal class EventDetailScreenViewModelFanSaleAllowedForEventFlowClosure :
    suspend (FlowCollector<Boolean>) -> Unit {

    /**
     * Emits a single false and completes, so collectors never see any other value.
     */
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
