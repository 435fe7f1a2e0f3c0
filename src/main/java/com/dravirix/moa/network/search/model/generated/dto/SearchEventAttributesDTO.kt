/*
 * Serializable optional event start and end instants and location; every field defaults to null,
 * so payloads missing these keys still decode.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class SearchEventAttributesDTO(
    val endDate: Instant? = null,
    val location: SearchLocationDTO? = null,
    val startDate: Instant? = null,
)
