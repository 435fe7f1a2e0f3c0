/*
 * Emits a one-shot cancel-forward navigation event for a ticket into the view model's UI state
 * when both the ticket and event ids are known.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs

import de.palm.composestateevents.triggered

import kotlinx.coroutines.flow.update

internal class EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure4x2(
    private val tdlTicketId: String?,
    private val tdlEventId: String?,
    private val viewModel: EventDetailScreenViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // If either id is null, the call returns without touching the UI state.
        if (tdlTicketId != null && tdlEventId != null) {
            val args = CancelForwardTicketNavArgs(
                tdlTicketId = tdlTicketId,
                tdlEventId = tdlEventId
            )
            viewModel._uiState.update {
                it.copy(
                    onShowCancelForwardTicketScreen = triggered(args)
                )
            }
        }
    }
}
