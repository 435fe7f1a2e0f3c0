package com.dravirix.moa.wallet.domain.liveevent

import kotlin.time.Instant

import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup

/**
 * Orders groups by descending grouping date by delegating to the given comparator with its
 * arguments reversed; null dates are handled however that comparator handles them.
 */
class LiveEventServiceImplWatchPastEventsLambdaInlinedCompareByDescendingClosure0x2(private val comparator: Comparator<Instant?>) : Comparator<LiveEventGroup> {
    // Arguments are swapped so that later grouping dates come first
    override fun compare(left: LiveEventGroup, right: LiveEventGroup): Int {
        return comparator.compare(right.groupingDate, left.groupingDate)
    }
}
