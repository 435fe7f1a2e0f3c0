/*
 * Holds one ticket's fields for kotlinx.serialization, with each property bound to a JSON key of
 * the same spelling.
 */
package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * passId, sellingPrice and generalAdmission have no defaults, so decoding fails if any is absent,
 * while the nullable fields may be omitted and become null.
 */
@Serializable
data class ROTicketDTO(
    @SerialName("passId")
    val passId: String,
    @SerialName("sellingPrice")
    val sellingPrice: Double,
    @SerialName("generalAdmission")
    val generalAdmission: Boolean,
    @SerialName("categoryName")
    val categoryName: String? = null,
    @SerialName("ticketTypeName")
    val ticketTypeName: String? = null,
    @SerialName("sellerCreditNote")
    val sellerCreditNote: Double? = null,
    @SerialName("sellerFeeMoneyValue")
    val sellerFeeMoneyValue: Double? = null,
    @SerialName("seatId")
    val seatId: Int? = null,
    @SerialName("seatingDescription")
    val seatingDescription: ROSeatingDescriptionDTO? = null,
)
