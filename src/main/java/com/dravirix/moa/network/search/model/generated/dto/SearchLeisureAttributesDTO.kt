/*
 * Serializable pair of an optional location and start instant; either field falls back to null
 * when absent from the decoded input.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class SearchLeisureAttributesDTO(
  val location: SearchLocationDTO? = null,
  val startDate: Instant? = null,
)
