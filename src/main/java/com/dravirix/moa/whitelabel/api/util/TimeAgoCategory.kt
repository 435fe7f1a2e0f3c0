/*
 * Coarse buckets that CustomDateFormatter.calculateTimeAgoCategory sorts a published date into.
 */
package com.dravirix.moa.whitelabel.api.util

enum class TimeAgoCategory {
    RECENTLY,
    HOURS_AGO,
    DAYS_AGO,
}
