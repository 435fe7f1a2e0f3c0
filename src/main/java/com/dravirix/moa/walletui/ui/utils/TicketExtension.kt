package com.dravirix.moa.walletui.ui.utils

import com.dravirix.moa.android.core.connect.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TimeslotEntranceTimes

/**
 * We need to resolve the admission data in a different way to be able to make use of the admission times and
 * the admission info ([TimeslotEntranceTimes]) directly at the timeslot ticket.
 */

internal fun Ticket.resolveAdmissionData(
    liveEvent: LiveEvent?,
    timeFormatter: AndroidTimeFormatter
): String? = listOfNotNull(
    this.printData?.admissionTimePeriod ?: liveEvent.formatEntranceTimes(
        this.timeslotEntranceTimes,
        timeFormatter
    ),
    this.printData?.admissionInfo,
)
    .joinToString(separator = "\n")
    .trim()
    .takeIf { it.isNotEmpty() }

/**
 * Returns null when there is no event or time zone, or when the entrance times are missing.
 */
private fun LiveEvent?.formatEntranceTimes(
    entranceTimes: TimeslotEntranceTimes?,
    timeFormatter: AndroidTimeFormatter,
): String? {
    val timeZone = this?.timeZone?.id ?: return null

    return entranceTimes?.let {
        timeFormatter.formatTimeRange(
            fromDate = entranceTimes.entranceStart,
            toDate = entranceTimes.entranceEnd,
            timeZone = timeZone,
        )
    }
}
