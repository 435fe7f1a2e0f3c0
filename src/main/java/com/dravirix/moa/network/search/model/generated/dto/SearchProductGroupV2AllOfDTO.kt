/*
 * Carries an optional list of nested products, serialized under the "products" key.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "products" key decodes to null, not to an empty list.
 */
@Serializable
data class SearchProductGroupV2AllOfDTO(
    @SerialName(value = "products")
    val products: kotlin.collections.List<SearchNestedProductDTO>? = null,
)
