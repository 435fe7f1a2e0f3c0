package com.dravirix.moa.addon.api.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * The sequence holds the amount and currency placeholders; separator's first char is the decimal
 * separator and its last char the grouping separator, so a one-char separator sets both to the
 * same char.
 */
class CurrencyFormatter(
    private val sequence: String,
    separator: String,
    private val maxLengthLong: Int?
) {
    /**
     * With "," as decimal and "." as grouping, 1234.5 becomes "1.234,50".
     */
    private val longFormatter = DecimalFormat(DefaultFormatterValues.CURRENCY_LONG).apply {
        val symbols = DecimalFormatSymbols().apply {
            decimalSeparator = separator.first()
            groupingSeparator = separator.last()
        }
        decimalFormatSymbols = symbols
    }
    /**
     * Same symbols as the long format but no decimals, so 1234.5 becomes "1.234" (half-even
     * rounding).
     */
    private val shortFormatter = DecimalFormat(DefaultFormatterValues.CURRENCY_SHORT).apply {
        val symbols = DecimalFormatSymbols().apply {
            decimalSeparator = separator.first()
            groupingSeparator = separator.last()
        }
        decimalFormatSymbols = symbols
    }

    /**
     * Formats the given amount into a currency string with a long format.
     *
     * Formats the amount into a currency string with the long format.
     *
     * @param amount The amount to format. Will be rounded to two decimals.
     * @param currencySymbol The currency symbol to use.
     * @return The formatted currency string.
     */
    @Synchronized
    fun currencyLong(amount: Double, currencySymbol: String): String {
        // The amount is inserted first, so a currency symbol that itself contains the amount
        // placeholder is never replaced again.
        return longFormatter.format(amount)
            .let { sequence.replace(DefaultFormatterValues.PLACEHOLDER_AMOUNT, it) }
            .replace(DefaultFormatterValues.PLACEHOLDER_CURRENCY, currencySymbol)
    }

    /**
     * Formats the given amount into a currency string with a short format.
     *
     * Formats the amount into a currency string with the short format.
     *
     * @param amount The amount to format. Will be rounded to whole numbers.
     * @param currencySymbol The currency symbol to use.
     * @return The formatted currency string.
     */
    @Synchronized
    fun currencyShort(amount: Double, currencySymbol: String): String {
        return shortFormatter.format(amount)
            .let { sequence.replace(DefaultFormatterValues.PLACEHOLDER_AMOUNT, it) }
            .replace(DefaultFormatterValues.PLACEHOLDER_CURRENCY, currencySymbol)
    }

    /**
     * Formats the given monetary amount into a currency string.
     *
     * The currency string will be formatted with the long format. If the formatted
     * string exceeds the maximum length, a second formatting will be performed with
     * the short format.
     *
     * @param amount The monetary amount to format.
     * @param currencySymbol The currency symbol to use.
     * @return The formatted currency string.
     */
    @Synchronized
    fun currencyLongOrShort(amount: Double, currencySymbol: String): String {
        // The length limit counts the whole result, including the currency symbol and template
        // text, not only the digits.
        val formattedLong = currencyLong(amount, currencySymbol)
        // A null maxLengthLong falls back to 10 characters; e.g. "12.345,67 EUR" (13) switches to
        // the short form "12.346 EUR".
        return if (formattedLong.length > (maxLengthLong ?: DefaultFormatterValues.MAX_LENGTH_CURRENCY_LONG)) {
            currencyShort(amount, currencySymbol)
        } else {
            formattedLong
        }
    }
}
