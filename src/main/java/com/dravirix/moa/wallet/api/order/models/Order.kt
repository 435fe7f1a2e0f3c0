/*
 * Order record that is immutable except for the seat path field, which stays mutable and defaults
 * to null.
 */
package com.dravirix.moa.wallet.api.order.models

import kotlin.time.Instant

data class Order(
    val orderId: String,
    val orderDate: Instant?,
    val ticketQuantity: Int,
    val orderPrice: String?,
    val paymentState: OrderPaymentState?,
    val financialInfo: FinancialInfo?,
    var fanSaleUrlPathSeatBase: String? = null
)
