package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object without "name" still decodes into this class.
 */
@Serializable
data class SearchParentCategoryDTO(
    /**
     * Optional name of the parent category of the product.
     */
    @SerialName(value = "name")
    val name: String? = null,
)
