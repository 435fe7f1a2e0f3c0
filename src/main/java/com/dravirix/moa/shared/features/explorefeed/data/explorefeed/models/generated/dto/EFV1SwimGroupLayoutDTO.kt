/*
 * Decodes a swim group's layout from JSON; layoutType has no default, so input lacking it fails to
 * decode, while variation may be omitted.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EFV1SwimGroupLayoutDTO(
    @SerialName("layoutType")
    val layoutType: EFV1SwimGroupLayoutType,
    @SerialName("variation")
    val variation: EFV1SwimGroupLayoutVariation? = null,
)
