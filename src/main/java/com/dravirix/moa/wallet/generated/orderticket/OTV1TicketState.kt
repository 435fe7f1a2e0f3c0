/*
 * Maps the order ticket states to constants; the names are uppercase, while SerialName keeps the
 * JSON strings lowercase.
 */
package com.dravirix.moa.wallet.generated.orderticket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State of an order ticket.
 */
@Serializable
enum class OTV1TicketState(val value: kotlin.String) {
    @SerialName(value = "standard")
    STANDARD("standard"),

    @SerialName(value = "cancelled")
    CANCELLED("cancelled"),

    @SerialName(value = "sold")
    SOLD("sold");
}
