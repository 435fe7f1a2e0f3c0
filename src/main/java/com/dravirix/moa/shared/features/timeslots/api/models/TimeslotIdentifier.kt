/*
 * Groups an event series id with an event id that may be null.
 */
package com.dravirix.moa.shared.features.timeslots.api.models

data class TimeslotIdentifier(
    val eventSeriesId: String,
    val eventId: String?
)
