/*
 * Renders the detail screen for one event from the view model's UI state. A loaded event shows a
 * scrolling list of event sections under a top app bar that fades in as the list scrolls. Loading
 * and error states show a shimmer placeholder with a back button. One-shot navigation events in
 * the state become navigator calls, and each is then reported as consumed to the view model.
 * Scroll position and two measured pixel heights (the header item, reported by the list, and the
 * top bar, measured on layout) feed calculateComponentAlphaValues, whose two alphas are animated
 * and split between the header content and the bar. eventDetailLazyContent chooses the sections
 * from the isMOA toggle and the loaded models, and gives each lazy item a string key.
 */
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import com.dravirix.moa.walletui.ui.common.DottedLineDivider
import com.valentinilk.shimmer.shimmer
import com.dravirix.moa.android.core.ui.formatting.time.rememberTimeFormatter
import com.dravirix.moa.android.core.ui.logging.rememberLoggingService
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.WalletColors
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.dravirix.moa.android.core.connect.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.ArtistInfoView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.ArtistPlaylistView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.DetailEventInfoView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.FanSaleView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.ServiceNewsView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.VenueInfoView
import com.dravirix.moa.walletui.ui.screens.p24only.DetailEventInfoP24View
import com.dravirix.moa.walletui.ui.screens.p24only.FAQButtonView
import com.dravirix.moa.walletui.ui.screens.p24only.SeatMapInfoView
import com.dravirix.moa.walletui.ui.screens.p24only.SponsorsView
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.MessageHubInfoListView
import com.dravirix.moa.walletui.ui.screens.p24only.souvenirticket.SouvenirTicketView
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedPluralRes
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.ArtistNewsView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.DetailEventView
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import com.dravirix.moa.wallet.api.messagehub.Message
import androidx.compose.material3.Surface
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.walletui.ui.theme.p24.P24WalletAppTheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.State
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.rememberAttributedTitle
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs

/**
 * Log tag for messages from EventDetailContent; TAG below is used by the screen composable and its
 * effects.
 */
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

    // Kept as a State object as well as unwrapped, so openMessageHubInfo can read the state
    // current at tap time instead of the value captured when the callback was created.
    val uiStateHolder = viewModel
        .uiState
        .collectAsStateWithLifecycle()
    val uiState by uiStateHolder

    // Passed to every DialogDestinationNavigator call below, so each dialog destination follows
    // the device-dependent style from LocalAppDisplayInformation.
    val dialogStyle = LocalAppDisplayInformation.current.deviceDependentDialogStyle

    // Keyed on Unit, so the setup runs once when the screen enters composition. The disposal
    // result comes from the named helper, built from the view model, and applies when the screen
    // leaves composition.
    DisposableEffect(Unit) {
        EventDetailScreenEventDetailScreenLambdaInlinedOnDisposeClosure1x0x1(viewModel)
    }

    // Each NavigationEventEffect watches one event field of the state. When that event is
    // triggered, the trailing block runs with its payload and the middle lambda tells the view
    // model it was consumed, so the same event is not handled again on recomposition.
    NavigationEventEffect(
        uiState.onShowTicketTab,
        { viewModel.onShowTicketTabConsumed() }
    ) {
        // Audio is stopped before leaving for the ticket tab. The fan sale, cancel-forward and
        // forward flows below do the same; the venue info, close and info sheet events do not.
        viewModel.stopAudio()
        val event = uiState.event
        // The ticket id comes from the event payload, the deep-link flag from this screen's nav
        // args, and the event id from the loaded event, with an empty id when no event is loaded.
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
        viewModel.stopAudio()
        // The payload is handed to the fan sale dialog unchanged.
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

    // The venue info payload is web view arguments, so it opens the shared web view dialog rather
    // than a venue-specific screen.
    NavigationEventEffect(
        uiState.onShowVenueInfoScreen,
        { viewModel.onShowVenueInfoConsumed() }
    ) { event ->
        DialogDestinationNavigator.navigateToWebViewScreen(dialogStyle, navigator, event)
    }

    NavigationEventEffect(
        uiState.onCloseEventDetailScreen,
        { viewModel.onCloseEventDetailScreenConsumed() }
    ) {
        // Closing goes through the caller's callback instead of the navigator, so the host decides
        // what closing means (for example, inside a split pane).
        onCloseDetailScreen()
    }

    // The sheet header is always the fixed info label; only the body text comes from the event
    // payload.
    NavigationEventEffect(
        uiState.onShowInfoBottomSheet,
        { viewModel.onShowInfoBottomSheetConsumed() }
    ) { event ->
        InfoBottomSheetNavigator.show(
            navigator = navigator,
            headerText = textResourceMapper.mapToText(WalletTextRes.ux_my_ticket_info_option),
            bodyText = event
        )
    }

    // Keyed on eventIsRemoved, so the block runs again only when that flag changes. When it is
    // true, the stack is popped back to the overview, and inclusive false keeps the overview
    // itself on the stack.
    ScopedLaunchedEffect(uiState.eventIsRemoved) { eventIsRemoved ->
        if (eventIsRemoved) {
            Log.d(TAG, "---> No tickets for event ${navArgs.tdlEventId}. Event is removed")
            navigator.popBackStack(OverviewScreenDestination, false)
        }
    }


    // The list state is created here rather than inside EventDetailContent because its scroll
    // position drives the top bar alphas computed in this composable.
    val destinationEventListState = rememberLazyListState()

    // The first color is used as the foreground color (top bar title and icon, header and seat map
    // primary color); the second is the container color behind the toolbar and the secondary color
    // of list sections.
    val (statusBarColorArgb: Color, containerColorArgb: Color) = rememberColorsFromEvent(uiState.event)

    val backButtonCD = rememberLocalizedTextRes(WalletTextRes.a11y_button_back_hint)

    // Pixel height of the event header item, written by onHeaderHeightChanged from the list. The
    // 300 is used only until the header is first measured.
    var topAppBarHeight by remember { mutableIntStateOf(300) }
    // Pixel height of the top app bar, written by its onGloballyPositioned modifier. It is 0 until
    // the bar is laid out, which also makes the list's top spacing 0 on the first frame.
    var offset by remember { mutableIntStateOf(0) }
    // The header height minus the bar height is the distance over which the header fades. For
    // example, with a header of 900 px and a bar of 200 px, the fade runs over 700 px of scroll
    // offset in item 0.
    val (
        hideToolbarAlpha,
        showToolbarAlpha
    ) = calculateComponentAlphaValues(topAppBarHeight, offset, destinationEventListState)

    // The second alpha (the ramp between progress 0.3 and 0.8) is animated here and passed down as
    // the header content alpha. Animation smooths jumps such as the drop to 0 when item 0 scrolls
    // away.
    val opaqueToTransparentProperty by
        animateFloatAsState(
            showToolbarAlpha,
            label = "animation opaque to transparent"
        )
    // The first alpha is 0 while scroll progress is above 0.5, so at the top of the list the
    // toolbar background and title start fully transparent and appear only after scrolling.
    val transparentToOpaqueProperty by
        animateFloatAsState(
            hideToolbarAlpha,
            label = "animation transparent to opaque"
        )

    // The bar's measured pixel height, converted to dp with the current density, becomes the
    // list's top spacing so that content starts below the overlaid bar.
    val topAppBarHeightPx = offset
    val topAppBarHeightDp = with(LocalDensity.current) { topAppBarHeightPx.toDp() }

    // Animates to the container color with the animated toolbar alpha, so both the hue and the
    // transparency of the bar change smoothly.
    val toolbarBackgroundColor by animateColorAsState(
        containerColorArgb.copy(alpha = transparentToOpaqueProperty),
        label = "toolbarBackgroundColor"
    )


    // Passed to venue navigation as its first flag and read again by EventDetailContent to choose
    // the section set.
    val isMOA = LocalAppUIFeatureToggle.current.isMOA
    val previewMode = LocalInspectionMode.current

    val infoShowVenueCD = rememberLocalizedTextRes(WalletTextRes.detail_info_venue)

    Log.d(TAG, "--> EventDetailScreen tdlEventId ${navArgs.tdlEventId}, targetEventLoadingState: ${uiState.eventLoadingState}")

    // Error shares the placeholder branch with Loading (see below), and NoEvents closes the
    // screen; only Visible renders the real content.
    when (uiState.eventLoadingState) {
        EventLoadingState.Visible -> {

            val backgroundColor = LocalAppColorScheme.current.background

            // The Box stacks the list and the top bar. The bar is emitted second, so it draws over
            // the list and is aligned to the top center.
            Box(
                modifier = Modifier
                    .background(backgroundColor),
                contentAlignment = Alignment.TopStart,
            ) {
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
                            viewModel.invokeNavigationEventForTicketAction(
                                TicketActionData(
                                    tdlTicketId = ticket.tdlTicketId,
                                    ticketAction = ticketCTA
                                )
                            )
                        }
                    },

                    messagePreviewList = uiState.messagePreviewList,
                    onShowMessage = { messageId ->
                        openMessageHubInfo(dialogStyle, navigator, uiStateHolder, messageId)
                    },
                    isLoggedIn = uiState.loginState.isLoggedIn,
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
                        openVenueInfo(viewModel, isMOA, previewMode, infoShowVenueCD, venueInfoClickData)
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

                // While the event has no name, the bar uses the event image background color at
                // full alpha instead of the scroll-driven color and alpha. The title alpha follows
                // the same choice.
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
            }
        }
        // Error shares the loading placeholder so the user can still go back while the failure is
        // handled; the error itself shows in a dialog over it.
        EventLoadingState.Loading, is EventLoadingState.Error -> {
            // The back action closes the screen through the same callback as the top bar, so the
            // user can leave while the event is still loading.
            EventLoadingContent(
                modifier = Modifier
                    .background(LocalAppColorScheme.current.background)
                    .fillMaxSize(),
                backButtonCD = backButtonCD,
                onBackClick = {
                    onCloseDetailScreen()
                }
            )

            (uiState.eventLoadingState as? EventLoadingState.Error)?.errorMessage?.let { errorMessage ->
                Log.d(TAG, "--> Show error dialog")
                // Shown only when the Error state carries a message. The SDK error is localized
                // for display, and dismissing the dialog reports it as consumed to the view model.
                ErrorDialog(
                    rememberLocalizedSDKException(WalletTranslatable.SDKErrorMessageResource(errorMessage)),
                    { viewModel.onEventLoadingErrorConsumed() }
                )
            }
        }
        // This is called during composition, not in an effect, so the close callback runs on each
        // recomposition while the state stays NoEvents.
        EventLoadingState.NoEvents -> {
            // close event detail screen
            onCloseDetailScreen.invoke()
        }
    }
}

/**
 * The event detail list: event header, service news, ticket groups, seat map, souvenir, fan sale,
 * FAQ, venue, artist and sponsor sections, as laid out by eventDetailLazyContent.
 */
@Composable
private fun EventDetailContent(
    modifier: Modifier,
    listState: LazyListState,
    headerContentVisibleAlpha: Float,
    topAppBarHeightInDp: Dp,
    tdlEventIdFromNavegationArg: String,
    statusBarColorArgb: Color,
    containerColorArgb: Color,
    appLocale: Locale,
    onClick: (String, Ticket) -> Unit,
    onActionClick: (Ticket, TicketCTA) -> Unit,
    messagePreviewList: List<Message>,
    onShowMessage: (String) -> Unit,
    isLoggedIn: Boolean,
    trackEvent: (TrackingEventKey) -> Unit,
    ticketGroupsWithPassDetails: List<TicketGroupWithPassDetails>,
    event: LiveEvent?,
    artistInfoModel: ArtistDetailModel?,
    venueInfoModel: VenueDetailModel?,
    catalogDetailModel: CatalogDetailModel?,
    isResaleAllowed: Boolean?,
    isEventRefundAllowed: Boolean,
    onFanSaleCtaClick: () -> Unit,
    onVenueClick: (VenueInfoClickData) -> Unit,
    onArtistClick: () -> Unit,
    onPlayAudio: (Int, ITunesTrack) -> Unit,
    playingTrackId: String?,
    onOpenNews: (Int, String, ArtistNews) -> Unit,
    onHeaderHeightChanged: (Int) -> Unit,
    onCancelEventClick: () -> Unit,
    onToggleTicketInfoToggle: (String) -> Unit,
    onOpenWebView: (WebViewScreenNavArgs) -> Unit,
) {
    // The logging service is used only for the duplicate-key report below.
    val logger = rememberLoggingService()
    // Re-runs whenever the ticket group list changes. It collects every ticket id across all
    // groups and logs any that occur more than once; for ids A, B, A the logged keys are [A]. Rows
    // are keyed by id plus index, so such duplicates do not collide as lazy keys but are still
    // reported.
    LaunchedEffect(ticketGroupsWithPassDetails) {
        val allIds = ticketGroupsWithPassDetails.flatMap { it.ticketList }.map { ticket -> ticket.ticket.tdlTicketId }
        val duplicates = allIds.groupBy { it }.filterValues { it.size > 1 }
        if (duplicates.keys.isNotEmpty()) {
            logger.logMessage("EventDetailContent, duplicate LazyColumn ticket key(s) detected: ${duplicates.keys}")
        }
    }
    // Scrolls the list back to its first item when tickets or messages first appear.
    ScrollToTopEvaluator(ticketGroupsWithPassDetails, messagePreviewList, listState)
    Log.d(DETAIL_CONTENT_TAG, "--> EventDetailContent webEventId : ${event?.webEventId}, Artist Id ${artistInfoModel?.artistId}")

    // The feature toggle selects between the Moa and non-Moa section sets and enables the souvenir
    // and fan sale views.
    val featureToggle = LocalAppUIFeatureToggle.current
    val isPreviewMode = LocalInspectionMode.current
    // The time formatter is created once here and passed down, but only the active ticket rows
    // receive it.
    val timeFormatter = rememberTimeFormatter()
    LazyColumn(modifier = modifier, state = listState) {
        eventDetailLazyContent(
            event = event,
            isMoa = featureToggle.isMOA,
            model = catalogDetailModel,
            canCancelTicket = isEventRefundAllowed,
            messageHubList = messagePreviewList,
            ticketGroups = ticketGroupsWithPassDetails,
            showSouvenirTicket = featureToggle.showSouvenirTicketView,
            isFanSaleAvailable = isResaleAllowed,
            artistDetail = artistInfoModel,
            topSpacing = topAppBarHeightInDp,
            onHeaderHeightChanged = onHeaderHeightChanged,
            headerContentVisibleAlpha = headerContentVisibleAlpha,
            locale = appLocale,
            primaryColor = statusBarColorArgb,
            secondaryColor = containerColorArgb,
            onServiceNewsClick = onToggleTicketInfoToggle,
            onCancelTicket = onCancelEventClick,
            onMessageHubClick = onShowMessage,
            tdlEventId = tdlEventIdFromNavegationArg,
            onTicketClick = onClick,
            onTicketAction = onActionClick,
            isLoggedIn = isLoggedIn,
            timeFormatter = timeFormatter,
            onSouvenirTicketClick = onOpenWebView,
            onTrackEvent = trackEvent,
            showFanSaleView = featureToggle.showFanSaleView,
            onFanSaleClick = onFanSaleCtaClick,
            venueDetail = venueInfoModel,
            onVenueClick = onVenueClick,
            onArtistClick = onArtistClick,
            onPlaylistClick = onPlayAudio,
            playingTrackId = playingTrackId,
            onNewsClick = onOpenNews,
            isPreviewMode = isPreviewMode,
        )
    }
}

/**
 * Placeholder while the event loads (or failed): a back button and shimmering header and ticket
 * rows.
 */
@Composable
internal fun EventLoadingContent(
    modifier: Modifier,
    backButtonCD: String,
    onBackClick: () -> Unit,
) {
    Column(modifier = modifier) {
        // The icon has no content description, so the semantics block gives the button its role
        // and an accessibility click action labelled with the back hint. The action runs the same
        // back callback and returns true to report that it was handled.
        IconButton(
            modifier = Modifier.semantics {
                role = Role.Button
                onClick(backButtonCD) { onBackClick(); true }
            },
            onClick = onBackClick,
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = LocalAppColorScheme.current.foreground,
            )
        }
        // The placeholder is a separate lazy list under the back button, so the button stays fixed
        // while the placeholder rows can scroll.
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Header placeholder: a title line followed by two text lines, the last one at 40%
            // width.
            item {
                Column(
                    modifier = Modifier
                        .shimmer()
                        .fillMaxWidth()
                        .padding(LocalAppSizes.current.default),
                ) {
                    VerticalSpacer(LocalAppSizes.current.big)
                    TextShimmerShape(20.dp, 1f)
                    VerticalSpacer(10.dp)
                    TextShimmerShape(10.dp, 1f)
                    VerticalSpacer(10.dp)
                    TextShimmerShape(10.dp, 0.4f)
                }
            }
            // One placeholder ticket card per item: image area, then a dotted divider.
            items(3) {
                // The card height is also the side of the square image area, so the image area is
                // 100 dp square.
                val itemHeight = 100.dp
                Row(
                    modifier = Modifier
                        .padding(LocalAppSizes.current.default)
                        .shimmer()
                        .background(color = WalletColors.frenchGrey, shape = LocalAppShapes.current.medium)
                        .clip(shape = LocalAppShapes.current.medium)
                        .fillMaxWidth()
                        .height(itemHeight),
                ) {
                    // An empty square box that reserves the image area; the shimmer and grey
                    // background come from the parent Row.
                    Box(modifier = Modifier.size(itemHeight))
                    DottedLineDivider(modifier = Modifier.fillMaxHeight())
                }
            }
        }
    }
}

/**
 * One shimmering text line: height tall and widthPercentage of the available width.
 */
@Composable
internal fun TextShimmerShape(
    height: Dp,
    widthPercentage: Float,
    color: Color = WalletColors.frenchGrey,
) {
    // widthPercentage is a fraction of the available width passed to fillMaxWidth, so 0.4f gives
    // 40 percent and 1f the full width.
    Box(
        modifier = Modifier
            .fillMaxWidth(widthPercentage)
            .height(height)
            .background(color = color, shape = LocalAppShapes.current.small)
    )
}

// Fills the lazy list with the event, service news, ticket groups, seat map, sponsor and artist sections.
private fun LazyListScope.eventDetailLazyContent(
    event: LiveEvent?,
    isMoa: Boolean,
    model: CatalogDetailModel?,
    canCancelTicket: Boolean,
    messageHubList: List<Message>,
    ticketGroups: List<TicketGroupWithPassDetails>,
    showSouvenirTicket: Boolean,
    isFanSaleAvailable: Boolean?,
    artistDetail: ArtistDetailModel?,
    topSpacing: Dp,
    onHeaderHeightChanged: (Int) -> Unit,
    headerContentVisibleAlpha: Float,
    locale: Locale,
    primaryColor: Color,
    secondaryColor: Color,
    onServiceNewsClick: (String) -> Unit,
    onCancelTicket: () -> Unit,
    onMessageHubClick: (String) -> Unit,
    tdlEventId: String,
    onTicketClick: (String, Ticket) -> Unit,
    onTicketAction: (Ticket, TicketCTA) -> Unit,
    isLoggedIn: Boolean,
    timeFormatter: AndroidTimeFormatter,
    onSouvenirTicketClick: (WebViewScreenNavArgs) -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    showFanSaleView: Boolean,
    onFanSaleClick: () -> Unit,
    venueDetail: VenueDetailModel?,
    onVenueClick: (VenueInfoClickData) -> Unit,
    onArtistClick: () -> Unit,
    onPlaylistClick: (Int, ITunesTrack) -> Unit,
    playingTrackId: String?,
    onNewsClick: (Int, String, ArtistNews) -> Unit,
    isPreviewMode: Boolean,
) {
    // Exactly one of these two items is emitted: a spacer the height of the top bar when the event
    // or its name is missing, or the header view when the name exists. This keeps content from
    // starting under the bar in both cases.
    if (event?.name == null) {
        item(key = "EventNameSpacer") {
            VerticalSpacer(height = topSpacing)
        }
    }
    if (event != null && event.name != null) {
        item(key = "DetailEventView") {
            DetailEventItem(onHeaderHeightChanged, topSpacing, event, headerContentVisibleAlpha, locale, primaryColor, secondaryColor)
        }
    }
    // Service news appears only for Moa and only when the catalog model carries service news.
    if (isMoa && model != null) {
        model.serviceNews?.let { serviceNews ->
            item(key = "ServiceNewsView") {
                ServiceNewsView(
                    onServiceNewsClick,
                    serviceNews,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default)
                        .padding(top = LocalAppSizes.current.big),
                )
            }
        }
    }
    // The cancellation button is Moa-only and depends on the refund flag computed by the view
    // model.
    if (isMoa && canCancelTicket) {
        item(key = "TicketCancellationButtonView") {
            WalletPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppSizes.current.default)
                    .padding(top = LocalAppSizes.current.default),
                text = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_send_button),
                onClick = { onCancelTicket() },
            )
        }
    }
    // animateItem lets the message row animate when it is inserted into or removed from the list.
    if (messageHubList.isNotEmpty()) {
        item(key = "MessageHubShortsGroup") {
            MessageHubInfoListView(
                messageHubList,
                onMessageHubClick,
                Modifier
                    .fillMaxWidth()
                    .animateItem(),
            )
        }
    }

    // Active ticket groups
    ticketGroups.forEachIndexed { index, details ->
        val detailSubHeader = details.detailSubHeader
        // takeIf returns null for groups that are not active, so this first pass emits header and
        // rows only for active groups. The inactive pass below does the reverse, which places the
        // seat map between the two.
        val ticketList = details.takeIf { it.groupType == TicketGroupingType.active }?.ticketList
        if (!ticketList.isNullOrEmpty()) {
            activeTicketsHeaderTopSpacer(details.groupType)
            // The header key includes the group type; a header is emitted only when its group has
            // at least one ticket.
            item(key = "groupHeaderView_${details.groupType}") {
                GroupHeaderView(details, detailSubHeader, index)
            }
            activeTicketsHeaderBottomSpacer(details.groupType)
        }
        ticketList?.let { tickets ->
            // Each ticket is keyed by its ticket id and its position in the group
            val ticketKey: (Int, TicketWithPassDescription) -> Any = { ticketIndex, item ->
                "${item.ticket.tdlTicketId}_$ticketIndex"
            }
            // Emits one lazy item per ticket. The key and content-type factories are built by
            // helpers from ticketKey and the ticket list, and each row delegates to a helper given
            // the tickets, event, event id, callbacks, login flag and time formatter, then invoked
            // on this item scope with the index.
            items(
                tickets.size,
                EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x5x2x1(ticketKey, tickets),
                EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x5x2x2(tickets),
            ) { index ->
                EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x5x2x3(
                    tickets,
                    event,
                    tdlEventId,
                    onTicketClick,
                    onTicketAction,
                    isLoggedIn,
                    timeFormatter,
                ).invoke(this, index)
            }
        }
    }

    // The seat map is non-Moa only and needs a non-empty URL on the event; null and empty both
    // hide it.
    val showSeatMap = !isMoa && !event?.seatMapUrl.isNullOrEmpty()
    if (showSeatMap) {
        // The top and bottom spacers are emitted only together with the seat map item.
        event?.seatMapUrl?.let { seatMapUrl ->
            seatMapTopSpacer()
            item(key = "SeatMapInfoSection") {
                SeatMapInfoView(
                    seatMapUrl,
                    primaryColor,
                    secondaryColor,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default),
                )
            }
            seatMapBottomSpacer()
        }
    }

    // Inactive ticket groups
    ticketGroups.forEachIndexed { index, details ->
        val detailSubHeader = details.detailSubHeader
        // Selects every non-active group type, which is why the same header key prefix cannot meet
        // an active group's key.
        val ticketList = details.takeIf { it.groupType != TicketGroupingType.active }?.ticketList
        if (!ticketList.isNullOrEmpty()) {
            item(key = "InActiveTicketsHeaderTopSpacer_${details.groupType}") {
                // After a seat map, which already ends with its own bottom spacer, only the
                // default gap is added; otherwise the larger huge gap separates inactive from
                // active groups.
                if (showSeatMap) {
                    VerticalSpacer(height = LocalAppSizes.current.default)
                } else {
                    VerticalSpacer(height = LocalAppSizes.current.huge)
                }
            }
            item(key = "groupHeaderView_${details.groupType}") {
                GroupHeaderView(details, detailSubHeader, index)
            }
            inActiveTicketsHeaderBottomSpacer(details.groupType)
        }
        ticketList?.let { tickets ->
            // Each ticket is keyed by its ticket id and its position in the group
            val ticketKey: (Int, TicketWithPassDescription) -> Any = { ticketIndex, item ->
                "${item.ticket.tdlTicketId}_$ticketIndex"
            }
            // Same per-ticket item pattern as the active pass, except that these rows are not
            // given the time formatter.
            items(
                tickets.size,
                EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x7x3x1(ticketKey, tickets),
                EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x7x3x2(tickets),
            ) { index ->
                EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x7x3x3(
                    tickets,
                    event,
                    tdlEventId,
                    onTicketClick,
                    onTicketAction,
                    isLoggedIn,
                ).invoke(this, index)
            }
        }
    }

    // The souvenir ticket is non-Moa only and also gated by its feature toggle.
    if (!isMoa && showSouvenirTicket) {
        souvenirTopSpacer()
        item(key = "SouvenirTicketView") {
            SouvenirTicketView(
                onSouvenirTicketClick,
                onTrackEvent,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppSizes.current.default),
            )
        }
    }
    // A null resale flag hides the view, as does a false flag, a disabled fan sale toggle, or a
    // logged-out user.
    isFanSaleAvailable?.let { fanSaleAvailable ->
        if (fanSaleAvailable && showFanSaleView && isLoggedIn) {
            fanSaleTopSpacer()
            item(key = "FanSaleView") {
                FanSaleView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default),
                    header = rememberLocalizedTextRes(WalletTextRes.detail_fansale_title),
                    text = rememberLocalizedTextRes(WalletTextRes.detail_fansale_text),
                    onFanSaleClicked = { onFanSaleClick() },
                )
            }
        }
    }
    // The FAQ button is always shown for the non-Moa variant, with no further condition.
    if (!isMoa) {
        faqSectionTopSpacer()
        item(key = "FAQSection") {
            FAQButtonView(
                onTrackEvent,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppSizes.current.default),
            )
        }
    }
    // Venue info appears in both variants whenever the event has a venue, even if venue details
    // have not loaded.
    event?.venue?.let { venue ->
        // Without loaded venue details, fall back to the venue's id and name
        val venueModel = venueDetail ?: VenueDetailModel(venue.id, venue.name, null, null, null, null, null, null)
        moaVenueInfoTopSpacer()
        item(key = "MOAVenueInfoView") {
            VenueInfoView(
                venueModel,
                venue,
                onVenueClick,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppSizes.current.default),
            )
        }
    }
    // The title and artist info share one lazy item, so they scroll in and out together.
    if (isMoa && artistDetail != null) {
        item(key = "ArtistInfo") {
            VerticalSpacer(height = LocalAppSizes.current.big)
            WalletText(
                modifier = Modifier.padding(horizontal = LocalAppSizes.current.default),
                text = rememberLocalizedTextRes(WalletTextRes.detail_event_title),
                color = LocalAppColorScheme.current.typo,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.h1,
            )
            VerticalSpacer(height = LocalAppSizes.current.big)
            ArtistInfoView(
                artistDetail,
                onArtistClick,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppSizes.current.default)
                    .padding(top = LocalAppSizes.current.default),
            )
        }
    }
    // The series text gates this item. The displayed name is the artist's name when present,
    // otherwise the event's name, and it may still be null.
    model?.seriesText?.let { seriesText ->
        val artistName = if (event?.artist?.name != null) event.artist?.name else event?.name
        item(key = "DetailEventInfoView") {
            // Moa and non-Moa use different views and top padding (big versus xl).
            if (isMoa) {
                DetailEventInfoView(
                    seriesText,
                    artistName,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default)
                        .padding(top = LocalAppSizes.current.big),
                )
            } else {
                DetailEventInfoP24View(
                    seriesText,
                    artistName,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default)
                        .padding(top = LocalAppSizes.current.xl),
                )
            }
        }
    }
    if (isMoa) {
        artistDetail?.let { artist ->
            if (!artist.iTunesArtist?.tracks.isNullOrEmpty()) {
                item(key = "ArtistPlaylistView") {
                    ArtistPlaylistView(
                        artist,
                        onPlaylistClick,
                        playingTrackId,
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppSizes.current.default)
                            .padding(top = LocalAppSizes.current.big),
                    )
                }
            }
            // News is shown only for a non-empty news list, independently of the playlist.
            if (!artist.news.isNullOrEmpty()) {
                item(key = "ArtistNewsView") {
                    ArtistNewsItem(artist, onNewsClick)
                }
            }
        }
        // Only the Moa variant ends with the 60 dp bottom spacer; the other variant ends with the
        // sponsors item, which carries its own top spacing instead.
        bottomSpacer()
    } else {
        // The sponsors item is always emitted for the non-Moa variant; isPreviewMode only
        // selects which banner P24InfoProvider returns.
        item(key = "SponsorsView") {
            VerticalSpacer(height = LocalAppSizes.current.sponsorsVSpacing)
            // The banner comes from P24InfoProvider and tracking uses the same callback as the FAQ
            // and souvenir views.
            SponsorsView(
                P24InfoProvider.getSponsorBanner(isPreviewMode),
                onTrackEvent,
                Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Fixed keys mean each of these spacer helpers may be emitted at most once per list; calling one
 * twice would produce a duplicate lazy key.
 */
private fun LazyListScope.seatMapTopSpacer() {
    item(key = "SeatMapTopSpacer") {
        VerticalSpacer(height = LocalAppSizes.current.big)
    }
}

private fun LazyListScope.seatMapBottomSpacer() {
    item(key = "SeatMapBottomSpacer") {
        VerticalSpacer(height = LocalAppSizes.current.big)
    }
}

/**
 * The group type is part of the key, so groups of different types each get their own spacer; a
 * null type ends the key in the string null.
 */
private fun LazyListScope.activeTicketsHeaderBottomSpacer(groupType: TicketGroupingType?) {
    item(key = "ActiveTicketsHeaderBottomSpacer_$groupType") {
        VerticalSpacer(LocalAppSizes.current.small)
    }
}

/**
 * The default gap above an active group header, paired with the small gap below it.
 */
private fun LazyListScope.activeTicketsHeaderTopSpacer(groupType: TicketGroupingType?) {
    item(key = "ActiveTicketsHeaderTopSpacer_$groupType") {
        VerticalSpacer(LocalAppSizes.current.default)
    }
}

/**
 * Only the bottom spacer of inactive groups has a helper; their top spacer is emitted inline
 * because its height depends on whether the seat map is shown.
 */
private fun LazyListScope.inActiveTicketsHeaderBottomSpacer(groupType: TicketGroupingType?) {
    item(key = "InActiveTicketsHeaderBottomSpacer_$groupType") {
        VerticalSpacer(LocalAppSizes.current.small)
    }
}

private fun LazyListScope.souvenirTopSpacer() {
    item(key = "SouvenirTopSpacer") {
        VerticalSpacer(LocalAppSizes.current.default)
    }
}

private fun LazyListScope.fanSaleTopSpacer() {
    item(key = "FanSaleTopSpacer") {
        VerticalSpacer(LocalAppSizes.current.default)
    }
}

private fun LazyListScope.faqSectionTopSpacer() {
    item(key = "FAQSectionTopSpacer") {
        VerticalSpacer(LocalAppSizes.current.default)
    }
}

private fun LazyListScope.moaVenueInfoTopSpacer() {
    item(key = "MOAVenueInfoTopSpacer") {
        VerticalSpacer(height = LocalAppSizes.current.default)
    }
}

/**
 * A fixed 60 dp gap closes the Moa list.
 */
private fun LazyListScope.bottomSpacer() {
    item(key = "BottomSpacer") { VerticalSpacer(60.dp) }
}

@Composable
private fun LazyItemScope.DetailEventItem(
    updateCoverColumnHeight: (Int) -> Unit,
    contentTopPadding: Dp,
    liveEvent: LiveEvent,
    contentTransparency: Float,
    localeToUse: Locale,
    fgColor: Color,
    bgColor: Color,
) {
    // Arguments are passed by position: alpha, top padding, event, locale, then foreground and
    // background colors.
    DetailEventView(
        contentTransparency,
        // No top padding in split mode.
        if (LocalAppDisplayInformation.current.isSplitMode) 0.dp else contentTopPadding,
        liveEvent,
        localeToUse,
        fgColor,
        bgColor,
        // Reports the measured height of the view.
        Modifier.onGloballyPositioned { coordinates ->
            updateCoverColumnHeight(coordinates.size.height)
        },
    )
}

@Composable
private fun LazyItemScope.ArtistNewsItem(
    model: ArtistDetailModel,
    onArtistNewsClick: (Int, String, ArtistNews) -> Unit,
) {
    // ArtistNewsView reports only the index and the news item; this wrapper adds the artist's id
    // to match the three-argument callback.
    ArtistNewsView(
        model,
        { index: Int, artistNews: ArtistNews ->
            onArtistNewsClick(index, model.artistId, artistNews)
        },
        Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppSizes.current.default)
            .padding(top = LocalAppSizes.current.xl),
    )
}

@Composable
private fun GroupHeaderView(
    group: TicketGroupWithPassDetails,
    headerDescription: DetailSubHeader,
    index: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppSizes.current.default)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight with fill lets the title take the space left after the count label, so a
            // long title wraps instead of pushing the count off screen.
            WalletText(
                text = rememberLocalizedTextRes(headerDescription.title),
                modifier = Modifier.weight(1.0f, true),
                color = LocalAppColorScheme.current.typoHeader,
                style = LocalAppTypography.current.specialTitle,
            )
            // When present, the plural label is chosen by the group's ticket count; for example, a
            // group of 3 tickets picks the plural form for 3.
            val subHeader: PluralResourceEnum? = headerDescription.subHeader
            if (subHeader != null) {
                WalletText(
                    text = rememberLocalizedPluralRes(subHeader, group.ticketList.size),
                    modifier = Modifier.padding(start = LocalAppSizes.current.default),
                    style = LocalAppTypography.current.bodyMedium,
                )
            }
        }
        // The subtitle is only shown below the first group header.
        if (index == 0) {
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.detail_ticketgroup_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColorScheme.current.typo,
                style = LocalAppTypography.current.bodyLargeExtraLineHeight,
            )
        }
    }
}

/**
 * Runs its effects as part of EventDetailContent, so it sees the same lists that the lazy content
 * is built from.
 */
@Composable
private fun ScrollToTopEvaluator(
    ticketGroups: List<TicketGroupWithPassDetails>,
    messages: List<Message>,
    lazyListState: LazyListState
) {
    val hasTickets = ticketGroups.isNotEmpty()
    val hasMessages = messages.isNotEmpty()

    // Keyed on the boolean rather than the list, so it runs on first composition and whenever
    // tickets go between none and some. A list that changes while staying non-empty does not
    // scroll.
    LaunchedEffect(hasTickets) {
        if (hasTickets) {
            lazyListState.scrollToItem(0)
        }
    }

    // The same rule applies to messages, so a message list appearing above the tickets brings the
    // view back to the top.
    LaunchedEffect(hasMessages) {
        if (hasMessages) {
            lazyListState.scrollToItem(0)
        }
    }
}

/**
 * Turns scroll position into two alphas. The first is returned for the toolbar background and
 * title, and the second for the header content, as EventDetailScreen uses them.
 */
@Composable
private fun calculateComponentAlphaValues(
    firstItemHeight: Int,
    topBarHeight: Int,
    lazyListState: LazyListState,
    ): Pair<Float, Float> {
    // Derived State for scroll-based progress animation value based on distance
    val scrollProgress by remember(firstItemHeight, topBarHeight) {
        // derivedStateOf reads the list state inside, so progress is recomputed on scroll without
        // changing the remember key. The key changes only when either measured height does.
        derivedStateOf {
            calculateAlphaByFirstItemDistance(
                firstVisibleItemIndex = lazyListState.firstVisibleItemIndex,
                firstVisibleItemScrollOffset = lazyListState.firstVisibleItemScrollOffset,
                firstItemHeight - topBarHeight
            )
        }
    }

    // fade out faster
    val eventDetailElementsAlpha by remember(scrollProgress) {
        derivedStateOf {
            // Falls from 1 at progress 0 to 0 at progress 0.5 and stays 0 above that; progress
            // 0.25 gives (0.5 - 0.25) * 2 = 0.5.
            val alpha = when {
                scrollProgress <= 0.5f -> ((0.5f - scrollProgress) * 2.0f)
                else -> 0.0f
            }
            alpha
        }
    }

    // Linear ramp between progress 0.3 and 0.8
    val mainTopBarContentAlpha by remember(scrollProgress) {
        derivedStateOf {
            // Progress 0.55 gives (0.55 - 0.3) / 0.5 = 0.5; at or below 0.3 the value is 0, at or
            // above 0.8 it is 1.
            val alpha = when {
                scrollProgress >= 0.8f -> 1.0f
                scrollProgress <= 0.3f -> 0.0f
                else -> (scrollProgress - 0.3f) / 0.5f
            }
            alpha
        }
    }

    // Both values are clamped to 0..1 before being returned, first the toolbar alpha and then the
    // header content alpha.
    return Pair(eventDetailElementsAlpha.coerceIn(0f, 1f), mainTopBarContentAlpha.coerceIn(0f, 1f))
}

/**
 * Returns 1 at the top of the list, falling toward 0 as item 0 scrolls away. If item 0 is visible
 * but the height difference is 0 or negative, the result is 1; once item 1 or later is first
 * visible, it is 0.
 */
private fun calculateAlphaByFirstItemDistance(
    firstVisibleItemIndex: Int,
    firstVisibleItemScrollOffset: Int,
    firstItemHeight: Int
): Float {
    return when {
        // Scrolling through first item
        firstVisibleItemIndex == 0 && firstItemHeight > 0 -> {
            // The divisor is 25 percent longer than the height, so progress does not reach 0
            // linearly. With a height of 700, fadeDistance is 875 and an offset of 350 gives 1 -
            // 350/875 = 0.6.
            val fadeDistance =
                firstItemHeight + (firstItemHeight * 0.25f).toInt()
            when {
                // At an offset of 700 or more, with a height of 700, progress drops straight to 0
                // instead of following the ratio, which would still give 0.2 at that point.
                firstVisibleItemScrollOffset >= firstItemHeight -> 0f
                else -> {
                    (1.0f - (firstVisibleItemScrollOffset.toFloat() / fadeDistance)).coerceAtLeast(
                        0f
                    )
                }
            }
        }
        // Item 0 is gone
        firstVisibleItemIndex >= 1 -> 0f
        else -> 1f
    }
}

// Preview of the event detail content, filled with dummy data and no-op callbacks.
@Composable
fun Preview_EventDetailContentP24() {
    // Event, colors and section models all come from PreviewHelper, so the preview shows the
    // content list without a view model.
    val event = PreviewHelper.getPreviewDummyEvent()
    val colors = rememberColorsFromEvent(event)
    // One active group and one sold group exercise both ticket passes, so the seat map slot and
    // both header paths appear.
    val list = listOf(
        TicketGroupWithPassDetails(
            groupType = TicketGroupingType.active,
            detailSubHeader = DetailSubHeader(
                title = TextResourceEnum.detail_ticketgroup_active,
                subTitle = TextResourceEnum.detail_ticketgroup_subtitle,
            ),
            ticketList = listOf(
                TicketWithPassDescription(
                    ticket = PreviewHelper.getTicketWithPass(
                        tdlTicketId = "_ticket_id_1_"
                    ),
                    ticketInfoBasic = PreviewHelper.getTicketInfoBasic(),
                )
            )
        ),
        TicketGroupWithPassDetails(
            groupType = TicketGroupingType.sold,
            detailSubHeader = DetailSubHeader(
                title = TextResourceEnum.detail_ticketgroup_sold,
                subTitle = TextResourceEnum.detail_ticketgroup_subtitle,
            ),
            ticketList = listOf(
                TicketWithPassDescription(
                    ticket = PreviewHelper.getTicketWithPass(
                        tdlTicketId = "_ticket_id_2_"
                    ),
                    ticketInfoBasic = PreviewHelper.getTicketInfoBasic(),
                ),
            )
        ),
    )
    val messageHubMessages = PreviewHelper.getMessageHubMessages()
    val artistDetailModel = PreviewHelper.getArtistDetailModel()
    val venueDetailModel = PreviewHelper.getVenueDetailModel()
    val catalogDetailModel = PreviewHelper.getCatalogDetailModel()
    // Wrapped in the P24 theme, so it shows the theme's colors; which sections appear still
    // depends on the feature toggle that is provided.
    P24WalletAppTheme {
        Surface {
            // The callbacks ignore their inputs, so interacting with the preview has no effect.
            EventDetailContent(
                modifier = Modifier,
                listState = rememberLazyListState(),
                headerContentVisibleAlpha = 1.0f,
                topAppBarHeightInDp = 0.dp,
                tdlEventIdFromNavegationArg = "proin",
                statusBarColorArgb = colors.first,
                containerColorArgb = colors.second,
                appLocale = PreviewHelper.appLocale,
                onClick = { _, _ -> },
                onActionClick = { _, _ -> },
                messagePreviewList = messageHubMessages,
                onShowMessage = { },
                isLoggedIn = true,
                trackEvent = { },
                ticketGroupsWithPassDetails = list,
                event = event,
                artistInfoModel = artistDetailModel,
                venueInfoModel = venueDetailModel,
                catalogDetailModel = catalogDetailModel,
                isResaleAllowed = false,
                isEventRefundAllowed = false,
                onFanSaleCtaClick = { },
                onVenueClick = { },
                onArtistClick = { },
                onPlayAudio = { _, _ -> },
                playingTrackId = null,
                onOpenNews = { _, _, _ -> },
                onHeaderHeightChanged = { },
                onCancelEventClick = { },
                onToggleTicketInfoToggle = { },
                onOpenWebView = { },
            )
        }
    }
}

@Preview(name = "EventDetail Content", group = "Mobile")
@Composable
fun Preview_EventDetailContentP24Dark() {

    val uiState = PreviewHelper.getPreviewDummyEvent()

    // The pair is unpacked into foreground and container colors, the same two roles
    // EventDetailScreen passes.
    val (topAppBarButtonColor, collapsingTitlesColor) = rememberColorsFromEvent(event = uiState)

    val ticketGroups = listOf(
        TicketGroupWithPassDetails(
            groupType = TicketGroupingType.active,
            detailSubHeader = DetailSubHeader(
                title = TextResourceEnum.detail_ticketgroup_sold,
                quantity = 1,
                subTitle = TextResourceEnum.detail_ticketgroup_subtitle,
            ),
            ticketList = listOf(TicketWithPassDescription(PreviewHelper.getTicketWithPass("_ticket_id_1_"),PreviewHelper.getTicketInfoBasic()))
        ),
        TicketGroupWithPassDetails(
            groupType = TicketGroupingType.sold,
            detailSubHeader = DetailSubHeader(
                title = TextResourceEnum.detail_ticketgroup_sold,
                subTitle = TextResourceEnum.detail_ticketgroup_subtitle,
            ),
            ticketList = listOf(TicketWithPassDescription(PreviewHelper.getTicketWithPass("_ticket_id_2_"),PreviewHelper.getTicketInfoBasic()))
        )

    )
    val messageHubMessages = PreviewHelper.getMessageHubMessages()
    val artistDetailModel = PreviewHelper.getArtistDetailModel()
    val venueDetailModel = PreviewHelper.getVenueDetailModel()
    val genreGroupCatalogDetailModel = PreviewHelper.getCatalogDetailModel()

    // Same content as the previous function, but under DynamicWalletAppTheme called with false.
    DynamicWalletAppTheme(false) {
        Surface {

            EventDetailContent(
                modifier = Modifier,
                listState = rememberLazyListState(),
                headerContentVisibleAlpha = 1.0f,
                topAppBarHeightInDp = 0.dp,
                tdlEventIdFromNavegationArg = "proin",
                statusBarColorArgb = topAppBarButtonColor,
                containerColorArgb = collapsingTitlesColor,
                appLocale = PreviewHelper.appLocale,
                onClick = { _, _ -> },
                onActionClick = { _, _ -> },
                messagePreviewList = messageHubMessages,
                onShowMessage = { },
                isLoggedIn = true,
                trackEvent = { },
                ticketGroupsWithPassDetails = ticketGroups,
                event = uiState,
                artistInfoModel = artistDetailModel,
                venueInfoModel = venueDetailModel,
                catalogDetailModel = genreGroupCatalogDetailModel,
                isResaleAllowed = false,
                isEventRefundAllowed = false,
                onFanSaleCtaClick = { },
                onVenueClick = { },
                onArtistClick = { },
                onPlayAudio = { _, _ -> },
                playingTrackId = null,
                onOpenNews = { _, _, _ -> },
                onHeaderHeightChanged = { },
                onCancelEventClick = { },
                onToggleTicketInfoToggle = { },
                onOpenWebView = { },
            )
        }
    }

}

@Preview(name = "Loading State", group = "Mobile")
@Composable
private fun Preview_Loading() {

    DynamicWalletAppTheme {

        Surface {
            // Shows only a progress spinner; it does not render EventLoadingContent.
            CircularProgressIndicator()
        }

    }

}

/**
 * Reads the state when called, so the web event id matches the event loaded at tap time.
 */
private fun openMessageHubInfo(
    style: DeviceDependentDialogStyle,
    navigator: DestinationsNavigator,
    uiState: State<EventDetailScreenState>,
    messageId: String
) {
    uiState.value.run {
        DialogDestinationNavigator.navigateToMessageHubInfo(
            style,
            navigator,
            MessageHubInfoDialogScreenNavArgs(
                messageId = messageId,
                webEventId = event?.webEventId
            )
        )
    }
}

/**
 * Only the text of the venue info item is replaced; the isMOA value arrives as useCallback.
 */
private fun openVenueInfo(
    viewModel: EventDetailScreenViewModel,
    useCallback: Boolean,
    isPreviewMode: Boolean,
    venueInfoLabel: String?,
    venueData: VenueInfoClickData
) {
    // Only the item's text is replaced by venueInfoLabel (the venue info label, used as the web view
    // title); the rest of venueData is passed through unchanged via copy, along with both flags.
    viewModel.venueNavigation(
        useCallback,
        isPreviewMode,
        venueData.copy(
            venueInfoItem = venueData.venueInfoItem.copy(text = venueInfoLabel)
        )
    )
}

/**
 * Transparent or colored depending on the caller's arguments. Both the title and the icon use
 * fgColor, and the caller fades only the title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("NoOpsInPresentationClass", "LongMethod")
private fun EventDetailContentTopAppBar(
    toolbarBackgroundColor: Color,
    toolbarAlphaAnimated: Float,
    uiState: EventDetailScreenState,
    fgColor: Color,
    backButtonHint: String,
    onNavBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    TopAppBar(
        title = {
            WalletText(
                text = rememberAttributedTitle(event = uiState.event, textStyle = LocalAppTypography.current.h2, textColor = fgColor),
                modifier = Modifier.alpha(alpha = toolbarAlphaAnimated),
                color = fgColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        modifier = modifier.fillMaxWidth(),
        navigationIcon = {
            if (!LocalAppDisplayInformation.current.isSplitMode) {
                // In split mode no back button is drawn, since the screen is one pane of a split
                // layout.
                IconButton(
                    modifier = Modifier.semantics {
                        role = Role.Button
                        // The icon has no content description, so this accessibility action
                        // carries the back hint as its label. It calls the same callback as a tap
                        // and returns true to report that it was handled.
                        onClick(backButtonHint) {
                            onNavBack(); true
                        }
                    },
                    onClick = {
                        Log.d("EventDetailScreen", " --> IconButton.onClick")
                        onNavBack()
                    },
                    content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = fgColor
                        )
                    }
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = toolbarBackgroundColor,
            titleContentColor = fgColor,
            navigationIconContentColor = fgColor
        )
    )
}
