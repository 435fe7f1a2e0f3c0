/*
 * Serializable cinema attributes: a location and a start Instant, each null when absent from the
 * input.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class SearchCinemaAttributesDTO(
    val location: SearchLocationDTO? = null,
    val startDate: Instant? = null
)
