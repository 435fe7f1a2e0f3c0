/*
 * Holds one required field-and-message pair, listed under violations in an error body.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PSProblemViolationsInnerDTO(

    @SerialName(value = "field")
    val field: String,

    @SerialName(value = "message")
    val message: String
)
