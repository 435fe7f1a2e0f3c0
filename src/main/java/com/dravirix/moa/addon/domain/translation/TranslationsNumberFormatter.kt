package com.dravirix.moa.addon.domain.translation

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class TranslationsNumberFormatter internal constructor(
    /**
     * Retrieves the language code this formatter was initialised with.
     *
     * @return language code.
     */
    val language: String,
) {
    /** the NumberFormat instance that this formatter is configured with */
    var numberFormat: NumberFormat? = null

    fun setStyle(
        style: TranslationFormatNumberStyle,
        format: String?,
    ) {
        // Language-only locale; for CURRENCY this gives no country, so the currency symbol is not
        // a country's currency.
        val locale: Locale = Locale(language)
        numberFormat =
            when (style) {
                TranslationFormatNumberStyle.INTEGER -> NumberFormat.getIntegerInstance(locale)
                TranslationFormatNumberStyle.CURRENCY -> NumberFormat.getCurrencyInstance(locale)
                TranslationFormatNumberStyle.PERCENT -> NumberFormat.getPercentInstance(locale)
                // Throws if format is null or not a valid DecimalFormat pattern.
                TranslationFormatNumberStyle.PATTERN ->
                    DecimalFormat(
                        format,
                        DecimalFormatSymbols.getInstance(locale),
                    )

                TranslationFormatNumberStyle.NUMBER -> NumberFormat.getNumberInstance(locale)
            }
    }

    /**
     * Format the supplied number.
     *
     * @param value - the number to be formatted for output
     * @return the formatted number
     */
    fun format(value: Any): String = numberFormat?.format(value) ?: ""
}
