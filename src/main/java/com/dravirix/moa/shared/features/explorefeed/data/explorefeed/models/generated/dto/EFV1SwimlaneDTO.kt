/*
 * Swimlane record decoded with kotlinx.serialization; experiment and details default to null when
 * absent from the input, while the other fields are required.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class EFV1SwimlaneDTO(
    val id: String,
    val position: Int,
    val contents: EFV1SwimLaneContentsDTO,
    val experiment: EFV1ExperimentDTO? = null,
    val details: EFV1SwimLaneDetailsDTO? = null,
    val metadata: EFV1SwimLaneMetadataDTO,
)
