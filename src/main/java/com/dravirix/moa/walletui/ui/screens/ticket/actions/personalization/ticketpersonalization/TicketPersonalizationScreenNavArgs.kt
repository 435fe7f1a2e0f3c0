/*
 * Holds the ticket and event identifiers the personalization screen opens with.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization

data class TicketPersonalizationScreenNavArgs(
    val tdlTicketId: String,
    val tdlEventId: String,
)
