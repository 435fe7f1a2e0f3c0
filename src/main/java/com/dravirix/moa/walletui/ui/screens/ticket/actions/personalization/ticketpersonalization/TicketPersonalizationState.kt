/*
 * Immutable UI state for the ticket personalization screen, changed only by copying. Its defaults
 * describe the screen before data arrives: save disabled, an empty form, Prepare progress, and no
 * seating or fee info.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.PersonalizationFeeInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.ShowCheckoutEvent

import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

/**
 * Close, re-personalization error and web checkout are one-shot events that start consumed. The UI
 * handles a triggered event once and then marks it consumed again.
 */
data class TicketPersonalizationState(
    val isSaveButtonEnabled: Boolean = false,
    val formState: PersonalizationFormState = PersonalizationFormState(),
    val progress: PersonalizationProgress = PersonalizationProgress.Prepare,
    val onClosePersonalization: StateEvent = consumed,
    val onReRePersonalizationError: StateEventWithContent<TextResourceEnum> = consumed(),
    val ticketSeatingInfo: String? = null,
    val onOpenWebCheckout: StateEventWithContent<ShowCheckoutEvent> = consumed(),
    val personalizationFeeInfo: PersonalizationFeeInfo? = null,
)
