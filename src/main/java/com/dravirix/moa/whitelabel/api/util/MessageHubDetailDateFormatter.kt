package com.dravirix.moa.whitelabel.api.util

/**
 * Formats instants for MessageHub detail screens.
 */
interface MessageHubDetailDateFormatter {

    /**
     * @param epochSeconds instant as epoch seconds
     * @param appLocale locale for the formatted output
     * @param showTime whether to include the time; otherwise output is date-only
     */
    fun formatLocalDateTime(
        epochSeconds: Long,
        appLocale: String,
        showTime: Boolean,
    ): String
}
