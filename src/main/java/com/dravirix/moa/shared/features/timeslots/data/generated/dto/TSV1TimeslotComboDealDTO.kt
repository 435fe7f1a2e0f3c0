/*
 * Serializable record linking a source id to a target id, with an integer amount for each.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.Serializable

/**
 * None of the five properties has a default, so decoding fails if any one is missing.
 */
@Serializable
data class TSV1TimeslotComboDealDTO(
    val id: String,
    val sourceId: String,
    val targetId: String,
    val sourceAmount: Int,
    val targetAmount: Int,
)
