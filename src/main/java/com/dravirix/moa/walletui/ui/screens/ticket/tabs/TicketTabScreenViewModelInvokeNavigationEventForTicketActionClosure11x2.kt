/*
 * Suspend action that builds cancel-ticket nav args from the event id in the view model's nav args
 * and the acted-on ticket id. It then stores them as a triggered event in the UI state.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure11x2(
	private val viewModel: TicketTabScreenViewModel,
	private val ticketActionData: TicketActionData,
) : suspend () -> Unit {

	override suspend fun invoke() {
		val cancelTicketNavArgs = CancelTicketNavArgs(
			viewModel.navArgs.tdlEventId,
			ticketActionData.tdlTicketId
		)
		// update applies the copy atomically, so UI state fields changed at the same time are
		// kept.
		viewModel._uiState.update {
			it.copy(
				onShowCancelTicketScreen = triggered(cancelTicketNavArgs)
			)
		}
	}
}
