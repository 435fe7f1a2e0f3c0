/*
 * Serializable search variation attributes, each null when absent from input.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchVariationDTO(
    @SerialName("size")
    val propertySize: String? = null,
    val color: String? = null,
    val gender: String? = null,
    val inStock: Boolean? = null
)
