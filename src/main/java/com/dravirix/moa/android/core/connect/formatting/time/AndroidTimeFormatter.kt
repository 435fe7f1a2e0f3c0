/*
 * Declares how two instants and a zone identifier become one non-null time-range string.
 */
package com.dravirix.moa.android.core.connect.formatting.time

import kotlin.time.Instant

interface AndroidTimeFormatter {
    fun formatTimeRange(fromDate: Instant, toDate: Instant, timeZone: String): String
}
