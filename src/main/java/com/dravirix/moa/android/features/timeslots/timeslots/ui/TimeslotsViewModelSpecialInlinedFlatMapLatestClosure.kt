package com.dravirix.moa.android.features.timeslots.timeslots.ui

import com.dravirix.moa.shared.features.timeslots.api.cartmanager.TimeslotCartManager
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotPriceCategoryItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** Switches to the cart manager's state, or to an empty list while no manager is present. */
class TimeslotsViewModelSpecialInlinedFlatMapLatestClosure :
    suspend (FlowCollector<List<TimeslotPriceCategoryItem>>, TimeslotCartManager?) -> Unit {
    /**
     * Called once per value the upstream yields; as the transform of flatMapLatest, a new manager
     * cancels collection of the previous manager's state before this runs again.
     */
    override suspend fun invoke(
        collector: FlowCollector<List<TimeslotPriceCategoryItem>>,
        manager: TimeslotCartManager?,
    ) {
        // A null manager still emits one empty list, so downstream combines never stall waiting
        // for a first value.
        collector.emitAll(manager?.state ?: flowOf(listOf()))
    }
}
