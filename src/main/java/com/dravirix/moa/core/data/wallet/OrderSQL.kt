/*
 * An immutable order record whose data-class equality compares all seven fields; four of them may
 * be null.
 */
package com.dravirix.moa.core.data.wallet

data class OrderSQL(
    val orderNumber: String,
    val orderDate: String,
    val ticketsNumber: Long,
    val fansaleUrlPathSeatBase: String?,
    val priceFormatted: String?,
    val financialState: Long?,
    val paymentState: String?,
)
