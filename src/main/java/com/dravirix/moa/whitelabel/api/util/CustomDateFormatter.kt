package com.dravirix.moa.whitelabel.api.util

import kotlin.time.Instant

/**
 * Lightweight utility for calculating generic time-ago categories.
 */
interface CustomDateFormatter {

    /**
     * Sorts publishedDate into a coarse category; timeZoneString names the zone used to interpret
     * it.
     */
    fun calculateTimeAgoCategory(
        publishedDate: Instant,
        timeZoneString: String,
    ): TimeAgoCategory?
}
