/*
 * Suspending action that hands one ticket action to the view model's navigation handler.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData

internal class EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure1x2(
    private val viewModel: EventDetailScreenViewModel,
    private val ticketActionData: TicketActionData
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Ticket id and action come from the stored action data, but the event id comes from
        // navArgs.
        viewModel.invokeNavigationEventForTicketAction(
            ticketActionData.tdlTicketId,
            viewModel.navArgs.tdlEventId,
            ticketActionData.ticketAction
        )
    }
}
