/*
 * Navigation arguments; initialTicketId may be omitted and defaults to null.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

data class CancelTicketNavArgs(
    val tdlEventId: String,
    val initialTicketId: String? = null
)
