/*
 * Holds an offer's summary: time window, currency, prices and tickets, with ID, seller sums and
 * payment reference optional and null by default.
 */
package com.dravirix.moa.wallet.api.fansale.models

import kotlin.time.Instant

data class OfferSummary(
    val startDate: Instant,
    val endDate: Instant,
    val currency: String,
    val totalPrice: Double,
    val serviceFeePercentage: Double,
    val tickets: List<ResaleTicket>,
    val id: String? = null,
    val sellerCreditNoteSum: Double? = null,
    val sellerFeeSum: Double? = null,
    val paymentReference: ResalePaymentReference? = null,
)
