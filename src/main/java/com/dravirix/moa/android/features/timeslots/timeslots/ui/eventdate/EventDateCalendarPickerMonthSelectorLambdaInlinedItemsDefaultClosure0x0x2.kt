/*
 * Maps a list index to the caller's key for the YearMonth at that index; an index outside items
 * throws.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate

import java.time.YearMonth

class EventDateCalendarPickerMonthSelectorLambdaInlinedItemsDefaultClosure0x0x2(
    private val key: (YearMonth) -> Any,
    private val items: List<YearMonth>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
