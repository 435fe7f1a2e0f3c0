/*
 * Flow body that emits one null live event and returns, so collectors receive a single empty
 * value.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent

import kotlinx.coroutines.flow.FlowCollector

internal class EventDetailScreenViewModelLiveEventFlowClosure : suspend (FlowCollector<LiveEvent?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<LiveEvent?>) {
        collector.emit(null)
    }
}
