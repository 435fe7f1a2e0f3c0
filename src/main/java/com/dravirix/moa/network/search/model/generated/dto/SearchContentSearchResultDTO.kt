/*
 * Carries one decoded page of content search results with paging counts, the search term and
 * links.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys decode as null; "_links" fills links.
 */
@Serializable
data class SearchContentSearchResultDTO(
    val page: Int? = null,
    @SerialName(value = "_links")
    val links: SearchLinksDTO? = null,
    val content: List<SearchContentDTO>? = null,
    val results: Int? = null,
    val searchTerm: String? = null,
    val totalPages: Int? = null,
    val totalResults: Double? = null,
)
