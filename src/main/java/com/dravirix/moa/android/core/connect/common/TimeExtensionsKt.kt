/*
 * Builds Instants at 12:00 local time in the system default zone, from a year and month on day 1
 * or from a LocalDate. It also converts an Instant back to a java.time.LocalDate in a named zone.
 */
package com.dravirix.moa.android.core.connect.common

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import java.time.LocalDate as JavaLocalDate

@OptIn(ExperimentalTime::class)
fun Instant.Companion.of(
    year: Int,
    month: Int,
): Instant = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).run {
    // Always the first of the month at 12:00; for example, month 3 gives the first of March at
    // noon. An out-of-range month makes the LocalDateTime constructor throw.
    kotlinx.datetime.LocalDateTime(year, month, 1, 12, 0)
        .toInstant(TimeZone.currentSystemDefault())
}

/**
 * Keeps the given day and uses the same 12:00 time in the default zone.
 */
@OptIn(ExperimentalTime::class)
fun Instant.Companion.of(
    localDate: LocalDate,
): Instant = kotlinx.datetime.LocalDateTime(
    year = localDate.year,
    monthNumber = localDate.month.number,
    dayOfMonth = localDate.day,
    hour = 12,
    minute = 0,
).toInstant(TimeZone.currentSystemDefault())

/**
 * Converts this Instant to a java.time.LocalDate in the given time zone.
 */
@OptIn(ExperimentalTime::class)
fun Instant.toJavaLocalDate(timeZoneId: String): JavaLocalDate = toLocalDateTime(
    timeZone = TimeZone.of(zoneId = timeZoneId),
).date.toJavaLocalDate()
