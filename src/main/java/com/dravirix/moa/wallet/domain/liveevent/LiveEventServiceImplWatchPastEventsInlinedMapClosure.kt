/*
 * Maps each upstream list of live events to grouped past events. It keeps only events with an end
 * date outside the service's future range, sorts them newest start first, folds them into groups
 * and sorts the groups with a comparator built on nulls-first natural order.
 */
package com.dravirix.moa.wallet.domain.liveevent

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsFirst
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveEventServiceImplWatchPastEventsInlinedMapClosure(
    private val upstream: Flow<List<LiveEvent>>,
    private val service: LiveEventServiceImpl,
) : Flow<List<LiveEventGroup>> {
    override suspend fun collect(collector: FlowCollector<List<LiveEventGroup>>) =
        upstream.collect { value ->
            value
                .filter {
                    // The end date is copied to a local so the null check smart-casts it; events
                    // with no end date are dropped here but kept in the future list.
                    val endDate = it.endDate
                    endDate != null && !with(service) { endDate.isInFutureRange() }
                }
                .sortedByDescending(LiveEvent::startDate)
                .let { with(service) { it.foldGroup() } }
                .sortedWith(LiveEventServiceImplWatchPastEventsLambdaInlinedCompareByDescendingClosure0x2(nullsFirst(naturalOrder())))
                .let { collector.emit(it) }
        }
}
