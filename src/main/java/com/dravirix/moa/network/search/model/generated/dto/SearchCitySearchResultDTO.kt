/*
 * Holds one page of a city search result; every field is nullable and defaults to null, so keys
 * missing from the payload decode as null.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "_links" fills links, and totalResults decodes as a Double while the other counts
 * are Int.
 */
@Serializable
public data class SearchCitySearchResultDTO(
    public val page: Int? = null,
    @SerialName("_links")
    public val links: SearchLinksDTO? = null,
    public val cities: List<SearchCityDTO>? = null,
    public val results: Int? = null,
    public val searchTerm: String? = null,
    public val totalPages: Int? = null,
    public val totalResults: Double? = null,
)
