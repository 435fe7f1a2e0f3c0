package com.dravirix.moa.addon.api.util

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.logging.LoggingService
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Instant
import kotlin.time.toJavaInstant

/**
 * The six pattern strings are DateTimeFormatter patterns; an invalid one surfaces only when a
 * format call runs, where it is caught and logged.
 */
class CustomEventDateFormatter(
    private val formatDateShort: String,
    private val formatDateLong: String,
    private val formatDateTimeLong: String,
    private val formatDateTimeShort: String,
    private val formatTimeShort: String,
    private val formatTimeLong: String,
    private val loggingService: LoggingService,
) {
    private val logger = Logger.withTag(CustomEventDateFormatter::class.simpleName.toString())

    /**
     * Formats the event date with custom format from string - handles all cases:
     * - Full date with timeslots
     * - Full date with time
     * - Full multi-day period
     * - Simple date
     *
     * You can chose to show day of the week with [showDayName]
     *
     * @param startDate The start date of the event.
     * @param endDate The end date of the event, only needed when date longer 24h.
     * @param timeZone The timeZone is the base for all dates
     * @param timeslotStart The start of the timeslot, if applicable.
     * @param timeslotEnd The end of the timeslot, if applicable.
     * @param showDate Whether to show the date.
     * @param showTime Whether to show the time.
     * @param showDayName Whether to show the day name.
     * @param localeIdentifier The locale identifier.
     * @return The formatted event date string.
     */
    @Synchronized
    fun formatEventDate(
        startDate: Instant?,
        endDate: Instant?,
        timeZone: String?,
        timeslotStart: Instant?,
        timeslotEnd: Instant?,
        showDate: Boolean,
        showTime: Boolean,
        showDayName: Boolean = true,
        localeIdentifier: String
    ): String? {
        // Every failure, including an unknown zone id or bad pattern, is logged and turns into a
        // null result instead of an exception.
        try {
            val locale = Locale(localeIdentifier)
            // Null means nothing to show: date hidden, or no zone or start date.
            if (!showDate || timeZone == null || startDate == null) { return null }


            val zoneId = ZoneId.of(timeZone)
            val localDateTime = LocalDateTime.ofInstant(startDate.toJavaInstant(), zoneId)

            // Both timeslot ends are required; with only one, the standard path runs and the
            // timeslot is ignored.
            if (timeslotStart != null && timeslotEnd != null) {
                // Use timeslot formatter and add date below
                val timeslotFormatter = timeslotFormatter()
                // The timeslot path ignores showTime and endDate entirely.
                val timeslotString = timeslotFormatter.formatTimeRange(timeslotStart, timeslotEnd, timeZone)
                val dateFormatter = if (showDayName) {
                    dateWithWeekdayFormatter(zoneId, locale)
                } else {
                    dateShortFormatter(zoneId, locale)
                }
                val dateString = dateFormatter.format(localDateTime)
                // Should this be adapted for localization?
                return listOf(dateString, timeslotString).joinToString(DefaultFormatterValues.JOIN_DATE_AND_TIMES)
            } else {
                // Standard formatting
                val startDateString: String
                if (showTime) {
                    val dateFormatter = if (showDayName) {
                        dateTimeFormatter(zoneId, locale) // With day name
                    } else {
                        dateTimeShortFormatter(zoneId, locale)
                    }
                    startDateString = dateFormatter.format(localDateTime)
                } else {
                    val dateFormatter = if (showDayName) {
                        dateWithWeekdayFormatter(zoneId, locale) // With day name
                    } else {
                        dateShortFormatter(zoneId, locale)
                    }
                    startDateString = dateFormatter.format(localDateTime)
                }

                // if endDate is more than 24h apart, handle multi-day
                if (endDate == null ||
                    (endDate.epochSeconds - startDate.epochSeconds) / 3600 < DefaultFormatterValues.MAX_DISTANCE_HOURS) {
                    return startDateString
                }
                // Handle end date for multi-day events
                val endLocalDateTime = LocalDateTime.ofInstant(endDate.toJavaInstant(), zoneId)
                val endDateString: String
                if (showTime) {
                    val dateFormatter = if (showDayName) {
                        dateTimeFormatter(zoneId, locale) // With day name
                    } else {
                        dateTimeShortFormatter(zoneId, locale)
                    }
                    endDateString = dateFormatter.format(endLocalDateTime)
                } else {
                    val dateFormatter = if (showDayName) {
                        dateWithWeekdayFormatter(zoneId, locale) // With day name
                    } else {
                        dateShortFormatter(zoneId, locale)
                    }
                    endDateString = dateFormatter.format(endLocalDateTime)
                }
                return listOf(startDateString, endDateString).joinToString(
                    separator = DefaultFormatterValues.JOIN_DATES,
                )
            }
        } catch (e: Throwable) {
            loggingService.logExceptionMapping(
                CustomEventDateFormatter::class.simpleName.toString(),
                """
                Formatting failed, values:
                formatDateShort='$formatDateShort'
                formatDateLong='$formatDateLong'
                formatDateTimeLong='$formatDateTimeLong'
                formatDateTimeShort='$formatDateTimeShort'
                formatTimeShort='$formatTimeShort'
                formatTimeLong='$formatTimeLong'
            """.trimIndent(),
                e
            )
            logger.e { "formatEventDate failed: ${e.localizedMessage}" }
            return null
        }
    }

    /**
     *
     * Formats the event dates for an event.
     *
     * @param firstDate The first date of the event.
     * @param lastDate The last date of the event.
     * @param timeZone The time zone of the event.
     * @param showDate Whether to show the date.
     * @param localeIdentifier The locale identifier.
     * @return A [String] of the formatted event dates.
     */
    @Synchronized
    fun formatEventSeriesDates(
        firstDate: Instant?,
        lastDate: Instant?,
        timeZone: String?,
        showDate: Boolean,
        localeIdentifier: String
    ): String? {
        try {
            if (!showDate || firstDate == null || timeZone == null) {
                return null
            }
            val locale = Locale(localeIdentifier)
            val zoneId = ZoneId.of(timeZone)

            val firstDateLocal = LocalDateTime.ofInstant(firstDate.toJavaInstant(), zoneId)
            val firstDateString = dateShortFormatter(zoneId, locale).format(firstDateLocal)
            if (lastDate == null) {
                // Uses the global Kermit logger, not the tagged one.
                Logger.d { "formatted no end" }
                return firstDateString
            }

            val lastDateLocal =  LocalDateTime.ofInstant(lastDate.toJavaInstant(), zoneId)
            val lastDateString = dateShortFormatter(zoneId, locale).format(lastDateLocal)

            // A series whose first and last instants fall on the same formatted day shows one
            // date, not a range.
            if (firstDateString == lastDateString) {
                return firstDateString
            }
            return listOf(firstDateString, lastDateString).joinToString(DefaultFormatterValues.JOIN_DATES)
        } catch (e: Throwable) {
            loggingService.logExceptionMapping(
                CustomEventDateFormatter::class.simpleName.toString(),
                """
                Formatting series dates failed, values:
                formatDateShort='$formatDateShort'
                formatDateLong='$formatDateLong'
                formatDateTimeLong='$formatDateTimeLong'
                formatDateTimeShort='$formatDateTimeShort'
                formatTimeShort='$formatTimeShort'
                formatTimeLong='$formatTimeLong'
            """.trimIndent(),
                e
            )
            logger.e { "formatEventSeriesDates failed: ${e.localizedMessage}" }
            return null
        }
    }

    /**
     * Returns the standalone month name and year, e.g. "März 2024" for a German locale, or null on
     * failure.
     */
    @Synchronized
    fun formatMonthName(
        eventDate: Instant,
        timeZone: String,
        localeIdentifier: String
    ): String? {
        try {
            val locale = Locale(localeIdentifier)
            val zoneId = ZoneId.of(timeZone)
            val localDateTime = LocalDateTime.ofInstant(eventDate.toJavaInstant(), zoneId)
            return DateTimeFormatter.ofPattern(
                DefaultFormatterValues.MONTH_FORMAT,
                locale
            ).withZone(zoneId).format(localDateTime)
        } catch (e: Throwable) {
            loggingService.logExceptionMapping(
                CustomEventDateFormatter::class.simpleName.toString(),
                """
                Formatting month name failed, values:
                formatDateShort='$formatDateShort'
                formatDateLong='$formatDateLong'
                formatDateTimeLong='$formatDateTimeLong'
                formatDateTimeShort='$formatDateTimeShort'
                formatTimeShort='$formatTimeShort'
                formatTimeLong='$formatTimeLong'
            """.trimIndent(),
                e
            )
            logger.e { "formatMonthName failed: ${e.localizedMessage}" }
            return null

        }
    }

    private fun dateShortFormatter(zoneId: ZoneId, locale: Locale): DateTimeFormatter =
        DateTimeFormatter.ofPattern(formatDateShort, locale).withZone(zoneId)

    private fun dateTimeFormatter(zoneId: ZoneId, locale: Locale): DateTimeFormatter =
        DateTimeFormatter.ofPattern(formatDateTimeLong, locale).withZone(zoneId)

    private fun dateTimeShortFormatter(zoneId: ZoneId, locale: Locale): DateTimeFormatter =
        DateTimeFormatter.ofPattern(formatDateTimeShort, locale).withZone(zoneId)

    private fun dateWithWeekdayFormatter(zoneId: ZoneId, locale: Locale): DateTimeFormatter =
        DateTimeFormatter.ofPattern(formatDateLong, locale).withZone(zoneId)

    /**
     * A new interval formatter per call; it parses its patterns on every use.
     */
    private fun timeslotFormatter(): CustomTimeIntervalFormatter =
        CustomTimeIntervalFormatter(formatTimeShort, formatTimeLong)
}
