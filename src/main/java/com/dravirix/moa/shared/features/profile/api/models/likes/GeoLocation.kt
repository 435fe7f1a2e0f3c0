package com.dravirix.moa.shared.features.profile.api.models.likes

/**
 * A point given by latitude and longitude in degrees.
 */
data class GeoLocation(
    val latitude: Double,
    val longitude: Double,
)
