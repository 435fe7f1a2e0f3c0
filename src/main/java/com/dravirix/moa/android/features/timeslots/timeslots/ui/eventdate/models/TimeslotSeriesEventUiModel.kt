package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models

import kotlin.time.Instant

/**
 * One event of the series as a calendar day shows it: its start in the venue's time zone, its
 * lowest price and whether it can be booked.
 */
data class TimeslotSeriesEventUiModel(
    val id: String,
    val timeZone: String,
    val date: Instant,
    val minPrice: Double,
    val currencySymbol: String,
    val availability: TimeslotsEventAvailabilityUiModel,
)

/**
 * A calendar day's state: an event that can be booked, one that can't, or none that day.
 */
enum class TimeslotsEventAvailabilityUiModel {
    AVAILABLE,
    UNAVAILABLE,
    NO_EVENT,
}
