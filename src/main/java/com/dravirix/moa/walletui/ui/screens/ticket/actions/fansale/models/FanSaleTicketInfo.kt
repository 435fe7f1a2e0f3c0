/*
 * Describes one ticket that can be offered for fan sale: its ids, holder personalization and extra
 * text.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models

import com.dravirix.moa.wallet.api.pass.models.PersonalizationData

data class FanSaleTicketInfo(
    val ticketId: String,
    val passOrderId: String?,
    val passId: String?,
    val personalizationData: PersonalizationData?,
    val additionalInformation: String?,
)
