/*
 * Collects the navigation event bus's channel flow and routes every event through a
 * DeepLinkEventCollector built from this class's navigators, callback, view model and context. The
 * class is a suspend function value taking a CoroutineScope, so it can be run as a coroutine body.
 */
package com.dravirix.moa.walletui.ui.navigation

import android.content.Context
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.navigation.NavHostController
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope

internal class NavigationSetupDeepLinkNavigationEventHandlerClosure1x1x1(
    private val navigationEventBus: NavigationEventBus,
    private val onGoBackToOverviewScreen: () -> Unit,
    private val rootNavigator: DestinationsNavigator,
    private val overviewScreenViewModel: OverviewScreenViewModel,
    private val paneNavigator: ThreePaneScaffoldNavigator<Any?>,
    private val detailNavController: NavHostController,
    private val context: Context,
    private val deviceDependentDialogStyle: DeviceDependentDialogStyle,
    private val detailPaneNavigator: DestinationsNavigator
    ) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. `collect` suspends until the flow completes or the calling
     * coroutine is cancelled, and each call creates its own collector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        navigationEventBus.navigationChannelFlow.collect(
            DeepLinkEventCollector(
                onGoBackToOverviewScreen = onGoBackToOverviewScreen,
                rootNavigator = rootNavigator,
                overviewScreenViewModel = overviewScreenViewModel,
                paneNavigator = paneNavigator,
                detailNavController = detailNavController,
                context = context,
                deviceDependentDialogStyle = deviceDependentDialogStyle,
                detailPaneNavigator = detailPaneNavigator
            )
        )
    }
}
