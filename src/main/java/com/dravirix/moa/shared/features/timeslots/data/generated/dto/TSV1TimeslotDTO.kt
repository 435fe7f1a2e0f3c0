/*
 * Serializable record for one timeslot: its id, raw start and end strings, availability flag and
 * optional price categories and name.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.Serializable

/**
 * Only priceCategories and name default to null, so they may be absent when decoding; the times
 * stay as unparsed strings.
 */
@Serializable
data class TSV1TimeslotDTO(
    val id: String,
    val startTime: String,
    val endTime: String,
    val available: Boolean,
    val priceCategories: List<TSV1TimeslotPriceCategoryDTO>? = null,
    val name: String? = null,
)
