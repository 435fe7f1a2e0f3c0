/*
 * Serializable record of one series event: its date, minimum price with currency, and event
 * status.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class TSV1TimeslotSeriesEventDTO(
    val id: String,
    val date: String,
    val minPrice: Long,
    val currency: String,
    val eventState: TSV1EventStatusDTO,
)
