/*
 * Holds a swim lane's datasource type and tracking ID, both required when decoding with
 * kotlinx.serialization.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class EFV1SwimLaneMetadataDTO(
    val datasource: EVF1SwimLaneMetadataDatasourceTypeDTO,
    val trackingId: String
)
