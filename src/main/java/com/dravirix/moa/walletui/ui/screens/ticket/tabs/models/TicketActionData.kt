/*
 * Pairs a ticket id with the call to action chosen for it.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs.models

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

data class TicketActionData(val tdlTicketId: String, val ticketAction: TicketCTA)
