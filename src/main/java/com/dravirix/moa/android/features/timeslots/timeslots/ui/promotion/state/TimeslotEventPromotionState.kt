/*
 * Gathers the promotion UI state for a timeslot event into one immutable value. Its defaults
 * describe a fresh screen: nothing selected or activated, no activation running, no code error,
 * and the dialog hidden.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state

import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.PromotionCode
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel

/**
 * activatedPromotion pairs the activated promotion with its code, and that code may be null. Both
 * activation event fields start as OneTimeEvent.Consumed rather than as pending values.
 */
data class TimeslotEventPromotionState(
    val selectedEventPromotion: TimeslotEventPromotionUiModel? = null,
    val activatedPromotion: Pair<TimeslotEventPromotionUiModel, PromotionCode?>? = null,
    val isActivatingPromotion: Boolean = false,
    val hasInvalidPromotionCodeError: Boolean = false,
    val promotionUnavailableForEventDialogState: PromotionUnavailableForEventDialogState = PromotionUnavailableForEventDialogState.Hide,
    val onPromotionActivationError: OneTimeEvent<Unit> = OneTimeEvent.Consumed,
    val onPromotionActivationSuccess: OneTimeEvent<Unit> = OneTimeEvent.Consumed,
)
