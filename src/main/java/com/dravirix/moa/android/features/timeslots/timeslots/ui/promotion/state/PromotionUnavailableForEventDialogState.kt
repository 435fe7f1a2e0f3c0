/*
 * Models the dialog for a promotion that cannot be used for this event, as either hidden or shown.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state

sealed interface PromotionUnavailableForEventDialogState {
    /**
     * Carries the promotion name the dialog displays.
     */
    data class Show(val unApplicablePromotionName: String) : PromotionUnavailableForEventDialogState
    data object Hide : PromotionUnavailableForEventDialogState
}
