/*
 * Stateless singleton that fits any callback typed as taking a price category id and a reduction
 * model.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

// No-op reduction selection handler
internal object ComposableSingletonsTimeslotsTicketSelectionKtClosure :
    (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit {
    /**
     * Both arguments are ignored, so calling it never changes any state.
     */
    override fun invoke(p1: TimeslotsPriceCategoryId, p2: TimeslotReductionUiModel) {}
}
