/*
 * Serializable wrapper for one optional href string, which is null when the field is missing.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchLinkDTO(
    val href: String? = null,
)
