/*
 * Holds one page of product-group search results decoded with kotlinx.serialization; every field
 * defaults to null, so missing JSON keys still decode.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "_links" maps to links, and totalResults is a Double while the other counts are
 * Int.
 */
@Serializable
data class SearchGroupSearchResultV2DTO(
    val page: Int? = null,
    @SerialName("_links") val links: SearchLinksDTO? = null,
    val facets: List<SearchFacetDTO>? = null,
    val results: Int? = null,
    val searchTerm: String? = null,
    val totalPages: Int? = null,
    val totalResults: Double? = null,
    val productGroups: List<SearchProductGroupV2DTO>? = null,
)
