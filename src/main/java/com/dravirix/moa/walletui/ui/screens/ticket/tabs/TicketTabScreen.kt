/*
 * Shows the tickets of one event as a top bar, a scrollable row of tab labels and a horizontal
 * pager that holds one TicketDetailScreen per ticket. TicketTabScreen reads TicketTabState from
 * the view model, starts it with init, turns the one-shot events in that state into navigation
 * calls and passes the model's methods down as callbacks. TicketTabDialogContent shares one
 * PagerState between the tab bar and the pager, and keeps a LazyListState that follows the current
 * page, so swiping, tapping a tab and index requests from the model stay in step. The header
 * colour animates to softPeach only while the event's lifecycle state is STARTED. Two previews
 * render a single TicketDetailScreen with sample data.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.compose.koinInject
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.walletui.common.getActivityWindow
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.screens.bottommodal.InfoBottomSheetNavigator
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.screens.ticket.detail.TicketDetailScreen
import com.dravirix.moa.walletui.ui.screens.ticket.detail.createTicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.theme.WalletColors
import com.dravirix.moa.walletui.ui.utils.enableScreenshotProtection
import com.ramcosta.composedestinations.generated.destinations.DetailPanePersonalizationTicketSelectionScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.EventEffect
import de.palm.composestateevents.NavigationEventEffect
import java.util.Locale

/**
 * Entry composable for the screen. The model and mapper default to Koin lookups, so callers
 * normally pass only the navigator, while tests and previews can supply their own.
 */
@Composable
fun TicketTabScreen(
    navigator: DestinationsNavigator,
    model: TicketTabScreenViewModel = koinViewModel(),
    mapper: TextResourceMapper = koinInject()
) {
    // Collection is tied to the lifecycle, so while the screen is below STARTED no updates are
    // read, and on return the latest state is shown at once.
    val state by model.uiState.collectAsStateWithLifecycle()
    // Read on each composition and captured by the navigation lambdas below, so every dialog
    // destination opens in the style for the current display.
    val deviceDependentDialogStyle = LocalAppDisplayInformation.current.deviceDependentDialogStyle

    // Keyed on Unit, so init runs when this composable enters composition and not on each
    // recomposition; it runs again only if the composable leaves and re-enters composition.
    LaunchedEffect(Unit) {
        model.init()
    }

    // Each NavigationEventEffect pairs an event in the state with its consume callback on the
    // model. The navigation runs for a triggered event and the model is told to clear it, so a
    // later recomposition does not open the same destination twice.
    NavigationEventEffect(state.onShowFanSaleScreen, model::onShowFanSaleConsumed) { args ->
        DialogDestinationNavigator.navigateToFanSaleScreen(
            deviceDependentDialogStyle = deviceDependentDialogStyle,
            navigator, args
        )
    }
    NavigationEventEffect(state.onShowTicketPersonalizationScreen, model::onShowTicketPersonalizationConsumed) { args ->
        DialogDestinationNavigator.navigateToTicketPersonalizationScreen(
            deviceDependentDialogStyle = deviceDependentDialogStyle,
            navigator, args
        )
    }
    // Unlike the other events, this one pushes the destination directly on the navigator instead
    // of going through DialogDestinationNavigator, so deviceDependentDialogStyle does not apply to
    // it.
    NavigationEventEffect(state.onShowTicketPersonalizationTicketSelectionScreen, model::onShowTicketPersonalizationTicketSelectionConsumed) { args ->
        navigator.navigate(DetailPanePersonalizationTicketSelectionScreenDestination(args))

    }
    // The payload of the event (it) is passed on unchanged as the navigation arguments; the
    // forward and hand-back events below work the same way.
    NavigationEventEffect(state.onShowCancelForwardTicketScreen, model::onShowCancelForwardTicketConsumed) {
        DialogDestinationNavigator.navigateToCancelForwardTicketScreen(
            deviceDependentDialogStyle = deviceDependentDialogStyle,
            navigator,
            it
        )
    }
    NavigationEventEffect(state.onShowForwardTicketScreen, model::onShowForwardTicketConsumed) {
        DialogDestinationNavigator.navigateToForwardTicketScreen(
            deviceDependentDialogStyle = deviceDependentDialogStyle,
            navigator,
            it
        )

    }
    NavigationEventEffect(state.onShowHandBackTicketScreen, model::onShowHandBackTicketConsumed) {
        DialogDestinationNavigator.navigateToHandBackTicketScreen(
            deviceDependentDialogStyle = deviceDependentDialogStyle,
            navigator,
            it
        )
    }
    NavigationEventEffect(state.onShowCancelTicketScreen, model::onShowCancelTicketScreenConsumed) { args ->
        DialogDestinationNavigator.navigateToCancellationScreen(
            deviceDependentDialogStyle = deviceDependentDialogStyle,
            navigator, args
        )
    }
    // The event carries the target URL, and the page title is resolved through the mapper at the
    // moment of navigation, so it follows the current language.
    NavigationEventEffect(state.onOpenFanSalePlatform, model::onOpenFanSalePlatformConsumed) { url ->

        DialogDestinationNavigator.navigateToWebViewScreen(
            deviceDependentDialogStyle = deviceDependentDialogStyle,
            navigator = navigator,
            webViewScreenNavArgs = WebViewScreenNavArgs(
                webUrl = url,
                title = mapper.mapToText(WalletTextRes.info_ticket_on_resale_action_long),
                action = WebViewAction.WEB_PAGE,
            )
        )
    }
    // The event's string payload is shown as the body text of the bottom sheet, under a fixed
    // localized header.
    NavigationEventEffect(state.onShowInfoBottomSheet, model::onShowInfoBottomSheetConsumed) { url ->
        InfoBottomSheetNavigator.show(
            navigator,
            headerText = mapper.mapToText(WalletTextRes.ux_my_ticket_info_option),
            bodyText = url
        )
    }

    // getActivityWindow can return null. In that case screenshot protection is never enabled and
    // the brightness callback below does nothing.
    val activityWindow = getActivityWindow()
    activityWindow?.let {
        // Keyed on Unit, so protection is switched on once when the screen enters composition.
        // DisposableEffect must end with an onDispose result, and here that result is built from
        // the window and the model and runs when the screen leaves composition.
        DisposableEffect(Unit) {
            activityWindow.enableScreenshotProtection()
            TicketTabScreenTicketTabScreenLambdaInlinedOnDisposeClosure20x0x0x1(activityWindow, model)
        }
    }

    // Navigates up automatically when there are no tickets left.
    LaunchedEffect(state.ticketsLoadingState) {
        // The effect restarts on every change of ticketsLoadingState, but only the NoTickets state
        // triggers navigateUp. Initial and Tickets leave the screen where it is.
        if (state.ticketsLoadingState is TicketsLoadingState.NoTickets) {
            navigator.navigateUp()
        }
    }

    // The top bar falls back to an empty title while state.event is still null.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopActionBar(
                title = state.event?.name ?: "",
                onLeadingIconClick = { navigator.navigateUp() })
        },
    ) { innerPadding ->
        when (state.ticketsLoadingState) {
            // Before the first load result, the Scaffold body stays empty and only the top bar is
            // visible.
            TicketsLoadingState.Initial -> {
                // nothing
            }
            TicketsLoadingState.NoTickets -> {
                // Nothing is drawn; the effect above navigates up once.
            }
            // Only the top inset from innerPadding is applied to the content, which then fills the
            // rest of the screen on the scheme's background colour.
            TicketsLoadingState.Tickets -> {
                TicketTabDialogContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = innerPadding.calculateTopPadding())
                        .background(LocalAppColorScheme.current.background),
                    state = state,
                    onHandleTicketAction = model::invokeNavigationEventForTicketAction,
                    onToggleDisplayBrightness = {
                        if (activityWindow != null) {
                            // The flag comes from the ticket detail view. The window must be
                            // passed in because brightness is a property of the activity window,
                            // and nothing happens when no window exists.
                            model.toggleFullDisplayBrightness(activityWindow, it)
                        }
                    },
                    onTrackEvent = model::trackEvent,
                    onStartValidation = {
                        DialogDestinationNavigator.navigateToTanValidationScreen(
                            deviceDependentDialogStyle = deviceDependentDialogStyle, navigator
                        )
                    },
                    onShowTicketByIndexConsumed = model::onShowTicketByIndexConsumed,
                    onAddToGoogleWallet = model::onAddToGoogleWallet,
                    onHandleRepersonalizationAction = model::onHandleRepersonalizationAction,
                    onExpandableAuxiliaryVisibilityChangeRequest = model::changeTheVisibilityStateOfExpandableAuxiliary,
                    onShowWebView = {
                        DialogDestinationNavigator.navigateToWebViewScreen(
                            deviceDependentDialogStyle = deviceDependentDialogStyle,
                            navigator = navigator,
                            webViewScreenNavArgs = it
                        )
                    },
                    onShowTicketOptions = model::showTicketOptionsBottomSheet
                )
            }
        }
    }
}

/**
 * Stateless content for the loaded case. It owns only the pager and tab-row scroll state and sends
 * every user action back through the callbacks it receives.
 */
@Composable
internal fun TicketTabDialogContent(
    state: TicketTabState,
    onHandleTicketAction: (TicketActionData) -> Unit,
    onToggleDisplayBrightness: (Boolean) -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    onStartValidation: () -> Unit,
    onShowTicketByIndexConsumed: () -> Unit,
    onAddToGoogleWallet: (String) -> Unit,
    onHandleRepersonalizationAction: (String) -> Unit,
    onExpandableAuxiliaryVisibilityChangeRequest: () -> Unit,
    onShowWebView: (WebViewScreenNavArgs) -> Unit,
    modifier: Modifier = Modifier,
    onShowTicketOptions: (String) -> Unit,
) {
    // The page count is a lambda that is read again whenever the pager needs it, so the pager
    // grows or shrinks with state.tabs. Pages are counted from tabs but filled from tickets.
    val pagerState = rememberPagerState(pageCount = {
        state.tabs.size
    })

    // Scroll state of the tab row. It is driven from the pager below and not from user scrolling
    // alone.
    val lazyRowState = rememberLazyListState()

    // Keeps the selected tab visible in the tab bar when the page changes.
    LaunchedEffect(pagerState.currentPage) {
        // For example, when a swipe lands on page 4, the row animates until item 4 is in view,
        // even if the user had scrolled the tabs elsewhere.
        lazyRowState.animateScrollToItem(pagerState.currentPage)
    }

    // The model can ask for a specific ticket by index. The pager jumps there without animation,
    // which in turn triggers the tab-row scroll above, and the event is consumed so it is not
    // replayed.
    EventEffect(state.onShowTicketByIndex, onShowTicketByIndexConsumed) { ticketIndexToShow ->
        pagerState.scrollToPage(ticketIndexToShow)
    }

    Column(
        modifier = modifier,
    ) {
        // The tab bar and the pager get the same pagerState, so a tab tap and a swipe change one
        // shared current page.
        TicketSelectionTabBar(
            lazyRowState = lazyRowState,
            ticketTabLabels = state.tabs,
            pagerState = pagerState,
        )
        // The remaining fields of the state are split into plain parameters, so TicketPages does
        // not depend on TicketTabState.
        TicketPages(
            pagerState = pagerState,
            eventStatus = state.liveEventLifecycleState,
            tickets = state.tickets,
            loginState = state.loginState,
            event = state.event,
            isExpandableAuxiliaryVisible = state.isExpandableAuxiliaryVisible,
            onHandleTicketAction = onHandleTicketAction,
            onToggleDisplayBrightness = onToggleDisplayBrightness,
            onTrackEvent = onTrackEvent,
            onStartValidation = onStartValidation,
            eventPostponedInfo = state.eventPostponedInfo,
            appLocale = state.appLocale,
            onAddToGoogleWallet = onAddToGoogleWallet,
            onHandleRepersonalizationAction = { onHandleRepersonalizationAction(it) },
            onExpandableAuxiliaryVisibilityChangeRequest = onExpandableAuxiliaryVisibilityChangeRequest,
            onShowWebView = onShowWebView,
            isLoadingFanSalePlatformInfoLink = state.isLoadingFanSalePlatformInfoLink,
            onShowTicketOptions = { onShowTicketOptions(it) }
        )
    }
}

/**
 * Renders one TicketDetailScreen per pager page and marks which page is current, so each detail
 * view can tell whether it is the one on screen.
 */
@Composable
private fun TicketPages(
    pagerState: PagerState,
    eventStatus: LiveEventLifecycleState?,
    tickets: List<TicketWithActionsAndInfo>,
    loginState: LoginState,
    event: LiveEvent?,
    isExpandableAuxiliaryVisible: Boolean,
    onHandleTicketAction: (TicketActionData) -> Unit,
    onToggleDisplayBrightness: (isDisplayOn: Boolean) -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    onStartValidation: () -> Unit,
    eventPostponedInfo: LiveEventPostponedInfo?,
    appLocale: Locale,
    onAddToGoogleWallet: (String) -> Unit,
    onHandleRepersonalizationAction: (String) -> Unit,
    onExpandableAuxiliaryVisibilityChangeRequest: () -> Unit,
    onShowWebView: (WebViewScreenNavArgs) -> Unit,
    isLoadingFanSalePlatformInfoLink: Boolean,
    onShowTicketOptions: (String) -> Unit,
) {
    // Computed once outside the pager, so every page shares the same animated colour State. Each
    // page reads its value, so only those readers recompose while the animation runs.
    val animatedHeaderBackgroundColor = animatedHeaderBackgroundColor(eventStatus)

    // getOrNull makes a page with no matching ticket render nothing, for example page 2 when there
    // are 3 tabs and 2 tickets. The ticket options callback is bound to the tdlTicketId of that
    // page's ticket, not to the current page.
    HorizontalPager(state = pagerState) { pageIndex ->
        tickets.getOrNull(pageIndex)?.let { ticket ->
            TicketDetailScreen(
                eventPostponedInfo = eventPostponedInfo,
                backgroundColor = animatedHeaderBackgroundColor.value,
                event = event,
                isExpandableAuxiliaryVisible = isExpandableAuxiliaryVisible,
                loginState = loginState,
                ticket = ticket,
                onHandleTicketAction = onHandleTicketAction,
                onToggleDisplayBrightness = onToggleDisplayBrightness,
                onTrackEvent = onTrackEvent,
                onStartValidation = onStartValidation,
                appLocale = appLocale,
                onAddToGoogleWallet = { onAddToGoogleWallet(it) },
                onHandleRepersonalizationAction = { onHandleRepersonalizationAction(it) },
                modifier = Modifier.fillMaxSize(),
                isCurrentPage = pagerState.currentPage == pageIndex,
                onExpandableAuxiliaryVisibilityChangeRequest = onExpandableAuxiliaryVisibilityChangeRequest,
                onShowWebView = onShowWebView,
                isLoadingFanSalePlatformInfoLink = isLoadingFanSalePlatformInfoLink,
                onShowTicketOptions = { onShowTicketOptions(ticket.ticket.tdlTicketId) }
            )
        }
    }
}

/**
 * Horizontal row of ticket labels with one item per label. The items get the pager state and a
 * localized accessibility description, which lets them reflect and change the selected page.
 */
@Composable
private fun TicketSelectionTabBar(
    lazyRowState: LazyListState,
    ticketTabLabels: List<String>,
    pagerState: PagerState,
) {
    // Resolved once here and shared by every tab item, instead of being looked up once per item.
    val ticketOptionsDescription = rememberLocalizedTextRes(textRes = WalletTextRes.a11y_click_select)
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // When the isMOA toggle is set, the row is padded only at the start so it runs flush to
        // the divider below. Otherwise it is padded on all sides. Items are spaced by the default
        // size in both cases.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = lazyRowState,
            contentPadding = if (LocalAppUIFeatureToggle.current.isMOA) {
                PaddingValues(start = LocalAppSizes.current.default)
            }  else {
                PaddingValues(LocalAppSizes.current.default)
            },
            horizontalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            // One tab per label, keyed by the label's hash code
            items(
                count = ticketTabLabels.size,
                key = TicketTabScreenTicketSelectionTabBarLambdaInlinedItemsIndexedClosure0x0x0x1(
                    { _: Int, ticketOptionText: String -> ticketOptionText.hashCode() },
                    ticketTabLabels
                ),
                contentType = TicketTabScreenTicketSelectionTabBarLambdaInlinedItemsIndexedClosure0x0x0x2(ticketTabLabels),
                itemContent = { index ->
                    TicketTabScreenTicketSelectionTabBarLambdaInlinedItemsIndexedClosure0x0x0x3(
                        ticketTabLabels,
                        pagerState,
                        ticketOptionsDescription
                    )(this, index)
                }
            )
        }
        // With the isMOA toggle set, a full-width divider is aligned to the bottom of the Box, and
        // the row is drawn on top of it.
        if (LocalAppUIFeatureToggle.current.isMOA) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                color = LocalAppColorScheme.current.cardOutline
            )
        }
    }
}

/**
 * Maps the event's lifecycle state to a header colour and returns it as animated State. For
 * example, a change from any other state or null to STARTED fades from black to softPeach, and a
 * change away from STARTED fades back to black.
 */
@Composable
private fun animatedHeaderBackgroundColor(eventStatus: LiveEventLifecycleState?): State<Color> {
    // Keyed on eventStatus, so the target colour is recomputed only when the status changes.
    val backgroundColor: Color = remember(eventStatus) {
        if (eventStatus == LiveEventLifecycleState.STARTED) {
            WalletColors.softPeach
        } else {
            WalletColors.black
        }
    }
    // The label only names this animation for Compose tooling. It does not affect the colour
    // values.
    return animateColorAsState(
        targetValue = backgroundColor,
        label = "ticketHeaderBackgroundColorAnim"
    )
}

/**
 * Design-time preview of a single ticket page in the default theme, with the fan-sale info link
 * flag set to loading.
 */
@Preview(name = "P24")
@Composable
fun TicketTabScreenPreview_P24() {
    DynamicWalletAppTheme {
       // The translucent red tint on the column shows the area around and behind the detail screen
       // in the preview.
       Column(
           modifier = Modifier.background(Color.Red.copy(alpha = .2f)).fillMaxSize()
       ) {
           TicketDetailScreen(
               eventPostponedInfo = null,
               backgroundColor = WalletColors.softPeach,
               event = null,
               isExpandableAuxiliaryVisible = false,
               loginState = LoginState(isLoggedIn = true),
               ticket = createTicketWithActionsAndInfo(PreviewHelper.getTicketWithPass()),
               onHandleTicketAction = { },
               onToggleDisplayBrightness = {},
               onTrackEvent = {},
               onStartValidation = {},
               appLocale = Locale.ENGLISH,
               onAddToGoogleWallet = { },
               onHandleRepersonalizationAction = { },
               modifier = Modifier.fillMaxSize(),
               isCurrentPage = true,
               isLoadingFanSalePlatformInfoLink = true,
               onExpandableAuxiliaryVisibilityChangeRequest = { },
               onShowWebView = {},
               onShowTicketOptions = {}
           )
       }
    }
}
/**
 * Same ticket page in the theme with isMOA enabled and the fan-sale link not loading. There is no
 * tinted wrapper, so only the detail screen itself is drawn.
 */
@Preview(name = "MOA")
@Composable
fun TicketTabScreenPreview_MOA() {
    DynamicWalletAppTheme(isMOA = true) {
        TicketDetailScreen(
            eventPostponedInfo = null,
            backgroundColor = WalletColors.softPeach,
            event = null,
            isExpandableAuxiliaryVisible = false,
            loginState = LoginState(isLoggedIn = true),
            ticket = createTicketWithActionsAndInfo(PreviewHelper.getTicketWithPass()),
            onHandleTicketAction = { },
            onToggleDisplayBrightness = {},
            onTrackEvent = {},
            onStartValidation = {},
            appLocale = Locale.ENGLISH,
            onAddToGoogleWallet = { },
            onHandleRepersonalizationAction = { },
            modifier = Modifier.fillMaxSize(),
            isCurrentPage = true,
            isLoadingFanSalePlatformInfoLink = false,
            onExpandableAuxiliaryVisibilityChangeRequest = { },
            onShowWebView = {},
            onShowTicketOptions = {}
        )
    }
}
