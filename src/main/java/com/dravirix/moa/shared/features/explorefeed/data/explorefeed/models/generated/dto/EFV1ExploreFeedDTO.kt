/*
 * Serializable feed response holding an id and its swim groups, with optional experiment data and
 * next offset.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.Serializable

/**
 * Experiment and nextOffset default to null, so input that lacks those keys still decodes.
 */
@Serializable
data class EFV1ExploreFeedDTO(
    val id: String,
    val swimGroups: List<EFV1SwimGroupDTO>,
    val experiment: EFV1ExperimentDTO? = null,
    val nextOffset: Int? = null
)
