package com.event.moa.whitelabel.domain.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.datetime.DayOfWeek

internal fun getLocalizedDayName(
    dayOfWeek: DayOfWeek,
    appLocale: String
): String {
    // Create a Locale instance from the string tag (e.g., "en-US" or "de-DE")
    val locale = Locale.forLanguageTag(appLocale)

    // Use Calendar to get the localized name
    val calendar = Calendar.getInstance(locale)
    // Calendar constants are Sunday=1, Monday=2, ..., Saturday=7
    val calendarDay = (dayOfWeek.ordinal + 1) % 7 + 1
    // This moves to that weekday within the current week; only the weekday name is read
    // afterwards.
    calendar.set(Calendar.DAY_OF_WEEK, calendarDay)

    // Format to get the abbreviated day name
    val format = SimpleDateFormat("EEE", locale)
    return format.format(calendar.time)
}
