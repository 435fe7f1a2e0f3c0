package com.dravirix.moa.walletui.ui.screens.overview

import com.dravirix.moa.wallet.api.liveevent.models.NextEventInfo

import kotlinx.coroutines.flow.FlowCollector

// Emits a single null: no next event information is available
internal class OverviewScreenViewModelNextEventInfoFlowClosure : suspend (FlowCollector<NextEventInfo?>) -> Unit {
    /**
     * Emits exactly once and completes; collectors must treat null as the only value they receive.
     */
    override suspend fun invoke(collector: FlowCollector<NextEventInfo?>) {
        collector.emit(null)
    }
}
