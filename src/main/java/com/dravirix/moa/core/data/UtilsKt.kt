/*
 * Formats instants and ISO date strings for display, using the system time zone and the default
 * locale. It also returns the language code, a random UUID and a fixed OS name, and URL-encodes
 * text. Every locale lookup goes through getCurrentClampedLocale, so a change there reaches all
 * formatters.
 */
package com.dravirix.moa.core.data

import co.touchlab.kermit.Logger

import java.net.URLEncoder
import java.text.DateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlin.text.Charsets
import kotlin.time.Instant
import kotlin.time.toJavaInstant

import kotlinx.datetime.toJavaLocalDate

private val logger = Logger.withTag(tag = "AndroidShared-Utils")

/**
 * Puts the weekday abbreviation, such as "Wed", before the short localized date-time, or the short
 * date alone when showTime is false.
 */
fun formatDateTime(
    date: Instant,
    showTime: Boolean = true,
): String {
    // Format Instant to weekday.
    val formattedDay = DateTimeFormatter.ofPattern("EEE")
        .withZone(ZoneId.systemDefault())
        .withLocale(getCurrentClampedLocale())
        .format(date.toJavaInstant())

    // The date-only branch uses java.text.DateFormat through a Date, which formats in the JVM
    // default time zone.
    val formattedTime = if (showTime) {
        // Format Instant to date and time.
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
            .withZone(ZoneId.systemDefault())
            .withLocale(getCurrentClampedLocale())
            .format(date.toJavaInstant())
    } else {
        // Format to date.
        val android = DateFormat.getDateInstance(DateFormat.SHORT, getCurrentClampedLocale())
            .format(Date.from(date.toJavaInstant()))
        android
    }

    val dateTimeStr = "$formattedDay $formattedTime"
    logger.d { "Android formatDateTime: $dateTimeStr" }
    return dateTimeStr
}

/**
 * A null input returns null. Any string that fails to parse also yields null, so callers can't
 * tell bad input from missing input.
 */
fun formatDateStringToFormattedString(dateStr: String?): String? {
    if (dateStr == null) return null
    logger.d { "dateStr to format: $dateStr" }
    var formattedTimeString: String? = null

    // Format DateString to Date (only).
    val formatter =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)

    // Check whether the string contains a time part.
    val isTimeContained = dateStr.length >= 20
    // A length of 20 or more is the only check for a time part, for example "2024-05-01T10:00:00+02:00"
    // is 25 characters. A date-time without an offset may still fail here.
    if (isTimeContained) {
        // Try to format from full date-time string.
        kotlin.runCatching {
            // Parses the whole offset date-time and keeps only its date in the string's own
            // offset. The time and offset are dropped without conversion to the local zone.
            val localDate =
                LocalDate.parse(dateStr, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            formattedTimeString =
                formatter.withLocale(getCurrentClampedLocale()).format(localDate)
        }.onFailure {
            val warnMessage =
                it.localizedMessage ?: "error formatDateStringToFormattedString $it"
            logger.e { warnMessage }
            formattedTimeString = null
        }
    } else {
        // Shorter strings must be a plain ISO date such as "2024-05-01". Anything else parses to
        // null.
        val ktxLocalDate = kotlin.runCatching { kotlinx.datetime.LocalDate.parse(dateStr) }.getOrNull()
        if (ktxLocalDate != null) {
            // Format.
            val jvmLocalDate = ktxLocalDate.toJavaLocalDate()
            formattedTimeString =
                formatter.withLocale(getCurrentClampedLocale())
                    .format(jvmLocalDate)
        } else {
            formattedTimeString = null
        }
    }

    return formattedTimeString
}

fun systemLanguageAsString() = Locale.getDefault().language

/**
 * Pattern letter Z writes the offset without a colon, so a result looks like
 * "2024-05-01T10:00:00.000+0200" in the system zone.
 */
fun isoStringFromDate(instant: Instant): String {
    val currentLocalDate =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .withZone(ZoneId.systemDefault())
            .withLocale(getCurrentClampedLocale())
            .format(instant.toJavaInstant())
    return currentLocalDate.toString()
}

/**
 * Returns a new random version 4 UUID string on each call.
 */
fun createSystemUUID(): String {
    return UUID.randomUUID().toString()
}

fun getOsType(): String {
    return "Android"
}

/**
 * Returns the default locale unchanged.
 */
private fun getCurrentClampedLocale(): Locale {
    return Locale.getDefault()
}

/**
 * Uses form encoding, so a space becomes "+": "a b&c" turns into "a+b%26c".
 */
fun encodeUrlComponent(value: String): String = URLEncoder.encode(value, Charsets.UTF_8.toString())
