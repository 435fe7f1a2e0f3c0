/*
 * Wraps one optional price, serialized under the JSON key repersonalizationFee and null when that
 * key is absent.
 */
package com.dravirix.moa.wallet.generated.fee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RCFRepersonalizationConfigurationDTO(

    @SerialName(value = "repersonalizationFee")
    val repersonalizationFee: RCFPriceDTO? = null
)
