package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.Serializable

/**
 * Summary of a resale offer; startDate and endDate are ISO instants.
 */
@Serializable
data class ROOfferSummaryDTO(
    val startDate: String,
    val endDate: String,
    val currency: String,
    val totalPrice: Double,
    val serviceFeePercentage: Double,
    val tickets: List<ROTicketDTO>,
    val id: String? = null,
    val sellerCreditNoteSum: Double? = null,
    val sellerFeeSum: Double? = null
)
