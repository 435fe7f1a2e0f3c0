/*
 * Groups a calendar month with the event dates available in it.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models

import java.time.YearMonth

data class TimeslotMonthWithEventsUiModel(
    val yearMonth: YearMonth,
    val availableEvents: List<TimeslotSeriesEventUiModel>,
)
