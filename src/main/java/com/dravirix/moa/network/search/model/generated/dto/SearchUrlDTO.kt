/*
 * Serializable path and domain of a search URL, each null when absent.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchUrlDTO(
    val path: String? = null,
    val domain: String? = null
)
