package com.dravirix.moa.walletui.ui.screens.overview

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootLoginScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMenuScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.utils.route
import org.koin.compose.viewmodel.koinViewModel

// Sets up the navigation callbacks and TAN handlers, then hands over to OverviewScreenParent.
// Both view models default to instances scoped to the hosting activity.
@Composable
fun OverviewScreenPane(
    navigator: NavHostController,
    onShowEventDetailScreen: (eventId: String) -> Unit,
    overviewScreenViewModel: OverviewScreenViewModel = koinViewModel(
        viewModelStoreOwner = LocalActivity.current as ComponentActivity
    ),
    walletAppViewModel: WalletAppViewModel = koinViewModel(
        viewModelStoreOwner = LocalActivity.current as ComponentActivity
    ),
    showHeader: Boolean,
    onTanAction: () -> Unit
) {
    // Collected with lifecycle awareness, so the top entry stops updating while the host is below
    // STARTED; null when the back stack is empty.
    val currentEntry = navigator.currentBackStack
        .collectAsStateWithLifecycle()
        .value.lastOrNull()

    // Keyed on the route string rather than the entry, so a new back-stack entry for the same
    // destination does not recompute the flag; it is true only while the overview destination is
    // on top.
    val inOverviewScreen = remember(key1 = currentEntry?.route()?.route) {
        currentEntry?.route()?.route == OverviewScreenDestination.route
    }

    // Remembered per navigator so the child receives a stable lambda and is not recomposed on
    // every pass.
    val onShowHubInfoScreen = remember(key1 = navigator) {
        { messageId: String ->
            navigator.navigate(RootMessageHubInfoDialogScreenDestination(messageId).route)
        }
    }

    val onEnableLogin = remember(key1 = navigator) {
        { navigator.navigate(RootLoginScreenDestination.route) }
    }

    val onShowMenu = remember(key1 = navigator) {
        { navigator.navigate(RootMenuScreenDestination.route) }
    }

    // Keyed on both inputs so a new caller callback or view model replaces the stale lambda
    // instead of calling an old one.
    val onTanActionHandler = remember(key1 = onTanAction, key2 = overviewScreenViewModel) {
        {
            // The view model is told first, then the caller's callback runs, so caller-side
            // navigation sees the updated state.
            overviewScreenViewModel.onTanAction()
            onTanAction()
        }
    }

    val onTanCancelActionHandler = remember(key1 = overviewScreenViewModel) {
        {
            overviewScreenViewModel.onTanActionCancel()
        }
    }

    OverviewScreenParent(
        overviewScreenViewModel = overviewScreenViewModel,
        walletAppViewModel = walletAppViewModel,
        inOverviewScreen = inOverviewScreen,
        onShowEventDetailScreen = onShowEventDetailScreen,
        onShowHubInfoScreen = onShowHubInfoScreen,
        onEnableLogin = onEnableLogin,
        onShowMenu = onShowMenu,
        showHeader = showHeader,
        onTanAction = onTanActionHandler,
        onTanActionCancel = onTanCancelActionHandler
    )
}
