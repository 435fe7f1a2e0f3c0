/*
 * Groups one event series' image URL, name, location, marketing labels and date range.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models

import kotlinx.datetime.LocalDate

data class TimeslotsEventSeriesInfoUiModel(
    val eventImageUrl: String,
    val eventName: String,
    val eventLocation: String,
    val eventMarketingLabels: List<TimeslotMarketingLabelUiModel>,
    val fromDate: LocalDate,
    val toDate: LocalDate,
)
