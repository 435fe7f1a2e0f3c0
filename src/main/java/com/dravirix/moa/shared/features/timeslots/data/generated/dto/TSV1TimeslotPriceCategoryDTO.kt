/*
 * Serializable price category with its reductions and an optional strike-through price.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.Serializable

/**
 * Because strikeThroughPrice has a default, decoding accepts input that omits it.
 */
@Serializable
data class TSV1TimeslotPriceCategoryDTO(
  val id: String,
  val name: String,
  val reductions: List<TSV1TimeslotReductionDTO>,
  val strikeThroughPrice: Long? = null,
) {
  companion object
}
