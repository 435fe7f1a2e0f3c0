/*
 * Formats an epoch-seconds instant as a localized string in GMT: the abbreviated weekday, a space,
 * then either a short date-and-time or a short date alone. The locale is read from
 * getCurrentClampedLocale on each call, and a debug log line records the result.
 */
@file:JvmName("TimeUtilsKt")

package com.dravirix.moa.wallet.api.time

import co.touchlab.kermit.Logger
import java.text.DateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private val logger = Logger.withTag("Android-TimeUtils")

@Deprecated("implement it in Android and iOS")
fun formatLocalDateTime(epochSeconds: Long, showTime: Boolean): String {
    val locale = getCurrentClampedLocale()
    val gmtZone = ZoneId.of("GMT")
    // UTC offset makes the fields GMT wall-clock; for example, 0 gives 1970-01-01T00:00, a
    // Thursday.
    val date = LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC)
    // The date-only branch uses DateFormat, so seconds become milliseconds and the zone is pinned
    // to GMT.
    val fullFormattedDateTime = (DateTimeFormatter
        .ofPattern("EEE")
        .withZone(gmtZone).withLocale(locale)
        .format(date)
            + " " +
            if (showTime) DateTimeFormatter
                .ofLocalizedDateTime(FormatStyle.SHORT)
                .withZone(gmtZone).withLocale(locale)
                .format(date) else DateFormat
                .getDateInstance(DateFormat.SHORT, locale)
                .apply { timeZone = TimeZone.getTimeZone("GMT") }
                .format(Date(epochSeconds * 1000)))
    logger.d {
        "Android fullFormattedDateTime: $fullFormattedDateTime, formatted: " + if (showTime) DateTimeFormatter
            .ofLocalizedDateTime(FormatStyle.SHORT)
            .withZone(gmtZone)
            .withLocale(locale)
            .format(date) else DateFormat
            .getDateInstance(DateFormat.SHORT, locale)
            .format(Date(epochSeconds * 1000))
    }
    return fullFormattedDateTime
}

/**
 * Returns the JVM default locale unchanged.
 */
private fun getCurrentClampedLocale(): Locale {
    return Locale.getDefault()
}
