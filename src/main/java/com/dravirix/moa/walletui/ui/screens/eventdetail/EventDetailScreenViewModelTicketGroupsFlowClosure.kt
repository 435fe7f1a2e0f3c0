/*
 * Emits one empty ticket group list to the given collector and completes, matching the shape of an
 * onStart block for a ticket group flow.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.wallet.api.ticket.models.TicketGroup
import kotlinx.coroutines.flow.FlowCollector

internal class EventDetailScreenViewModelTicketGroupsFlowClosure :
    suspend (FlowCollector<List<TicketGroup>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<TicketGroup>>) {
        val emptyList = listOf<TicketGroup>()
        collector.emit(emptyList)
    }
}
