/*
 * Asks the action-allowed use case whether the captured ticket action is permitted for this ticket
 * within the view model's event, and returns its Boolean answer.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData

internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure4x2(
    private val viewModel: TicketTabScreenViewModel,
    private val ticketActionData: TicketActionData,
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean =
        viewModel.actionAllowedUseCase.run(
            tdlTicketId = ticketActionData.tdlTicketId,
            tdlEventId = viewModel.navArgs.tdlEventId,
            action = ticketActionData.ticketAction
        )
}
