package com.dravirix.moa.wallet.api.liveevent.models.catalog

/**
 * Geo position of a venue.
 */
data class VenueGeoLocation(
    val latitude: Double,
    val longitude: Double
)
