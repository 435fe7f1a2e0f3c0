/*
 * Supplies a shared handler for a price category id that ignores its argument and does nothing.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsPriceCategoryId

internal object ComposableSingletonsTimeslotsScreenKtLambda82545374x1x3x1 : (TimeslotsPriceCategoryId) -> Unit {
    override fun invoke(it: TimeslotsPriceCategoryId) {
        // no-op
    }
}
