/*
 * Lists the two swim target types.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EFV1SwimTargetTypeDTO {
    /**
     * Decoding and encoding use the lowercase SerialName values, not the constant names.
     */
    @SerialName("internal")
    INTERNAL,

    @SerialName("external")
    EXTERNAL
}
