package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import de.palm.composestateevents.NavigationEventEffect
import org.koin.androidx.compose.koinActivityViewModel

/*
 * <ul>
 * <li>onShowEventDetailScreen: lambda function to navigate to the event detail screen
 * <li>onShowMessageHub: lambda function to navigate to message hub screen
 * <li>onNavToLoginScreen: lambda function for navigation to show login
 * <li>onNavToMenu: lambda function for navigation from menu
 * <li>showHeader: Signal to show the title header
 */
@Composable
private fun OverviewScreenParent(onShowEventDetailScreen: (String) -> Unit,
                                 onShowMessageHub: (String) -> Unit,
                                 onNavToLoginScreen: () -> Unit,
                                 onNavToMenu: () -> Unit,
                                 showHeader: Boolean,
                                 isOnTop: Boolean,
                                 overviewScreenViewModel: OverviewScreenViewModel = koinActivityViewModel<OverviewScreenViewModel>(),
                                 walletAppViewModel: WalletAppViewModel = koinActivityViewModel<WalletAppViewModel>(),
                                 onTanAction: () -> Unit,
                                 onTanActionCancel: () -> Unit) {

  // Flows are collected with lifecycle awareness, so collection pauses while the screen is below
  // the started state.
  val uiState by overviewScreenViewModel.uiState.collectAsStateWithLifecycle()

  val isInPreview: Boolean = LocalInspectionMode.current
  val loginState by walletAppViewModel.loginState.collectAsStateWithLifecycle()

  val ask4PushRights by walletAppViewModel.ask4PushRights.collectAsStateWithLifecycle()

  val customerInfo by walletAppViewModel.customerInfo.collectAsStateWithLifecycle()

  val isLoadingLoginData by walletAppViewModel.isLoadingLoginData.collectAsStateWithLifecycle()

  val onShowLoginScreen by walletAppViewModel.onShowLoginScreen.collectAsStateWithLifecycle()

  val calledFromErrorScreen by walletAppViewModel.calledFromErrorScreen.collectAsStateWithLifecycle()

  // Keyed on customerInfo, so fullName() is recomputed only when the customer info changes; null
  // customer info gives a null user name.
  val userName = remember(customerInfo) { customerInfo?.fullName() }

  // Disable the splash screen when reaching this screen
  LaunchedEffect(Unit) {
    // Keyed on Unit, so this runs once when the screen enters composition, not on recomposition.
    walletAppViewModel.disableSystemSplash()
  }

  // Login evaluation and the login navigation event are skipped in inspection mode, so previews
  // render without a real view model flow or navigation host.
  if (!isInPreview) {
    // SideEffect runs after every successful recomposition, so the login check is re-evaluated
    // whenever any collected state here changes, not just once.
    SideEffect {
      walletAppViewModel.evaluateShouldShowLoginScreen()
    }
    // The event is consumed through onShowStartupLoginConsumed, so navigating to login happens
    // once per emitted event instead of on each recomposition.
    NavigationEventEffect(
      event = onShowLoginScreen,
      onConsumed = {
        walletAppViewModel.onShowStartupLoginConsumed()
      },
      action = onNavToLoginScreen
    )
  }

  // Outside MOA the user is asked: allowing consumes the request and finishes the startup check,
  // denying only records that permission was requested, and dismissing finishes the check without
  // consuming the request.
  if (!LocalAppUIFeatureToggle.current.isMOA()) {
    CheckPushPermission(
      showPushPermission = ask4PushRights,
      onDecision = { enablePush ->
        walletAppViewModel.updatePushPermissionUserDecision(enablePush, trySet = true)
      }, onAllow = {
        walletAppViewModel.onAsk4PushRightsConsumed()
        walletAppViewModel.startupCheckPushPermissionDone()
      }, onDeny = {
        walletAppViewModel.setPushPermissionRequested()
      },
      onDismiss = {
        walletAppViewModel.startupCheckPushPermissionDone()
      }
    )
  } else {
    // When the MOA toggle is on, no permission dialog is shown; the request flag is still consumed
    // and the startup push check marked done, so startup does not stay waiting for a push
    // decision.
    LaunchedEffect(ask4PushRights) {
      if (ask4PushRights) {
        walletAppViewModel.onAsk4PushRightsConsumed()
        walletAppViewModel.startupCheckPushPermissionDone()
      }
    }
  }

  OverviewScreenContent(
    modifier = Modifier.fillMaxSize(),
    state = uiState,
    loginState = loginState,
    userName = userName,
    onTanAction = onTanAction,
    onNavToMenu = { onNavToMenu() },
    onShowEventDetailScreen = { tdlEventId -> onShowEventDetailScreen(tdlEventId) },
    onShowMessageHub = onShowMessageHub,
    selectTab = { index -> overviewScreenViewModel.setTabIndex(index) },
    onOpenWebOrder = { overviewScreenViewModel.onOpenWebOrder() },
    onCloseActivity = { walletAppViewModel.closeActivity() },
    onLogin = { walletAppViewModel.doLogin() },
    onShowHeader = showHeader,
    isOnTop = isOnTop,
    calledFromErrorScreen = calledFromErrorScreen,
    trackScreen = { trackingScreenKey -> overviewScreenViewModel.trackScreen(trackingScreenKey) },
    trackEvent = { trackingEventKey -> overviewScreenViewModel.trackEvent(trackingEventKey) },
    onTanActionCancel = onTanActionCancel,
    isLoadingLoginData = isLoadingLoginData,
    setJumpedToTopForBubbleText = { bubbleText ->
      overviewScreenViewModel.setJumpedToTopForBubbleText(bubbleText)
    },
    setJumpedToTopForMessages = { messages ->
      overviewScreenViewModel.setJumpedToTopForMessages(
        messages
      )
    },
    setJumpedToTopForLoginState = { loginState ->
      overviewScreenViewModel.setJumpedToTopForLoginState(
        loginState
      )
    }
  )
}
