/*
 * Carries one named facet range value; any absent field deserializes to null.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchFacetRangeItemDTO(
    val name: String? = null,
    val value: Double? = null,
)
