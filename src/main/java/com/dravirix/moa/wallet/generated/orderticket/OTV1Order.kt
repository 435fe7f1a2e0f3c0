/*
 * Describes one order as a kotlinx.serialization record: its number, date, price total, payment
 * state and tickets, plus an optional seat path.
 */
package com.dravirix.moa.wallet.generated.orderticket

import kotlinx.serialization.Serializable

/**
 * Only fansaleUrlPathSeatBase has a default, so only it may be absent when decoding; any other
 * missing field fails deserialization.
 */
@Serializable
public data class OTV1Order(
  public val orderNumber: Int,
  public val orderDate: String,
  public val orderSum: OTV1Price,
  public val paymentState: OTV1PaymentState,
  public val ticketsNumber: Int,
  public val tickets: List<OTV1Ticket>,
  public val fansaleUrlPathSeatBase: String? = null
)
