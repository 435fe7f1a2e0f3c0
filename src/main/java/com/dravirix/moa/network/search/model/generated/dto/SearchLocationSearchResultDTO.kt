/*
 * Models one page of location search results decoded by kotlinx.serialization; every field
 * defaults to null, so keys missing from the payload still decode.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payload key _links fills links, and totalResults decodes as a Double while page, results and
 * totalPages are Int.
 */
@Serializable
data class SearchLocationSearchResultDTO(
    val page: Int? = null,
    @SerialName("_links")
    val links: SearchLinksDTO? = null,
    val results: Int? = null,
    val locations: List<SearchLocationDTO>? = null,
    val searchTerm: String? = null,
    val totalPages: Int? = null,
    val totalResults: Double? = null,
)
