/*
 * Describes one serializable swim group of the explore feed and its swimlanes.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.Serializable

/**
 * Experiment and details default to null, so input without those keys still decodes.
 */
@Serializable
data class EFV1SwimGroupDTO(
    val id: String,
    val position: Int,
    val layout: EFV1SwimGroupLayoutDTO,
    val swimlanes: List<EFV1SwimlaneDTO>,
    val experiment: EFV1ExperimentDTO? = null,
    val details: EFV1SwimGroupDetailsDTO? = null,
)
