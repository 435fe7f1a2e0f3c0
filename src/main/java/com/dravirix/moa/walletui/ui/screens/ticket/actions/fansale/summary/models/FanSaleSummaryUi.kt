/*
 * Serializable summary that pairs ticket info with sale proceeds info.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models

import kotlinx.serialization.Serializable

@Serializable
data class FanSaleSummaryUi(
    val ticketInfo: TicketInfoUi,
    val saleProceedsInfo: SaleProceedsInfoUi,
)
