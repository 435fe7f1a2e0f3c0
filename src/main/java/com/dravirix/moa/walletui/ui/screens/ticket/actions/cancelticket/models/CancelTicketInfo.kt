/*
 * Pairs a ticket's id with a pass order id that may be null.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models

data class CancelTicketInfo(
    val ticketId: String,
    val passOrderId: String?
)
