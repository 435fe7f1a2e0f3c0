/*
 * Builds the wallet's navigation shell: a list-detail pane scaffold whose list pane hosts the root
 * navigation graph and whose detail pane hosts a separate detail graph, each with its own
 * NavHostController and bottom-sheet navigator. Pane state from the scaffold navigator is
 * republished through LocalAppDisplayInformation as split mode and detail-graph activity, so
 * screens nested in either pane can adapt. Opening an event from the overview goes through the
 * pane navigator; the detail pane reads the args back from the current destination's content key,
 * stores them in saveable state and renders the event screen from them. Deep-link events and
 * analytics screen tracking are wired in as separate composables over the same controllers, and
 * the controllers are finally handed to the caller's navigationHandling.
 */
package com.dravirix.moa.walletui.ui.navigation

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirective
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.plusAssign
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreen
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenViewModel
import com.dravirix.moa.walletui.ui.screens.eventdetail.NoEventSelectedScreen
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgsSaver
import com.dravirix.moa.walletui.ui.screens.overview.OverviewMode
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenPane
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenViewModel
import com.dravirix.moa.walletui.ui.screens.overview.views.DravirixOverviewHeaderView
import com.dravirix.moa.walletui.ui.screens.p24only.SponsorsView
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.NavGraphs
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination
import com.ramcosta.composedestinations.generated.destinations.FakeSplashScreenDestination
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootBasketWebViewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootEventDetailScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootLoginScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootOverlayDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootWebViewScreenDestination
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.utils.navGraph
import com.ramcosta.composedestinations.utils.route
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Log tag for the route debug messages written by TrackScreenWithAnalytics.
 */
private const val TAG = "NavigationSetup"
private const val CONSENT_SAVE_DELAY = 1000L

/**
 * Composes both panes and returns nothing; its results are the UI itself, the TrackingScreenKey
 * values sent to onScreenVisit, and the WalletNavControllers passed to navigationHandling. The
 * modifier argument is applied to both DestinationsNavHosts, not to the scaffold or the header.
 */
@Composable
fun NavigationSetup(
    onScreenVisit: (TrackingScreenKey) -> Unit,
    modifier: Modifier = Modifier,
    navigationHandling: @Composable (WalletNavControllers) -> Unit,
) {
    // Scope bound to this composition; click callbacks cannot suspend, so pane transitions and
    // analytics sends are launched here and are cancelled when NavigationSetup leaves composition.
    val scope = rememberCoroutineScope()
    // Navigator for controlling which pane is shown, listening to changes
    val paneNavigator = rememberListDetailPaneScaffoldNavigator<Any?>(
        scaffoldDirective = calculatePaneScaffoldDirective(currentWindowAdaptiveInfo())
            .copy(horizontalPartitionSpacerSize = 0.dp), // Remove spacing between panes
        isDestinationHistoryAware = false,
    )

    // True only when the scaffold value marks both panes Expanded, which happens when the window
    // directive allows two panes side by side; a phone showing just the detail pane gives false.
    val isExpandedMode = paneNavigator.isDetailPaneVisible() && paneNavigator.isListPaneVisible()
    // By isDetailGraphActive this is true whenever the detail pane is expanded, alone or beside
    // the list.
    val isDetailGraphActive = isDetailGraphActive(paneNavigator = paneNavigator)
    // NavControllers providing access to the current stack of screens within each pane
    val primaryNavController = rememberNavController()
    // Separate controllers give each pane its own back stack, so popping inside the detail graph
    // never touches the overview stack and the reverse.
    val detailNavController = rememberNavController()

    // One sheet navigator per pane, so bottom-sheet destinations of a graph open inside the
    // ModalBottomSheetLayout of that same pane.
    val primarySheetNavigator = rememberBottomSheetNavigator()
    val detailSheetNavigator = rememberBottomSheetNavigator()

    // NavHost inside those panes will now work
    primaryNavController.navigatorProvider += primarySheetNavigator
    // The sheet navigators must be registered before each DestinationsNavHost builds its graph,
    // because bottom-sheet destinations in that graph can only be resolved by a registered
    // navigator.
    detailNavController.navigatorProvider += detailSheetNavigator

    // Reasserts on every recomposition the same false value passed when the navigator was created.
    paneNavigator.isDestinationHistoryAware = false

    // Both values are read before the provider below overrides the local: the dialog style and the
    // outer instance come from whatever was provided above NavigationSetup.
    val deviceDependentDialogStyle = LocalAppDisplayInformation.current.deviceDependentDialogStyle
    val outerAppDisplayInformation = LocalAppDisplayInformation.current

    // A new instance is built on every recomposition so that isSplitMode and isDetailGraphActive follow the
    // pane state at that moment.
    val appDisplayInformation = AppDisplayInformation(isSplitMode = isExpandedMode, isDetailGraphActive = isDetailGraphActive)

    // Inside this block LocalAppDisplayInformation.current is the pane-derived instance, so
    // headers, detail content and analytics below read the live split-mode flag.
    CompositionLocalProvider(LocalAppDisplayInformation provides appDisplayInformation) {
        // Starts false and survives configuration changes; it is handed to
        // updateEventDetailNavArgs as sweepstakesSheetShowed.
        val calledFromErrorScreen = rememberSaveable {
            mutableStateOf(false)
        }

        // Holds the selected event's args across recreation through the custom saver;
        // onGoBackToOverviewScreen resets it to an empty EventDetailScreenNavArgs().
        val eventDetailScreenNavArgsSaveable = rememberSaveable(stateSaver = EventDetailScreenNavArgsSaver) {
            mutableStateOf(EventDetailScreenNavArgs())
        }

        Column {
            // Exactly one overview header appears: in MOA split mode it is drawn here above both
            // panes and OverviewScreenPane gets showHeader false; in every other case this branch
            // is skipped and showHeader is true.
            if (LocalAppUIFeatureToggle.current.isMOA && LocalAppDisplayInformation.current.isSplitMode) {
                // Requires the host activity to be a ComponentActivity; using it as the
                // ViewModelStoreOwner makes this the activity-wide WalletAppViewModel rather than
                // one scoped to a navigation entry.
                val activity = LocalActivity.current as ComponentActivity
                val walletAppViewModel: WalletAppViewModel = koinViewModel(viewModelStoreOwner = activity)
                val calledFromErrorScreenState = walletAppViewModel.calledFromErrorScreen.collectAsStateWithLifecycle()
                val customerInfoState = walletAppViewModel.customerInfo.collectAsStateWithLifecycle()
                DravirixOverviewHeaderView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp),
                    customerName = customerInfoState.value?.fullName(),
                    isCalledFromErrorScreen = calledFromErrorScreenState.value,
                    onDismiss = remember(walletAppViewModel) { {
                        walletAppViewModel.closeActivity()
                    } },
                )
            }

            // Directive and value are both read from paneNavigator, so any navigateTo or
            // navigateBack on it changes which panes this scaffold shows.
            ListDetailPaneScaffold(
                modifier = Modifier.fillMaxWidth(),
                directive = paneNavigator.scaffoldDirective,
                value = paneNavigator.scaffoldValue,
                listPane = {
                    val isDetailPaneVisibleState = remember { mutableStateOf(false) }

                    AnimatedPane {
                        // Runs once when the list pane content enters composition and disposes
                        // when it leaves, so the flag is true only while that content is composed;
                        // openTdlEvent receives this state as isDetailGraphReady.
                        DisposableEffect(Unit) {
                            isDetailPaneVisibleState.value = true
                            onDispose { isDetailPaneVisibleState.value = false }
                        }

                        // Left pane: OverviewScreen, inside it we use another NavHost
                        ModalBottomSheetLayout(
                            bottomSheetNavigator = primarySheetNavigator,
                            sheetShape = LocalShapes.current.bottomSheet,
                            sheetBackgroundColor = LocalColors.current.container.background.primary,
                        ) {
                            // Root graph for the list pane; MOA builds start directly on the
                            // overview, other builds start on the fake splash destination.
                            DestinationsNavHost(
                                navGraph = NavGraphs.root,
                                modifier = modifier,
                                navController = primaryNavController,
                                start = if (LocalAppUIFeatureToggle.current.isMOA) {
                                    Direction(OverviewScreenDestination.route)
                                } else Direction(FakeSplashScreenDestination.route),
                                manualComposableCallsBuilder = remember(scope, paneNavigator, detailNavController, primaryNavController, deviceDependentDialogStyle) {
                                    {
                                        // Manual call replaces the generated content of the
                                        // overview destination so it can receive pane-aware
                                        // callbacks; the surrounding remember rebuilds the builder
                                        // when the scope, navigators or dialog style change.
                                        composable(OverviewScreenDestination) {
                                            // Launches openTdlEvent in the composition scope
                                            // because it suspends; the trailing Unit makes the
                                            // lambda return Unit instead of the launched Job,
                                            // matching the (String) -> Unit type.
                                            val tdlOpener: (String) -> Unit = remember(scope, paneNavigator, detailNavController) {
                                                { tdlEventId ->
                                                    scope.launch {
                                                        openTdlEvent(paneNavigator, tdlEventId, isDetailPaneVisibleState, detailNavController)
                                                    }
                                                    Unit
                                                }
                                            }

                                            OverviewScreenPane(
                                                navigator = primaryNavController,
                                                onShowEventDetailScreen = tdlOpener,
                                                showHeader = if (LocalAppUIFeatureToggle.current.isMOA) LocalAppDisplayInformation.current.isSplitMode.not() else true,
                                                onTanAction = remember(deviceDependentDialogStyle, this) { {
                                                    // Uses navController of the destination scope, which
                                                    // here is primaryNavController, so the TAN dialog is
                                                    // pushed on the list pane's stack; keying remember
                                                    // on this rebuilds the lambda when that scope
                                                    // changes.
                                                    DialogDestinationNavigator.navigateToTanValidationScreen(
                                                        deviceDependentDialogStyle = deviceDependentDialogStyle,
                                                        navigator = navController.toDestinationsNavigator(),
                                                    )
                                                } },
                                            )
                                        }
                                    }
                                },
                            )
                        }
                    }
                },
                detailPane = {
                    val currentDestination = paneNavigator.currentDestination
                    val eventDetailsScreenNavArgs = if (ListDetailPaneScaffoldRole.Detail == currentDestination?.pane) {
                        // The navigator's content type is Any?, so the cast yields null when the
                        // detail destination carries no EventDetailScreenNavArgs; when the current
                        // destination is in the list pane the args are null as well.
                        currentDestination.contentKey as? EventDetailScreenNavArgs
                    } else null

                    val owner = LocalActivity.current as ComponentActivity
                    val overviewScreenViewModelDetailPane: OverviewScreenViewModel = koinViewModel(viewModelStoreOwner = owner)
                    val overviewUiState = overviewScreenViewModelDetailPane.uiState.collectAsStateWithLifecycle()
                    val isSunsetMode = overviewUiState.value.overviewMode == OverviewMode.SUNSET

                    LaunchedEffect(eventDetailsScreenNavArgs) {
                        // Keyed on the args, so every new detail selection restarts this effect
                        // and cancels the previous run; a null value also triggers a run.
                        updateEventDetailNavArgs(
                            eventDetailsScreenNavArgs = eventDetailsScreenNavArgs,
                            eventDetailsScreenNavArgsSaveable = eventDetailScreenNavArgsSaveable,
                            sweepstakesSheetShowed = calledFromErrorScreen,
                            detailNavController = detailNavController,
                        )
                    }

                    // Right pane: EventDetailScreen, inside it we use another NavHost
                    AnimatedPane {
                        // Detail pane counterpart of the list pane layout, with its own sheet
                        // navigator so detail sheets stay in this pane.
                        ModalBottomSheetLayout(
                            bottomSheetNavigator = detailSheetNavigator,
                            sheetShape = LocalShapes.current.bottomSheet,
                            sheetBackgroundColor = LocalColors.current.container.background.primary,
                        ) {
                            // No start is given, so the detail graph opens on its own declared
                            // start destination.
                            DestinationsNavHost(
                                navGraph = NavGraphs.detailPane,
                                modifier = modifier,
                                navController = detailNavController,
                                manualComposableCallsBuilder = remember(isSunsetMode, eventDetailsScreenNavArgs, primaryNavController, detailNavController, paneNavigator, scope) {
                                    {
                                        // In SUNSET mode the detail destination shows only the
                                        // sponsors view, whatever args are present.
                                        composable(DetailPaneEventDetailScreenDestination) {
                                            if (isSunsetMode) {
                                                Box(
                                                    modifier = Modifier
                                                        .fillMaxSize()
                                                        .background(LocalAppColorScheme.current.background),
                                                    contentAlignment = Alignment.Center,
                                                ) {
                                                    val sponsorBanner = P24InfoProvider.getSponsorBanner(LocalInspectionMode.current)
                                                    // onTrackEvent is empty, so sponsor interactions in
                                                    // this pane send no tracking events.
                                                    SponsorsView(sponsorBanner, onTrackEvent = {}, modifier = Modifier.fillMaxWidth())
                                                }
                                            } else {
                                                // An event is shown only for a non-blank id: null
                                                // args, a null id, "" or "  " all fall through, e.g.
                                                // tdlEventId " " shows NoEventSelectedScreen in
                                                // split mode and nothing otherwise.
                                                if (eventDetailsScreenNavArgs?.tdlEventId.takeIfNotBlank() != null) {
                                                    // The !! cannot fail here because a non-null
                                                    // tdlEventId implies the args object is non-null.
                                                    EventDetailScreen(
                                                        navigator = destinationsNavigator,
                                                        navArgs = eventDetailsScreenNavArgs!!,
                                                        viewModel = koinViewModel<EventDetailScreenViewModel>(parameters = { parametersOf(eventDetailsScreenNavArgs) }),
                                                        onCloseDetailScreen = remember(detailNavController, primaryNavController, paneNavigator, scope) { {
                                                            // Close tries three levels in order: for a detail
                                                            // stack [event, sheet] it pops the sheet; with a
                                                            // single detail entry and primary [overview, login]
                                                            // it pops login; with both single and a detail-only
                                                            // pane it resets the detail graph and collapses the
                                                            // pane. In split mode with nothing to pop it does
                                                            // nothing.
                                                            if (detailNavController.previousBackStackEntry != null) {
                                                                detailNavController.popBackStack()
                                                            } else if (primaryNavController.previousBackStackEntry != null) {
                                                                primaryNavController.popBackStack()
                                                            } else if (paneNavigator.isDetailPaneVisible() && !paneNavigator.isListPaneVisible()) {
                                                                // Navigates to the bare route while popping the
                                                                // existing entry inclusively, so the detail stack
                                                                // ends up with one fresh entry and no event args.
                                                                detailNavController.toDestinationsNavigator().navigate(Direction(DetailPaneEventDetailScreenDestination.route)) {
                                                                    popUpTo(DetailPaneEventDetailScreenDestination) {
                                                                        inclusive = true
                                                                    }
                                                                }

                                                                // Pane transitions suspend, so the collapse runs in
                                                                // the composition scope after the detail stack has
                                                                // been reset.
                                                                scope.launch { dismissDetailPane(paneNavigator) }
                                                            }
                                                        } },
                                                    )
                                                } else if (LocalAppDisplayInformation.current.isSplitMode) {
                                                    // Shown only in split mode; on a single pane without
                                                    // an event the detail destination draws nothing.
                                                    NoEventSelectedScreen(modifier = Modifier.fillMaxSize())
                                                }
                                            }
                                        }
                                    }
                                },
                            )
                        }
                    }
                },
            )
        }

        // Used by deep links to return to the overview: it trims the primary stack, resets the
        // detail graph, collapses a detail-only pane and clears the saved args, in that order.
        val onGoBackToOverviewScreen: () -> Unit =
            remember(primaryNavController, paneNavigator, detailNavController, scope, eventDetailScreenNavArgsSaveable) { {
                // clear primary back stack except OverviewScreen
                primaryNavController.toDestinationsNavigator().popBackStack(OverviewScreenDestination, inclusive = false)

                // clear detail back stack
                if (paneNavigator.isDetailPaneVisible()) {
                    // The detail graph is reset only while its pane is expanded; a hidden detail
                    // pane keeps its stack.
                    detailNavController.toDestinationsNavigator().navigate(DetailPaneEventDetailScreenDestination(EventDetailScreenNavArgs())) {
                        popUpTo(DetailPaneEventDetailScreenDestination) {
                            inclusive = true
                        }
                    }
                }

                // Only a detail-only layout needs the pane popped to reveal the list; in split
                // mode the list is already visible and the panes stay as they are.
                if (paneNavigator.isListPaneVisible().not() && paneNavigator.isDetailPaneVisible()) {
                    scope.launch { popDetailPane(paneNavigator) }
                }

                // Clearing the saved args keeps a later restore from reopening the event that was
                // just left.
                eventDetailScreenNavArgsSaveable.value = EventDetailScreenNavArgs()
            } }

        // Restores the outer instance so the deep-link handler reads the dialog style provided
        // above NavigationSetup rather than the pane-derived instance.
        CompositionLocalProvider(LocalAppDisplayInformation provides outerAppDisplayInformation) {
            DeepLinkNavigationEventHandler(
                paneNavigator = paneNavigator,
                primaryNavController = primaryNavController,
                detailNavController = detailNavController,
                onGoBackToOverviewScreen = onGoBackToOverviewScreen,
            )
        }

        // this part works as LaunchedEffect for navigation routes, if route (screen) has been changed onScreenVisit is called
        TrackScreenWithAnalytics(
            onScreenVisit = onScreenVisit,
            primaryNavController = primaryNavController,
            detailNavController = detailNavController,
            isExpandedMode = LocalAppDisplayInformation.current.isSplitMode,
        )
    }

    // Composed after the scaffold and outside both providers, so navigationHandling sees the outer
    // LocalAppDisplayInformation together with the two controllers and the pane navigator.
    navigationHandling(
        WalletNavControllers(
            primaryNavController = primaryNavController,
            detailNavController = detailNavController,
            paneNavigator = paneNavigator,
        ),
    )
}

/**
 * Turns changes of the visible back stack top into onScreenVisit calls; routes that need no
 * tracking are only logged or ignored.
 */
@Composable
private fun TrackScreenWithAnalytics(
    onScreenVisit: (TrackingScreenKey) -> Unit,
    primaryNavController: NavHostController,
    detailNavController: NavHostController,
    isExpandedMode: Boolean,
) {
    val scope = rememberCoroutineScope()
    // In split mode only the detail controller is watched, otherwise only the primary one, so
    // route changes in the other controller send nothing.
    val navController = if (isExpandedMode) detailNavController else primaryNavController
    // Collecting the back stack recomposes this function whenever the top entry changes; an empty
    // stack gives null.
    val backStackEntryState = navController.currentBackStack.collectAsStateWithLifecycle().value.lastOrNull()
    // Both holders are keyed on isExpandedMode, so switching modes resets them and an entry from
    // the previously watched controller is never taken as the previous screen.
    val previousBackStackEntry = remember(isExpandedMode) { mutableStateOf<NavBackStackEntry?>(null) }
    val currentBackStackEntry = remember(isExpandedMode) { mutableStateOf<NavBackStackEntry?>(null) }

    // Keyed on the entry id: re-emission of the same entry does not track again, while a new entry
    // of the same route has a new id and does.
    LaunchedEffect(backStackEntryState?.id) {
        previousBackStackEntry.value = currentBackStackEntry.value
        currentBackStackEntry.value = backStackEntryState
        // Any exception from the route lookup gives a null route, which matches no branch below
        // and sends nothing.
        val currentRoute = runCatching {
            currentBackStackEntry.value?.route()?.route
        }.getOrNull()

        when (currentRoute) {
            RootOverlayDialogScreenDestination.route -> onScreenVisit(TrackingScreenKey.CRM_OVERLAY)
            RootEventDetailScreenDestination.route -> onScreenVisit(TrackingScreenKey.EVENTS_DETAILS)
            // The message hub key depends on where it was opened from: after the event detail or
            // the overview a key is sent, after any other route nothing is sent.
            RootMessageHubInfoDialogScreenDestination.route -> {
                val previousRoute = previousBackStackEntry.value?.route()?.route
                when (previousRoute) {
                    RootEventDetailScreenDestination.route -> onScreenVisit(TrackingScreenKey.MESSAGE_HUB_FROM_EVENT_DETAIL)
                    OverviewScreenDestination.route -> onScreenVisit(TrackingScreenKey.MESSAGE_HUB_FROM_OVERVIEW)
                }
            }

            RootLoginScreenDestination.route -> {
                // sendLoginScreenVisit suspends, so it runs in this function's scope and is
                // cancelled if TrackScreenWithAnalytics leaves composition.
                scope.launch { sendLoginScreenVisit(onScreenVisit) }
            }

            // Basket and web view routes are only logged, no key is sent.
            RootBasketWebViewScreenDestination.route -> Log.d(TAG, "--> TrackScreenWithAnalytics route : $currentRoute")
            RootWebViewScreenDestination.route -> Log.d(TAG, "--> RootWebViewScreenDestination route : $currentRoute")
        }
    }
}

/**
 * Listens for deep-link navigation events only while the root graph's destination is on top of the
 * primary stack; the event bus and the activity-scoped OverviewScreenViewModel come from Koin by
 * default.
 */
@Composable
private fun DeepLinkNavigationEventHandler(
    paneNavigator: ThreePaneScaffoldNavigator<Any?>,
    primaryNavController: NavHostController,
    detailNavController: NavHostController,
    onGoBackToOverviewScreen: () -> Unit,
    navigationEventBus: NavigationEventBus = koinInject(),
    overviewScreenViewModel: OverviewScreenViewModel = koinViewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val deviceDependentDialogStyle = LocalAppDisplayInformation.current.deviceDependentDialogStyle
    val currentNavState = primaryNavController.currentBackStack.collectAsStateWithLifecycle()
    // An empty stack or a failed graph lookup yields null, which never equals NavGraphs.root, so
    // the flag is then false.
    val isRootDestination = runCatching { currentNavState.value.lastOrNull()?.navGraph() }.getOrNull() == NavGraphs.root

    // Restarting on isRootDestination cancels the running collection when another graph's
    // destination opens, and when the flag is false the effect does nothing, so no deep link is
    // handled then.
    LaunchedEffect(lifecycleOwner.lifecycle, isRootDestination) {
        if (isRootDestination) {
            // The DestinationsNavigator wrappers are built once per effect run and reused for
            // every event handled in it.
            val detailNavigator = detailNavController.toDestinationsNavigator()
            val primaryNavigator = primaryNavController.toDestinationsNavigator()
            // The block runs each time the lifecycle reaches STARTED and is cancelled on stop, so
            // events are only handled while the screen is in the foreground; the call suspends
            // until the lifecycle is destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                handleDeepLinkNavigation(
                    navigationEventBus = navigationEventBus,
                    onGoBackToOverviewScreen = onGoBackToOverviewScreen,
                    primaryNavigator = primaryNavigator,
                    overviewScreenViewModel = overviewScreenViewModel,
                    paneNavigator = paneNavigator,
                    detailNavController = detailNavController,
                    context = context,
                    deviceDependentDialogStyle = deviceDependentDialogStyle,
                    detailDestinationsNavigator = detailNavigator,
                )
            }
        }
    }
}

/**
 * True if detail pane is solitary (extra 'layer' as in detail-only or list-detail expanded mode)
 */
internal fun isDetailGraphActive(paneNavigator: ThreePaneScaffoldNavigator<Any?>): Boolean {
    // The result always equals isDetailPaneVisible(): detail only gives true, both panes give
    // true, list only gives false, neither gives false.
    with(paneNavigator) {
        return if (isDetailPaneVisible() && !isListPaneVisible()) {
            // detail-only pane
            true
        } else if (isDetailPaneVisible() && isListPaneVisible()) {
            //  expanded list-detail mode
            true
        } else if (!isDetailPaneVisible() && isListPaneVisible()) {
            false
        } else {
            false
        }
    }
}

/**
 * Only PaneAdaptedValue.Expanded counts as visible; any other adapted value, such as Hidden, gives
 * false.
 */
fun <T> ThreePaneScaffoldNavigator<T>.isListPaneVisible(): Boolean =
    scaffoldValue[ListDetailPaneScaffoldRole.List] == PaneAdaptedValue.Expanded

/**
 * Same check as isListPaneVisible, applied to the detail role.
 */
fun <T> ThreePaneScaffoldNavigator<T>.isDetailPaneVisible(): Boolean =
    scaffoldValue[ListDetailPaneScaffoldRole.Detail] == PaneAdaptedValue.Expanded

/**
 * Maps null, "" and whitespace-only strings to null so callers can use a single null check.
 */
private fun String?.takeIfNotBlank(): String? {
    return if (isNullOrBlank()) null else this
}

/**
 * coroutineScope makes the call wait for the delegated work and any coroutines it launches, and
 * cancels them together with the caller; isDetailGraphReady is the list pane's composition flag.
 */
private suspend fun openTdlEvent(
    paneNavigator: ThreePaneScaffoldNavigator<Any?>,
    tdlEventId: String,
    isDetailGraphReady: MutableState<Boolean>,
    detailNavController: NavHostController,
) = coroutineScope {
    NavigationSetupNavigationSetupClosure1x1x2x1x2x1x1x1x1x1x1(paneNavigator, tdlEventId, isDetailGraphReady, detailNavController)(this)
}

/**
 * Runs the detail-args update within its own coroutine scope, so the update finishes or is
 * cancelled together with the LaunchedEffect that calls it.
 */
private suspend fun updateEventDetailNavArgs(
    eventDetailsScreenNavArgs: EventDetailScreenNavArgs?,
    eventDetailsScreenNavArgsSaveable: MutableState<EventDetailScreenNavArgs>,
    sweepstakesSheetShowed: MutableState<Boolean>,
    detailNavController: NavHostController,
) = coroutineScope {
    NavigationSetupNavigationSetupClosure1x1x3x1x1(
        eventDetailsScreenNavArgs, eventDetailsScreenNavArgsSaveable, sweepstakesSheetShowed, detailNavController,
    )(this)
}

/**
 * Suspends until the delegated pane dismissal and its child coroutines complete; called after the
 * detail stack has been reset in onCloseDetailScreen.
 */
private suspend fun dismissDetailPane(paneNavigator: ThreePaneScaffoldNavigator<Any?>) = coroutineScope {
    NavigationSetupNavigationSetupClosure1x1x3x2x1x1x1x1x2x2x1x2(paneNavigator)(this)
}

/**
 * Suspends until the delegated pane pop completes; onGoBackToOverviewScreen calls it only in a
 * detail-only layout.
 */
private suspend fun popDetailPane(paneNavigator: ThreePaneScaffoldNavigator<Any?>) = coroutineScope {
    NavigationSetupNavigationSetupClosure1x2x1x2(paneNavigator)(this)
}

/**
 * Suspends until the delegated login visit report completes, within the scope of
 * TrackScreenWithAnalytics.
 */
private suspend fun sendLoginScreenVisit(onScreenVisit: (TrackingScreenKey) -> Unit) = coroutineScope {
    NavigationSetupTrackScreenWithAnalyticsClosure1x1x1(onScreenVisit)(this)
}

/**
 * Runs inside repeatOnLifecycle, so this scope and everything launched in it are cancelled
 * whenever the lifecycle drops below STARTED and started again on the next start.
 */
private suspend fun handleDeepLinkNavigation(
    navigationEventBus: NavigationEventBus,
    onGoBackToOverviewScreen: () -> Unit,
    primaryNavigator: DestinationsNavigator,
    overviewScreenViewModel: OverviewScreenViewModel,
    paneNavigator: ThreePaneScaffoldNavigator<Any?>,
    detailNavController: NavHostController,
    context: Context,
    deviceDependentDialogStyle: DeviceDependentDialogStyle,
    detailDestinationsNavigator: DestinationsNavigator,
) = coroutineScope {
    NavigationSetupDeepLinkNavigationEventHandlerClosure1x1x1(
        navigationEventBus, onGoBackToOverviewScreen, primaryNavigator, overviewScreenViewModel, paneNavigator,
        detailNavController, context, deviceDependentDialogStyle, detailDestinationsNavigator,
    )(this)
}
