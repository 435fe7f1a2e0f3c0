/*
 * Carries a price serialized under JSON keys value, formatted and currency; each field is nullable
 * and null when its key is absent.
 */
package com.dravirix.moa.wallet.generated.fee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RCFPriceDTO(

    @SerialName(value = "value")
    val value: Double? = null,

    @SerialName(value = "formatted")
    val formatted: String? = null,

    @SerialName(value = "currency")
    val currency: String? = null
)
