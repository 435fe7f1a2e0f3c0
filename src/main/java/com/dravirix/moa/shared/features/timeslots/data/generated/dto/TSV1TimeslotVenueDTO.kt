/*
 * Serializable venue record; venueCity may be left out of decoded input and then defaults to null.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class TSV1TimeslotVenueDTO(
    val venueId: String,
    val venueName: String,
    val venueCity: String? = null,
)
