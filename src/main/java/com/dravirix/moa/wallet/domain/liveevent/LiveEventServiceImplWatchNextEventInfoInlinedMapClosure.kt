/*
 * Emits, for each upstream list of event groups, the number of days until the first event of the
 * first group starts. It emits null when the list is empty or that start date is null. Days are
 * counted from the service clock in the system default time zone.
 */
package com.dravirix.moa.wallet.domain.liveevent

import com.dravirix.moa.wallet.api.liveevent.models.NextEventInfo
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toLocalDateTime

class LiveEventServiceImplWatchNextEventInfoInlinedMapClosure(
    private val upstream: Flow<List<LiveEventGroup>>,
    private val service: LiveEventServiceImpl,
) : Flow<NextEventInfo?> {
    override suspend fun collect(collector: FlowCollector<NextEventInfo?>) =
        upstream.collect { value ->
            value
                .firstOrNull()
                ?.events
                ?.first()
                ?.startDate
                ?.let { startDate ->
                    val now = service.clock.now()
                    val tz = TimeZone.currentSystemDefault()
                    // Only whole days count, and a start already in the past gives 0; e.g. a start
                    // 30 hours ahead gives 1.
                    now.daysUntil(startDate, tz)
                        .coerceAtLeast(0)
                        .let { days ->
                            // Less than a full day away but on a later calendar date still counts as one day.
                            if (
                                days == 0 &&
                                startDate.toLocalDateTime(tz).date > now.toLocalDateTime(tz).date
                            ) {
                                // E.g. now 22:00 and start 08:00 the next day: daysUntil gives 0,
                                // but the calendar dates differ, so the result is 1.
                                1
                            } else {
                                days
                            }
                        }
                }
                ?.let { NextEventInfo(nextEventInDays = it) }
                .let { collector.emit(it) }
        }
}
