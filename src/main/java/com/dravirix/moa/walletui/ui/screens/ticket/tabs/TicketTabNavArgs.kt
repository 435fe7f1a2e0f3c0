/*
 * Bundles a ticket id, event id and deep-link flag with value equality.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

data class TicketTabNavArgs(
    val tdlTicketId: String,
    val isFromDeepLink: Boolean,
    val tdlEventId: String
)
