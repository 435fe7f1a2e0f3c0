/*
 * Describes one venue's data for kotlinx serialization; every field is nullable and defaults to
 * null, so input that lacks any of these keys still decodes.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.Serializable

@Serializable
data class ECSV1VenueModel(
    val venueId: String? = null,
    val venueName: String? = null,
    val venueImg: String? = null,
    val gallery: List<String>? = null,
    val parking: ECSV1VenueInfoItem? = null,
    val barrierFree: ECSV1VenueInfoItem? = null,
    val transport: ECSV1VenueInfoItem? = null,
    val car: ECSV1VenueInfoItem? = null,
    val address: ECSV1VenueAddress? = null,
    val geoLocation: ECSV1GeoLocation? = null,
)
