/*
 * Holds one event series item decoded by kotlinx.serialization, with nested date, artist, artwork
 * and target DTOs.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails if id or name is missing; any other missing key becomes null.
 */
@Serializable
data class ESV1ItemEventSeriesDTO(
    val id: String,
    val name: String,
    val dateInfo: ESV1DateInfoDTO? = null,
    val artist: ESV1ArtistDTO? = null,
    val artwork: ESV1ArtworkDTO? = null,
    val labels: List<String>? = null,
    val eventCount: Int? = null,
    val target: ESV1TargetDTO? = null
)
