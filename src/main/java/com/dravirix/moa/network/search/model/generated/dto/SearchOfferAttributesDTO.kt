/*
 * Offer attributes decoded by kotlinx.serialization; offerAmount and startingPrice each become
 * null when their key is absent.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchOfferAttributesDTO(
        @SerialName("offerAmount")
        val offerAmount: Int? = null,
        @SerialName("startingPrice")
        val startingPrice: Double? = null
)
