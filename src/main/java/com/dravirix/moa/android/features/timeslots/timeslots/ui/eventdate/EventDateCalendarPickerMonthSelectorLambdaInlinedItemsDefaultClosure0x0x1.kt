package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate

import java.time.YearMonth

// Default content type of the month items: none
object EventDateCalendarPickerMonthSelectorLambdaInlinedItemsDefaultClosure0x0x1 : (YearMonth) -> Nothing? {
    /**
     * Returning null gives every month one shared content type.
     */
    override fun invoke(p1: YearMonth): Nothing? = null
}
