/*
 * Fetches the ticket for the action's ticket id and the current event id, then passes its HTML
 * e-ticket URL to the app callback service.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData

// Loads the ticket and shows its HTML e-ticket, if one is available.
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure7x2(
    private val viewModel: TicketTabScreenViewModel,
    private val ticketActionData: TicketActionData
) : suspend () -> Unit {
    override suspend fun invoke() {
        val ticket = viewModel.ticketService.getTicket(
            tdlTicketId = ticketActionData.tdlTicketId,
            tdlEventId = viewModel.navArgs.tdlEventId
        )
        // A null anywhere in this chain, including a missing ticket, skips the call silently, with
        // no log or error.
        ticket?.orderTicket?.eTicketDownloadUrls?.htmlUrl?.let {
            viewModel.appCallbackService.showETicket(
                eTicketUrl = it
            )
        }
    }
}
