package com.dravirix.moa.wallet.data.liveevent.mapper

import kotlin.time.Instant

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant

/**
 * Ticket and ECS values are paired by source: each date string is read only in its own source's
 * time zone.
 */
internal class DateTransformerForEvent(
    private val ticketStartString: String?,
    private val ecsStartString: String?,
    private val ticketEndString: String?,
    private val ecsEndString: String?,
    private val ticketTimeZone: String?,
    private val ecsTimeZone: String?
) {

    internal fun defineDates(): DefinedDates {
        val ticketStartDate = startDatetimeFromTicket()
        var startDate = startDatetimeFromECS() ?: ticketStartDate
        val endDate = endDatetime()

        // Postponed only when a ticket start and an ECS time zone are present and the ECS start
        // differs from the ticket start; with no ECS start, startDate equals the ticket start, so
        // this stays false.
        val isPostponed = ticketStartDate != null && startDate != ticketStartDate && ecsTimeZone != null
        return DefinedDates(
            startDate,
            endDate,
            ticketStartDate,
            isPostponed
        )
    }

    private fun dateTimeFromString(dtString: String?, tz: String?): Instant? {
        // A missing string or zone yields null rather than a guessed zone, so a date never mixes
        // ticket and ECS data.
        if (dtString == null || tz == null) return null

        val eventTz = TimeZone.of(tz)
        // The string must be an ISO local date-time without offset; a malformed one throws rather
        // than returning null.
        return LocalDateTime
            .parse(dtString)
            .toInstant(eventTz)

    }

    private fun startDatetimeFromECS(): Instant? {
        return dateTimeFromString(ecsStartString, ecsTimeZone)
    }

    private fun startDatetimeFromTicket(): Instant? {
        return dateTimeFromString(ticketStartString, ticketTimeZone)
    }

    // Without any end date, the event is assumed to end four hours after its start.
    private fun endDatetime(): Instant? {
        // End date is taken in order: ECS end, then ticket end, then the start plus four hours,
        // with ECS start before ticket start. Example: a 20:00 start gives a 00:00 end on the next
        // day.
        return dateTimeFromString(ecsEndString, ecsTimeZone) ?:
         dateTimeFromString(ticketEndString, ticketTimeZone) ?:
         (startDatetimeFromECS() ?: startDatetimeFromTicket())?.let {
             it.plus(
                 4,
                 DateTimeUnit.HOUR)
         }
    }
}
