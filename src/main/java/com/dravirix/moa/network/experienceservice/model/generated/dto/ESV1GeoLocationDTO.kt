package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

/**
 * Geo location of an experience item; either coordinate may be missing.
 */
@Serializable
data class ESV1GeoLocationDTO(
    val latitude: Double? = null,
    val longitude: Double? = null,
)
