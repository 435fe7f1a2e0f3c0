/*
 * Stateless singleton matching the (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit
 * callback type, with one shared instance.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

// No-op reduction selection handler
internal object ComposableSingletonsTimeslotsTicketSelectionKtClosure2 :
    (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit {
    /**
     * Both parameters are discarded; nothing is read, stored or returned.
     */
    override fun invoke(p1: TimeslotsPriceCategoryId, p2: TimeslotReductionUiModel) {}
}
