/*
 * Holds a venue item's data for kotlinx.serialization, where only id and name are required and
 * every other field falls back to null when the payload leaves it out.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding input that lacks id or name fails, because those two have no default; the SerialName
 * keys must match the payload's field names exactly.
 */
@Serializable
data class ESV1ItemVenueDTO(
    @SerialName("id")
    val id: String,
    @SerialName("name")
    val name: String,
    @SerialName("street")
    val street: String? = null,
    @SerialName("city")
    val city: ESV1CityDTO? = null,
    @SerialName("rating")
    val rating: ESV1RatingDTO? = null,
    @SerialName("artwork")
    val artwork: ESV1ArtworkDTO? = null,
    @SerialName("geo")
    val geo: ESV1GeoLocationDTO? = null,
    @SerialName("labels")
    val labels: List<String>? = null
)
