/*
 * Holds a marketing label with colors; no field has a default, so decoding needs every key
 * present.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class TSV1TimeslotMarketingLabelDTO(
    val id: String,
    val name: String,
    val fontColor: String,
    val backgroundColor: String,
)
