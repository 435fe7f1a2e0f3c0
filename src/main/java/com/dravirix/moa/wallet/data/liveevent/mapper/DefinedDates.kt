/*
 * Carries an event's resolved start, end and original start instants with a postponed flag, and
 * builds postponed info from the current start only when that flag is set.
 */
package com.dravirix.moa.wallet.data.liveevent.mapper

import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo

import kotlin.time.Instant

import kotlinx.datetime.TimeZone

internal data class DefinedDates(
    val startDate: Instant?,
    val endDate: Instant?,
    val originStartDate: Instant?,
    val isPostponed: Boolean
) {

    internal fun getLiveEventPostponedInfo(
        timeZone: TimeZone?,
        showEventTime: Boolean
    ): LiveEventPostponedInfo? {
        return if(isPostponed) {
            startDate?.let {
                // A missing zone falls back to UTC, and a null start yields null even when
                // postponed.
                LiveEventPostponedInfo(
                    it,
                    timeZone ?: TimeZone.UTC,
                    showEventTime
                )
            }
        } else {
            null
        }
    }
}
