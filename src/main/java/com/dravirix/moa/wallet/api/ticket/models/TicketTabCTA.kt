/*
 * Wraps a non-null list of ticket calls to action for one tab.
 */
package com.dravirix.moa.wallet.api.ticket.models

data class TicketTabCTA(
    val cta: List<TicketCTA>
)
