package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedSDKException
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.sideeffects.ScopedLaunchedEffect
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.bottommodal.InfoBottomSheetNavigator
import com.dravirix.moa.walletui.ui.screens.dialog.error.ErrorDialog
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.EventLoadingState
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.rememberColorsFromEvent
import com.ramcosta.composedestinations.generated.destinations.DetailPaneTicketTabScreenDestination
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

private const val DETAIL_CONTENT_TAG = "EventDetailContent"
private const val TAG = "EventDetailScreen"

@Composable
fun EventDetailScreen(
    navigator: DestinationsNavigator,
    navArgs: EventDetailScreenNavArgs,
    viewModel: EventDetailScreenViewModel = koinViewModel(),
    textResourceMapper: TextResourceMapper = koinInject(),
    onCloseDetailScreen: () -> Unit,
) {

    val uiState by viewModel
        .uiState
        .collectAsStateWithLifecycle()

    val dialogStyle = LocalAppDisplayInformation.current.deviceDependentDialogStyle

    // Keyed on Unit, so this is set up once when the screen enters composition, and its dispose
    // closure runs on the view model once the screen leaves composition.
    DisposableEffect(Unit) {
        EventDetailScreenEventDetailScreenLambdaInlinedOnDisposeClosure1x0x1(viewModel)
    }

    // The consumed callback clears the event in the view model, so the navigation fires once and
    // is not repeated when the screen recomposes.
    NavigationEventEffect(
        uiState.onShowTicketTab,
        { viewModel.onShowTicketTabConsumed() }
    ) {
        // Audio playback is stopped before leaving for the ticket tab so the preview does not keep
        // playing behind the next screen.
        viewModel.stopAudio()
        // This reads the current state when the event fires; if the event is not loaded yet, the
        // elvis fallback supplies the id.
        val event = uiState.event
        navigator.navigate(
            DetailPaneTicketTabScreenDestination(
                tdlTicketId = it,
                isFromDeepLink = navArgs.isFromDeepLink,
                tdlEventId = event?.tdlEventId ?: ""
            )
        )
    }

    NavigationEventEffect(
        uiState.onShowFanSaleScreen,
        { viewModel.onShowFanSaleConsumed() }
    ) {
        // As with the ticket tab, any playing preview is stopped before the fan sale dialog opens.
        viewModel.stopAudio()
        DialogDestinationNavigator.navigateToFanSaleScreen(dialogStyle, navigator, it)
    }

    NavigationEventEffect(
        uiState.onShowCancelForwardTicketScreen,
        { viewModel.onShowCancelForwardTicketConsumed() }
    ) {
        viewModel.stopAudio()
        DialogDestinationNavigator.navigateToCancelForwardTicketScreen(dialogStyle, navigator, it)
    }

    NavigationEventEffect(
        uiState.onShowForwardTicketScreen,
        { viewModel.onShowForwardTicketConsumed() }
    ) {
        viewModel.stopAudio()
        DialogDestinationNavigator.navigateToForwardTicketScreen(dialogStyle, navigator, it)
    }

    NavigationEventEffect(
        uiState.onShowVenueInfoScreen,
        { viewModel.onShowVenueInfoConsumed() }
    ) { event ->
        DialogDestinationNavigator.navigateToWebViewScreen(dialogStyle, navigator, event)
    }

    // Closing goes through the caller's callback, so the host decides how this pane is dismissed.
    NavigationEventEffect(
        uiState.onCloseEventDetailScreen,
        { viewModel.onCloseEventDetailScreenConsumed() }
    ) {
        onCloseDetailScreen()
    }

    NavigationEventEffect(
        uiState.onShowInfoBottomSheet,
        { viewModel.onShowInfoBottomSheetConsumed() }
    ) { event ->
        InfoBottomSheetNavigator.show(
            navigator = navigator,
            title = textResourceMapper.mapToText(WalletTextRes.ux_my_ticket_info_option),
            description = event
        )
    }

    // The effect reruns only when eventIsRemoved changes, so the pop happens once per transition
    // to true rather than on every recomposition.
    ScopedLaunchedEffect(uiState.eventIsRemoved) { eventIsRemoved ->
        if (eventIsRemoved) {
            Log.d(TAG, "---> No tickets for event ${navArgs.tdlEventId}. Event is removed")
            // With inclusive set to false, the overview stays on the back stack and every
            // destination above it is removed.
            navigator.popBackStack(OverviewScreenDestination, false)
        }
    }


    // The list state is shared between the content and the alpha calculation, so scrolling drives
    // the toolbar fade.
    val destinationEventListState = rememberLazyListState()

    val (statusBarColorArgb: Color, containerColorArgb: Color) = rememberColorsFromEvent(uiState.event)

    val backButtonCD = rememberLocalizedTextRes(WalletTextRes.a11y_button_back_hint)

    // This starting value is used until the content reports its real header height through
    // onHeaderHeightChanged.
    var topAppBarHeight by remember { mutableIntStateOf(300) }
    // This holds the measured pixel height of the top app bar, written by onGloballyPositioned
    // below. It is 0 until the first layout pass.
    var offset by remember { mutableIntStateOf(0) }
    // The two alphas come from the header height, the bar height and the current scroll position.
    // One fades the header content and the other fades in the toolbar background.
    val (
        hideToolbarAlpha,
        showToolbarAlpha
    ) = calculateComponentAlphaValues(topAppBarHeight, offset, destinationEventListState)

    // Animating the alpha smooths the jumps between scroll frames instead of applying each raw
    // value directly.
    val opaqueToTransparentProperty by
        animateFloatAsState(
            showToolbarAlpha,
            label = "animation opaque to transparent"
        )
    val transparentToOpaqueProperty by
        animateFloatAsState(
            hideToolbarAlpha,
            label = "animation transparent to opaque"
        )

    // The measured bar height is reused as the content's top inset so the list starts below the
    // overlaid bar.
    val topAppBarHeightPx = offset
    // The pixel height is converted to dp for layout. For example, 168 px at a density of 2.0
    // gives 84 dp.
    val topAppBarHeightDp = with(LocalDensity.current) { topAppBarHeightPx.toDp() }

    // Only the alpha of the event's container colour changes here, so the toolbar fades from
    // transparent to the solid event colour as the header scrolls away.
    val toolbarBackgroundColor by animateColorAsState(
        containerColorArgb.copy(alpha = transparentToOpaqueProperty),
        label = "toolbarBackgroundColor"
    )


    val isMOA = LocalAppUIFeatureToggle.current.isMOA()
    val previewMode = LocalInspectionMode.current

    val infoShowVenueCD = rememberLocalizedTextRes(WalletTextRes.detail_info_venue)

    Log.d(TAG, "--> EventDetailScreen tdlEventId ${navArgs.tdlEventId}, targetEventLoadingState: ${uiState.eventLoadingState}")

    // Only the Visible state renders event content. The Loading and Error states show a
    // placeholder with a back button, and NoEvents closes the screen.
    when (uiState.eventLoadingState) {
        EventLoadingState.Visible -> {

            val backgroundColor = LocalAppColorScheme.current.background

            Box(
                modifier = Modifier
                    .background(backgroundColor),
                contentAlignment = Alignment.TopStart,
            ) {
                // The content and the top bar are siblings in a Box, so the bar draws over the
                // list rather than pushing it down.
                EventDetailContent(
                    modifier = Modifier.fillMaxSize(),
                    listState = destinationEventListState,
                    headerContentVisibleAlpha = opaqueToTransparentProperty,
                    topAppBarHeightInDp = topAppBarHeightDp,
                    tdlEventIdFromNavegationArg = navArgs.tdlEventId,
                    statusBarColorArgb = statusBarColorArgb,
                    containerColorArgb = containerColorArgb,
                    appLocale = uiState.appLocale,
                    onClick = { eventId, clickTicket ->
                        viewModel.showTicketTabScreen(clickTicket.tdlTicketId)
                    },
                    onActionClick = { ticket, ticketCTA ->
                        if (ticket?.pass != null && ticketCTA != null) {
                            // This is reached only when the ticket has a pass and a CTA was given.
                            // Otherwise the click is ignored.
                            viewModel.invokeNavigationEventForTicketAction(
                                TicketActionData(
                                    tdlTicketId = ticket.tdlTicketId,
                                    action = ticketCTA
                                )
                            )
                        }
                    },

                    messagePreviewList = uiState.messagePreviewList,
                    onShowMessage = {
                        uiState.event?.takeIf { event ->
                            event.tdlEventId != null
                        }?.tdlEventId?.let { value ->
                            DialogDestinationNavigator.navigateToWebViewScreen(
                                dialogStyle = dialogStyle,
                                navigator = navigator,
                                data = WebViewScreenNavArgs(
                                    data = value,
                                ),
                                fullscreen = false
                            )
                        }
                    },
                    showLogin = uiState.loginState.isLoggedIn(),
                    trackEvent = { trackingEventKey -> viewModel.trackEvent(trackingEventKey) },
                    ticketGroupsWithPassDetails = uiState.ticketGroupsWithPassDetails,
                    event = uiState.event,
                    artistInfoModel = uiState.artistInfo,
                    venueInfoModel = uiState.venueInfo,
                    catalogDetailModel = uiState.catalogInfo,
                    isResaleAllowed = uiState.resaleAllowed,
                    isEventRefundAllowed = uiState.isEventCancellationForRefundAllowed,
                    onFanSaleCtaClick = {
                        uiState.event?.tdlEventId?.let { tdlEventId ->
                            viewModel.invokeNavigationEventForTicketAction(
                                null,
                                tdlEventId,
                                TicketCTA.Basic.FAN_SALE
                            )
                        }
                    },
                    onVenueClick = { venueInfoClickData ->
                        viewModel.showVenueInfo(venueInfoClickData, isMOA, previewMode, infoShowVenueCD)
                    },
                    onArtistClick = {
                        val autoArtistId = uiState.artistInfo?.artistId
                        autoArtistId?.let { artistId ->
                            viewModel.artistNavigation(artistId)
                        }
                    },
                    onPlayAudio = { index, iTunesTrack ->
                        viewModel.playAudio(index, iTunesTrack)
                    },
                    playingTrackId = uiState.playingTrackId,
                    onOpenNews = { index, artistId, artistNews ->
                        viewModel.showNews(index, artistId, artistNews)
                    },
                    onHeaderHeightChanged = { height ->
                        topAppBarHeight = height
                    },
                    onCancelEventClick = {
                        uiState.event?.tdlEventId?.let { tdlEventId ->
                            DialogDestinationNavigator.navigateToCancellationScreen(
                                dialogStyle,
                                navigator,
                                CancelTicketNavArgs(tdlEventId)
                            )
                        }
                    },
                    onToggleTicketInfoToggle = { url ->
                        viewModel.onShowServiceNews(url)
                    },
                    onOpenWebView = { webViewScreenNavArgs ->
                        DialogDestinationNavigator.navigateToWebViewScreen(dialogStyle, navigator, webViewScreenNavArgs)
                    }
                )

                // Until the event name is known, the bar uses the theme's image background colour
                // at full opacity, so it does not fade over empty content.
                EventDetailContentTopAppBar(
                    if (uiState.event?.name != null) {
                        toolbarBackgroundColor
                    } else {
                        LocalAppColorScheme.current.eventImgBG
                    },
                    if (uiState.event?.name != null) transparentToOpaqueProperty else 1f,
                    uiState,
                    statusBarColorArgb,
                    backButtonCD,
                    { onCloseDetailScreen() },
                    Modifier
                        .align(Alignment.TopCenter)
                        .onGloballyPositioned { updatedTopBarSize ->
                            offset = updatedTopBarSize.size.height
                        }
                )

                (uiState.eventLoadingState as? EventLoadingState.Error)?.errorMessage?.let { errorMessage ->
                    Log.d(TAG, "--> Show error dialog")
                    ErrorDialog(
                        rememberLocalizedSDKException(WalletTranslatable.SDKErrorMessageResource(errorMessage)),
                        { viewModel.onEventLoadingErrorConsumed() }
                    )
                }
            }
        }
        // Error shares the loading placeholder so the user can still go back while the failure is
        // handled.
        EventLoadingState.Loading, is EventLoadingState.Error -> {
            EventLoadingContent(
                modifier = Modifier
                    .background(LocalAppColorScheme.current.background)
                    .fillMaxSize(),
                backButtonCD = backButtonCD,
                onBackClick = {
                    onCloseDetailScreen()
                }
            )
        }
        // The close callback is invoked directly while this branch composes, not from an effect.
        EventLoadingState.NoEvents -> {
            // close event detail screen
            onCloseDetailScreen.invoke()
        }
    }
}
