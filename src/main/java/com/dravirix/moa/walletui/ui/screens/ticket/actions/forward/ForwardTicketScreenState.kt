/*
 * Immutable UI state for the ticket forwarding screen: a loading flag, the action description, the
 * current step, an optional claim error, and one-shot events for closing the screen and sharing
 * ticket data.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.forward

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.models.ForwardTicketStep
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.models.TicketShareData
import com.dravirix.moa.walletui.ui.screens.ticket.actions.models.TicketActionStateDescription
import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

/**
 * Defaults give a fresh screen at the INTRO step with no error; both events start consumed, so
 * neither fires until set.
 */
data class ForwardTicketScreenState(
    val isLoading: Boolean = false,
    val ticketActionStateDescription: TicketActionStateDescription = TicketActionStateDescription(),
    val forwardTicketStep: ForwardTicketStep = ForwardTicketStep.INTRO,
    val claimError: SDKException? = null,
    val onCloseScreen: StateEvent = consumed,
    val onShareTicket: StateEventWithContent<TicketShareData> = consumed()
)
