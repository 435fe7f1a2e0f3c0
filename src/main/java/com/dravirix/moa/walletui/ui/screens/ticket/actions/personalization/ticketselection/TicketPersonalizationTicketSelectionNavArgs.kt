/*
 * Navigation arguments carrying tdlTicketId, tdlEventId and the maxItems limit.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection

data class TicketPersonalizationTicketSelectionNavArgs(
    val tdlTicketId: String,
    val tdlEventId: String,
    val maxItems: Int,
)
