/*
 * Serializable holder of optional next, prev and self links; absent fields decode to null.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchLinksDTO(
    val next: SearchLinkDTO? = null,
    val prev: SearchLinkDTO? = null,
    val self: SearchLinkDTO? = null,
)
