/*
 * Ordered steps of the ticket-forwarding flow, from intro to shared or error.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.models

enum class ForwardTicketStep {
    INTRO, INFO, TICKET_SHARED, ERROR
}
