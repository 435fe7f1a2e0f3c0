/*
 * Serializable holder for a named facet with separate plain, range and hierarchical item lists; a
 * list missing from input decodes as null, not empty.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchFacetDTO(
    val name: String? = null,
    val facetItems: List<SearchFacetItemDTO>? = null,
    val facetRangeItems: List<SearchFacetRangeItemDTO>? = null,
    val facetHierarchicalItems: List<SearchFacetHierarchicalItemDTO>? = null
)
