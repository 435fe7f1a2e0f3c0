/*
 * Exposes an item-list flow as a flow of UI model lists by wrapping the collector rather than the
 * upstream.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotPriceCategoryUiModel
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotPriceCategoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each emitted list of price category items to their UI models. */
class TimeslotsViewModelSpecialInlinedMapClosure(private val upstream: Flow<List<TimeslotPriceCategoryItem>>): Flow<List<TimeslotPriceCategoryUiModel>> {
    override suspend fun collect(collector: FlowCollector<List<TimeslotPriceCategoryUiModel>>) {
        // Every collect call subscribes upstream anew through a fresh TimeslotsUiMapCollector, so
        // each emission arrives converted and in order.
        upstream.collect(TimeslotsUiMapCollector(collector))
    }
}
