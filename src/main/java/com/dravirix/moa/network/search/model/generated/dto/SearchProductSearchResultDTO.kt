/*
 * Models one page of a product search response for kotlinx.serialization; every field is nullable
 * with a null default, so JSON missing any key still decodes.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "_links" maps to the links property.
 */
@Serializable
data class SearchProductSearchResultDTO(
    val page: Int? = null,
    @SerialName("_links")
    val links: SearchLinksDTO? = null,
    val facets: List<SearchFacetDTO>? = null,
    val results: Int? = null,
    val products: List<SearchProductDTO>? = null,
    val searchTerm: String? = null,
    val totalPages: Int? = null,
    val totalResults: Double? = null
) {
    /**
     * The empty companion lets extension functions be declared on the type itself.
     */
    companion object
}
