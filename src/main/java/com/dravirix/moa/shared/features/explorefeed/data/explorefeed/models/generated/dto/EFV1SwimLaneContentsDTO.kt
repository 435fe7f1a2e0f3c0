/*
 * Serializable swim lane contents: type, source and layout must be present, while an omitted
 * security field decodes as null.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class EFV1SwimLaneContentsDTO(
    val type: EFV1SwimLaneContentsType,
    val source: String,
    val layout: EFV1SwimLaneContentsLayoutDTO,
    val security: EFV1SwimLaneItemsFeedSecurity? = null
)
