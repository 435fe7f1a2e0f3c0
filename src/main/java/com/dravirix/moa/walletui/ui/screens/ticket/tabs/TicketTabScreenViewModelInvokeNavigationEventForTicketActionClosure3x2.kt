/*
 * Suspend Boolean check that asks the action-allowed use case whether re-personalization is
 * permitted for the acted-on ticket.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData

internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure3x2(
	private val viewModel: TicketTabScreenViewModel,
	private val ticketActionData: TicketActionData,
) : suspend () -> Boolean {

	override suspend fun invoke(): Boolean {
		// The ticket id comes from the action data and the event id from the screen's nav args.
		return viewModel.actionAllowedUseCase.run(
			ticketActionData.tdlTicketId,
			viewModel.navArgs.tdlEventId,
			TicketCTA.Basic.RE_PERSONALIZATION
		)
	}
}
