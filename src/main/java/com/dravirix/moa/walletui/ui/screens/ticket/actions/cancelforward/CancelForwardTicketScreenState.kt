/*
 * Immutable UI state for the cancel-forward ticket screen, which by default starts idle at the
 * INFO step with no error.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.models.CancelForwardTicketStep
import com.dravirix.moa.walletui.ui.screens.ticket.actions.models.TicketActionStateDescription

import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.consumed

/**
 * onCloseScreen starts as consumed, so the screen does not close until a new state carries a
 * triggered event.
 */
data class CancelForwardTicketScreenState(
    val isLoading: Boolean = false,
    val ticketActionStateDescription: TicketActionStateDescription = TicketActionStateDescription(),
    val cancelForwardStep: CancelForwardTicketStep = CancelForwardTicketStep.INFO,
    val claimError: SDKException? = null,
    val onCloseScreen: StateEvent = consumed
)
