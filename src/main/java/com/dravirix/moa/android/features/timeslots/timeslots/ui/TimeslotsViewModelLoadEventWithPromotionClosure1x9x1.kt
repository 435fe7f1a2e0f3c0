/*
 * Exposes the view model's promotion-activation-error consumed handler as a plain no-argument
 * callback.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

internal class TimeslotsViewModelLoadEventWithPromotionClosure1x9x1(
    private val viewModel: TimeslotsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onPromotionActivationErrorConsumed()
    }
}
