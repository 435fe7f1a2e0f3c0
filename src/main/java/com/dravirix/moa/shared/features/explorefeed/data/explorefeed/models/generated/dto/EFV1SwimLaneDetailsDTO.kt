/*
 * Serializable swim lane details: headline, summary, image and target.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import com.dravirix.moa.shared.features.explorefeed.data.shared.EFV1ImageDTO
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so absent keys decode without error.
 */
@Serializable
public data class EFV1SwimLaneDetailsDTO(
    public val headline: String? = null,
    public val summary: String? = null,
    public val image: EFV1ImageDTO? = null,
    public val target: EFV1SwimTargetDTO? = null
)
