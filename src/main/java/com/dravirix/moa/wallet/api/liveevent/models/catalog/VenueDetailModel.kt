/*
 * Immutable value holding a venue's details; every property is nullable and defaults to null, so a
 * caller can build it with any subset of fields.
 */
package com.dravirix.moa.wallet.api.liveevent.models.catalog

data class VenueDetailModel(
    val venueId: String? = null,
    val venueName: String? = null,
    val venueImg: String? = null,
    val parking: VenueInfoItem? = null,
    val barrierFree: VenueInfoItem? = null,
    val transport: VenueInfoItem? = null,
    val address: VenueAdress? = null,
    val geoLocation: VenueGeoLocation? = null
)
