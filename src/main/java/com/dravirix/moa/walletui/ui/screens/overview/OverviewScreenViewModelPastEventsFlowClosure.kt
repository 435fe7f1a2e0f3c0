/*
 * Same block shape as the future-events closure, so a flow built from it also emits once and then
 * completes.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup

import kotlinx.coroutines.flow.FlowCollector

// Emits a single empty list of past event groups
internal class OverviewScreenViewModelPastEventsFlowClosure : suspend (FlowCollector<List<LiveEventGroup>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<LiveEventGroup>>) {
        val tempList = listOf<LiveEventGroup>()
        // Returns only after collection finishes, because emit suspends.
        collector.emit(tempList)
    }
}
