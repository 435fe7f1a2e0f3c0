/*
 * Recursive facet node: hierarchicalItems nests further nodes of this same type, to any depth.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

/**
 * Null defaults let missing JSON keys decode.
 */
@Serializable
data class SearchFacetHierarchicalItemDTO(
    val count: Double? = null,
    val value: String? = null,
    val facetItems: List<SearchFacetItemDTO>? = null,
    val hierarchicalItems: List<SearchFacetHierarchicalItemDTO>? = null
)
