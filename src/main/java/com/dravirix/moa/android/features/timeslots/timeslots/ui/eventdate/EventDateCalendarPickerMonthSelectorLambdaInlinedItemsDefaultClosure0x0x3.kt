/*
 * Maps a list index to the content type of the YearMonth at that index, which may be null; the
 * index must lie within items.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate

import java.time.YearMonth

class EventDateCalendarPickerMonthSelectorLambdaInlinedItemsDefaultClosure0x0x3(
    private val contentType: (YearMonth) -> Any?,
    private val items: List<YearMonth>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
