/*
 * Pairs a target type with an optional url, which decodes as null when absent.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class EFV1SwimTargetDTO(
    val type: EFV1SwimTargetTypeDTO,
    val url: String? = null
)
