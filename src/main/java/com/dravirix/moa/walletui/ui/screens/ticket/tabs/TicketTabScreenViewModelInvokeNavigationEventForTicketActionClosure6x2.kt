/*
 * Builds cancel-forward navigation arguments from the action's ticket id and the event id in the
 * view model's nav args. It then stores them in the shared UI state as a triggered event for the
 * screen to consume.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData

import de.palm.composestateevents.triggered

import kotlinx.coroutines.flow.update

// Triggers navigation to the cancel-forward screen for the given ticket.
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure6x2(
    private val ticketActionData: TicketActionData,
    private val viewModel: TicketTabScreenViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val cancelForwardTicketNavArgs = CancelForwardTicketNavArgs(
            tdlTicketId = ticketActionData.tdlTicketId,
            tdlEventId = viewModel.navArgs.tdlEventId
        )
        // MutableStateFlow.update re-applies the copy until it wins against concurrent writers, so
        // other state fields are preserved.
        viewModel._uiState.update {
            it.copy(
                onShowCancelForwardTicketScreen = triggered(
                    cancelForwardTicketNavArgs
                )
            )
        }
    }
}
