/*
 * Builds the wallet's overview screen with Jetpack Compose. Two entry points, OverviewScreen for
 * the root destination graph and OverviewScreenPane for a NavHostController host, build navigation
 * lambdas and pass them, with activity-scoped view models, to OverviewScreenParent.
 * OverviewScreenParent collects the view-model flows, runs the startup effects (splash, login
 * prompt, push permission) and renders OverviewScreenContent, which chooses the sunset, logged-in
 * or logged-out layout. In the logged-in layout a tab row drives a horizontal pager of
 * EventListView pages, which share one nested-scroll connection that shrinks the header. On the
 * selected page, ScrollToTopEvaluator scrolls the list up for new triggers and records each one
 * through the view model so the same trigger does not scroll twice.
 */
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
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import de.palm.composestateevents.NavigationEventEffect
import org.koin.compose.viewmodel.koinActivityViewModel
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.p24only.SponsorsView
import com.dravirix.moa.walletui.LocalHasInternetConnection
import com.dravirix.moa.walletui.ui.screens.overview.views.OverviewMonthView
import com.dravirix.moa.walletui.ui.screens.overview.views.WebOrderButtonView
import com.dravirix.moa.walletui.ui.screens.p24only.NotLoggedInEventsView
import com.dravirix.moa.walletui.ui.screens.p24only.OverviewInfoHeadlineView
import com.dravirix.moa.walletui.ui.screens.p24only.P24NoEventsView
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.MessageHubInfoListView
import com.dravirix.moa.walletui.ui.screens.subviews.BubbleView
import com.dravirix.moa.walletui.ui.screens.subviews.NoInternetBubbleView
import com.dravirix.moa.walletui.ui.screens.subviews.SunsetThankYouCard
import com.dravirix.moa.walletui.ui.utils.TimeUtils
import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlinx.datetime.TimeZone
import java.util.Locale
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.dravirix.moa.walletui.ui.screens.overview.views.DravirixOverviewHeaderView
import com.dravirix.moa.walletui.ui.screens.p24only.P24OverviewHeaderView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import kotlinx.coroutines.CoroutineScope
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dravirix.moa.walletui.common.getActivity
import com.dravirix.moa.walletui.ui.screens.dialog.PushPermissionDialog
import com.dravirix.moa.walletui.ui.utils.Log
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.ui.common.sideeffects.ScopedLaunchedEffect
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import kotlinx.coroutines.delay
import androidx.navigation.NavHostController
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.utils.route
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import com.dravirix.moa.walletui.i18n.WalletPluralTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedPluralRes
import com.dravirix.moa.walletui.ui.screens.dialog.TanValidateDialog
import kotlinx.collections.immutable.persistentListOf

// Screen entry point: wires up the navigation callbacks and the activity-scoped
// view models and hands them to OverviewScreenParent.
@OptIn(KoinInternalApi::class)
@Composable
@RootGraph
@Destination<RootGraph>
fun OverviewScreen(
    navigator: DestinationsNavigator,
    overviewScreenViewModel: OverviewScreenViewModel = run {
        // Resolving against the activity's viewModelStore means every caller that resolves this
        // class with the same activity gets the same instance, so state outlives this destination.
        val scope = currentKoinScope()
        // The cast fails at runtime if LocalActivity is null or is not a ComponentActivity.
        val owner = LocalActivity.current as ComponentActivity
        // Passes the activity's default creation extras and the current Koin scope; the other
        // arguments are left null.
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
        // Resolved the same way as the view model above, so it is shared with every other
        // activity-scoped user of WalletAppViewModel.
        val scope = currentKoinScope()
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
    // The dialog style comes from the display information composition local and decides how the
    // message hub info dialog is presented.
    val deviceDependentDialogStyle: DeviceDependentDialogStyle =
        LocalAppDisplayInformation.current.deviceDependentDialogStyle

    // Keying remember on navigator keeps the same lambda instance across recompositions, so
    // children receiving it are not recomposed for a new lambda; it is rebuilt only when navigator
    // changes.
    val eventClickInvoked: (String) -> Unit = remember(navigator) {
        { tdlEventId ->
            navigator.navigate(
                DetailPaneEventDetailScreenDestination(EventDetailScreenNavArgs(tdlEventId))
            )
        }
    }
    // Keyed on both captured values, so a change of dialog style yields a lambda that uses the new
    // style. isOnRootGraph is true because this entry point is declared on RootGraph.
    val onMessageHubClick: (String) -> Unit =
        remember(deviceDependentDialogStyle, navigator) {
            { messageId: String ->
                DialogDestinationNavigator.navigateToMessageHubInfo(
                    deviceDependentDialogStyle = deviceDependentDialogStyle,
                    navigator = navigator,
                    messageHubInfoDialogScreenNavArgs = MessageHubInfoDialogScreenNavArgs(messageId),
                    isOnRootGraph = true
                )
            }
        }
    val onAddWalletCardClick = remember(navigator) { { navigator.navigate(RootLoginScreenDestination()) } }
    val onAccountClick = remember(navigator) { { navigator.navigate(RootMenuScreenDestination) } }

    // The view model is notified before navigating to the TAN validation screen.
    val onTanAction = remember(navigator, overviewScreenViewModel) {
        {
            overviewScreenViewModel.onTanAction()
            navigator.navigate(RootTanValidationScreenDestination())
        }
    }
    // Cancelling only informs the view model; no navigation takes place.
    val onTanActionCancel = remember(overviewScreenViewModel) {
        { overviewScreenViewModel.onTanActionCancel() }
    }

    // showHeader and isOnTop are fixed to true here, while OverviewScreenPane derives isOnTop from
    // the back stack. The last three arguments are positional, so they depend on the parameter
    // order walletAppViewModel, onTanAction, onTanActionCancel.
    OverviewScreenParent(
        onShowEventDetailScreen = eventClickInvoked,
        onShowMessageHub = onMessageHubClick,
        onNavToLoginScreen = onAddWalletCardClick,
        onNavToMenu = onAccountClick,
        showHeader = true,
        isOnTop = true,
        overviewScreenViewModel = overviewScreenViewModel,
        walletAppViewModel,
        onTanAction,
        onTanActionCancel
    )
}

/**
 * Expanded header height. It is used as a fixed height by the sunset and logged-out headers and as
 * the starting height of the shrinking header.
 */
private val dravirixMaxHeaderHeight = 120.dp
/**
 * Collapsed header height before the status bar inset is added in overviewHeaderScrollConnection.
 */
private val dravirixMinHeaderHeight = 56.dp
private const val TAG = "OverviewScreen"
private const val UI_BUILD_UP_DELAY_IN_MS = 100L
/**
 * Key of the sponsors item; keys must be unique within one LazyColumn, and each list here adds
 * this item at most once.
 */
private const val ITEM_SPONSORS = "sponsors"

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

  // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
  // values shown can be stale while the screen is in the background.
  val uiState by overviewScreenViewModel.uiState.collectAsStateWithLifecycle()

  // True when rendered in a preview, where the view-model side effects below are skipped.
  val isInPreview: Boolean = LocalInspectionMode.current
  val loginState by walletAppViewModel.loginState.collectAsStateWithLifecycle()

  val ask4PushRights by walletAppViewModel.ask4PushRights.collectAsStateWithLifecycle()

  val customerInfo by walletAppViewModel.customerInfo.collectAsStateWithLifecycle()

  val isLoadingLoginData by walletAppViewModel.isLoadingLoginData.collectAsStateWithLifecycle()

  val onShowLoginScreen by walletAppViewModel.onShowLoginScreen.collectAsStateWithLifecycle()

  val calledFromErrorScreen by walletAppViewModel.calledFromErrorScreen.collectAsStateWithLifecycle()

  // Recomputed only when customerInfo changes; it is null when there is no customer info.
  val userName = remember(customerInfo) { customerInfo?.fullName() }

  // Disable the splash screen when reaching this screen
  LaunchedEffect(Unit) {
    // LaunchedEffect(Unit) runs once each time this composable enters the composition, not on
    // every recomposition.
    walletAppViewModel.disableSystemSplash()
  }

  if (!isInPreview) {
    // SideEffect runs after every successful recomposition of this parent, so the login-screen
    // evaluation is repeated each time.
    SideEffect {
      walletAppViewModel.evaluateShouldShowLoginScreen()
    }
    // Turns the one-shot onShowLoginScreen event into a navigation to the login screen and then
    // reports it as consumed, so the same event does not navigate again.
    NavigationEventEffect(
      event = onShowLoginScreen,
      onConsumed = {
        walletAppViewModel.onShowStartupLoginConsumed()
      },
      action = onNavToLoginScreen
    )
  }

  // Only the non-MOA flavour runs the real notification-permission flow.
  if (!LocalAppUIFeatureToggle.current.isMOA) {
    CheckPushPermission(
      ask4PushRights = ask4PushRights,
      doUpdatePushToken = { enablePush ->
        walletAppViewModel.updatePushPermissionUserDecision(enablePush, consumePushRightsRequest = true)
      }, onAsk4PushRightsConsumed = {
        walletAppViewModel.onAsk4PushRightsConsumed()
        walletAppViewModel.startupCheckPushPermissionDone()
      }, onUpdatePushPermissionRequested = {
        walletAppViewModel.setPushPermissionRequested()
      },
      onPushPermissionDialogClosed = {
        walletAppViewModel.startupCheckPushPermissionDone()
      }
    )
  } else {
    // In MOA mode, a pending push-rights request is acknowledged and the startup check is marked
    // done without asking the user; keyed on the flag so it reruns whenever the flag changes.
    LaunchedEffect(ask4PushRights) {
      if (ask4PushRights) {
        walletAppViewModel.onAsk4PushRightsConsumed()
        walletAppViewModel.startupCheckPushPermissionDone()
      }
    }
  }

  // Most lambdas here are created anew on each recomposition. The three jumped-to-top setters let
  // the view model record which bubble text, message list or login state last caused a scroll to
  // the top.
  OverviewScreenContent(
    modifier = Modifier.fillMaxSize(),
    state = uiState,
    loginState = loginState,
    customerName = userName,
    onTanAction = onTanAction,
    onShowMenu = { onNavToMenu() },
    onShowEventDetailScreen = { tdlEventId -> onShowEventDetailScreen(tdlEventId) },
    onShowMessageHub = onShowMessageHub,
    onSetTabIndex = { index -> overviewScreenViewModel.setTabIndex(index) },
    onOpenWebOrder = { overviewScreenViewModel.onOpenWebOrder() },
    onDismiss = { walletAppViewModel.closeActivity() },
    onPerformLogin = { walletAppViewModel.doLogin() },
    showHeader = showHeader,
    isOnTop = isOnTop,
    isCalledFromErrorScreen = calledFromErrorScreen,
    onTrackScreenView = { trackingScreenKey -> overviewScreenViewModel.trackScreen(trackingScreenKey) },
    onTrackEvent = { trackingEventKey -> overviewScreenViewModel.trackEvent(trackingEventKey) },
    onTanActionCancel = onTanActionCancel,
    isLoadingLoginData = isLoadingLoginData,
    onSetJumpedToTopForBubbleText = { bubbleText ->
      overviewScreenViewModel.setJumpedToTopForBubbleText(bubbleText)
    },
    onSetJumpedToTopForMessages = { messages ->
      overviewScreenViewModel.setJumpedToTopForMessages(
        messages
      )
    },
    onSetJumpedToTopForLoginState = { loginState ->
      overviewScreenViewModel.setJumpedToTopForLoginState(
        loginState
      )
    }
  )
}

// Content of the overview screen: the sunset layout, or the logged-in / logged-out layouts.
@Composable
internal fun OverviewScreenContent(
    onShowMenu: () -> Unit,
    onShowEventDetailScreen: (String) -> Unit,
    onShowMessageHub: (String) -> Unit,
    onSetTabIndex: (tabIndex: Int) -> Unit,
    onOpenWebOrder: () -> Unit,
    state: OverviewScreenState,
    loginState: LoginState,
    customerName: String?,
    isCalledFromErrorScreen: Boolean,
    isOnTop: Boolean,
    onDismiss: () -> Unit,
    onPerformLogin: () -> Unit,
    onTrackScreenView: (TrackingScreenKey) -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    isLoadingLoginData: Boolean,
    showHeader: Boolean,
    onSetJumpedToTopForBubbleText: (String) -> Unit,
    onSetJumpedToTopForMessages: (ImmutableList<Message>) -> Unit,
    onSetJumpedToTopForLoginState: (LoginState) -> Unit,
    modifier: Modifier = Modifier,
    onTanAction: () -> Unit,
    onTanActionCancel: () -> Unit,
) {
    // SUNSET mode replaces all other content, whatever the login state.
    when (state.overviewMode) {
        OverviewMode.SUNSET -> {
            LazyColumn(
                modifier = modifier
                    .fillMaxSize()
                    .background(LocalAppColorScheme.current.background),
            ) {
                if (showHeader) {
                    // A sticky header stays pinned while the sunset content scrolls; it always
                    // uses the full expanded height and never shrinks.
                    stickyHeader(key = "sunsetStickyHeader") {
                        OverviewHeaderView(
                            headerHeight = dravirixMaxHeaderHeight,
                            onDismiss = onDismiss,
                            onShowMenu = onShowMenu,
                            customerName = customerName,
                            isCalledFromErrorScreen = isCalledFromErrorScreen,
                        )
                    }
                }
                item(key = "sunsetThankYouCard") {
                    SunsetThankYouCard()
                }
                // This literal key has the same value as ITEM_SPONSORS.
                item(key = "sponsors") {
                    Spacer(Modifier.height(LocalAppSizes.current.default))
                    SponsorsView(
                        data = P24InfoProvider.getSponsorBanner(
                            isPreviewMode = false,
                        ),
                        onTrackEvent = onTrackEvent,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
        else -> {
            // Both a valid and a broken login lead to the logged-in layout. Example: isLoggedIn
            // false with isLoginBroken true gives true, so the event list is shown with its
            // re-login card; only false with false shows the logged-out layout.
            AnimatedContent(
                targetState = loginState.isLoggedIn || loginState.isLoginBroken,
                modifier = modifier,
                label = "mainContentTransitionAnimation",
            ) { isLoggedIn ->
                when (isLoggedIn) {
                    true -> {
                        OverviewLoggedInContent(
                            state = state,
                            loginState = loginState,
                            customerName = customerName,
                            isLoadingLoginData = isLoadingLoginData,
                            isOnTop = isOnTop,
                            isCalledFromErrorScreen = isCalledFromErrorScreen,
                            showHeader = showHeader,
                            onShowEventDetailScreen = onShowEventDetailScreen,
                            onShowMessageHub = onShowMessageHub,
                            onSetTabIndex = onSetTabIndex,
                            onOpenWebOrder = onOpenWebOrder,
                            onPerformLogin = onPerformLogin,
                            onDismiss = onDismiss,
                            onShowMenu = onShowMenu,
                            onTrackScreenView = onTrackScreenView,
                            onTrackEvent = onTrackEvent,
                            onSetJumpedToTopForBubbleText = onSetJumpedToTopForBubbleText,
                            onSetJumpedToTopForLoginState = onSetJumpedToTopForLoginState,
                            onSetJumpedToTopForMessages = onSetJumpedToTopForMessages,
                            onTanAction = onTanAction,
                            onTanActionCancel = onTanActionCancel,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    false -> {
                        OverviewLoggedOutContent(
                            isLoadingLoginData = isLoadingLoginData,
                            onPerformLogin = { onPerformLogin() },
                            onTrackEvent = { eventKey -> onTrackEvent(eventKey) },
                            customerName = customerName,
                            onShowMenu = onShowMenu,
                            shouldShowHeader = showHeader,
                            isCalledFromErrorScreen = isCalledFromErrorScreen,
                            onDismiss = onDismiss,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
            // Emitted after the animated content into whatever layout hosts this composable,
            // reserving space for the navigation bar.
            Spacer(Modifier.navigationBarEdgeToEdge())
        }
    }
}

/**
 * Chooses the header by feature toggle: only the MOA header uses headerHeight, while the P24
 * header sizes itself. Both are marked as headings for accessibility, and mergeDescendants = false
 * keeps their children as separate accessibility nodes.
 */
@Composable
private fun OverviewHeaderView(
    headerHeight: Dp,
    customerName: String?,
    isCalledFromErrorScreen: Boolean,
    onDismiss: () -> Unit,
    onShowMenu: () -> Unit,
) {
    when {
        LocalAppUIFeatureToggle.current.isMOA -> {
            DravirixOverviewHeaderView(
                customerName = customerName,
                isCalledFromErrorScreen = isCalledFromErrorScreen,
                onDismiss = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(headerHeight)
                    .semantics(mergeDescendants = false) {
                        heading()
                    },
            )
        }

        else -> {
            P24OverviewHeaderView(
                modifier = Modifier.fillMaxWidth()
                    .semantics(mergeDescendants = false) {
                        heading()
                    },
                onShowMenu = onShowMenu,
            )
        }
    }
}

// Shrinks the header by consuming vertical pre-scroll until it reaches its minimum height.
@Composable
private fun overviewHeaderScrollConnection(): Pair<Dp, NestedScrollConnection> = with(LocalDensity.current) {
    // union takes the larger value on each side, so this is the taller of the status bar and
    // display cutout at the top edge.
    val statusBarAndDisplayCutoutHeight = WindowInsets.statusBars.union(WindowInsets.displayCutout)
        .asPaddingValues().calculateTopPadding()
    // The expanded height adds only half the inset, while the collapsed height adds all of it.
    // Example: with a 24 dp inset, max is 132 dp, min is 80 dp and the range is 52 dp.
    val maxHeaderHeight = dravirixMaxHeaderHeight + statusBarAndDisplayCutoutHeight / 2
    val minHeaderHeight = dravirixMinHeaderHeight + statusBarAndDisplayCutoutHeight
    val maxHeaderHeightPx = maxHeaderHeight.toPx()
    val minHeaderHeightPx = minHeaderHeight.toPx()
    val headerHeightRange = (maxHeaderHeight - minHeaderHeight).toPx()

    // Remembered without a key, so it survives recompositions. 0 means fully expanded and negative
    // values are the number of pixels collapsed so far.
    val headerHeightOffsetPx = remember { mutableFloatStateOf(0f) }

    // Example at density 3: max 132 dp is 396 px, and an offset of -60 px gives 336 px. The minOf
    // lower bound keeps the range valid when insets make the minimum larger than the maximum.
    val newHeaderHeight =
        (maxHeaderHeightPx + headerHeightOffsetPx.value).coerceIn(minOf(minHeaderHeightPx, maxHeaderHeightPx), maxHeaderHeightPx)
    // A spring animates the height toward each new target so stepwise changes in offset look
    // smooth.
    val animatedHeaderHeight = animateDpAsState(
        targetValue = newHeaderHeight.toDp(),
        animationSpec = spring(),
        label = "headerHeightAnimation",
    )

    // Created once, so the object keeps the headerHeightRange computed in the first composition.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Called before the list scrolls. The header takes the scroll first and returns the
             * part it used, so the list scrolls only by the remainder. Example: with a range of
             * 156 px, offset 0 and available.y of -100, the offset becomes -100 and all 100 px are
             * consumed. On the next -100 the offset stops at -156, only -56 is consumed and the
             * list gets -44. Positive deltas expand the header again in the same way before the
             * list moves.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val previousHeaderHeightOffsetPx = headerHeightOffsetPx.value
                val newHeaderHeightOffsetPx = previousHeaderHeightOffsetPx + available.y
                headerHeightOffsetPx.value = newHeaderHeightOffsetPx.coerceIn(-headerHeightRange, 0f)
                return Offset(0f, headerHeightOffsetPx.value - previousHeaderHeightOffsetPx)
            }
        }
    }
    // Reading the animated value here makes the caller recompose as the height animates. The
    // caller must attach the connection to the scrolling list with nestedScroll for the header to
    // react.
    Pair(animatedHeaderHeight.value, nestedScrollConnection)
}

typealias OnSetTabIndex = (Int) -> Unit

// Lazy row of session tabs that scrolls along with the pager's current page,
// with a divider along the bottom edge in MOA mode.
@Composable
private fun SessionTabSelectionRow(
    tabs: List<TabInfo>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    lazyRowState: LazyListState = rememberLazyListState(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onSetTabIndex: OnSetTabIndex,
) {
    // Reading currentPage subscribes to page changes. The effect restarts on each change and
    // scrolls the tab row so the selected tab comes into view.
    val currentPage = pagerState.currentPage
    LaunchedEffect(key1 = currentPage) {
        lazyRowState.animateScrollToItem(pagerState.currentPage)
    }
    // Resolved once here and passed to every tab item.
    val clickSelectText = rememberLocalizedTextRes(WalletTextRes.a11y_click_select)
    Box(modifier) {
        LazyRow(
            state = lazyRowState,
            contentPadding = if (LocalAppUIFeatureToggle.current.isMOA) {
                PaddingValues(start = LocalAppSizes.current.default)
            } else {
                PaddingValues(LocalAppSizes.current.default)
            },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default, Alignment.Start),
            modifier = Modifier.fillMaxWidth()
        ) {
            // Keying by tabPos keeps each tab's identity stable if the list changes. The item
            // content is built by
            // OverviewScreenSessionTabSelectionRowLambdaInlinedItemsIndexedClosure1x0x0x3 and
            // invoked with the item scope and index.
            itemsIndexed(tabs, key = { _, item -> item.tabPos }) { index, item ->
                OverviewScreenSessionTabSelectionRowLambdaInlinedItemsIndexedClosure1x0x0x3(
                    tabs,
                    pagerState,
                    clickSelectText,
                    onSetTabIndex,
                    coroutineScope
                ).invoke(this, index)
            }
        }
        // Aligned to the bottom of the Box, the divider is drawn over the bottom edge of the row
        // rather than below it.
        if (LocalAppUIFeatureToggle.current.isMOA) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                color = LocalAppColorScheme.current.cardOutline
            )
        }
    }
}

/**
 * Runs the notification-permission request when ask4PushRights is true. If permission is already
 * granted, which any SDK below 33 counts as, the request is only acknowledged. Otherwise, on 33
 * and later, it shows the custom rationale dialog when the system asks for a rationale or launches
 * the system request directly, then records that the request was made. The system result reports
 * the user's choice through doUpdatePushToken and acknowledges; dismissing the custom dialog
 * acknowledges and ends the startup check.
 */
@Composable
fun CheckPushPermission(
    ask4PushRights: Boolean,
    doUpdatePushToken: (Boolean) -> Unit,
    onAsk4PushRightsConsumed: () -> Unit,
    onUpdatePushPermissionRequested: () -> Unit,
    onPushPermissionDialogClosed: () -> Unit
) {
    // Visibility of the custom dialog is held with remember, not rememberSaveable, so it is lost
    // when this composable leaves the composition.
    val showCustomPushPermissionDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // When no activity is found, the effect below does nothing for that value of ask4PushRights.
    val activity = context.getActivity()
    // Keyed on the two callbacks so the result handler calls the current ones.
    val onResult = remember(doUpdatePushToken, onAsk4PushRightsConsumed) {
        { isGranted: Boolean ->
            Log.d("OverviewScreen", "rememberLauncherForActivityResult, permission isGranted : $isGranted")
            // The user's decision is stored before the request is acknowledged.
            doUpdatePushToken(isGranted)
            onAsk4PushRightsConsumed()
        }
    }
    // The launcher is registered during composition so the effect below can launch it.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = onResult
    )

    // Keyed on the flag, so the check reruns only when ask4PushRights changes, not on every
    // recomposition.
    LaunchedEffect(ask4PushRights) {
        if (ask4PushRights && activity != null) {
            // Short-circuit evaluation: below API 33 (TIRAMISU), checkSelfPermission is never
            // called, because POST_NOTIFICATIONS is a runtime permission only from API 33.
            val permissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            Log.d(
                "OverviewScreen",
                "ask4PushRights true, Build ${Build.VERSION.SDK_INT} >= 33, permissionGranted : $permissionGranted"
            )
            // An already granted permission only acknowledges the request; no decision is reported
            // and the request is not marked as made.
            if (permissionGranted) {
                onAsk4PushRightsConsumed()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Permission has not been granted, show dialog explaining the advantages
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) {
                        setPushDialogShown(showCustomPushPermissionDialog, true)
                    } else {
                        // directly ask for the permission
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    // In products older than Tiramisu, push rights are granted by default
                    setPushDialogShown(showCustomPushPermissionDialog, true)
                }
                // Called right after showing the dialog or launching the request, before any
                // result is known.
                onUpdatePushPermissionRequested()
            }
        }
    }

    // The dialog stays visible while the state is true; only onPushDialogDismissed sets it back to
    // false.
    if (isPushDialogShown(showCustomPushPermissionDialog)) {
        val onDismiss = remember(onAsk4PushRightsConsumed, onPushPermissionDialogClosed) {
            {
                onPushDialogDismissed(
                    showCustomPushPermissionDialog,
                    onAsk4PushRightsConsumed,
                    onPushPermissionDialogClosed
                )
            }
        }
        PushPermissionDialog(onDismiss)
    }
}

/**
 * Reading the state during composition subscribes the caller to later changes.
 */
private fun isPushDialogShown(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setPushDialogShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Hides the dialog, acknowledges the request, then ends the startup check, in that order. This
 * path reports no decision through doUpdatePushToken.
 */
private fun onPushDialogDismissed(
    state: MutableState<Boolean>,
    onAsk4PushRightsConsumed: () -> Unit,
    onPushPermissionDialogClosed: () -> Unit
) {
    setPushDialogShown(state, false)
    onAsk4PushRightsConsumed()
    onPushPermissionDialogClosed()
}

// Scrolls the list to the top when a bubble text appears, the connection is lost,
// the user is logged out or the login is broken, or messages arrive.
@Composable
private fun ScrollToTopEvaluator(
    loginState: LoginState,
    messages: ImmutableList<Message>?,
    lazyListState: LazyListState,
    bubbleText: String?,
    hasInternetConnection: Boolean,
    overviewJumpToTopState: OverviewJumpToTopState,
    onSetJumpedToTopForBubbleText: (String?) -> Unit,
    onSetJumpedToTopForMessages: (ImmutableList<Message>?) -> Unit,
    onSetJumpedToTopForLoginState: (LoginState) -> Unit,
) {
    // Recomputed only when loginState changes. Example: logged in and not broken gives false,
    // while logged in but broken gives true.
    val loggedOutOrBroken = remember(loginState) {
        !loginState.isLoggedIn || loginState.isLoginBroken
    }
    val hasMessages = remember(messages) {
        // A null list counts as having no messages.
        messages?.isNotEmpty() ?: false
    }
    val hasBubbleText = remember(bubbleText) {
        // Null or blank text counts as no bubble text.
        bubbleText.isNullOrBlank().not()
    }
    val hasNoInternetConnection = remember(hasInternetConnection) {
        hasInternetConnection.not()
    }

    ScopedLaunchedEffect(hasBubbleText) {
        // A jump happens only when bubble text is present and differs from the last text recorded
        // in overviewJumpToTopState. The text is recorded before scrolling, so evaluating the same
        // text again does not scroll.
        if (it && bubbleText != overviewJumpToTopState.lastJumpToTopForBubbleText) {
            onSetJumpedToTopForBubbleText(bubbleText)
            jumpToTop(lazyListState)
        }
    }

    ScopedLaunchedEffect(hasNoInternetConnection) {
        // Connection loss is not recorded, so this jump is not deduplicated like the other three
        // triggers.
        if (it) {
            jumpToTop(lazyListState)
        }
    }

    ScopedLaunchedEffect(loggedOutOrBroken) {
        if (it) {
            // The whole LoginState is compared with the one recorded at the last jump, so a
            // different logged-out or broken state causes another jump.
            if (overviewJumpToTopState.lastJumpToTopForLoginState != loginState) {
                onSetJumpedToTopForLoginState(loginState)
                jumpToTop(lazyListState)
            }
        }
    }

    ScopedLaunchedEffect(hasMessages) {
        if (it) {
            // Lists are compared with equals, so a new list with the same messages as the recorded
            // one causes no jump.
            if (overviewJumpToTopState.lastJumpToTopForMessages != messages) {
                onSetJumpedToTopForMessages(messages)
                jumpToTop(lazyListState)
            }
        }
    }
}

/**
 * Suspends for 100 ms before jumping; if the calling coroutine is cancelled during the wait, no
 * scroll happens.
 */
private suspend fun jumpToTop(lazyListState: LazyListState) {
    delay(100)
    // scrollToItem jumps without animation.
    lazyListState.scrollToItem(0)
}

@Preview
@Composable
fun EventListView_MOA_Preview() = DynamicWalletAppTheme(true) {

}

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
    // lastOrNull gives null on an empty back stack, which makes inOverviewScreen false.
    val currentEntry = navigator.currentBackStack
        .collectAsStateWithLifecycle()
        .value.lastOrNull()

    // True only while the top back-stack entry is the overview destination; it is passed as
    // isOnTop and gates the TAN dialog on the future tab.
    val inOverviewScreen = remember(key1 = currentEntry?.route()?.route) {
        currentEntry?.route()?.route == OverviewScreenDestination.route
    }

    // Navigates by route string directly, without the device-dependent dialog style used by
    // OverviewScreen.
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

    // Keyed on both captured values; the view model is notified before the external TAN handler
    // runs.
    val onTanActionHandler = remember(key1 = onTanAction, key2 = overviewScreenViewModel) {
        {
            overviewScreenViewModel.onTanAction()
            onTanAction()
        }
    }

    // Cancelling only informs the view model.
    val onTanCancelActionHandler = remember(key1 = overviewScreenViewModel) {
        {
            overviewScreenViewModel.onTanActionCancel()
        }
    }

    OverviewScreenParent(
        overviewScreenViewModel = overviewScreenViewModel,
        walletAppViewModel = walletAppViewModel,
        isOnTop = inOverviewScreen,
        onShowEventDetailScreen = onShowEventDetailScreen,
        onShowMessageHub = onShowHubInfoScreen,
        onNavToLoginScreen = onEnableLogin,
        onNavToMenu = onShowMenu,
        showHeader = showHeader,
        onTanAction = onTanActionHandler,
        onTanActionCancel = onTanCancelActionHandler
    )
}

/**
 * Logged-in layout. It builds the tab list and a pager over it, then stacks the shrinking header,
 * the tab row and the pager in a Column. Each page renders an EventListView for its tab, and all
 * pages share the single nested-scroll connection, so scrolling either list shrinks the same
 * header.
 */
@Composable
private fun OverviewLoggedInContent(
    state: OverviewScreenState,
    onSetTabIndex: (Int) -> Unit,
    onTrackScreenView: (TrackingScreenKey) -> Unit,
    loginState: LoginState,
    onPerformLogin: () -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    isLoadingLoginData: Boolean,
    isOnTop: Boolean,
    onShowEventDetailScreen: (String) -> Unit,
    onShowMessageHub: (String) -> Unit,
    onOpenWebOrder: () -> Unit,
    customerName: String?,
    isCalledFromErrorScreen: Boolean,
    onDismiss: () -> Unit,
    onShowMenu: () -> Unit,
    onTanAction: () -> Unit,
    onTanActionCancel: () -> Unit,
    showHeader: Boolean,
    onSetJumpedToTopForBubbleText: (String) -> Unit,
    onSetJumpedToTopForLoginState: (LoginState) -> Unit,
    onSetJumpedToTopForMessages: (messages: ImmutableList<Message>) -> Unit,
    modifier: Modifier = Modifier
) {

    val isMOA = LocalAppUIFeatureToggle.current.isMOA
    // FUTURE comes first and PAST second. The pager page index equals the list index, so
    // tabs[page] maps a page to its tab.
    val tabs: List<TabInfo> = remember(
        key1 = LocalAppUIFeatureToggle.current.isMOA
    ) {
        if (isMOA) {
            listOf(
                TabInfo(
                    titleTextRes = WalletTextRes.tabs_future,
                    tabPos = MainTabIdentifier.FUTURE
                ),
                TabInfo(
                    titleTextRes = WalletTextRes.tabs_past,
                    tabPos = MainTabIdentifier.PAST
                )
            )
        } else {
            listOf(
                TabInfo(
                    titleTextRes = WalletTextRes.tabs_future,
                    tabPos = MainTabIdentifier.FUTURE
                ),
                TabInfo(
                    titleTextRes = WalletTextRes.tabs_past,
                    tabPos = MainTabIdentifier.PAST
                )
            )
        }
    }



    // initialPage is used only when the pager state is first created; later changes to
    // overviewTabIndex do not move the pager. The page count is tabs.size.
    val pagerState =
        rememberPagerState(initialPage = state.overviewTabIndex) { tabs.size }

    Column(
        modifier = modifier
    ) {
        // Called once for the Column, so the header height and the connection passed to both pages
        // are shared.
        val (headerHeight, connection) = overviewHeaderScrollConnection()

        if (showHeader) {
            OverviewHeaderView(
                headerHeight = headerHeight,
                customerName = customerName,
                isCalledFromErrorScreen = isCalledFromErrorScreen,
                onDismiss = onDismiss,
                onShowMenu = onShowMenu
            )
        }
        SessionTabSelectionRow(
            tabs = tabs,
            pagerState = pagerState,
            modifier = Modifier.fillMaxWidth(),
            onSetTabIndex = onSetTabIndex
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            pageSpacing = 0.dp
        ) { page ->
            when (tabs[page].tabPos) {
                MainTabIdentifier.FUTURE -> {
                    // LaunchedEffect(Unit) fires each time this page is newly composed by the
                    // pager, so the screen view is tracked again when the page returns. The block
                    // comes from OverviewScreenOverviewLoggedInContentClosure1x1x1x1, remembered
                    // per onTrackScreenView.
                    LaunchedEffect(
                        key1 = Unit,
                        block = remember(onTrackScreenView) {
                            OverviewScreenOverviewLoggedInContentClosure1x1x1x1(onTrackScreenView)
                        }
                    )

                    // With no next-event info, the bubble text stays null and no bubble item is
                    // shown.
                    val nextEventInfo = state.nextEventInfo
                    val nextEventInDaysText =
                        if (nextEventInfo == null) {
                            null
                        } else {
                            // Pluralized by the number of days. Example: a nextEventInDays of 3
                            // selects the resource's form for the quantity 3.
                            rememberLocalizedPluralRes(
                                walletPluralTextRes = WalletPluralTextRes.no_of_days,
                                quantity = nextEventInfo.nextEventInDays
                            )
                        }
                    // The TAN dialog appears only on the future page, only when the state asks for
                    // it and only while the overview is on top of the back stack.
                    if (state.showTanValidationDialog && isOnTop) {
                        TanValidateDialog(
                            phoneNumber = state.tanPhoneNumber,
                            onActionButtonClicked = onTanAction,
                            onDismissRequest = onTanActionCancel
                        )
                    }
                    // Only the future page gets messages and bubble text, so the
                    // ScrollToTopEvaluator of the past page reacts only to connection and login
                    // changes.
                    EventListView(
                        eventList = state.futureEventsTabData,
                        nextEventInDays = nextEventInDaysText,
                        tabPosition = tabs[page].tabPos,
                        messageList = state.messages,
                        loginState = loginState,
                        locale = state.appLocale,
                        onPerformLogin = onPerformLogin,
                        onTrackEvent = onTrackEvent,
                        isLoadingLoginData = isLoadingLoginData,
                        onShowEventDetailScreen = {
                            android.util.Log.d("###", "OverviewLoggedInContent: called with: $it")
                            onShowEventDetailScreen(it)
                        },
                        onShowMessageHub = onShowMessageHub,
                        onOpenWebOrder = onOpenWebOrder,
                        connection = connection,
                        pageSelected = pagerState.currentPage == page,
                        scrollToTop = state.overviewJumpToTopState,
                        onJumpedToTopGallery = onSetJumpedToTopForBubbleText,
                        onJumpedToTopMessage = onSetJumpedToTopForMessages,
                        onJumpedToTopLogin = onSetJumpedToTopForLoginState
                    )
                }

                MainTabIdentifier.PAST -> {
                    LaunchedEffect(
                        key1 = Unit,
                        block = remember(onTrackScreenView) {
                            // Built like the future page's tracking block, from
                            // OverviewScreenOverviewLoggedInContentClosure1x1x3x1.
                            OverviewScreenOverviewLoggedInContentClosure1x1x3x1(onTrackScreenView)
                        }
                    )

                    EventListView(
                        eventList = state.pastEventsTabData,
                        tabPosition = tabs[page].tabPos,
                        messageList = persistentListOf(),
                        loginState = loginState,
                        locale = state.appLocale,
                        onPerformLogin = onPerformLogin,
                        onTrackEvent = onTrackEvent,
                        isLoadingLoginData = isLoadingLoginData,
                        onShowEventDetailScreen = onShowEventDetailScreen,
                        onShowMessageHub = onShowMessageHub,
                        onOpenWebOrder = onOpenWebOrder,
                        connection = connection,
                        pageSelected = pagerState.currentPage == page,
                        scrollToTop = state.overviewJumpToTopState,
                        onJumpedToTopGallery = onSetJumpedToTopForBubbleText,
                        onJumpedToTopMessage = onSetJumpedToTopForMessages,
                        onJumpedToTopLogin = onSetJumpedToTopForLoginState
                    )
                }
            }
        }
    }
}

/**
 * Logged-out overview: the optional header, the login card and the sponsors banner.
 */
@Composable
private fun OverviewLoggedOutContent(
    isLoadingLoginData: Boolean,
    onPerformLogin: () -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    customerName: String?,
    onShowMenu: () -> Unit,
    shouldShowHeader: Boolean,
    isCalledFromErrorScreen: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read outside the LazyColumn because its content lambda is not composable and cannot read
    // composition locals.
    val showSponsorsView = LocalAppUIFeatureToggle.current.showSponsorsView
    LazyColumn(modifier = modifier.background(LocalAppColorScheme.current.background)) {
        if (shouldShowHeader) {
            // Unlike the sunset header, this header is a normal item, so it scrolls away; it keeps
            // the full expanded height.
            item(key = "header") {
                OverviewHeaderView(
                    headerHeight = dravirixMaxHeaderHeight,
                    customerName = customerName,
                    isCalledFromErrorScreen = isCalledFromErrorScreen,
                    onDismiss = onDismiss,
                    onShowMenu = onShowMenu,
                )
            }
        }
        item(key = "login") {
            // isReLogin = false marks this as a first login, unlike the re-login card inside
            // EventListView.
            NotLoggedInEventsView(
                onClick = onPerformLogin,
                isReLogin = false,
                isLoading = isLoadingLoginData,
                modifier = Modifier.padding(LocalAppSizes.current.default),
            )
        }
        if (showSponsorsView) {
            item(key = ITEM_SPONSORS) {
                SponsorsView(
                    data = P24InfoProvider.getSponsorBanner(isPreviewMode = false),
                    onTrackEvent = onTrackEvent,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Event list of one overview tab: connection and next-event bubbles, messages, re-login card, the
 * events grouped by month, the web order card and the sponsors banner.
 */
@Composable
private fun EventListView(
    eventList: OverviewTabData,
    tabPosition: MainTabIdentifier,
    messageList: ImmutableList<Message>,
    loginState: LoginState,
    locale: Locale,
    onPerformLogin: () -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    isLoadingLoginData: Boolean,
    onShowEventDetailScreen: (String) -> Unit,
    onShowMessageHub: (String) -> Unit,
    onOpenWebOrder: () -> Unit,
    connection: NestedScrollConnection,
    pageSelected: Boolean,
    scrollToTop: OverviewJumpToTopState,
    onJumpedToTopGallery: (String) -> Unit,
    onJumpedToTopMessage: (ImmutableList<Message>) -> Unit,
    onJumpedToTopLogin: (LoginState) -> Unit,
    nextEventInDays: String? = null,
) {
    // Composition locals are read here because the LazyColumn content lambda below cannot read
    // them.
    val toggle = LocalAppUIFeatureToggle.current
    val hasInternetConnection = LocalHasInternetConnection.current
    // Restricting the evaluator to the selected page keeps a hidden page from jumping or recording
    // triggers in the shared jump-to-top state.
    if (pageSelected) {
        ScrollToTopEvaluator(
            loginState = loginState,
            messages = messageList,
            lazyListState = eventList.listState,
            bubbleText = nextEventInDays,
            hasInternetConnection = hasInternetConnection,
            overviewJumpToTopState = scrollToTop,
            onSetJumpedToTopForBubbleText = { it?.let(onJumpedToTopGallery) },
            onSetJumpedToTopForMessages = { it?.let(onJumpedToTopMessage) },
            onSetJumpedToTopForLoginState = onJumpedToTopLogin,
        )
    }
    // The list state lives in the tab data rather than in this composition, so the scroll position
    // is kept when the pager disposes and recreates a page. nestedScroll lets the header consume
    // scroll before the list.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(connection)
            .background(LocalAppColorScheme.current.background),
        state = eventList.listState,
    ) {
        if (!hasInternetConnection) {
            item(key = "noInternet") {
                NoInternetBubbleView(modifier = Modifier.padding(top = LocalAppSizes.current.small))
            }
        }
        // The bubble needs both text and the showTabBubble toggle.
        if (nextEventInDays != null && toggle.showTabBubble) {
            item(key = "bubble") {
                BubbleView(
                    modifier = Modifier.padding(LocalAppSizes.current.default),
                    bubbleText = nextEventInDays,
                    backgroundType = InfoHighlightEnum.YELLOW,
                )
            }
        }
        if (messageList.isNotEmpty()) {
            item(key = "messages") {
                MessageHubInfoListView(messageList = messageList, onNavigateToMessageHubInfoDialog = onShowMessageHub)
            }
        }
        // A broken login still shows the event list, with a re-login card above it.
        if (loginState.isLoginBroken) {
            item(key = "relogin") {
                NotLoggedInEventsView(
                    onClick = onPerformLogin,
                    isReLogin = true,
                    isLoading = isLoadingLoginData,
                    modifier = Modifier.padding(LocalAppSizes.current.default),
                )
            }
        }
        if (!toggle.isMOA) {
            item(key = "headline") {
                OverviewInfoHeadlineView(mainTabIdentifier = tabPosition, modifier = Modifier.padding(LocalAppSizes.current.default))
            }
        }
        // With no groups, a placeholder is shown, and the web order and sponsors items below still
        // render.
        if (eventList.eventGroups.isEmpty()) {
            item(key = "noEvents") {
                P24NoEventsView(modifier = Modifier.padding(LocalAppSizes.current.default), mainTabIdentifier = tabPosition)
            }
        }
        // Each group adds an optional month header and then its events. The header appears only
        // when groupingDate is set, formatted in the group's time zone or the system default when
        // none is given.
        eventList.eventGroups.forEach { liveEventGroup ->
            liveEventGroup.groupingDate?.let { groupingDate ->
                item(key = "month_${liveEventGroup.identifier}") {
                    OverviewMonthView(
                        title = TimeUtils.formatMonthYear(groupingDate, liveEventGroup.eventTimeZone ?: TimeZone.currentSystemDefault(), locale),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            // The key joins the group identifier and the event id, so group X with event Y gives
            // "X_Y". The same event can appear in two groups, but an event id repeated within one
            // group would produce a duplicate key. Item content comes from
            // OverviewScreenEventListViewLambdaInlinedItemsIndexedDefaultClosure3x0x5x3, invoked
            // with the item scope and index.
            itemsIndexed(
                liveEventGroup.events,
                key = { _, event -> "${liveEventGroup.identifier}_${event.tdlEventId}" },
            ) { index, _ ->
                OverviewScreenEventListViewLambdaInlinedItemsIndexedDefaultClosure3x0x5x3(
                    liveEventGroup.events,
                    locale,
                    onShowEventDetailScreen,
                    liveEventGroup,
                ).invoke(this, index)
            }
        }
        // The web order card appears only on the future tab.
        if (tabPosition == MainTabIdentifier.FUTURE) {
            item(key = "webOrder") {
                WebOrderButtonView(onClick = onOpenWebOrder, modifier = Modifier.padding(LocalAppSizes.current.default))
            }
        }
        // Same sponsors item as in the logged-out list, with extra top padding.
        if (toggle.showSponsorsView) {
            item(key = ITEM_SPONSORS) {
                SponsorsView(
                    data = P24InfoProvider.getSponsorBanner(isPreviewMode = false),
                    onTrackEvent = onTrackEvent,
                    modifier = Modifier.fillMaxWidth().padding(top = LocalAppSizes.current.default),
                )
            }
        }
    }
}
