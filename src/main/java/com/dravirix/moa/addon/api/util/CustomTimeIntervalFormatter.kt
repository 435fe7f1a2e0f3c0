package com.dravirix.moa.addon.api.util

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.time.Instant
import kotlin.time.toJavaInstant

class CustomTimeIntervalFormatter(
    private val fromFormatString: String,
    private val toFormatString: String
) {
    /**
     * Formatter for Time ranges given by dates
     *
     * Formats a time range from a start date to an end date.
     *
     *
     * @param fromDate The starting date and time.
     * @param toDate The ending date and time.
     * @param timeZone: The time zone to use for formatting.
     * @return A [String] representing the formatted time range in the format "startTime - endTime".
     */
    @Synchronized
    fun formatTimeRange(fromDate: Instant, toDate: Instant, timeZone: String): String {
        // Both instants are converted in the same zone, so a range across a DST change still shows
        // local wall-clock times.
        val fromDateTime = LocalDateTime.ofInstant(fromDate.toJavaInstant(), ZoneId.of(timeZone))
        val toDateTime = LocalDateTime.ofInstant(toDate.toJavaInstant(), ZoneId.of(timeZone))

        // No locale is passed, so text fields such as AM/PM use the JVM default locale.
        val fromFormatter = DateTimeFormatter.ofPattern(fromFormatString)
            .withZone(ZoneId.of(timeZone))
        val toFormatter = DateTimeFormatter.ofPattern(toFormatString)
            .withZone(ZoneId.of(timeZone))


        return listOf(
            fromFormatter.format(fromDateTime),
            toFormatter.format(toDateTime)
        ).joinToString(" - ")
    }
}
