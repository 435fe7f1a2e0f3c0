/*
 * Formats a live event's date range for display and tests whether its start is on or after a fixed
 * cutoff. The main formatter returns null when the event hides its date or lacks a start or end.
 * Otherwise it shows the start alone for spans under 24 hours, or 'start - end' for longer ones,
 * in the event's zone or UTC. The composable overload only reads the short-format toggle from the
 * composition local and delegates.
 */
package com.dravirix.moa.walletui.ui.utils

import androidx.compose.runtime.Composable
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import java.util.Locale
import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus

fun LiveEvent.formatLocalDate(appLocale: Locale, useShortDayFormat: Boolean): String? {
    if (! showEventDate) {
        return null
    }

    val timeZone = timeZone ?: TimeZone.UTC
    val startDate = startDate
    val endDate = endDate

    if(startDate == null || endDate == null) {
        return null
    }

    // Start 10:00 with end 09:59 the next day gives the start alone; an end at 10:00 the next day
    // or later gives both.
    return if (endDate < startDate.plus(24, DateTimeUnit.HOUR)) {
        TimeUtils.formatLocalDateTime(
            startDate,
            timeZone,
            appLocale,
            showEventTime,
            useShortDayFormat
        )
    } else {
        "${TimeUtils.formatLocalDateTime(
            startDate,
            timeZone,
            appLocale,
            showEventTime,
            useShortDayFormat
        )} - ${
            TimeUtils.formatLocalDateTime(
                endDate,
                timeZone,
                appLocale,
                showEventTime,
                useShortDayFormat
            )
        }"
    }
}

@Composable
@Deprecated("replaced with kmp")
fun LiveEvent.formatLocalDate(appLocale: Locale): String? {
    val useShortDayFormat = LocalAppUIFeatureToggle.current.useShortDateFormat
    return formatLocalDate(appLocale, useShortDayFormat)
}

fun LiveEvent.isEventPartOfParalympicsBasedOn(): Boolean {
    val timezone = timeZone ?: TimeZone.UTC
    // The cutoff is midnight in the event's own zone, so the same instant can pass in one zone and
    // fail in another.
    val paralympicsStartDate = LocalDate(2026, 3, 1).atStartOfDayIn(timezone)
    // A missing start returns false instead of being compared.
    return (startDate ?: return false) >= paralympicsStartDate
}
