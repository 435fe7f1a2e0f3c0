/*
 * Immutable UI state of the hand-back ticket screen, one value per render.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.handback

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.models.HandBackTicketStep
import com.dravirix.moa.walletui.ui.screens.ticket.actions.models.TicketActionStateDescription

import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.consumed

/**
 * Defaults describe a fresh screen: not loading, intro step, no error, and a consumed close event,
 * so nothing closes until onCloseScreen is set to triggered.
 */
data class HandBackTicketScreenState(
    val isLoading: Boolean = false,
    val ticketActionStateDescription: TicketActionStateDescription = TicketActionStateDescription(),
    val handBackStep: HandBackTicketStep = HandBackTicketStep.INTRO,
    val handBackError: SDKException? = null,
    val onCloseScreen: StateEvent = consumed
)
