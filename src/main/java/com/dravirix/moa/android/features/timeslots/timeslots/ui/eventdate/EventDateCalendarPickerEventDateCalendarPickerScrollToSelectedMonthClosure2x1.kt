/*
 * Scrolls the calendar pager to the selected month's page, either animated or instantly, and runs
 * as a suspend block with an unused scope. A null monthPageIndex makes the !! throw.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class EventDateCalendarPickerEventDateCalendarPickerScrollToSelectedMonthClosure2x1(
    private val withAnimation: Boolean,
    private val calendarPagerState: PagerState,
    private val monthPageIndex: Int?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (withAnimation) {
            // animateScrollToPage suspends until the animation ends, so no extra pause follows.
            calendarPagerState.animateScrollToPage(monthPageIndex!!)
        } else {
            calendarPagerState.scrollToPage(monthPageIndex!!)
            // Short pause after jumping to the page without animation
            delay(100)
        }
    }
}
