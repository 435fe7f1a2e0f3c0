/*
 * Decodes an order's payment state; both fields may be absent and are then null.
 */
package com.dravirix.moa.wallet.generated.orderticket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payment state of an order: its state and the numeric financial state.
 */
@Serializable
data class OTV1PaymentState(
    val state: State? = null,
    val financialState: Int? = null
) {
    /**
     * Has no toString override, so PAID prints as PAID while JSON carries "paid"; use value for
     * the wire text.
     */
    @Serializable
    enum class State(val value: kotlin.String) {
        @SerialName(value = "unknown")
        UNKNOWN("unknown"),

        @SerialName(value = "paid")
        PAID("paid"),

        @SerialName(value = "cancelled")
        CANCELLED("cancelled"),

        @SerialName(value = "open")
        OPEN("open");
    }
}
