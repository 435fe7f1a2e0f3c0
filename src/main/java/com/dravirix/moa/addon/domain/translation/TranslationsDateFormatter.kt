/*
 * Formats instants as localized date or time text with java.text formatters. The type fixed at
 * construction picks date or time instances, and setStyle builds the DateFormat for the chosen
 * style and language. setStyle must run before format, since format yields an empty string while
 * no formatter is set.
 */
package com.dravirix.moa.addon.domain.translation

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.time.Instant

class TranslationsDateFormatter internal constructor(
    /** the type of formatting this formatter will perform */
    val type: TranslationDateFormatterType,
    /**
     * Retrieves the language code this formatter was initialised with.
     *
     * @return language code.
     */
    val language: String,
) {
    /**
     * Null until setStyle runs; each later setStyle call replaces it.
     */
    var dateFormat: DateFormat? = null

    fun setStyle(
        style: TranslationFormatDateStyle,
        format: String?,
    ) {
        // Built from the language alone, with no country, so regional conventions are not
        // selected.
        val locale: Locale = Locale(language)
        when (type) {
            // DATE maps to date instances here, and TIME to time instances below.
            TranslationDateFormatterType.DATE ->
                dateFormat =
                    when (style) {
                        TranslationFormatDateStyle.SHORT -> DateFormat.getDateInstance(DateFormat.SHORT, locale)

                        TranslationFormatDateStyle.MEDIUM ->
                            DateFormat.getDateInstance(
                                DateFormat.MEDIUM,
                                locale,
                            )

                        TranslationFormatDateStyle.LONG -> DateFormat.getDateInstance(DateFormat.LONG, locale)
                        TranslationFormatDateStyle.FULL -> DateFormat.getDateInstance(DateFormat.FULL, locale)
                        TranslationFormatDateStyle.DEFAULT ->
                            DateFormat.getDateInstance(
                                DateFormat.DEFAULT,
                                locale,
                            )

                        // Only PATTERN reads format; a null pattern makes SimpleDateFormat throw
                        // NullPointerException and an invalid one IllegalArgumentException.
                        TranslationFormatDateStyle.PATTERN -> SimpleDateFormat(format, locale)
                    }

            TranslationDateFormatterType.TIME ->
                dateFormat =
                    when (style) {
                        TranslationFormatDateStyle.SHORT -> DateFormat.getTimeInstance(DateFormat.SHORT, locale)

                        TranslationFormatDateStyle.MEDIUM -> DateFormat.getTimeInstance(DateFormat.MEDIUM, locale)
                        TranslationFormatDateStyle.LONG -> DateFormat.getTimeInstance(DateFormat.LONG, locale)
                        TranslationFormatDateStyle.FULL -> DateFormat.getTimeInstance(DateFormat.FULL, locale)
                        TranslationFormatDateStyle.DEFAULT -> DateFormat.getTimeInstance(DateFormat.DEFAULT, locale)
                        TranslationFormatDateStyle.PATTERN -> SimpleDateFormat(format, locale)
                    }
        }
    }

    /**
     * Format the supplied instant.
     *
     * @param value
     * @return the formatted date
     */
    fun format(value: Instant): String {
        // Converts through epoch milliseconds, so sub-millisecond precision is dropped, and the
        // DateFormat's own time zone, by default the JVM default, decides the shown wall-clock
        // time.
        return if (dateFormat != null) dateFormat!!.format(Date(value.toEpochMilliseconds())) else ""
    }
}
