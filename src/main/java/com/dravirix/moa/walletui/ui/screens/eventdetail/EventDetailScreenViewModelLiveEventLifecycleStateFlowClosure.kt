/*
 * Flow body that emits a single STARTED lifecycle state and then returns, so collectors see
 * exactly that one value.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState

import kotlinx.coroutines.flow.FlowCollector

internal class EventDetailScreenViewModelLiveEventLifecycleStateFlowClosure :
    suspend (FlowCollector<LiveEventLifecycleState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<LiveEventLifecycleState>) {
        collector.emit(LiveEventLifecycleState.STARTED)
    }
}
