/*
 * Wraps a collector of UI models as a collector of price category items, converting each emitted
 * list before forwarding it.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotPriceCategoryUiModel
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotPriceCategoryItem
import kotlinx.coroutines.flow.FlowCollector

class TimeslotsUiMapCollector(private val collector: FlowCollector<List<TimeslotPriceCategoryUiModel>>) : FlowCollector<List<TimeslotPriceCategoryItem>> {
    override suspend fun emit(value: List<TimeslotPriceCategoryItem>) {
        // Keeps element order, and an empty list is forwarded empty.
        collector.emit(value.map { it.toUiModel() })
    }
}
