package com.dravirix.moa.walletui.ui.screens.overview

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootLoginScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMenuScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTanValidationScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

// Screen entry point: wires up the navigation callbacks and the activity-scoped
// view models and hands them to OverviewScreenParent.
@Composable
@RootGraph
@Destination<RootGraph>
fun OverviewScreen(
    navigator: DestinationsNavigator,
    overviewScreenViewModel: OverviewScreenViewModel = run {
        val scope = currentKoinScope()
        // The cast fails if the hosting activity is not a ComponentActivity; the view model is
        // stored in the activity's store, so it outlives this destination's back stack entry.
        val owner = LocalActivity.current as ComponentActivity
        resolveViewModel(
            OverviewScreenViewModel::class,
            owner.viewModelStore,
            null,
            defaultExtras(owner),
            null,
            scope,
            null
        )
    },
    walletAppViewModel: WalletAppViewModel = run {
        val scope = currentKoinScope()
        // Same activity store as the overview view model, so every screen resolving it from this
        // activity gets the same instance.
        val owner = LocalActivity.current as ComponentActivity
        resolveViewModel(
            WalletAppViewModel::class,
            owner.viewModelStore,
            null,
            defaultExtras(owner),
            null,
            scope,
            null
        )
    }
) {
    // Read outside the remembered lambda and used as a remember key, so a change in display style
    // rebuilds the message hub callback.
    val deviceDependentDialogStyle: DeviceDependentDialogStyle =
        LocalAppDisplayInformation.current.deviceDependentDialogStyle

    // Remembering each callback keeps a stable reference across recompositions while the navigator
    // is unchanged.
    val eventClickInvoked: (String) -> Unit = remember(navigator) {
        { tdlEventId ->
            navigator.navigate(
                DetailPaneEventDetailScreenDestination(EventDetailScreenNavArgs(tdlEventId))
            )
        }
    }
    val onMessageHubClick: (String) -> Unit =
        remember(deviceDependentDialogStyle, navigator) {
            { messageId: String ->
                DialogDestinationNavigator.navigateToMessageHubInfo(
                    deviceDependentDialogStyle = deviceDependentDialogStyle,
                    navigator = navigator,
                    messageHubInfoDialogScreenNavArgs = MessageHubInfoDialogScreenNavArgs(messageId),
                    detailPaneDisplayed = true
                )
            }
        }
    val onAddWalletCardClick = remember(navigator) { { navigator.navigate(RootLoginScreenDestination()) } }
    val onAccountClick = remember(navigator) { { navigator.navigate(RootMenuScreenDestination) } }

    // Keyed on both the navigator and the view model, so the lambda is rebuilt when either changes
    // and never calls a stale instance.
    val onTanAction = remember(navigator, overviewScreenViewModel) {
        {
            // The view model is told about the TAN action before the validation screen is pushed,
            // so its state is updated by the time that screen opens.
            overviewScreenViewModel.onTanAction()
            navigator.navigate(RootTanValidationScreenDestination())
        }
    }
    val onTanActionCancel = remember(overviewScreenViewModel) {
        { overviewScreenViewModel.onTanActionCancel() }
    }

    // The last three arguments are positional after named ones, so their order must match the
    // parameter order of OverviewScreenParent.
    OverviewScreenParent(
        onEventClick = eventClickInvoked,
        onMessageHubClick = onMessageHubClick,
        onAddWalletCardClick = onAddWalletCardClick,
        onAccountClick = onAccountClick,
        showSettingsIcon = true,
        isPlaceholder = true,
        overviewScreenViewModel = overviewScreenViewModel,
        walletAppViewModel,
        onTanAction,
        onTanActionCancel
    )
}

private val dravirixMaxHeaderHeight = 120.dp
private val dravirixMinHeaderHeight = 56.dp
private const val TAG = "OverviewScreen"
private const val UI_BUILD_UP_DELAY_IN_MS = 100L
private const val ITEM_SPONSORS = "sponsors"
