/*
 * Describes one timeslot for display: its time window, time zone, optional name, availability, and
 * price categories.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection

import kotlin.time.Instant

data class TimeslotUiModel(
    val id: String,
    val startTime: Instant,
    val endTime: Instant,
    val name: String?,
    val timeZone: String,
    val isAvailable: Boolean,
    val ticketCategories: List<TimeslotPriceCategorySimpleUiModel>,
)
