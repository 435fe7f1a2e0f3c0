/*
 * Serializable lane layout with a required layout type and an optional variation string that
 * decodes as null when omitted.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class EFV1SwimLaneContentsLayoutDTO(
    val layoutType: EFV1SwimLaneContentsLayoutType,
    val variation: String? = null
)
