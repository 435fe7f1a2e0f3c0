/*
 * Carries the ticket and event ids that open the cancel-forward screen.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward

data class CancelForwardTicketNavArgs(
    val tdlTicketId: String,
    val tdlEventId: String
)
