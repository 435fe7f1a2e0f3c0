/*
 * Declares the navigation graph for the detail pane: a single object that Compose Destinations can
 * host as a NavHost graph under the route "detail_pane", typed by EventDetailScreenNavArgs. The
 * graph opens on DetailPaneEventDetailScreenDestination, and everything about its arguments is
 * delegated to that destination. The graph's argument list is the start destination's list.
 * Reading args from a Bundle or SavedStateHandle goes through that destination's parsers. So
 * whatever a caller passes when navigating to the graph is exactly what the event detail screen
 * expects. The destinations list registers every screen, dialog and bottom sheet reachable inside
 * the pane. The start direction and the default transition style are fixed values set when the
 * object is first initialized.
 */
package com.ramcosta.composedestinations.generated.navgraphs

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument

import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.annotation.internal.InternalDestinationsApi
import com.ramcosta.composedestinations.animations.defaults.NoTransitions
import com.ramcosta.composedestinations.generated.destinations.DetailPaneBasketWebViewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelForwardTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelForwardTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelForwardTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneErrorDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSalePublishSuccessEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSalePublishSuccessFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSalePublishSuccessScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleSummaryEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleSummaryFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleSummaryScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleTicketSelectionScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneForwardTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneForwardTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneForwardTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneHandBackTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneHandBackTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneHandBackTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneLoginScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMenuScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMessageHubInfoEdgeToEdgeDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMessageHubInfoFullWidthDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneOverlayDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPanePersonalizationTicketSelectionScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTanValidationEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTanValidationFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTanValidationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketPersonalizationEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketPersonalizationFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketPersonalizationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketTabScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTrackingConsentScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneVenueInfoScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneWebViewEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneWebViewFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneWebViewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.InfoBottomSheetScreenDestination
import com.ramcosta.composedestinations.generated.destinations.NoEventSelectedScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import com.ramcosta.composedestinations.spec.defaultStartDirection

/**
 * One shared object acts both as a route and as the graph specification, so it can be passed
 * wherever the library expects either. The type argument ties every argument-related member below
 * to EventDetailScreenNavArgs.
 */
public object DetailPaneGraph :
    BaseRoute(),
    TypedNavHostGraphSpec<EventDetailScreenNavArgs> {

    /**
     * This is the fixed route string the graph is registered under. It is not derived from any
     * destination, so changing it only renames the graph, not its screens.
     */
    public override val route: String = "detail_pane"

    /**
     * The start route fixes the graph's argument type. It must be a TypedRoute of
     * EventDetailScreenNavArgs, or the object no longer satisfies
     * TypedNavHostGraphSpec<EventDetailScreenNavArgs>. Because this is a stored val declared above
     * defaultStartDirection, it is already set when that value is computed during object
     * initialization.
     */
    public override val startRoute: TypedRoute<EventDetailScreenNavArgs> =
            DetailPaneEventDetailScreenDestination

    /**
     * This is a getter, so each read builds a fresh List rather than returning a cached one. The
     * list includes the start destination itself alongside the other destinations. A screen left
     * out of this list is not part of the graph, even if other code navigates to its destination
     * object. Entries are ordered alphabetically by name, so the order carries no meaning such as
     * priority or display order.
     */
    public override val destinations: List<TypedDestinationSpec<*>> get() = listOf(
            DetailPaneBasketWebViewScreenDestination,
            DetailPaneCancelForwardTicketEdgeToEdgeScreenDestination,
            DetailPaneCancelForwardTicketFullWidthScreenDestination,
            DetailPaneCancelForwardTicketScreenDestination,
            DetailPaneCancelTicketEdgeToEdgeScreenDestination,
            DetailPaneCancelTicketFullWidthScreenDestination,
            DetailPaneCancelTicketScreenDestination,
            DetailPaneErrorDialogScreenDestination,
            DetailPaneEventDetailScreenDestination,
            DetailPaneFanSalePublishSuccessEdgeToEdgeScreenDestination,
            DetailPaneFanSalePublishSuccessFullWidthScreenDestination,
            DetailPaneFanSalePublishSuccessScreenDestination,
            DetailPaneFanSaleSummaryEdgeToEdgeScreenDestination,
            DetailPaneFanSaleSummaryFullWidthScreenDestination,
            DetailPaneFanSaleSummaryScreenDestination,
            DetailPaneFanSaleTicketEdgeToEdgeScreenDestination,
            DetailPaneFanSaleTicketFullWidthScreenDestination,
            DetailPaneFanSaleTicketSelectionScreenDestination,
            DetailPaneForwardTicketEdgeToEdgeScreenDestination,
            DetailPaneForwardTicketFullWidthScreenDestination,
            DetailPaneForwardTicketScreenDestination,
            DetailPaneHandBackTicketEdgeToEdgeScreenDestination,
            DetailPaneHandBackTicketFullWidthScreenDestination,
            DetailPaneHandBackTicketScreenDestination,
            DetailPaneLoginScreenDestination,
            DetailPaneMenuScreenDestination,
            DetailPaneMessageHubInfoDialogScreenDestination,
            DetailPaneMessageHubInfoEdgeToEdgeDialogScreenDestination,
            DetailPaneMessageHubInfoFullWidthDialogScreenDestination,
            DetailPaneOverlayDialogScreenDestination,
            DetailPanePersonalizationTicketSelectionScreenDestination,
            DetailPaneTanValidationEdgeToEdgeScreenDestination,
            DetailPaneTanValidationFullWidthScreenDestination,
            DetailPaneTanValidationScreenDestination,
            DetailPaneTicketPersonalizationEdgeToEdgeScreenDestination,
            DetailPaneTicketPersonalizationFullWidthScreenDestination,
            DetailPaneTicketPersonalizationScreenDestination,
            DetailPaneTicketTabScreenDestination,
            DetailPaneTrackingConsentScreenDestination,
            DetailPaneVenueInfoScreenDestination,
            DetailPaneWebViewEdgeToEdgeScreenDestination,
            DetailPaneWebViewFullWidthScreenDestination,
            DetailPaneWebViewScreenDestination,
            InfoBottomSheetScreenDestination,
            NoEventSelectedScreenDestination
    )

    /**
     * Also a getter, this forwards to startRoute on every read. If startRoute is replaced with a
     * destination taking different arguments, the graph's declared arguments follow automatically.
     */
    public override val arguments: List<NamedNavArgument> get() = startRoute.arguments

    /**
     * Parsing is delegated to the same destination object that startRoute holds, named directly
     * rather than read through startRoute. If the start route is ever changed, this call and the
     * SavedStateHandle overload must be changed with it. The nullable Bundle is passed through
     * unchecked, so how a null or incomplete bundle is handled is decided entirely by the
     * destination's own argsFrom.
     */
    public override fun argsFrom(bundle: Bundle?): EventDetailScreenNavArgs =
            DetailPaneEventDetailScreenDestination.argsFrom(bundle)

    /**
     * This is the SavedStateHandle counterpart of the overload above, delegating to the same
     * destination. Both paths therefore produce an EventDetailScreenNavArgs built by one parser,
     * whichever source the arguments come from.
     */
    public override fun argsFrom(savedStateHandle: SavedStateHandle): EventDetailScreenNavArgs
            = DetailPaneEventDetailScreenDestination.argsFrom(savedStateHandle)

    /**
     * The direction is computed once, at object initialization, by a library helper marked
     * internal, which is why the opt-in annotation is required. Being a stored val rather than a
     * getter, it is evaluated after route and startRoute, which are declared above it, and is not
     * recomputed afterwards.
     */
    @OptIn(InternalDestinationsApi::class)
    public override val defaultStartDirection: Direction = defaultStartDirection()

    /**
     * NoTransitions is the graph's default style, so moving between destinations in this pane runs
     * without enter or exit animations unless a destination supplies its own style.
     */
    public override val defaultTransitions: NavHostAnimatedDestinationStyle = NoTransitions

    /**
     * This gives the object a stable, readable name in logs and debug output instead of the
     * default class-name-and-hash form. It is independent of the route string declared above.
     */
    public override fun toString(): String = "DetailPaneGraph"
}
