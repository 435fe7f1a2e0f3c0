/*
 * Turns each wallet deep-link event taken from a flow into one navigation action. The action goes
 * through the root navigator, the list-detail pane navigator, the detail pane's own navigators, or
 * an external browser. Apart from the injected navigators, callback, view model and context, the
 * collector keeps no state. Each call to emit handles one event with no `suspend` calls inside, so
 * events are handled one at a time in the order the flow delivers them.
 */
package com.dravirix.moa.walletui.ui.navigation

import android.content.Context
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.navigation.NavHostController
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.dialog.error.ErrorDialogNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenViewModel
import com.dravirix.moa.walletui.ui.utils.openBrowserWithUrl
import com.ramcosta.composedestinations.generated.destinations.DetailPaneErrorDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootErrorDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootLoginScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootOverlayDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTanValidationScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements FlowCollector so an instance can be handed straight to `Flow.collect`. The three
 * navigators drive separate back stacks: the root stack, the pane layout, and the detail pane's
 * own graph.
 */
internal class DeepLinkEventCollector(
    private val onGoBackToOverviewScreen: () -> Unit,
    private val rootNavigator: DestinationsNavigator,
    private val overviewScreenViewModel: OverviewScreenViewModel,
    private val paneNavigator: ThreePaneScaffoldNavigator<Any?>,
    private val detailNavController: NavHostController,
    private val context: Context,
    private val deviceDependentDialogStyle: DeviceDependentDialogStyle,
    private val detailPaneNavigator: DestinationsNavigator
) : FlowCollector<WalletDeepLinkEvent> {
    override suspend fun emit(value: WalletDeepLinkEvent) {
        when (value) {
            is WalletDeepLinkEvent.TanValidation -> {
                // The overview-return callback runs first, so the TAN screen is pushed from the
                // overview state rather than from whatever screen was showing.
                onGoBackToOverviewScreen()
                rootNavigator.navigate(RootTanValidationScreenDestination()) {
                    // Popping inclusively up to an existing TAN validation entry removes it, so
                    // repeated deep links leave a single TAN screen on the root stack.
                    popUpTo(RootTanValidationScreenDestination) {
                        inclusive = true
                    }
                }
            }

            is WalletDeepLinkEvent.EventOverview -> {
                onGoBackToOverviewScreen()
                rootNavigator.navigate(OverviewScreenDestination(isFromDeepLink = true)) {
                    // An existing overview entry is replaced by one flagged `isFromDeepLink =
                    // true` instead of a second overview being stacked on top.
                    popUpTo(OverviewScreenDestination) { inclusive = true }
                }
                // The tab is reset only after navigating, which selects tab index 0 on the
                // overview's view model.
                overviewScreenViewModel.setTabIndex(0)
            }

            is WalletDeepLinkEvent.EventDetailsWallet -> {
                // With inclusive false, the overview entry stays and only the entries above it on
                // the root stack are removed.
                rootNavigator.popBackStack(OverviewScreenDestination, false)
                // An empty id opens nothing and only pops the detail pane's controller by one
                // entry. A non-empty id, for example "abc", moves the pane layout to the Detail
                // role with that id and `isFromDeepLink = true`.
                if (value.tdlEventId.isEmpty()) {
                    detailNavController.popBackStack()
                } else {
                    val navArgs =
                        EventDetailScreenNavArgs(tdlEventId = value.tdlEventId, isFromDeepLink = true)
                    paneNavigator.navigateTo(
                        ListDetailPaneScaffoldRole.Detail,
                        navArgs
                    )
                }
            }

            is WalletDeepLinkEvent.News -> {
                rootNavigator.navigate(
                    RootMessageHubInfoDialogScreenDestination(
                        tdlEventId = value.tdlEventId,
                        isFromDeepLink = true
                    )
                ) {
                    // The dialog is pushed directly above the overview, which stays on the stack,
                    // and any entries between them are dropped.
                    popUpTo(OverviewScreenDestination) { inclusive = false }
                }
            }

            is WalletDeepLinkEvent.ExternalUrl -> {
                // Removes an open overlay dialog and everything above it before leaving the app.
                // If no overlay is on the stack, nothing is popped.
                rootNavigator.popBackStack(RootOverlayDialogScreenDestination, true)
                context.openBrowserWithUrl(value.url, true)
            }

            is WalletDeepLinkEvent.CRMOverlay -> {
                // An overlay event without data is dropped silently.
                if (value.hasData()) {
                    rootNavigator.navigate(
                        RootOverlayDialogScreenDestination(
                            value.overlay,
                            value.overlayId
                        )
                    )
                }
            }

            is WalletDeepLinkEvent.Login -> {
                // Login is pushed on top of the current root stack with no popUpTo, so whatever
                // was showing stays beneath it.
                rootNavigator.navigate(RootLoginScreenDestination())
            }

            is WalletDeepLinkEvent.TicketClaim -> {
                onGoBackToOverviewScreen()
                DialogDestinationNavigator.navigateToTicketReceiveScreen(
                    deviceDependentDialogStyle = deviceDependentDialogStyle,
                    navigator = rootNavigator,
                    redeemItem = value.redeemItem
                )
            }

            is WalletDeepLinkEvent.Error -> {
                val dialogArgs = ErrorDialogNavArgs(errorWalletTranslatable = value.errorWalletTranslatable)
                // The error dialog goes to the detail pane's navigator when the detail graph is
                // active, and onto the root stack otherwise.
                val isDetailPaneVisible = isDetailGraphActive(paneNavigator)
                if (isDetailPaneVisible) {
                    detailPaneNavigator.navigate(DetailPaneErrorDialogScreenDestination(dialogArgs))
                } else {
                    rootNavigator.navigate(RootErrorDialogScreenDestination(dialogArgs))
                }
            }
        }
    }
}
