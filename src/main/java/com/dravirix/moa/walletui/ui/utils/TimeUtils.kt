/*
 * Formats instants and dates as locale-aware text. The Instant overload of formatLocalDateTime
 * shifts the instant to the zone's wall-clock time. The Long overload then formats it at GMT, so
 * that wall time is what gets printed.
 */
package com.dravirix.moa.walletui.ui.utils

import java.text.DateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import kotlin.time.Instant
import kotlin.time.toJavaInstant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toLocalDateTime

object TimeUtils {


    /**
     * Produces the full month name and the year in the given zone and locale.
     */
    fun formatMonthYear(
        time: kotlin.time.Instant,
        timeZone: TimeZone,
        appLocale: Locale
    ): String = DateTimeFormatter.ofPattern("MMMM yyyy")
        .withZone(timeZone.toJavaZoneId())
        .withLocale(appLocale)
        .format(time.toJavaInstant())

    fun formatLocalDateTime(
        time: kotlin.time.Instant,
        timeZone: TimeZone,
        appLocale: Locale,
        showTime: Boolean,
        useShortDayFormat: Boolean = true
    ): String {

        // Reading wall time and re-encoding it as UTC shifts the instant by the zone offset. For
        // example, 12:00 UTC in a UTC+2 zone becomes the epoch of 14:00 UTC, which prints as
        // 14:00.
        val epochSecond = time.toLocalDateTime(timeZone)
            .toInstant(TimeZone.UTC)
            .epochSeconds

        return formatLocalDateTime(epochSecond, appLocale, showTime, useShortDayFormat)
    }

    fun formatLocalDateTime(
        epochSecond: Long,
        appLocale: Locale,
        showTime: Boolean,
        useShortDayFormat: Boolean = true
    ): String {
        var zone: ZoneId = ZoneId.of("GMT")
        val time: ZonedDateTime = java.time.Instant.ofEpochSecond(epochSecond).atZone(zone)
        val isEnglish = appLocale.language.equals("en", true)

        val dayOfWeek = time.format(
            DateTimeFormatter.ofPattern(
                if (useShortDayFormat) "EEE" else "EEEE",
                appLocale
            )
        )

        // Formatters
        val dateFormatterWithDots = DateTimeFormatter.ofPattern("dd.MM.yyyy", appLocale)
        // English uses a 12-hour clock with an AM/PM marker; every other language uses 24-hour
        // time.
        val patternTime = if (isEnglish) "hh:mm a" else "HH:mm"

        val timeFormatter = DateTimeFormatter.ofPattern(patternTime, appLocale)

        val formattedDate = time.format(dateFormatterWithDots)
        val formattedTime = if (showTime) {
            time.format(timeFormatter)
        } else {
            ""
        }
        return if (showTime) {
            "$dayOfWeek $formattedDate $formattedTime"
        } else {
            "$dayOfWeek $formattedDate"
        }

    }

    fun formatLocalDate(localDate: LocalDate): String {
        // This uses the device default locale, not a passed-in app locale.
        val locale = Locale.getDefault()

        // Starts from the current moment and overwrites the date; Calendar months count from 0,
        // hence the -1.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, localDate.year)
            set(Calendar.MONTH, localDate.month.number - 1)
            set(Calendar.DAY_OF_MONTH, localDate.dayOfMonth)
        }
        val dateEventDetailsIn = calendar.time

        val dateFormat = DateFormat.getDateInstance(
            DateFormat.LONG,
            locale
        )

        return dateFormat.format(dateEventDetailsIn)
    }
}
