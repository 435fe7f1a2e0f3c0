/*
 * Supplies an AndroidDateFormatter to composables. In normal runs the formatter is resolved from
 * the current Koin scope and remembered per scope. Under inspection mode (tooling previews), an
 * anonymous formatter wraps CustomEventDateFormatter with fixed patterns instead. That preview
 * formatter reads the UI locale's language on every call, so its output follows the locale current
 * at call time rather than at construction. DateFormatterPreview renders one sample multi-day
 * event through whichever formatter is returned.
 */
package com.dravirix.moa.android.core.ui.formatting.date

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.addon.api.util.CustomEventDateFormatter
import com.dravirix.moa.android.core.connect.common.of
import com.dravirix.moa.android.core.connect.formatting.date.AndroidDateFormatter
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.locale.rememberLocaleProvider
import com.dravirix.moa.android.core.ui.logging.rememberLoggingService
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import java.time.YearMonth
import kotlin.time.Instant
import org.koin.compose.currentKoinScope

@Composable
@Suppress("detekt.MagicNumber")
fun rememberDateFormatter(): AndroidDateFormatter {
    // Both providers are obtained here, during composition, because the anonymous object's methods
    // are plain functions that cannot call composables; the object captures these values instead.
    val localeProvider = rememberLocaleProvider()
    val loggingService = rememberLoggingService()

    // In previews a locally built formatter is used instead of the Koin instance
    return if (LocalInspectionMode.current) {
        object : AndroidDateFormatter {
            /**
             * Fixed day-first patterns with 24-hour HH times are used in previews, so preview text
             * does not depend on any Koin configuration.
             */
            private val eventDateFormatter = CustomEventDateFormatter(
                formatDateShort = "dd/MM/yyyy",
                formatDateLong = "EEEE, dd MMMM yyyy",
                formatDateTimeLong = "EEEE, dd MMMM yyyy HH:mm:ss",
                formatDateTimeShort = "dd MMMM yyyy HH:mm:ss",
                formatTimeShort = "HH:mm",
                formatTimeLong = "HH:mm:ss",
                loggingService = loggingService,
            )

            /**
             * Delegates positionally to the wrapped formatter, appending the locale language as
             * the last argument; a null result becomes an empty string so this override can return
             * a non-null String.
             */
            override fun formatEventDate(
                startDate: Instant?,
                endDate: Instant?,
                timeZone: String?,
                timeslotStart: Instant?,
                timeslotEnd: Instant?,
                showTime: Boolean,
                showDate: Boolean,
                showDayName: Boolean,
            ): String = eventDateFormatter.formatEventDate(
                startDate,
                endDate,
                timeZone,
                timeslotStart,
                timeslotEnd,
                showDate,
                showTime,
                showDayName,
                localeProvider.uiLocale.language,
            ).orEmpty()

            /**
             * Uses the same delegation as formatEventDate but with named arguments; a null result
             * from the wrapped formatter likewise becomes an empty string.
             */
            override fun formatEventSeries(
                firstDate: Instant?,
                lastDate: Instant?,
                timeZone: String?,
                showDate: Boolean,
            ): String = eventDateFormatter.formatEventSeriesDates(
                firstDate = firstDate,
                lastDate = lastDate,
                timeZone = timeZone,
                showDate = showDate,
                localeIdentifier = localeProvider.uiLocale.language,
            ).orEmpty()

            /**
             * The instant is built from only the year and month number.
             */
            override fun formatMonthYear(
                yearMonth: YearMonth,
                timeZone: String?,
            ): String? {
                val instant = Instant.of(yearMonth.year, yearMonth.monthValue)
                // A null time zone short-circuits to null without any formatting. With a zone, a
                // null month name still becomes an empty string, so callers can tell a missing
                // zone from an empty result.
                return timeZone?.let {
                    eventDateFormatter.formatMonthName(
                        eventDate = instant,
                        timeZone = it,
                        localeIdentifier = localeProvider.uiLocale.language,
                    ).orEmpty()
                }
            }
        }
    } else {
        // Outside previews the formatter comes from Koin. Because remember is keyed on the scope,
        // the formatter is looked up once per scope and again only when the scope changes. Koin's
        // get throws if no AndroidDateFormatter is registered.
        val scope = currentKoinScope()
        remember(scope) { scope.get<AndroidDateFormatter>() }
    }
}

@Preview
@Composable
fun DateFormatterPreview() {
    EDSAppTheme {
        val dateFormatter = rememberDateFormatter()
        // The end instant is 361,400 seconds (just over four days) after the start, so the sample
        // is a multi-day event; remember keeps both instants stable across recompositions.
        val sampleStart = remember { Instant.fromEpochSeconds(epochSeconds = 1_700_000_000L) }
        val sampleEnd = remember { Instant.fromEpochSeconds(epochSeconds = 1_700_361_400L) }
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Date, time and day name are all enabled so the preview shows the fullest output, and
            // the timeslot bounds reuse the event bounds.
            EDSAppText(
                text = dateFormatter.formatEventDate(
                    startDate = sampleStart,
                    endDate = sampleEnd,
                    timeZone = "UTC",
                    timeslotStart = sampleStart,
                    timeslotEnd = sampleEnd,
                    showTime = true,
                    showDate = true,
                    showDayName = true,
                ).orEmpty(),
                style = LocalTextStyles.current.label.default.small,
                modifier = Modifier.padding(LocalDimens.current.container.padding.md),
            )
        }
    }
}
