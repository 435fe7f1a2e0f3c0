/*
 * Serializable travel attributes; every field defaults to null when missing from input.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class SearchTravelAttributesDTO(
    val event: SearchEventAttributesDTO? = null,
    val endDate: Instant? = null,
    val startDate: Instant? = null,
    val startingPrice: Double? = null,
    val accommodations: List<SearchAccommodationDTO>? = null,
) {
}
