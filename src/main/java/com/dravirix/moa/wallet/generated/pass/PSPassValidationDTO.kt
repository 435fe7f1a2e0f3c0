/*
 * Carries one required tan string, serialized with kotlinx.serialization under the key tan.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PSPassValidationDTO(

    @SerialName(value = "tan") val tan: kotlin.String
)
