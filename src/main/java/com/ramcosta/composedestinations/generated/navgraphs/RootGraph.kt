/*
 * Declares the primary navigation graph as a single object: its route string, the destinations a
 * host registers for it, where it starts and how screens animate inside it. NavGraphs.root hands
 * out this object. The destination list is the full set of screens reachable under this graph.
 * navArgs in NavArgsGetters has branches for only some of these screens.
 */
package com.ramcosta.composedestinations.generated.navgraphs

import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.animations.defaults.NoTransitions
import com.ramcosta.composedestinations.generated.destinations.FakeSplashScreenDestination
import com.ramcosta.composedestinations.generated.destinations.InfoBottomSheetScreenDestination
import com.ramcosta.composedestinations.generated.destinations.NoEventSelectedScreenDestination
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
import com.ramcosta.composedestinations.generated.destinations.RootMenuScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootOverlayDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootPersonalizationTicketSelectionScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTanValidationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketPersonalizationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketTabScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTrackingConsentScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootVenueInfoScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

/**
 * The wallet's root navigation graph (the primary pane), started on the fake splash screen unless the host gives
 * another start.
 */
public object RootGraph : BaseRoute(), DirectionNavHostGraphSpec {

    /**
     * The route string that names this graph to the navigation host; toString returns a different
     * label, "RootGraph".
     */
    public override val route: String = "root"

    /**
     * Typed as TypedRoute<Unit> because the start screen takes no arguments, so the graph can be
     * entered without any.
     */
    public override val startRoute: TypedRoute<Unit> = FakeSplashScreenDestination

    /**
     * This is a getter, not a stored list, so every read builds a new list and callers never share
     * one instance. Ticket receive and web view each appear three times, as plain, full width and
     * edge to edge destinations.
     */
    public override val destinations: List<TypedDestinationSpec<*>> get() = listOf(
        FakeSplashScreenDestination,
        InfoBottomSheetScreenDestination,
        NoEventSelectedScreenDestination,
        OverviewScreenDestination,
        RootBasketWebViewScreenDestination,
        RootCancelForwardTicketScreenDestination,
        RootCancelTicketScreenDestination,
        RootErrorDialogScreenDestination,
        RootEventDetailScreenDestination,
        RootFanSalePublishSuccessScreenDestination,
        RootFanSaleSummaryScreenDestination,
        RootFanSaleTicketSelectionScreenDestination,
        RootForwardTicketScreenDestination,
        RootHandBackTicketScreenDestination,
        RootLoginScreenDestination,
        RootMenuScreenDestination,
        RootMessageHubInfoDialogScreenDestination,
        RootOverlayDialogScreenDestination,
        RootPersonalizationTicketSelectionScreenDestination,
        RootTanValidationScreenDestination,
        RootTicketPersonalizationScreenDestination,
        RootTicketReceiveEdgeToEdgeScreenDestination,
        RootTicketReceiveFullWidthScreenDestination,
        RootTicketReceiveScreenDestination,
        RootTicketTabScreenDestination,
        RootTrackingConsentScreenDestination,
        RootVenueInfoScreenDestination,
        RootWebViewEdgeToEdgeScreenDestination,
        RootWebViewFullWidthScreenDestination,
        RootWebViewScreenDestination
    )

    /**
     * The direction used when the host is given no start. It is the same fake splash destination
     * as startRoute; if the entry screen changes, keep the two equal or they name different
     * starts.
     */
    public override val defaultStartDirection: Direction = FakeSplashScreenDestination

    /**
     * With NoTransitions, screens in this graph switch without enter or exit animation.
     */
    public override val defaultTransitions: NavHostAnimatedDestinationStyle = NoTransitions

    /**
     * Gives logs and debuggers the name "RootGraph" instead of the default object text.
     */
    public override fun toString(): String = "RootGraph"
}
