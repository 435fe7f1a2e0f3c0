/*
 * Shared defaults for currency and event-date formatting: placeholders, number and month patterns,
 * join separators and length or hour limits.
 */
package com.dravirix.moa.addon.api.util

object DefaultFormatterValues {
    const val PLACEHOLDER_CURRENCY = "{0}"
    const val PLACEHOLDER_AMOUNT = "{1}"
    const val CURRENCY_LONG = "###,##0.00"
    const val CURRENCY_SHORT = "###,##0"
    /**
     * Used only when maxLengthLong is null; a longer long-format result falls back to the short
     * format.
     */
    const val MAX_LENGTH_CURRENCY_LONG = 10
    const val MONTH_FORMAT = "LLLL yyyy"
    const val JOIN_DATE_AND_TIMES = "\n"
    const val JOIN_DATES = " - "
    /**
     * Events whose end is 24 or more whole hours after the start also show the end date.
     */
    const val MAX_DISTANCE_HOURS = 24
}
