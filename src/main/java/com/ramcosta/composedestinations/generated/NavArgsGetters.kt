/*
 * Turns a SavedStateHandle back into the typed arguments of the screen that owns it. The caller
 * names the arguments class, and the matching destination's argsFrom reads the entries. The inline
 * reified extension only supplies the Class object to navArgs, which does the dispatch. Each
 * arguments class here maps to exactly one destination, so a new screen with arguments needs its
 * own branch, or asking for its class fails at runtime.
 */
package com.ramcosta.composedestinations.generated

import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.walletui.ui.screens.bottommodal.InfoBottomSheetNavArgs
import com.dravirix.moa.walletui.ui.screens.dialog.error.ErrorDialogNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoNavArgs
import com.dravirix.moa.walletui.ui.screens.login.LoginNavArgs
import com.dravirix.moa.walletui.ui.screens.overlay.OverlayDialogScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.startup.trackingconsent.TrackingConsentScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSalePublishNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.TicketPersonalizationTicketSelectionNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketTabNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.screens.BasketWebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.ramcosta.composedestinations.generated.destinations.InfoBottomSheetScreenDestination
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootBasketWebViewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootCancelForwardTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootCancelTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootErrorDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootEventDetailScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootFanSalePublishSuccessScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootFanSaleSummaryScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootFanSaleTicketSelectionScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootForwardTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootHandBackTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootLoginScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootOverlayDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootPersonalizationTicketSelectionScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketPersonalizationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketTabScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTrackingConsentScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootVenueInfoScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewScreenDestination

/**
 * Example: savedStateHandle.navArgs<LoginNavArgs>() resolves T::class.java to LoginNavArgs at the
 * call site, so the branch for RootLoginScreenDestination reads the handle. Being inline and
 * reified, it cannot be called from Java; Java callers use the two-argument function below.
 */
public inline fun <reified T> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)

/**
 * The suppression covers the casts to T. The when matches Class objects at runtime, so the
 * compiler cannot tie T to the result type of each branch.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    // Branches compare Class objects by equality, so only the exact class matches. A subclass or
    // an interface of an arguments class reaches the else branch, where error() throws
    // IllegalStateException naming the class.
    return when (argsClass) {
        BasketWebViewScreenNavArgs::class.java -> RootBasketWebViewScreenDestination.argsFrom(argsContainer) as T
        CancelForwardTicketNavArgs::class.java -> RootCancelForwardTicketScreenDestination.argsFrom(argsContainer) as T
        CancelTicketNavArgs::class.java -> RootCancelTicketScreenDestination.argsFrom(argsContainer) as T
        ErrorDialogNavArgs::class.java -> RootErrorDialogScreenDestination.argsFrom(argsContainer) as T
        EventDetailScreenNavArgs::class.java -> RootEventDetailScreenDestination.argsFrom(argsContainer) as T
        // An arguments class name need not match its destination name: FanSaleNavArgs belongs to
        // the ticket selection screen, and FanSalePublishNavArgs below belongs to the publish
        // success screen.
        FanSaleNavArgs::class.java -> RootFanSaleTicketSelectionScreenDestination.argsFrom(argsContainer) as T
        FanSalePublishNavArgs::class.java -> RootFanSalePublishSuccessScreenDestination.argsFrom(argsContainer) as T
        FanSaleSummaryNavArgs::class.java -> RootFanSaleSummaryScreenDestination.argsFrom(argsContainer) as T
        ForwardTicketNavArgs::class.java -> RootForwardTicketScreenDestination.argsFrom(argsContainer) as T
        HandBackTicketNavArgs::class.java -> RootHandBackTicketScreenDestination.argsFrom(argsContainer) as T
        // InfoBottomSheetScreenDestination here and OverviewScreenDestination below carry no Root
        // prefix, as in RootGraph's list.
        InfoBottomSheetNavArgs::class.java -> InfoBottomSheetScreenDestination.argsFrom(argsContainer) as T
        LoginNavArgs::class.java -> RootLoginScreenDestination.argsFrom(argsContainer) as T
        MessageHubInfoDialogScreenNavArgs::class.java -> RootMessageHubInfoDialogScreenDestination.argsFrom(argsContainer) as T
        OverlayDialogScreenNavArgs::class.java -> RootOverlayDialogScreenDestination.argsFrom(argsContainer) as T
        OverviewScreenNavArgs::class.java -> OverviewScreenDestination.argsFrom(argsContainer) as T
        // The two personalization classes go to different destinations:
        // TicketPersonalizationScreenNavArgs to the personalization screen, and
        // TicketPersonalizationTicketSelectionNavArgs to
        // RootPersonalizationTicketSelectionScreenDestination.
        TicketPersonalizationScreenNavArgs::class.java -> RootTicketPersonalizationScreenDestination.argsFrom(argsContainer) as T
        TicketPersonalizationTicketSelectionNavArgs::class.java -> RootPersonalizationTicketSelectionScreenDestination.argsFrom(argsContainer) as T
        // RootGraph also holds full width and edge to edge ticket receive and web view
        // destinations, which have no branch of their own here.
        TicketReceiveNavArgs::class.java -> RootTicketReceiveScreenDestination.argsFrom(argsContainer) as T
        TicketTabNavArgs::class.java -> RootTicketTabScreenDestination.argsFrom(argsContainer) as T
        TrackingConsentScreenNavArgs::class.java -> RootTrackingConsentScreenDestination.argsFrom(argsContainer) as T
        VenueInfoNavArgs::class.java -> RootVenueInfoScreenDestination.argsFrom(argsContainer) as T
        WebViewScreenNavArgs::class.java -> RootWebViewScreenDestination.argsFrom(argsContainer) as T
        else -> error("Class $argsClass is not a destination arguments class!")
    }
}
