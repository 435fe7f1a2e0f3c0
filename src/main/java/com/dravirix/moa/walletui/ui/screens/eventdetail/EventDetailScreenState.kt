/*
 * Holds one immutable snapshot of what the event detail screen displays, along with the one-shot
 * requests it may act on: opening the venue web view, the ticket tab, the forward, cancel-forward
 * and fan sale screens, an info bottom sheet, or closing itself. Each request is a StateEvent or
 * StateEventWithContent that starts as consumed, so no request is pending until one is set. The
 * data fields start empty: null objects, empty lists, false flags and a Visible loading state.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.EventLoadingState
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs

import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

import java.util.Locale

/**
 * Being a data class, each change is made with copy(), which gives a new instance that compares
 * unequal to the previous one. resaleAllowed has three values, and its null default stays separate
 * from an explicit false. appLocale is en-GB unless a value is passed in.
 */
data class EventDetailScreenState(
    // navigation
    val onShowVenueInfoScreen: StateEventWithContent<WebViewScreenNavArgs> = consumed(),
    val onShowTicketTab: StateEventWithContent<String> = consumed(),
    val loginState: LoginState = LoginState(),
    val onShowForwardTicketScreen: StateEventWithContent<ForwardTicketNavArgs> = consumed(),
    val onShowCancelForwardTicketScreen: StateEventWithContent<CancelForwardTicketNavArgs> = consumed(),
    val onShowFanSaleScreen: StateEventWithContent<FanSaleNavArgs> = consumed(),
    val onCloseEventDetailScreen: StateEvent = consumed,
    // ui data
    val event: LiveEvent? = null,
    val eventLoadingState: EventLoadingState = EventLoadingState.Visible,
    val liveEventLifecycleState: LiveEventLifecycleState? = null,
    val messagePreviewList: List<Message> = listOf(),
    val ticketGroupsWithPassDetails: List<TicketGroupWithPassDetails> = listOf(),
    val artistInfo: ArtistDetailModel? = null,
    val venueInfo: VenueDetailModel? = null,
    val catalogInfo: CatalogDetailModel? = null,
    val resaleAllowed: Boolean? = null,
    val isEventCancellationForRefundAllowed: Boolean = false,
    val eventIsRemoved: Boolean = false,
    val appLocale: Locale = Locale("en", "GB"),
    val playingTrackId: String? = null,
    val onShowInfoBottomSheet: StateEventWithContent<String> = consumed()
)
