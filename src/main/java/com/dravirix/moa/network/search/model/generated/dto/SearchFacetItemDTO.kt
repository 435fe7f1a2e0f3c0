/*
 * A flat facet entry pairing an optional value with its optional count.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchFacetItemDTO(
    val count: Double? = null,
    val value: String? = null
)
