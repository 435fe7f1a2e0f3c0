/*
 * Maps each upstream list of live events to grouped upcoming events. It keeps events still in the
 * service's future range, sorts them with the service's future comparator, folds them into groups
 * and orders the groups by grouping date.
 */
package com.dravirix.moa.wallet.domain.liveevent

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup
import kotlin.comparisons.compareBy
import kotlin.comparisons.nullsLast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveEventServiceImplWatchFutureEventsInlinedMapClosure(
    private val upstream: Flow<List<LiveEvent>>,
    private val service: LiveEventServiceImpl,
) : Flow<List<LiveEventGroup>> {
    /**
     * An event with no end date is kept, and groups with no grouping date sort last.
     */
    override suspend fun collect(collector: FlowCollector<List<LiveEventGroup>>) =
        upstream.collect { value ->
            value
                .filter { with(service) { it.endDate?.isInFutureRange() } ?: true }
                .sortedWith(service.futureComparator)
                .let { with(service) { it.foldGroup() } }
                .sortedWith(compareBy(nullsLast()) { it.groupingDate })
                .let { collector.emit(it) }
        }
}
