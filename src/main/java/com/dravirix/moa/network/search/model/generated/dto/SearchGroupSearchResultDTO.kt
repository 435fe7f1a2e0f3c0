/*
 * Models a paged search result decoded with kotlinx.serialization, holding paging counts, facets,
 * links, the search term and product groups.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent JSON keys decode without error; the JSON key "_links"
 * fills links.
 */
@Serializable
data class SearchGroupSearchResultDTO(
    val page: Int? = null,
    @SerialName("_links") val links: SearchLinksDTO? = null,
    val facets: List<SearchFacetDTO> ? = null,
    val results: Int? = null,
    val searchTerm: String? = null,
    val totalPages: Int? = null,
    val totalResults: Double? = null,
    val productGroups: List<SearchProductGroupDTO> ? = null,
)
