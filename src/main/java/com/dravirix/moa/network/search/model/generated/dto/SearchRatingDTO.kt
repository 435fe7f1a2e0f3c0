/*
 * Serializable rating summary whose count and average stay null when absent.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
public data class SearchRatingDTO(
    val count: Int? = null,
    val average: Double? = null,
) {
}
