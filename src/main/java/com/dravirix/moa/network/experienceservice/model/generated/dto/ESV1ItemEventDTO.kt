/*
 * Holds one item event for kotlinx.serialization, where only id and name are required.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

/**
 * Any property with a null default may be missing from the input and then stays null, but a
 * missing id or name makes decoding fail.
 */
@Serializable
public data class ESV1ItemEventDTO(
    val id: String,
    val name: String,
    val dateInfo: ESV1DateInfoDTO? = null,
    val eventSeries: ESV1EventSeriesDTO? = null,
    val artist: ESV1ArtistDTO? = null,
    val venue: ESV1VenueDTO? = null,
    val city: ESV1CityDTO? = null,
    val artwork: ESV1ArtworkDTO? = null,
    val labels: List<String>? = null,
    val target: ESV1TargetDTO? = null
)
