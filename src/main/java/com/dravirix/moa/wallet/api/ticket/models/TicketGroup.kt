package com.dravirix.moa.wallet.api.ticket.models

/**
 * Represents a structured grouping of tickets.
 *
 * @param groupType The type of the ticket group (e.g., transfered, cancelled).
 * @param tickets The list of tickets within this group.
 */
data class TicketGroup(
    val groupType: TicketGroupingType,
    val tickets: List<Ticket>
)
