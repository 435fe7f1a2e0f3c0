/*
 * Opens the hand-back screen by triggering a UI state event that carries the current event id and
 * the captured ticket id.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData

import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

/**
 * Takes the action data before the view model, the reverse of the other closures here, so
 * positional callers must keep this order.
 */
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure5x3(
    private val ticketActionData: TicketActionData,
    private val viewModel: TicketTabScreenViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        HandBackTicketNavArgs(
            tdlEventId = viewModel.navArgs.tdlEventId,
            tdlTicketId = ticketActionData.tdlTicketId,
        ).apply {
            viewModel._uiState.update { it.copy(onShowHandBackTicketScreen = triggered(this)) }
        }
    }
}
