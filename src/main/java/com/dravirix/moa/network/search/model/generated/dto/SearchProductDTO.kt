/*
 * Models one product from a search response for kotlinx.serialization. Every property is nullable
 * and defaults to null, so a JSON object that lacks any key still decodes, with that property left
 * null. Nested objects decode through their own DTO types, and two enums map fixed wire strings to
 * constants.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Using the deprecated link property from Kotlin raises a compiler warning, but it is still read
 * from and written to JSON like the other properties.
 */
@Serializable
data class SearchProductDTO(
    @SerialName("url") val url: SearchUrlDTO? = null,
    @SerialName("link") @Deprecated("This property is deprecated.") val link: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("tags") val tags: List<String>? = null,
    @SerialName("type") val type: Type? = null,
    @SerialName("price") val price: Double? = null,
    @SerialName("rating") val rating: SearchRatingDTO? = null,
    @SerialName("status") val status: Status? = null,
    @SerialName("inStock") val inStock: Boolean? = null,
    @SerialName("currency") val currency: String? = null,
    @SerialName("imageUrl") val imageUrl: String? = null,
    @SerialName("productId") val productId: String? = null,
    @SerialName("categories") val categories: List<SearchCategoryDTO>? = null,
    @SerialName("attractions") val attractions: List<SearchAttractionDTO>? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("productNumber") val productNumber: Int? = null,
    @SerialName("productGroupId") val productGroupId: String? = null,
    @SerialName("typeAttributes") val typeAttributes: SearchAttributesDTO? = null,
    @SerialName("hasRecommendation") val hasRecommendation: Boolean? = null
) {
    /**
     * An unlisted status string makes decoding fail, unless the Json instance coerces input values
     * and so falls back to the null default.
     */
    @Serializable
    enum class Status(val value: String) {
        /**
         * Only the SerialName drives JSON, so value must be kept equal to it by hand.
         */
        @SerialName("Available") AVAILABLE("Available"),
        @SerialName("Cancelled") CANCELLED("Cancelled"),
        @SerialName("SoldOut") SOLD_OUT("SoldOut"),
        @SerialName("Blocked") BLOCKED("Blocked"),
        @SerialName("Released") RELEASED("Released"),
        @SerialName("GlobalCancellationRelease") GLOBAL_CANCELLATION_RELEASE("GlobalCancellationRelease"),
        @SerialName("Moved") MOVED("Moved"),
        @SerialName("InProgress") IN_PROGRESS("InProgress"),
        @SerialName("Expired") EXPIRED("Expired"),
        @SerialName("SalesOnlyProvider") SALES_ONLY_PROVIDER("SalesOnlyProvider"),
        @SerialName("RemovedFromDatabase") REMOVED_FROM_DATABASE("RemovedFromDatabase"),
        @SerialName("CancellationUpToDate") CANCELLATION_UP_TO_DATE("CancellationUpToDate");
    }

    /**
     * Matching is on the exact, case-sensitive SerialName, so "cinema" would not map to CINEMA.
     */
    @Serializable
    enum class Type(val value: String) {
        @SerialName("LiveEntertainment") LIVE_ENTERTAINMENT("LiveEntertainment"),
        @SerialName("Merchandise") MERCHANDISE("Merchandise"),
        @SerialName("Cinema") CINEMA("Cinema"),
        @SerialName("Leisure") LEISURE("Leisure"),
        @SerialName("EntertainmentTravel") ENTERTAINMENT_TRAVEL("EntertainmentTravel"),
        @SerialName("Offer") OFFER("Offer");
    }
}
