/*
 * Adapts the shared CustomTimeIntervalFormatter to the Android time formatter interface, passing
 * the range endpoints and time zone through unchanged.
 */
package de.dravirix.app.core.formatting.time

import com.dravirix.moa.addon.api.util.CustomTimeIntervalFormatter
import com.dravirix.moa.android.core.connect.formatting.time.AndroidTimeFormatter
import kotlin.time.Instant

class AndroidTimeFormatterImpl(
    private val customTimeIntervalFormatter: CustomTimeIntervalFormatter
) : AndroidTimeFormatter {

    override fun formatTimeRange(fromDate: Instant, toDate: Instant, timeZone: String) =
        customTimeIntervalFormatter.formatTimeRange(fromDate, toDate, timeZone)

}
