/*
 * Renders one entry of a lazy list as a MonthItem and marks it selected when its month equals
 * selectedMonth; the scope parameter is unused.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import java.time.YearMonth

class EventDateCalendarPickerMonthSelectorLambdaInlinedItemsDefaultClosure0x0x4(
    private val items: List<YearMonth>,
    private val selectedMonth: YearMonth?,
    private val onMonthSelected: (YearMonth) -> Unit,
    private val eventSeriesTimeZone: String?,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val month = items[index]

        val isSelected = month == selectedMonth
        // The remember keys rebuild the click lambda only when the selection, the callback or the
        // month changes. Tapping the month that is already selected calls nothing, so
        // onMonthSelected fires only for a new month.
        val onMonthClick = remember(isSelected, onMonthSelected, month) {
            {
                if (!isSelected) {
                    onMonthSelected(month)
                }
            }
        }

        MonthItem(
            month = month,
            isSelected = isSelected,
            onClick = onMonthClick,
            eventSeriesTimeZone = eventSeriesTimeZone,
        )
    }
}
