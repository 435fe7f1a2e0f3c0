/*
 * Identifies a venue by id and name; its city may be null.
 */
package com.dravirix.moa.shared.features.timeslots.api.models.eventseries

data class TimeslotVenue(
    val venueId: String,
    val venueName: String,
    val venueCity: String?
)
