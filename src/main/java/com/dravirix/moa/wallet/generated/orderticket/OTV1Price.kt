package com.dravirix.moa.wallet.generated.orderticket

import kotlinx.serialization.Serializable

/**
 * A price: its value, its display text and its currency.
 */
@Serializable
data class OTV1Price(
    val value: Double? = null,
    val formatted: String? = null,
    val currency: String? = null
)
