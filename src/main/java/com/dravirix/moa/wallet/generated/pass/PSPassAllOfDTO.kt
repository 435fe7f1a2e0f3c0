/*
 * Holds one pass id, serialized with kotlinx.serialization under the key passId.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PSPassAllOfDTO(

    /* The pass id */
    @SerialName(value = "passId") val passId: kotlin.String
)
