/*
 * Serializable result of a published offer: ticket info and a purchaser flag.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models

import kotlinx.serialization.Serializable

@Serializable
data class FanSalePublishedUi(
    val ticketInfo: TicketInfoUi,
    val isPurchaser: Boolean,
)
