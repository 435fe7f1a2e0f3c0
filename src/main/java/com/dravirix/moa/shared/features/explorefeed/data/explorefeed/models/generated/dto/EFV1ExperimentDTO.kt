/*
 * Serializable pair of experiment and configuration identifiers, both required when decoded.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class EFV1ExperimentDTO(
    val experimentId: String,
    val configurationId: String
)
