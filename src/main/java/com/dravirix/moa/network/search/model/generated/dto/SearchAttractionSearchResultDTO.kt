/*
 * Carries one page of attraction search results, with paging counts, the search term and links
 * read from the "_links" key.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key absent from the input decodes as null.
 */
@Serializable
data class SearchAttractionSearchResultDTO(
    val page: Int? = null,

    @SerialName(value = "_links")
    val links: SearchLinksDTO? = null,
    val results: Int? = null,
    val searchTerm: String? = null,
    val totalPages: Int? = null,

    // Attractions
    val attractions: List<SearchAttractionDTO>? = null,
    val totalResults: Double? = null,
)
