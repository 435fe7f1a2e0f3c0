/*
 * Serializable holder for one extended facet entry; absent fields decode as null.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class SearchExtendedFacetItemDTO(
    val count: Double? = null,
    val value: String? = null,
    val info: String? = null
)
