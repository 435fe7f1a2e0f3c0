/*
 * Carries the event and ticket ids for forwarding, plus a deep-link flag that defaults to false.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.forward

data class ForwardTicketNavArgs(
    val tdlEventId: String,
    val isFromDeepLink: Boolean = false,
    val tdlTicketId: String,
)
