package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models

import com.dravirix.moa.wallet.api.fansale.models.ResalePaymentReference
import kotlinx.serialization.Serializable

/**
 * Formatted sale proceeds of a fan-sale offer as the summary card shows them; a null payoutInfo
 * means no payout method is stored.
 */
@Serializable
data class SaleProceedsInfoUi(
    val ticketDetails: List<String>,
    val sellingPrice: String? = null,
    val serviceFee: String? = null,
    val creditNoteAmount: String? = null,
    val payoutInfo: ResalePaymentReference? = null,
    val timeZone: String? = null,
    val sellingStart: String? = null,
    val sellingEnd: String? = null,
)
