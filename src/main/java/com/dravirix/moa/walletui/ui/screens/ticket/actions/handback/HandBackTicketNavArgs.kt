/*
 * Event and ticket ids carried to the hand-back screen through navigation.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.handback

data class HandBackTicketNavArgs(
    val tdlEventId: String,
    val tdlTicketId: String
)
