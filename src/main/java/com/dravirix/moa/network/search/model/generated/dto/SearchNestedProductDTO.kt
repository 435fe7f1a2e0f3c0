/*
 * Describes a product nested in a search result, which kotlinx.serialization decodes from and
 * encodes to JSON. The product's type and status are enums whose JSON spellings are fixed by
 * @SerialName.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a JSON object missing any key still decodes;
 * for example, {} yields an instance with all fields null.
 */
@Serializable
data class SearchNestedProductDTO(
    val url: SearchUrlDTO? = null,
    @Deprecated(message = "This property is deprecated.") val link: String? = null,
    val name: String? = null,
    val tags: List<String>? = null,
    val type: Type? = null,
    val rating: SearchRatingDTO? = null,
    val status: Status? = null,
    val productId: String? = null,
    val productNumber: Int? = null,
    val typeAttributes: SearchAttributesDTO? = null,
    val hasRecommendation: Boolean? = null,
) {
    @Serializable
    enum class Type(val value: String) {
        @SerialName("LiveEntertainment") LIVE_ENTERTAINMENT("LiveEntertainment"),
        @SerialName("Merchandise") MERCHANDISE("Merchandise"),
        @SerialName("Cinema") CINEMA("Cinema"),
        @SerialName("Leisure") LEISURE("Leisure"),
        @SerialName("EntertainmentTravel") ENTERTAINMENT_TRAVEL("EntertainmentTravel"),
    }
    @Serializable
    enum class Status(val value: String) {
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
        @SerialName("CancellationUpToDate") CANCELLATION_UP_TO_DATE("CancellationUpToDate"),
    }
}
