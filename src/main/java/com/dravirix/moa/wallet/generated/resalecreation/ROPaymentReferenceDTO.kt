/*
 * Pairs a payment account kind with an account number; the type field serializes as the enum's
 * SerialName text.
 */
package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ROPaymentReferenceDTO(
    @SerialName(value = "type")
    val type: ROPaymentAccountTypeDTO,
    @SerialName(value = "accountNumber")
    val accountNumber: String
)
