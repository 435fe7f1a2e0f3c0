/*
 * Holds a swim group's optional headline, summary, image and target as decoded from JSON with
 * kotlinx.serialization; every field defaults to null, so any key may be absent.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import com.dravirix.moa.shared.features.explorefeed.data.shared.EFV1ImageDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EFV1SwimGroupDetailsDTO(
    @SerialName("headline")
    val headline: String? = null,
    @SerialName("summary")
    val summary: String? = null,
    @SerialName("image")
    val image: EFV1ImageDTO? = null,
    @SerialName("target")
    val target: EFV1SwimTargetDTO? = null,
)
