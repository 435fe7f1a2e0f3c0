/*
 * Holds one dated event of a series with its lowest price, currency and status.
 */
package com.dravirix.moa.shared.features.timeslots.api.models.eventseries.event

import kotlin.time.Instant

data class TimeslotSeriesEvent(
    val id: String,
    val date: Instant,
    val minPrice: Double,
    val currency: String,
    val eventStatus: TimeslotEventStatus,
)
