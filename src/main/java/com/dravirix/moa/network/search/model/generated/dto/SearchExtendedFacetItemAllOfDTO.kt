/*
 * Serializable holder for one optional info string, left null when the key is absent.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
public data class SearchExtendedFacetItemAllOfDTO(
    val info: String? = null,
)
