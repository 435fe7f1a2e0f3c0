/*
 * Maps status strings to enum constants by exact value comparison.
 */
package com.dravirix.moa.wallet.api.liveevent.models.catalog

enum class ShowServiceNews(val value: String) {
    RELOCATED("Relocated"),
    CANCELLED("Cancelled"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * An unmatched string returns null rather than UNKNOWN, and matching is case-sensitive.
         */
        fun from(value: String): ShowServiceNews? {
            return ShowServiceNews.entries.find { it.value == value }
        }
    }
}
