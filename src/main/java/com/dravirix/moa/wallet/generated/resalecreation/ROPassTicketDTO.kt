/*
 * Carries one pass's identifier plus its net and total prices as a kotlinx-serializable record
 * with matching JSON keys.
 */
package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ROPassTicketDTO(
    @SerialName(value = "passId")
    val passId: String,
    @SerialName(value = "netPrice")
    val netPrice: Double,
    @SerialName(value = "totalPrice")
    val totalPrice: Double
)
