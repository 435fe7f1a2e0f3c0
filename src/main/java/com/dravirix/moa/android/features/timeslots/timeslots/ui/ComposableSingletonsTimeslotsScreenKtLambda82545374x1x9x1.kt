/*
 * Same shape as the x10x1 handler: a single object instance whose invoke discards both the price
 * category id and the reduction, so passing it changes no state.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotReductionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsPriceCategoryId

internal object ComposableSingletonsTimeslotsScreenKtLambda82545374x1x9x1 : (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit {
    override fun invoke(priceCategoryId: TimeslotsPriceCategoryId, reduction: TimeslotReductionUiModel) {
        // no-op
    }
}
