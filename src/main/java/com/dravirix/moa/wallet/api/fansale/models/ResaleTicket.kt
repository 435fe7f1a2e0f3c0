/*
 * Models one resale ticket as a serializable record of pass, price and seat data.
 */
package com.dravirix.moa.wallet.api.fansale.models

import kotlinx.serialization.Serializable

/**
 * Decoding requires passId, sellingPrice and generalAdmission, while absent optional fields become
 * null.
 */
@Serializable
data class ResaleTicket(
    val passId: String,
    val sellingPrice: Double,
    val categoryName: String? = null,
    val ticketTypeName: String? = null,
    val sellerCreditNote: Double? = null,
    val sellerFeeMoneyValue: Double? = null,
    val generalAdmission: Boolean,
    val seatId: Int? = null
)
