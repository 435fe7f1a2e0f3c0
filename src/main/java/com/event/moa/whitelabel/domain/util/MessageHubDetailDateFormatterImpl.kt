/*
 * Formats an epoch-seconds timestamp in UTC as a capitalised, abbreviated day name for the given
 * locale tag, then a zero-padded dd.MM.yyyy date and, when showTime is set, HH:mm.
 */
package com.event.moa.whitelabel.domain.util

import com.dravirix.moa.whitelabel.api.util.MessageHubDetailDateFormatter
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class MessageHubDetailDateFormatterImpl : MessageHubDetailDateFormatter {
    override fun formatLocalDateTime(
        epochSeconds: Long,
        appLocale: String,
        showTime: Boolean
    ): String {
        // Input is seconds, so 1700157600 becomes 2023-11-16T18:00 UTC, giving "Thu 16.11.2023
        // 18:00" for an English tag.
        val instant = Instant.fromEpochSeconds(epochSeconds)
        // Dates are interpreted in UTC.
        val localDateTime = instant.toLocalDateTime(TimeZone.UTC)

        // Day Name (e.g., "Tue" or "Di"), Capitalized
        val dayName = getLocalizedDayName(localDateTime.date.dayOfWeek, appLocale)
            .replaceFirstChar { it.uppercaseChar() }

        // Date (e.g., "16.11.2023")
        val day = localDateTime.date.dayOfMonth.toString().padStart(2, '0')
        val month = localDateTime.date.monthNumber.toString().padStart(2, '0')
        // Year is not padded, so years below 1000 print with fewer digits.
        val year = localDateTime.date.year
        val datePart = "$day.$month.$year"

        // Time (e.g., "18:00")
        val timePart = if (showTime) {
            "${localDateTime.hour.toString().padStart(2, '0')}:${
                localDateTime.minute.toString().padStart(2, '0')
            }"
        } else ""

        // Without showTime, the day name and date stand alone, with no trailing space.
        return if (showTime) {
            // Combine parts into the final format: "Day dd.MM.yyyy HH:mm"
            "$dayName $datePart $timePart"
        } else "$dayName $datePart"
    }
}
