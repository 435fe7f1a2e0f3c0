/*
 * Scrolls the month indicator list to the selected month's item, either animated or instantly, and
 * runs as a suspend block. The scope is unused, and a null monthPageIndex makes the !! throw.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class EventDateCalendarPickerEventDateCalendarPickerScrollToSelectedMonthClosure2x2(
    private val withAnimation: Boolean,
    private val monthCalendarIndicatorState: LazyListState,
    private val monthPageIndex: Int?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (withAnimation) {
            // animateScrollToItem returns only after the animation finishes, so no pause is added
            // here.
            monthCalendarIndicatorState.animateScrollToItem(monthPageIndex!!)
        } else {
            monthCalendarIndicatorState.scrollToItem(monthPageIndex!!)
            // Short pause after jumping to the item without animation
            delay(100)
        }
    }
}
