/*
 * Shared singleton of the two-argument reduction callback type that holds no fields and no state.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

// No-op reduction selection handler
internal object ComposableSingletonsTimeslotsTicketSelectionKtLambda289189488x1x3x1 :
    (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit {
    /**
     * The empty body means calling it never produces any effect.
     */
    override fun invoke(p1: TimeslotsPriceCategoryId, p2: TimeslotReductionUiModel) {}
}
