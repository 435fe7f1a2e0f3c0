/*
 * Decides whether an action may run on a ticket by fetching the ticket from the service, then
 * asking it to prepare the action; success means true.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

class ActionAllowedUseCase(
    private val ticketService: TicketService
) {

    suspend fun run(tdlTicketId: String?, tdlEventId: String?, action: TicketCTA?): Boolean {
        // A null id or action returns false without calling the service.
        if (tdlEventId == null || tdlTicketId == null || action == null) return false

        val ticket: Ticket = ticketService.getTicket(tdlTicketId, tdlEventId) ?: return false

        return when (ticketService.prepareForActionOnTicket(ticket, tdlEventId, action)) {
            is ServiceResult.Success -> true
            is ServiceResult.Error -> false
        }
    }
}
