/*
 * Carries a non-null list of pass ids, serialized under the key passIds.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PSPassValidationInitDTO(

    /* The pass ids */
    @SerialName(value = "passIds") val passIds: kotlin.collections.List<kotlin.String>
)
