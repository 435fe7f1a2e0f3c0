/*
 * Names the four states of handing back a ticket, as an enum.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.models

enum class HandBackTicketStep {
    INTRO,
    INFO,
    SUCCESS,
    ERROR
}
