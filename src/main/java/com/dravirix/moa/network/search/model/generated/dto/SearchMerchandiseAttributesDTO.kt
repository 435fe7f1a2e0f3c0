/*
 * Merchandise attributes decoded by kotlinx.serialization; each field defaults to null, so a key
 * missing from the input decodes as null rather than failing.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchMerchandiseAttributesDTO(
        @SerialName("type")
        val type: String? = null,
        @SerialName("variations")
        val variations: List<SearchVariationDTO>? = null,
        @SerialName("startingPrice")
        val startingPrice: Double? = null
)
