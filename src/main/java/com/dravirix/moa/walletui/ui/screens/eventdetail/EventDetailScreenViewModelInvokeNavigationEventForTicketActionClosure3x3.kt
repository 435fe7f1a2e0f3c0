/*
 * Handles the transfer-start action for one ticket by asking the view model's transfer-start use
 * case what to do with the CTA's state. On a navigate result it puts a one-shot forward-ticket
 * event into the view model's UI state. On an info result it resolves the event's time zone and
 * puts a one-shot info bottom sheet event into the same state.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.TransferStartResult

import de.palm.composestateevents.triggered

import kotlinx.coroutines.flow.update

internal class EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure3x3(
    private val viewModel: EventDetailScreenViewModel,
    private val ticketCTA: TicketCTA,
    private val tdlTicketId: String?,
    private val tdlEventId: String?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The CTA must be a transfer start; any other CTA type throws a ClassCastException here.
        val transferStartCTA = (ticketCTA as TicketCTA.Transfer.TransferStart)
        when (viewModel.handleTransferStartUseCase.run(transferStartCTA.state)) {
            is TransferStartResult.NavigateToTransferScreen -> {
                // Both ids must be non-null on this branch, or the `!!` throws.
                val args = ForwardTicketNavArgs(
                    tdlEventId = tdlEventId!!,
                    tdlTicketId = tdlTicketId!!
                )
                // triggered wraps the args so the screen can consume the navigation once.
                viewModel._uiState.update { it.copy(onShowForwardTicketScreen = triggered(args)) }
            }

            is TransferStartResult.ShowDialogWithForwardingInfo -> {
                // Get the timezone for this event as the time is matching the event
                val timeZoneId = viewModel.uiState.value.event?.timeZone?.id
                    ?: viewModel.liveEventService.getLiveEvent(viewModel.navArgs.tdlEventId)?.timeZone?.id
                val transferStartState =
                    ticketCTA.state
                // If the mapper returns null, the UI state is left unchanged and no sheet appears.
                viewModel.transferStartInfoTextMapper.map(
                    transferStartState,
                    timeZoneId
                )?.let { nameAndDateString ->
                    viewModel._uiState.update {
                        it.copy(onShowInfoBottomSheet = triggered(nameAndDateString))
                    }
                }
            }
        }
    }
}
