/*
 * Sends each ticket, fan-sale, TAN, web view and message hub request to one of three generated
 * destination classes, chosen by the caller's DeviceDependentDialogStyle. Every method takes the
 * style and a DestinationsNavigator, builds the matching destination from its arguments, if it has
 * any, and hands it to navigate. The object holds no state of its own. Most calls simply push a
 * destination on top of the current back stack. Ticket receipt first clears the stack down to the
 * overview, publish success removes the summary that navigateToOfferSummaryScreen put there, and
 * the web view and message hub methods also choose between a root-graph and a detail-pane
 * destination.
 */
package com.dravirix.moa.walletui.ui.navigation

import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSalePublishNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelForwardTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelForwardTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelForwardTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelTicketEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelTicketFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneCancelTicketScreenDestination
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
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMessageHubInfoEdgeToEdgeDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneMessageHubInfoFullWidthDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTanValidationEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTanValidationFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTanValidationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketPersonalizationEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketPersonalizationFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketPersonalizationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneWebViewEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneWebViewFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.DetailPaneWebViewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewEdgeToEdgeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewFullWidthScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Each method mirrors the same three style values in its own when, so a new
 * DeviceDependentDialogStyle value needs a branch in every method, and a new screen needs all
 * three destination variants before it can be added here.
 */
object DialogDestinationNavigator {
    /**
     * Pushes the forward-ticket destination for the given style without popping anything, so the
     * calling screen stays below it on the back stack.
     */
    fun navigateToForwardTicketScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        forwardTicketNavArgs: ForwardTicketNavArgs,
    ) {
        // The same ForwardTicketNavArgs instance goes to whichever variant is picked, and only the
        // destination class changes with the style. The same holds for the other single-argument
        // methods below.
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> navigator.navigate(direction = DetailPaneForwardTicketScreenDestination(forwardTicketNavArgs))
            DeviceDependentDialogStyle.FULL_WIDTH -> navigator.navigate(direction = DetailPaneForwardTicketFullWidthScreenDestination(forwardTicketNavArgs))
            DeviceDependentDialogStyle.EDGE_TO_EDGE -> navigator.navigate(direction = DetailPaneForwardTicketEdgeToEdgeScreenDestination(forwardTicketNavArgs))
        }
    }

    /**
     * Opens ticket receipt on the root graph instead of the detail pane. It wraps the RedeemItem
     * in TicketReceiveNavArgs here, so callers pass only the item.
     */
    fun navigateToTicketReceiveScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        redeemItem: RedeemItem,
    ) {
        // All three branches use the same pop rule and differ only in the destination class, so a
        // change to the pop belongs in every branch. Otherwise back from ticket receipt would
        // behave differently depending on the device style.
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> navigator.navigate(
                direction = RootTicketReceiveScreenDestination(TicketReceiveNavArgs(redeemItem)),
            ) {
                // Because inclusive is false, every entry above the overview is popped while the
                // overview itself stays, and then the receive screen is pushed. A stack of
                // overview, ticket detail and forward screen becomes overview then receive screen,
                // so back from receipt lands on the overview.
                popUpTo(OverviewScreenDestination) {
                    inclusive = false
                }
            }

            DeviceDependentDialogStyle.FULL_WIDTH -> navigator.navigate(
                direction = RootTicketReceiveFullWidthScreenDestination(TicketReceiveNavArgs(redeemItem)),
            ) {
                // Same pop as the default branch, aimed at the overview rather than at any
                // full-width destination, so the width style has no effect on what is cleared.
                popUpTo(OverviewScreenDestination) {
                    inclusive = false
                }
            }

            DeviceDependentDialogStyle.EDGE_TO_EDGE -> navigator.navigate(
                direction = RootTicketReceiveEdgeToEdgeScreenDestination(TicketReceiveNavArgs(redeemItem)),
            ) {
                // Same pop again. Only the pushed edge-to-edge receive destination differs from
                // the other two branches.
                popUpTo(OverviewScreenDestination) {
                    inclusive = false
                }
            }
        }
    }

    /**
     * Pushes the first fan-sale destination for the style. For DEFAULT this is
     * DetailPaneFanSaleTicketSelectionScreenDestination, and the other two styles use the
     * DetailPaneFanSaleTicket variants. All three take the same FanSaleNavArgs and pop nothing.
     */
    fun navigateToFanSaleScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        fanSaleNavArgs: FanSaleNavArgs,
    ) {
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> navigator.navigate(direction = DetailPaneFanSaleTicketSelectionScreenDestination(fanSaleNavArgs))
            DeviceDependentDialogStyle.FULL_WIDTH -> navigator.navigate(direction = DetailPaneFanSaleTicketFullWidthScreenDestination(fanSaleNavArgs))
            DeviceDependentDialogStyle.EDGE_TO_EDGE -> navigator.navigate(direction = DetailPaneFanSaleTicketEdgeToEdgeScreenDestination(fanSaleNavArgs))
        }
    }

    /**
     * Pushes the hand-back destination for the style with the caller's HandBackTicketNavArgs and
     * leaves the existing stack untouched.
     */
    fun navigateToHandBackTicketScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        handBackTicketNavArgs: HandBackTicketNavArgs,
    ) {
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> navigator.navigate(direction = DetailPaneHandBackTicketScreenDestination(handBackTicketNavArgs))
            DeviceDependentDialogStyle.FULL_WIDTH -> navigator.navigate(direction = DetailPaneHandBackTicketFullWidthScreenDestination(handBackTicketNavArgs))
            DeviceDependentDialogStyle.EDGE_TO_EDGE -> navigator.navigate(direction = DetailPaneHandBackTicketEdgeToEdgeScreenDestination(handBackTicketNavArgs))
        }
    }

    /**
     * Pushes the cancel-ticket destination matching the style. Nothing is removed from the stack
     * first, so back returns to whichever screen called this.
     */
    fun navigateToCancellationScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        cancelTicketNavArgs: CancelTicketNavArgs,
    ) {
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> navigator.navigate(direction = DetailPaneCancelTicketScreenDestination(cancelTicketNavArgs))
            DeviceDependentDialogStyle.FULL_WIDTH -> navigator.navigate(direction = DetailPaneCancelTicketFullWidthScreenDestination(cancelTicketNavArgs))
            DeviceDependentDialogStyle.EDGE_TO_EDGE -> navigator.navigate(direction = DetailPaneCancelTicketEdgeToEdgeScreenDestination(cancelTicketNavArgs))
        }
    }

    /**
     * Pushes the destination for cancelling a forward, using the same push-only pattern as the
     * forward method above. Its args type, CancelForwardTicketNavArgs, is separate from
     * ForwardTicketNavArgs.
     */
    fun navigateToCancelForwardTicketScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        cancelForwardTicketNavArgs: CancelForwardTicketNavArgs,
    ) {
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> navigator.navigate(direction = DetailPaneCancelForwardTicketScreenDestination(cancelForwardTicketNavArgs))
            DeviceDependentDialogStyle.FULL_WIDTH -> navigator.navigate(direction = DetailPaneCancelForwardTicketFullWidthScreenDestination(cancelForwardTicketNavArgs))
            DeviceDependentDialogStyle.EDGE_TO_EDGE -> navigator.navigate(direction = DetailPaneCancelForwardTicketEdgeToEdgeScreenDestination(cancelForwardTicketNavArgs))
        }
    }

    /**
     * Pushes the ticket personalization destination for the style with the given
     * TicketPersonalizationScreenNavArgs, without any pop.
     */
    fun navigateToTicketPersonalizationScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        ticketPersonalizationScreenNavArgs: TicketPersonalizationScreenNavArgs,
    ) {
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> navigator.navigate(direction = DetailPaneTicketPersonalizationScreenDestination(ticketPersonalizationScreenNavArgs))
            DeviceDependentDialogStyle.FULL_WIDTH -> navigator.navigate(direction = DetailPaneTicketPersonalizationFullWidthScreenDestination(ticketPersonalizationScreenNavArgs))
            DeviceDependentDialogStyle.EDGE_TO_EDGE -> navigator.navigate(direction = DetailPaneTicketPersonalizationEdgeToEdgeScreenDestination(ticketPersonalizationScreenNavArgs))
        }
    }

    /**
     * This opens the summary destinations. The publish-success navigation pops back to the summary
     * destination of the same style.
     */
    fun navigateToOfferSummaryScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        fanSaleSummaryNavArgs: FanSaleSummaryNavArgs,
    ) {
        // Whatever style the caller passes here must also be passed later to
        // navigateToPublishOfferSuccessScreen. That method pops by the summary destination of its
        // own style, and with a different style its pop target would not be the summary that this
        // call pushed.
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT -> navigator.navigate(direction = DetailPaneFanSaleSummaryScreenDestination(fanSaleSummaryNavArgs))
            DeviceDependentDialogStyle.FULL_WIDTH -> navigator.navigate(direction = DetailPaneFanSaleSummaryFullWidthScreenDestination(fanSaleSummaryNavArgs))
            DeviceDependentDialogStyle.EDGE_TO_EDGE -> navigator.navigate(direction = DetailPaneFanSaleSummaryEdgeToEdgeScreenDestination(fanSaleSummaryNavArgs))
        }
    }

    /**
     * Each style branch opens its own success variant and pops the summary destination of the
     * same style.
     */
    fun navigateToPublishOfferSuccessScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        fanSalePublishNavArgs: FanSalePublishNavArgs,
    ) {
        // Worked case for DEFAULT: a back stack of A, B and
        // DetailPaneFanSaleSummaryScreenDestination becomes A, B and
        // DetailPaneFanSalePublishSuccessScreenDestination. Back from the success screen then
        // returns to B, and the summary is not recreated.
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT ->
                navigator.navigate(
                    direction = DetailPaneFanSalePublishSuccessScreenDestination(
                        fanSalePublishNavArgs,
                    ),
                ) {
                    // Popping up to and including the summary removes it and everything above it,
                    // so going back from the success screen skips the already published summary.
                    // Each branch below pops the summary destination of its own style.
                    popUpTo(DetailPaneFanSaleSummaryScreenDestination) {
                        inclusive = true
                    }
                }

            DeviceDependentDialogStyle.FULL_WIDTH ->
                navigator.navigate(
                    direction = DetailPaneFanSalePublishSuccessFullWidthScreenDestination(
                        fanSalePublishNavArgs,
                    ),
                ) {
                    // Same pop as the default branch, with the full-width summary destination as
                    // the target.
                    popUpTo(DetailPaneFanSaleSummaryFullWidthScreenDestination) {
                        inclusive = true
                    }
                }

            DeviceDependentDialogStyle.EDGE_TO_EDGE ->
                navigator.navigate(
                    direction = DetailPaneFanSalePublishSuccessEdgeToEdgeScreenDestination(
                        fanSalePublishNavArgs,
                    ),
                ) {
                    // Same pop as the default branch, with the edge-to-edge summary destination as
                    // the target.
                    popUpTo(DetailPaneFanSaleSummaryEdgeToEdgeScreenDestination) {
                        inclusive = true
                    }
                }
        }
    }

    /**
     * Opens TAN validation, whose destinations take no nav args, so each variant is built with an
     * empty constructor call. Like the ticket actions, it pushes without popping.
     */
    fun navigateToTanValidationScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
    ) {
        when (deviceDependentDialogStyle) {
            // The style is the only input, so one TAN validation screen can appear in three
            // presentations while the back-stack effect stays the same.
            DeviceDependentDialogStyle.DEFAULT -> navigator.navigate(direction = DetailPaneTanValidationScreenDestination())
            DeviceDependentDialogStyle.FULL_WIDTH -> navigator.navigate(direction = DetailPaneTanValidationFullWidthScreenDestination())
            DeviceDependentDialogStyle.EDGE_TO_EDGE -> navigator.navigate(direction = DetailPaneTanValidationEdgeToEdgeScreenDestination())
        }
    }

    /**
     * isOnRootGraph defaults to false, so callers inside the detail pane can leave it out, while
     * callers on the root graph must pass true to get a Root destination. Style and graph are
     * chosen independently, which gives six possible destinations for the same
     * WebViewScreenNavArgs.
     */
    fun navigateToWebViewScreen(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        webViewScreenNavArgs: WebViewScreenNavArgs,
        isOnRootGraph: Boolean = false,
    ) {
        // For example, FULL_WIDTH with isOnRootGraph true pushes
        // RootWebViewFullWidthScreenDestination, and FULL_WIDTH with the default false pushes
        // DetailPaneWebViewFullWidthScreenDestination. No branch pops anything.
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT ->
                navigator.navigate(
                    direction = when (isOnRootGraph) {
                        // The inner when on a Boolean covers both true and false, so direction
                        // always has a value and every branch still makes exactly one navigate
                        // call.
                        true -> RootWebViewScreenDestination(webViewScreenNavArgs)
                        false -> DetailPaneWebViewScreenDestination(webViewScreenNavArgs)
                    },
                )

            DeviceDependentDialogStyle.FULL_WIDTH ->
                navigator.navigate(
                    direction = when (isOnRootGraph) {
                        true -> RootWebViewFullWidthScreenDestination(webViewScreenNavArgs)
                        false -> DetailPaneWebViewFullWidthScreenDestination(webViewScreenNavArgs)
                    },
                )

            DeviceDependentDialogStyle.EDGE_TO_EDGE ->
                navigator.navigate(
                    direction = when (isOnRootGraph) {
                        true -> RootWebViewEdgeToEdgeScreenDestination(webViewScreenNavArgs)
                        false -> DetailPaneWebViewEdgeToEdgeScreenDestination(webViewScreenNavArgs)
                    },
                )
        }
    }

    /**
     * Uses the same root/detail-pane switch as the web view method. The difference is that only
     * one root message hub destination exists, so when isOnRootGraph is true every style leads to
     * RootMessageHubInfoDialogScreenDestination.
     */
    fun navigateToMessageHubInfo(
        deviceDependentDialogStyle: DeviceDependentDialogStyle,
        navigator: DestinationsNavigator,
        messageHubInfoDialogScreenNavArgs: MessageHubInfoDialogScreenNavArgs,
        isOnRootGraph: Boolean = false,
    ) {
        // The style matters only on the detail-pane path. EDGE_TO_EDGE with false gives
        // DetailPaneMessageHubInfoEdgeToEdgeDialogScreenDestination, while EDGE_TO_EDGE with true
        // gives the same root destination that DEFAULT does.
        when (deviceDependentDialogStyle) {
            DeviceDependentDialogStyle.DEFAULT ->
                navigator.navigate(
                    direction = when (isOnRootGraph) {
                        true -> RootMessageHubInfoDialogScreenDestination(messageHubInfoDialogScreenNavArgs)
                        false -> DetailPaneMessageHubInfoDialogScreenDestination(messageHubInfoDialogScreenNavArgs)
                    },
                )

            DeviceDependentDialogStyle.FULL_WIDTH ->
                navigator.navigate(
                    direction = when (isOnRootGraph) {
                        // The root branch repeats the destination from the default style, so on
                        // the root graph the full-width style looks the same as DEFAULT.
                        true -> RootMessageHubInfoDialogScreenDestination(messageHubInfoDialogScreenNavArgs)
                        false -> DetailPaneMessageHubInfoFullWidthDialogScreenDestination(
                            messageHubInfoDialogScreenNavArgs,
                        )
                    },
                )

            DeviceDependentDialogStyle.EDGE_TO_EDGE ->
                navigator.navigate(
                    direction = when (isOnRootGraph) {
                        // The root branch is again the shared root destination. Only the false
                        // path opens the edge-to-edge dialog variant, with the same
                        // MessageHubInfoDialogScreenNavArgs.
                        true -> RootMessageHubInfoDialogScreenDestination(messageHubInfoDialogScreenNavArgs)
                        false -> DetailPaneMessageHubInfoEdgeToEdgeDialogScreenDestination(
                            messageHubInfoDialogScreenNavArgs,
                        )
                    },
                )
        }
    }
}
