/*
 * Suspend action that looks up the acted-on ticket within the current event and, if the ticket has
 * a direct URL, passes it to the app callback service to show as a PDF.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.utils.Log

internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure10x2(
	private val viewModel: TicketTabScreenViewModel,
	private val ticketActionData: TicketActionData,
) : suspend () -> Unit {

	override suspend fun invoke() {
		// If the ticket, its order ticket or its direct URL is null, control falls to the error
		// log and nothing is shown.
		viewModel.ticketService.getTicket(ticketActionData.tdlTicketId, viewModel.navArgs.tdlEventId)
			?.orderTicket
			?.ticketDirectUrl?.let { ticketDirectUrl ->
				viewModel.appCallbackService.showTicketDirectPDF(ticketDirectUrl)
			}
			?: Log.e(
				"TicketTabScreenViewModel",
				"Ticket CTA ${ticketActionData.ticketAction} couldn't find ticketDirectUrl."
			)
	}
}
