/*
 * Adapts the shared CustomEventDateFormatter to the Android date formatter interface. Event dates,
 * event series and month-year labels are each forwarded to the matching method of that formatter.
 * Every call adds the language of the current UI locale, which is read from the LocaleProvider at
 * call time, so output follows locale changes without rebuilding this class.
 */
package de.dravirix.app.core.formatting.date

import com.dravirix.moa.addon.api.util.CustomEventDateFormatter
import com.dravirix.moa.android.core.connect.common.of
import com.dravirix.moa.android.core.connect.formatting.date.AndroidDateFormatter
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import java.time.YearMonth
import kotlin.time.Instant

class AndroidDateFormatterImpl(
    private val eventDateFormatter: CustomEventDateFormatter,
    private val localeProviderImpl: LocaleProvider
) : AndroidDateFormatter {
    override fun formatEventDate(
        startDate: Instant?,
        endDate: Instant?,
        timeZone: String?,
        timeslotStart: Instant?,
        timeslotEnd: Instant?,
        showTime: Boolean,
        showDate: Boolean,
        showDayName: Boolean
    ): String? {
        // Only the language part of the UI locale is passed, so region variants of one language
        // format identically.
        return eventDateFormatter.formatEventDate(
            startDate = startDate,
            endDate = endDate,
            timeZone = timeZone,
            timeslotStart = timeslotStart,
            timeslotEnd = timeslotEnd,
            showDate = showDate,
            showTime = showTime,
            showDayName = showDayName,
            localeIdentifier = localeProviderImpl.uiLocale.language
        )
    }

    override fun formatEventSeries(
        firstDate: Instant?,
        lastDate: Instant?,
        timeZone: String?,
        showDate: Boolean
    ): String? {
        return eventDateFormatter.formatEventSeriesDates(
            firstDate = firstDate,
            lastDate = lastDate,
            timeZone = timeZone,
            showDate = showDate,
            localeIdentifier = localeProviderImpl.uiLocale.language
        )
    }

    override fun formatMonthYear(yearMonth: YearMonth, timeZone: String?): String? {
        // A null time zone returns null at once, without reading the locale or calling the
        // formatter.
        return timeZone?.let {
            val uiLocale = localeProviderImpl.uiLocale
            // The month number is 1-based, so March passes 3 along with the year.
            val instant = Instant.of(yearMonth.year, yearMonth.month.value)
            eventDateFormatter.formatMonthName(instant, timeZone, uiLocale.language)
        }
    }
}
