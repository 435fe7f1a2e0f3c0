/*
 * Holds the whole state of the ticket tab as one immutable value, so each change makes a new
 * instance through the data class copy. Plain fields hold what is drawn on screen. Each
 * StateEventWithContent field is a one-shot event that opens a screen, sheet or index and carries
 * the data it needs. A triggered event stays set until it is replaced with a consumed one, so it
 * fires once and not again on recomposition.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.TicketPersonalizationTicketSelectionNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo

import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

import java.util.Locale

/**
 * Every default is an idle state: all events start consumed, the boolean flags start false, and
 * the lists start empty. This means a fresh instance triggers nothing. The event, lifecycle state,
 * postponed info and repersonalization URL stay null until they are set. The locale starts as
 * en-GB. For example, onShowTicketByIndex carrying 2 asks the screen to show the ticket at index 2
 * of tickets, once.
 */
data class TicketTabState(
    val event: LiveEvent? = null,
    val tickets: List<TicketWithActionsAndInfo> = emptyList(),
    val onShowTicketByIndex: StateEventWithContent<Int> = consumed(),
    val tabs: List<String> = listOf(),
    val liveEventLifecycleState: LiveEventLifecycleState? = null,
    val onShowCancelForwardTicketScreen: StateEventWithContent<CancelForwardTicketNavArgs> = consumed(),
    val onShowFanSaleScreen: StateEventWithContent<FanSaleNavArgs> = consumed(),
    val onShowForwardTicketScreen: StateEventWithContent<ForwardTicketNavArgs> = consumed(),
    val onShowTicketPersonalizationScreen: StateEventWithContent<TicketPersonalizationScreenNavArgs> = consumed(),
    val onShowTicketPersonalizationTicketSelectionScreen: StateEventWithContent<TicketPersonalizationTicketSelectionNavArgs> = consumed(),
    val onShowHandBackTicketScreen: StateEventWithContent<HandBackTicketNavArgs> = consumed(),
    val onShowCancelTicketScreen: StateEventWithContent<CancelTicketNavArgs> = consumed(),
    val onOpenFanSalePlatform: StateEventWithContent<String> = consumed(),
    val isLoadingFanSalePlatformInfoLink: Boolean = false,
    val ticketsLoadingState: TicketsLoadingState = TicketsLoadingState.Initial,
    val askForTanValidation: Boolean = false,
    val loginState: LoginState = LoginState(),
    val eventPostponedInfo: LiveEventPostponedInfo? = null,
    val appLocale: Locale = Locale("en", "GB"),
    val repersonalizationUrl: String? = null,
    val isExpandableAuxiliaryVisible: Boolean = false,
    val onShowInfoBottomSheet: StateEventWithContent<String> = consumed()
)
