/*
 * Declares the date-formatting contract: event series, single event dates with optional timeslot
 * bounds, and a month-year value, each taking the zone identifier as a plain string and returning
 * a nullable string.
 */
package com.dravirix.moa.android.core.connect.formatting.date

import java.time.YearMonth
import kotlin.time.Instant

interface AndroidDateFormatter {

    /**
     * Callers that omit showDate get true, so the date is included unless they opt out.
     */
    fun formatEventSeries(
        firstDate: Instant?,
        lastDate: Instant?,
        timeZone: String?,
        showDate: Boolean = true,
    ): String?

    fun formatEventDate(
        startDate: Instant?,
        endDate: Instant?,
        timeZone: String?,
        timeslotStart: Instant?,
        timeslotEnd: Instant?,
        showTime: Boolean,
        showDate: Boolean = true,
        showDayName: Boolean = false,
    ): String?

    fun formatMonthYear(yearMonth: YearMonth, timeZone: String?): String?
}
