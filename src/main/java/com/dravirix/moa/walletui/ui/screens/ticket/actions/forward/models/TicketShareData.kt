/*
 * Title, description and link handed over when a ticket is shared.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.models

data class TicketShareData(
    val shareTitle: String,
    val shareDescription: String,
    val shareLink: String
)
