/*
 * Serializable category name and parent category; both default to null, so missing fields decode
 * without error.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchCategoryDTO(
    val name: String? = null,
    val parentCategory: SearchParentCategoryDTO? = null
)
