/*
 * Serializable city record: id and name must be present, while artwork, geo and labels default to
 * null.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class ESV1ItemCityDTO(
    val id: String,
    val name: String,
    val artwork: ESV1ArtworkDTO? = null,
    val geo: ESV1GeoLocationDTO? = null,
    val labels: List<String>? = null,
)
