/*
 * Starts a ticket transfer: a use case reads the transfer-start state and decides whether to open
 * the forward screen or to show the ticket options bottom sheet with the transfer option.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.TransferStartResult
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketOptionKey

import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure4x3(
    private val viewModel: TicketTabScreenViewModel,
    private val ticketActionData: TicketActionData,
) : suspend () -> Unit {

    /**
     * Precondition: ticketAction must be a TicketCTA.Transfer.TransferStart, since any other
     * action makes the cast throw a ClassCastException before the use case runs.
     */
    override suspend fun invoke() {
        // Proceed to Forward/Transfer
        when (viewModel.handleTransferStartUseCase.run((ticketActionData.ticketAction as TicketCTA.Transfer.TransferStart).state)) {
            is TransferStartResult.NavigateToTransferScreen ->
                ForwardTicketNavArgs(
                    tdlTicketId = ticketActionData.tdlTicketId,
                    tdlEventId = viewModel.navArgs.tdlEventId,
                ).apply {
                    viewModel._uiState.update {
                        // Inside apply, this is the ForwardTicketNavArgs, so the triggered event
                        // carries the ticket and event ids the forward screen needs.
                        it.copy(onShowForwardTicketScreen = triggered(this))
                    }
                }

            is TransferStartResult.ShowDialogWithForwardingInfo -> {
                viewModel.showTicketOptionsBottomSheet(
                    ticketActionData.tdlTicketId,
                    TicketOptionKey.TRANSFER,
                )
            }
        }
    }
}
