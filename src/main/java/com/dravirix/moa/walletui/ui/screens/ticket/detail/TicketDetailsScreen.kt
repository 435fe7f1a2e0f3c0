/*
 * Renders the detail page of one ticket as a lazy list. TicketDetailScreen reads three colors from
 * the ticket's print data, plus typography and feature toggles from composition locals, and hands
 * them to ticketDetailItems. That function decides which keyed list items exist: header, titles,
 * seat and admission info, auxiliary data, actions, info blocks, and either banners or a bottom
 * spacer. Clicks flow back out only through the caller's callbacks, and action clicks are wrapped
 * into TicketActionData carrying the ticket's tdlTicketId. The MOA toggle hides the action
 * headline and the expandable auxiliary block, changes the header background, and always picks the
 * bottom spacer over the banners.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.sp
import com.dravirix.moa.android.core.ui.formatting.time.rememberTimeFormatter
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.getFgBgSeColorFromTicketPrintData
import java.util.Locale
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.connect.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.secondary.WalletSecondaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.p24only.BannerView
import com.dravirix.moa.walletui.ui.screens.p24only.SponsorsView
import com.dravirix.moa.walletui.ui.screens.p24only.souvenirticket.SouvenirTicketView
import com.dravirix.moa.walletui.ui.screens.ticket.detail.views.AddToGoogleWalletButton
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.LinkProviderData
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.TicketHeadView
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.TicketOptionsPillButton
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.isLight
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import androidx.compose.foundation.layout.Arrangement
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.AdditionalInfoView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.AdmissionInfoSection
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatView
import com.dravirix.moa.walletui.ui.utils.resolveAdmissionData
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import com.dravirix.moa.walletui.ui.screens.ticket.detail.views.AuxDataView
import androidx.compose.foundation.border
import androidx.compose.ui.text.style.TextAlign
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions.PrimaryTicketActions
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions.SecondaryTicketActionsView
import com.dravirix.moa.walletui.ui.screens.ticket.detail.views.TicketStateDescriptionView
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketOption
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketOptionKey
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import androidx.compose.material3.Surface
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.dravirix.moa.walletui.ui.common.extensions.getAbbreviation
import com.dravirix.moa.walletui.ui.screens.dialog.WalletAlertDialogView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import com.dravirix.moa.walletui.ui.utils.TimeUtils
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoElement
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.walletui.ui.theme.p24.P24WalletAppTheme
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

private const val TAG = "TicketDetailScreen"

/**
 * Stateless screen: the expanded state of the auxiliary block, the loading flag and every action
 * belong to the caller. The screen only maps its parameters onto ticketDetailItems, renaming
 * several on the way: onStartValidation becomes onHeaderClick, onShowWebView becomes
 * onSouvenirTicketClick, and onHandleRepersonalizationAction becomes onRepersonalize.
 */
@Composable
fun TicketDetailScreen(
    eventPostponedInfo: LiveEventPostponedInfo?,
    backgroundColor: Color,
    event: LiveEvent?,
    isExpandableAuxiliaryVisible: Boolean,
    loginState: LoginState,
    ticket: TicketWithActionsAndInfo,
    onHandleTicketAction: (TicketActionData) -> Unit,
    onToggleDisplayBrightness: (Boolean) -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    onStartValidation: () -> Unit,
    appLocale: Locale,
    onAddToGoogleWallet: (aztecCode: String) -> Unit,
    onShowWebView: (WebViewScreenNavArgs) -> Unit,
    modifier: Modifier = Modifier,
    isCurrentPage: Boolean = true,
    onHandleRepersonalizationAction: (String) -> Unit,
    onExpandableAuxiliaryVisibilityChangeRequest: () -> Unit,
    isLoadingFanSalePlatformInfoLink: Boolean,
    onShowTicketOptions: () -> Unit
) {
    // True under preview tooling; it is forwarded as isPreviewMode so the banner and sponsor
    // providers receive it.
    val isInspectionMode = LocalInspectionMode.current
    val ticketPrintData = ticket.ticket.printData
    // The three returned colors are used as follows: foreground for text and labels (passed as
    // primaryColor), background for the surface behind every body item, and the third as the
    // secondary color. The header does not use them; it keeps its own backgroundColor parameter.
    val (fgColor: Color, bgColor: Color, seColor: Color) = getFgBgSeColorFromTicketPrintData(
        ticketPrintData?.colors
    )
    // Style routing: bodyLarge styles the first additional title, and the same style, as
    // labelStyle, the second additional title. The 26 sp bold style is used for the print title
    // and bodyMediumLight for the event date text.
    val bodyLarge = LocalAppTypography.current.bodyLarge
    val labelStyle = LocalAppTypography.current.bodyLarge
    val style = LocalAppTypography.current.bodyMediumBold.copy(fontSize = 26.sp)
    val bodyMediumLight = LocalAppTypography.current.bodyMediumLight
    // Both toggles are read once here and passed down as plain booleans, so the item builders
    // branch on this composition's values.
    val (isMoa, showSponsorsView) = LocalAppUIFeatureToggle.current.let { it.isMOA to it.showSponsorsView }
    // The remembered formatter is used only to resolve admission data in the seat item.
    val timeFormatter = rememberTimeFormatter()

    // Only the caller's modifier is applied; the list adds no padding or background itself, so
    // each item paints its own background and insets.
    LazyColumn(
        modifier = modifier,
    ) {
        ticketDetailItems(
            ticketWithActionsAndInfo = ticket,
            postponedInfo = eventPostponedInfo,
            primaryColor = fgColor,
            surfaceColor = bgColor,
            titleStyle = bodyLarge,
            formatter = timeFormatter,
            subtitleStyle = style,
            labelStyle = labelStyle,
            headerColor = backgroundColor,
            liveEvent = event,
            onActionClick = onHandleTicketAction,
            valueStyle = bodyMediumLight,
            secondaryColor = seColor,
            loginState = loginState,
            onToggleDisplayBrightness = onToggleDisplayBrightness,
            onHeaderClick = onStartValidation,
            locale = appLocale,
            onAddToWallet = onAddToGoogleWallet,
            isCurrentPage = isCurrentPage,
            onShowTicketOptions = onShowTicketOptions,
            showP24Banners = showSponsorsView,
            isAuxExpanded = isExpandableAuxiliaryVisible,
            onToggleAuxExpanded = onExpandableAuxiliaryVisibilityChangeRequest,
            isMoa = isMoa,
            isPreviewMode = isInspectionMode,
            onTrackEvent = onTrackEvent,
            isLoadingFanSalePlatformInfoLink = isLoadingFanSalePlatformInfoLink,
            onSouvenirTicketClick = onShowWebView,
            onRepersonalize = onHandleRepersonalizationAction
        )
    }
}

// Adds the header, print data, auxiliary lists, actions, pass and banner items to the ticket detail list.
private fun LazyListScope.ticketDetailItems(
    ticketWithActionsAndInfo: TicketWithActionsAndInfo,
    isMoa: Boolean,
    headerColor: Color,
    liveEvent: LiveEvent?,
    onActionClick: (TicketActionData) -> Unit,
    loginState: LoginState,
    onToggleDisplayBrightness: (Boolean) -> Unit,
    onHeaderClick: () -> Unit,
    locale: Locale,
    isCurrentPage: Boolean,
    onShowTicketOptions: () -> Unit,
    showP24Banners: Boolean,
    surfaceColor: Color,
    postponedInfo: LiveEventPostponedInfo?,
    primaryColor: Color,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle,
    labelStyle: TextStyle,
    valueStyle: TextStyle,
    secondaryColor: Color,
    formatter: AndroidTimeFormatter,
    isAuxExpanded: Boolean,
    onToggleAuxExpanded: () -> Unit,
    isLoadingFanSalePlatformInfoLink: Boolean,
    onRepersonalize: (String) -> Unit,
    onAddToWallet: (String) -> Unit,
    isPreviewMode: Boolean,
    onTrackEvent: (TrackingEventKey) -> Unit,
    onSouvenirTicketClick: (WebViewScreenNavArgs) -> Unit,
) {
    // The header item is always added; every other item depends on print data or flags. Keys are
    // fixed strings and LazyColumn requires unique keys, so each keyed item can appear at most
    // once in the list.
    item(key = "ticketHeadView") {
        // Arguments are positional: isMoa lands in useSchemeBackground, so under MOA the header
        // ignores headerColor and uses the scheme's actionBackground.
        TicketDetailItem(
            isMoa, headerColor, ticketWithActionsAndInfo, liveEvent, onActionClick, loginState,
            onToggleDisplayBrightness, onHeaderClick, locale, isCurrentPage, onShowTicketOptions
        )
    }
    val printData = ticketWithActionsAndInfo.ticket.printData
    // Everything below sits inside this check, including the closing spacer or banners. A ticket
    // without print data therefore shows only the header item.
    if (printData != null) {
        item(key = "printData") {
            // By position, titleStyle styles the first additional title, subtitleStyle the print
            // title, labelStyle the second additional title and valueStyle the event date.
            TicketDetailsContent(surfaceColor, postponedInfo, printData, locale, primaryColor, titleStyle, subtitleStyle, labelStyle, valueStyle)
        }
        item(key = "seatView") {
            // surfaceColor arrives as backgroundColor, so the admission and seat info share the
            // body background.
            TicketDetailItemContent(ticketWithActionsAndInfo, liveEvent, formatter, primaryColor, secondaryColor, surfaceColor, printData)
        }
        val auxiliary = printData.auxiliary
        if (auxiliary != null) {
            // These items carry no key and are identified by their position. Each entry is wrapped
            // in a Box painted with surfaceColor, so the body color continues under every entry.
            items(auxiliary) { auxiliaryData ->
                Box(Modifier.background(surfaceColor)) {
                    AuxDataView(auxiliaryData, Modifier.fillMaxWidth(), primaryColor, secondaryColor, surfaceColor)
                }
            }
        }
        // For MOA, the expandable auxiliary block and its toggle button are left out entirely.
        if (!isMoa) {
            // The animated block and its toggle button are added together, and only when there is
            // at least one expandable entry. A null or empty list adds neither.
            if (!printData.expandableAuxiliary.isNullOrEmpty()) {
                item(key = "auxExpandableView") {
                    // The section stays in the list while collapsed; isAuxExpanded only drives its
                    // AnimatedVisibility. Expanding therefore animates inside the existing item
                    // instead of inserting a new one.
                    ExpandableAuxiliarySection(isAuxExpanded, surfaceColor, printData, primaryColor, secondaryColor)
                }
                item(key = "auxExpandableAction") {
                    // The accessibility label comes from one fixed resource and does not follow
                    // isAuxExpanded, whereas the visible button text does.
                    val a11yLabel = rememberLocalizedTextRes(WalletTextRes.a11y_aux_data_buton_show)
                    Box(modifier = Modifier.fillMaxWidth().background(surfaceColor)) {
                        val buttonModifier = Modifier
                            .semantics { buttonSemantics(a11yLabel, onToggleAuxExpanded) }
                            .fillMaxWidth()
                            .padding(LocalAppSizes.current.default)
                        // The text follows the caller-owned flag: the expanded state shows the
                        // hide text and the collapsed state the show text.
                        val buttonText = if (isAuxExpanded) {
                            rememberLocalizedTextRes(TextResourceEnum.ticket_aux_data_buton_hide)
                        } else {
                            rememberLocalizedTextRes(TextResourceEnum.ticket_aux_data_buton_show)
                        }
                        WalletSecondaryButton(buttonText, { onToggleAuxExpanded() }, buttonModifier, true)
                    }
                }
            }
        }
        // When liveEvent is null, a fixed literal is passed instead, so the action views always
        // receive a non-null string.
        val webEventId = liveEvent?.webEventId ?: "webEventID"
        // With a broken login the whole actions section is left out. The repersonalization row
        // below is still added, and in that case it adds a leading spacer of its own.
        if (!loginState.isLoginBroken) {
            val primaryActions = ticketWithActionsAndInfo.ticketInfoBottom?.primaryActions
            val secondaryActions = ticketWithActionsAndInfo.ticketInfoBottom?.secondaryActions
            // The item appears when at least one list has entries. Inside, each list is drawn
            // whenever it is non-null, so an empty list next to a non-empty one still reaches its
            // view.
            if (!primaryActions.isNullOrEmpty() || !secondaryActions.isNullOrEmpty()) {
                item(key = "My options section") {
                    // isMoa is passed as hideHeadline, so under MOA the headline above the actions
                    // is omitted.
                    ticketDetailItemContent(
                        isMoa, secondaryActions, ticketWithActionsAndInfo, primaryActions, webEventId,
                        onActionClick, isLoadingFanSalePlatformInfoLink
                    )
                }
            }
        }
        // Added only when the ticket has a repersonalization URL. That URL is what eventually
        // reaches onRepersonalize.
        ticketWithActionsAndInfo.repersonalizationUrl?.let { url ->
            item(key = "repersonalization section") {
                ticketDetailScreenItem(loginState, webEventId, onRepersonalize, url)
            }
        }
        // Added only when the order ticket offers a wallet URL; the button click passes that URL
        // to onAddToWallet.
        ticketWithActionsAndInfo.ticket.orderTicket?.eTicketDownloadUrls?.walletUrl?.let { walletUrl ->
            item(key = "eTicketAddToWallet") {
                AddToGoogleWalletButton({ onAddToWallet(walletUrl) }, Modifier.fillMaxWidth())
            }
        }
        // Each optional info block below gets its own keyed item with an extra-large spacer above
        // it. passTicketInfo and orderData use the clickable view; fanSaleTicketInfo and
        // personalisationInfo use the plain block view.
        ticketWithActionsAndInfo.passTicketInfo?.let { passTicketInfo ->
            item(key = "passTicketInfo") {
                VerticalSpacer(LocalAppSizes.current.xl)
                TicketDetailClickable(passTicketInfo, textColor = LocalAppColorScheme.current.primary)
            }
        }
        ticketWithActionsAndInfo.fanSaleTicketInfo?.let { fanSaleTicketInfo ->
            item(key = "fanSaleTicketInfo") {
                VerticalSpacer(LocalAppSizes.current.xl)
                TicketDetailBlockView(fanSaleTicketInfo, textColor = LocalAppColorScheme.current.primary)
            }
        }
        ticketWithActionsAndInfo.orderData?.let { orderData ->
            item(key = "orderData") {
                VerticalSpacer(LocalAppSizes.current.xl)
                TicketDetailClickable(orderData, textColor = LocalAppColorScheme.current.primary)
            }
        }
        // The flag alone does not add the item: if showPersonalizationInfo is true but
        // personalisationInfo is null, nothing is shown.
        if (ticketWithActionsAndInfo.showPersonalizationInfo && ticketWithActionsAndInfo.personalisationInfo != null) {
            item(key = "personalisationInfo") {
                VerticalSpacer(LocalAppSizes.current.xl)
                TicketDetailBlockView(ticketWithActionsAndInfo.personalisationInfo, textColor = LocalAppColorScheme.current.primary)
            }
        }
        // Added only when the pass has been forwarded to its holder. Its content takes no
        // per-ticket data.
        if (ticketWithActionsAndInfo.hasPassBeenForwardedToHolder) {
            item(key = "hasPassBeenForwardedToHolder", content = `ComposableSingletons$TicketDetailsScreenKt`.`lambda$-641274637`)
        }
        // Exactly one of the banner item and the trailing spacer is added. Banners need a non-MOA
        // variant and showP24Banners to be set; otherwise, including for MOA, the spacer is used.
        if (!isMoa && showP24Banners) {
            // The content runs top to bottom: a spacer, the games app banner, the souvenir ticket
            // entry, the sponsor gap and the sponsors. All three views report their tracking keys
            // through onTrackEvent.
            item(key = "BannerView") {
                VerticalSpacer(LocalAppSizes.current.xl)
                val bannerModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppSizes.current.default)
                // Whether the games app banner is shown depends on the current feature toggle and
                // on isPreviewMode.
                val gamesAppBanner = P24InfoProvider.getGamesAppBanner(
                    isPreviewMode,
                    LocalAppUIFeatureToggle.current.showGamesAppBanner
                )
                // The banner gets its own tracking key and accessibility hint. The lambda forwards
                // whatever key BannerView emits to onTrackEvent unchanged.
                BannerView(
                    gamesAppBanner,
                    { trackingEventKey -> onTrackEvent(trackingEventKey) },
                    TrackingEventKey.BANNER_PARIS_2024,
                    WalletTextRes.a11y_banner_hint_games_app,
                    bannerModifier
                )
                // The extra top padding separates the souvenir entry from the banner above it.
                val souvenirModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppSizes.current.default)
                    .padding(top = LocalAppSizes.current.default)
                // onSouvenirTicketClick is the screen's onShowWebView, so the navigation args from
                // this entry go straight to the caller.
                SouvenirTicketView(
                    onSouvenirTicketClick,
                    { trackingEventKey -> onTrackEvent(trackingEventKey) },
                    souvenirModifier
                )
                // The gap before the sponsors comes from the theme's sponsorsVSpacing, not from
                // the default size.
                Spacer(Modifier.size(LocalAppSizes.current.sponsorsVSpacing))
                val sponsorsModifier = Modifier.fillMaxWidth()
                SponsorsView(
                    P24InfoProvider.getSponsorBanner(isPreviewMode),
                    { trackingEventKey -> onTrackEvent(trackingEventKey) },
                    sponsorsModifier
                )
            }
        } else {
            // The closing spacer is 50 dp high, passed through navigationBarEdgeToEdge and painted
            // with surfaceColor, so the list ends on the body color.
            item(key = "Spacer") {
                Spacer(
                    Modifier
                        .height(50.dp)
                        .navigationBarEdgeToEdge()
                        .background(surfaceColor)
                )
            }
        }
    }
}

/**
 * Builds the header item: a colored column that holds TicketHeadView followed by either the ticket
 * options pill or a closing spacer. Spacing depends on whether the ticket has a pass. Pass tickets
 * get xl above and large below; other tickets get large above and default below. The bottom spacer
 * is only used when no pill is shown.
 */
@Composable
private fun TicketDetailItem(
    useSchemeBackground: Boolean,
    backgroundColor: Color,
    info: TicketWithActionsAndInfo,
    event: LiveEvent?,
    onTicketAction: (TicketActionData) -> Unit,
    state: LoginState,
    onToggleDisplayBrightness: (Boolean) -> Unit,
    onHeadClick: () -> Unit,
    locale: Locale,
    isShownOnScreen: Boolean,
    onTicketOptionsClick: () -> Unit
) {
    // Shadows the parameter. When useSchemeBackground is true (the MOA flag at the call site), the
    // scheme's actionBackground wins; otherwise the passed color is used.
    val backgroundColor = if (useSchemeBackground) {
        LocalAppColorScheme.current.actionBackground
    } else {
        backgroundColor
    }
    val isPassTicket = info.ticket.pass != null

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = backgroundColor)
        ) {
            VerticalSpacer(
                height =
                    if (isPassTicket) {
                        LocalAppSizes.current.xl
                    } else {
                        LocalAppSizes.current.large
                    }
            )

            // Computed from the background actually painted, so the header chooses its contrast
            // from the resolved color rather than from the parameter.
            val darkForeground = backgroundColor.isLight()

            // Remembered on info and onTicketAction, so TicketHeadView gets the same lambda
            // instance across recompositions until either one changes. From the link data only
            // ticketAction is used; the ticket id always comes from info.
            val onShare: (LinkProviderData) -> Unit = remember(info, onTicketAction) {
                return@remember { linkProviderData ->
                    Log.d("TicketDetailScreen", "onSharedClicked from TicketHeadView : $linkProviderData")
                    onTicketAction(
                        TicketActionData(
                            tdlTicketId = info.ticket.tdlTicketId,
                            ticketAction = linkProviderData.ticketAction
                        )
                    )
                }
            }

            TicketHeadView(
                ticketDataWithActionsAndInfo = info,
                event = event,
                onSharedClicked = onShare,
                loginState = state,
                isHeaderBackgroundLightColor = darkForeground,
                onToggleDisplayBrightness = onToggleDisplayBrightness,
                onStartValidation = onHeadClick,
                appLocale = locale,
                isShownOnScreen = isShownOnScreen,
                modifier = Modifier
                    .fillMaxWidth()
            )

            // When the pill is shown, the bottom spacer is replaced by the pill box's small
            // vertical padding.
            if (info.showTicketOptionsButton) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalAppSizes.current.small)
                ) {
                    TicketOptionsPillButton(
                        text = rememberLocalizedTextRes(WalletTextRes.ux_my_ticket_info_option),
                        onClick = onTicketOptionsClick
                    )
                }
            } else {
                VerticalSpacer(
                    height =
                        if (isPassTicket) {
                            LocalAppSizes.current.large
                        } else {
                            LocalAppSizes.current.default
                        }
                )
            }
        }
    }
}

// Item content of the ticket details list: the postponed event info card, the titles and the date text.
@Composable
private fun LazyItemScope.TicketDetailsContent(
    mainBgColor: Color,
    postponedInfo: LiveEventPostponedInfo?,
    data: TicketPrintData,
    locale: Locale,
    textColor: Color,
    titleStyle: TextStyle,
    ticketTitleTextStyle: TextStyle,
    noteStyle: TextStyle,
    eventDateTextStyle: TextStyle,
) {
    // The outer Box paints the body color across the full width, and the Column adds the
    // horizontal default padding. The text is inset while the background is not.
    Box(
        modifier = Modifier
            .background(mainBgColor)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppSizes.current.default)
        ) {
            // The postponed card comes first and only when postponed info exists; it adds its own
            // top spacer.
            postponedInfo?.let {
                EventPostponedInfoCard(it, locale)
            }
            // Exactly one default spacer precedes the titles when at least one of them exists.
            // With additionalTitle1 set, that title takes the spacer and printTitle follows
            // directly. With neither title set, no spacer is added here.
            data.additionalTitle1?.let {
                VerticalSpacer(LocalAppSizes.current.default)
                WalletText(it, color = textColor, style = titleStyle)
            }
            data.printTitle?.let {
                // The spacer is only needed when no additional title came before it
                if (data.additionalTitle1 == null) {
                    VerticalSpacer(LocalAppSizes.current.default)
                }
                WalletText(it, color = textColor, style = ticketTitleTextStyle)
            }
            // This Spacer has no explicit size; its top padding alone gives it a height of the
            // default size. That gap separates the titles from the second additional title and the
            // date.
            Spacer(
                modifier = Modifier
                    .padding(top = LocalAppSizes.current.default)
                    .background(mainBgColor)
            )
            data.additionalTitle2?.let {
                WalletText(it, color = textColor, style = noteStyle)
            }
            // The event date text is shown exactly as the print data holds it; no formatting
            // happens here.
            data.eventDateTime?.let {
                WalletText(it, color = textColor, style = eventDateTextStyle)
            }
        }
    }
}

// Detail content of a single ticket item: admission info, seat view and
// additional seat info laid out in a column.
@Composable
private fun LazyItemScope.TicketDetailItemContent(
    info: TicketWithActionsAndInfo,
    event: LiveEvent?,
    formatter: AndroidTimeFormatter,
    primaryColor: Color,
    secondaryColor: Color,
    backgroundColor: Color,
    data: TicketPrintData
) {
    // The column is painted with the body background color, so the seat and admission block
    // matches the surrounding items.
    Column(
        modifier = Modifier.background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        VerticalSpacer(height = LocalAppSizes.current.default)

        // Resolve admission data once per ticket.

        val admissionData = remember(info, event) {
            // Keyed on info and the event, so a new event recomputes this; a new formatter alone
            // does not.
            info.ticket.resolveAdmissionData(
                liveEvent = event,
                timeFormatter = formatter
            )
        }

        // The admission section appears only when admission data can be resolved for the ticket;
        // the seat view below is always drawn.
        if (admissionData != null) {
            AdmissionInfoSection(
                modifier = Modifier.padding(horizontal = LocalAppSizes.current.default),
                timeslotAdmissionData = admissionData,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor
            )
        }

        // Seating comes from info.seatingInfo, not from the print data, and this view always
        // passes false for showRight.
        SeatView(
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            seatingInfo = info.seatingInfo,
            modifier = Modifier.padding(all = LocalAppSizes.current.default),
            showRight = false
        )

        // The extra seat info comes from the print data and is padded less vertically than
        // horizontally.
        data.additionalSeatInfo?.let { additionalSeatInfo ->
            AdditionalInfoView(
                modifier = Modifier.padding(
                    horizontal = LocalAppSizes.current.default,
                    vertical = LocalAppSizes.current.small
                ),
                value = additionalSeatInfo,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor
            )
        }
    }
}

/**
 * Shows the expandable auxiliary entries with an animated reveal. When visible becomes true,
 * AnimatedVisibility expands from the top and fades in; when it becomes false, the block shrinks
 * toward the top and fades out. animateContentSize on the enclosing Box smooths the item's height
 * change within the list. Once the exit animation finishes, nothing is drawn while the block is
 * collapsed.
 */
@Composable
private fun LazyItemScope.ExpandableAuxiliarySection(
    visible: Boolean,
    backgroundColor: Color,
    data: TicketPrintData,
    labelColor: Color,
    valueColor: Color,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
    ) {
        AnimatedVisibility(
            visible = visible,
            enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
            exit =
                shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor),
            ) {
                // A null list draws nothing. labelColor and valueColor become AuxDataView's
                // primary and secondary colors, in the same way as the non-expandable entries.
                data.expandableAuxiliary?.forEach { aux ->
                    Box(Modifier.background(backgroundColor)) {
                        AuxDataView(
                            data = aux,
                            modifier = Modifier.fillMaxWidth(),
                            primaryColor = labelColor,
                            secondaryColor = valueColor,
                            backgroundColor = backgroundColor,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adds button semantics to a node: the Button role and a click action labeled for accessibility
 * services. The action runs the callback and returns true, which reports the click as handled.
 */
private fun SemanticsPropertyReceiver.buttonSemantics(
    label: String,
    action: () -> Unit,
) {
    role = Role.Button
    onClick(label) {
        action()
        true
    }
}

/**
 * Builds the actions section in a fixed order: optional headline, secondary actions, ticket status
 * description, transfer option message and primary actions. Each part appears only when its data
 * is present; hideHeadline removes only the headline. The two action lists use separate click
 * helpers that both forward a TicketActionData.
 */
@Composable
private fun LazyItemScope.ticketDetailItemContent(
    hideHeadline: Boolean,
    secondaryActions: List<ActionInfo>?,
    info: TicketWithActionsAndInfo,
    primaryActions: List<ActionInfo>?,
    webEventId: String,
    onActionSelected: (TicketActionData) -> Unit,
    isLoadingFanSalePlatformInfoLink: Boolean = true,
) {
    val localColorScheme = LocalAppColorScheme.current
    val localTypography = LocalAppTypography.current
    val localSizes = LocalAppSizes.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(localSizes.default)
        if (!hideHeadline) {
            val color = localColorScheme.typoHeader
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.ticket_cta_headline),
                modifier = Modifier
                    .padding(
                        start = localSizes.default,
                        bottom = localSizes.default
                    ),
                color = color,
                style = localTypography.h2
            )
        }
        if (secondaryActions != null) {
            val modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = localSizes.default
                )
            // The click handler is remembered on onActionSelected and info, then routed through
            // onSecondaryActionClicked, which logs the action and forwards it with the ticket's
            // id.
            SecondaryTicketActionsView(
                webEventId = webEventId,
                ticketActions = secondaryActions,
                modifier = modifier,
                onActionClicked = remember(onActionSelected, info) {
                    { data ->
                        onSecondaryActionClicked(onActionSelected, info, data)
                    }
                }
            )
        }
        // The status text is shown without its own headline, since showHeadline is false.
        info.ticketInfoBottom?.statusInfo?.let { status ->
            val modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = localSizes.default
                )
            TicketStateDescriptionView(
                ticketStatusInfo = status,
                textColor = localColorScheme.primary,
                modifier = modifier,
                showHeadline = false
            )
        }
        // The transfer message depends on the same flag that shows the options pill in the header.
        // Without that flag, no message appears even if a TRANSFER option exists.
        if (info.showTicketOptionsButton) {
            // Message of the transfer option, shown in a bordered box
            info.ticketOptions.firstOrNull { it.actionKey == TicketOptionKey.TRANSFER }?.let { ticketOption ->
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = localSizes.default
                    )
                    .border(
                        2.dp, localColorScheme.typo,
                        localShapes.current.sm
                    )
                    .padding(
                        horizontal = localDimens.current.container.padding.md,
                        vertical = localDimens.current.container.padding.md
                    )

                // The modifier order is: outer horizontal padding, then a 2 dp border in the small
                // shape, then md inner padding. The border therefore sits inside the screen inset,
                // and the text keeps its distance from the border. Only the first TRANSFER option
                // is shown.
                Box(modifier, contentAlignment = Alignment.TopStart) {
                    WalletText(
                        text = ticketOption.message,
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = localTypography.bodyMedium,
                        textAlign = TextAlign.Start
                    )
                }
                VerticalSpacer(localSizes.default)
            }
        }
        if (primaryActions != null) {
            val modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = localSizes.default)
            // The click handler is remembered in the same way as for secondary actions, and the
            // fan sale loading flag is passed only to the primary actions.
            PrimaryTicketActions(
                webEventId = webEventId,
                ticketActions = primaryActions,
                modifier = modifier,
                isLoadingFanSalePlatformInfoLink = isLoadingFanSalePlatformInfoLink,
                onActionClicked = remember(onActionSelected, info) {
                    { data ->
                        onPrimaryActionClicked(onActionSelected, info, data)
                    }
                }
            )
        }
    }
}

// Card telling the user that the event date has changed; tapping it opens the
// date-changed info dialog.
@Composable
private fun EventPostponedInfoCard(
    eventPostponedInfo: LiveEventPostponedInfo,
    locale: Locale,
) {
    // MOA uses tint and onTint, other variants accent and actionForeground. The toggle is read
    // here rather than passed in.
    val color = if (LocalAppUIFeatureToggle.current.isMOA) {
        LocalAppColorScheme.current.tint
    } else {
        LocalAppColorScheme.current.accent
    }
    val onColor = if (LocalAppUIFeatureToggle.current.isMOA) {
        LocalAppColorScheme.current.onTint
    } else {
        LocalAppColorScheme.current.actionForeground
    }
    val shape = LocalAppShapes.current.medium
    // The dialog flag is local to the card and kept with remember only. It is not saved across
    // configuration changes and starts closed whenever the card enters composition again.
    val openDialog = remember { mutableStateOf(false) }
    VerticalSpacer(LocalAppSizes.current.default)
    // clip comes before border, background and clickable, so the fill and the click feedback stay
    // inside the rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = shape)
            .border(1.dp, LocalAppColorScheme.current.secondary, shape = shape)
            .background(color)
            .clickable { openDialog.value = true },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the icon and label the free width and keeps the chevron at the end.
        Row(
            modifier = Modifier
                .padding(LocalAppSizes.current.default)
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both icons have a null contentDescription; the label text carries the meaning.
            Icon(
                painter = painterResource(rememberIconResourceMapper().resourceIdFromEnum(IconResourceEnum.NEWS_HIGHLIGHT)),
                contentDescription = null,
                tint = onColor,
            )
            Text(
                text = rememberLocalizedTextRes(WalletTextRes.ticket_ticketinfo_event_date_changed_warning_label),
                color = onColor,
                style = LocalAppTypography.current.bodyLargeBold
            )
        }
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .padding(end = LocalAppSizes.current.default),
            tint = onColor
        )
    }
    // The dialog is composed only while the flag is set, and its dismiss callback clears the flag.
    if (openDialog.value) {
        EventDateChangedInfoDialog({ openDialog.value = false }, eventPostponedInfo, locale)
    }
}

/**
 * Dialog explaining the date change. The description takes one argument: the updated event time,
 * formatted in the event's time zone with the app locale and the showTimeInfo flag, followed by
 * the zone's abbreviation in parentheses.
 */
@Composable
private fun EventDateChangedInfoDialog(
    onDismissRequest: () -> Unit,
    eventPostponedInfo: LiveEventPostponedInfo,
    appLocale: Locale
) {
    val description = rememberLocalizedTextRes(
        WalletTextRes.ticket_ticketinfo_event_date_changed_description,
        listOf(
            TimeUtils.formatLocalDateTime(
                eventPostponedInfo.updatedEventTime,
                eventPostponedInfo.timeZone,
                appLocale,
                eventPostponedInfo.showTimeInfo,
            ) + " (${eventPostponedInfo.timeZone.getAbbreviation()})"
        ),
    )
    WalletAlertDialogView(
        title = rememberLocalizedTextRes(WalletTextRes.alert_info_headline),
        description = description,
        onDismiss = onDismissRequest,
    )
}

/**
 * Light and dark preview with postponed info set, so the postponed card appears. remember keeps
 * the now() timestamp fixed across recompositions.
 */
@PreviewLightDark
@Composable
fun TicketScreenPreview() {
    PreviewHelper.getTicketWithPass().let { ticket ->
        PreviewHelper.getPreviewDummyEvent().let { ev ->

            DynamicWalletAppTheme {
                Surface(
                    content = {
                        TicketDetailScreen(
                            eventPostponedInfo = LiveEventPostponedInfo(remember { Clock.System.now() }, TimeZone.UTC, true),
                            backgroundColor = LocalAppColorScheme.current.accent,
                            event = ev,
                            isExpandableAuxiliaryVisible = false,
                            loginState = LoginState(true, false),
                            ticket = createTicketWithActionsAndInfo(ticket),
                            onHandleTicketAction = { },
                            onToggleDisplayBrightness = { },
                            onTrackEvent = { },
                            onStartValidation = { },
                            appLocale = Locale("en", "GB"),
                            onAddToGoogleWallet = { },
                            onShowWebView = { },
                            onHandleRepersonalizationAction = { },
                            onExpandableAuxiliaryVisibilityChangeRequest = { },
                            isLoadingFanSalePlatformInfoLink = false,
                            onShowTicketOptions = { },
                        )
                    }
                )
            }
        }
    }
}

// Preview of the ticket detail screen for a logged-in user, rendered with no-op callbacks.
@Composable
@Preview(
    name = "Ticket Light",
    group = "Ticket",
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Preview(
    name = "Ticket Dark",
    group = "Ticket",
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
fun TicketScreenPreview_NoNotification() {
    val ticket = PreviewHelper.getTicketWithPass()
    val event = PreviewHelper.getPreviewDummyEvent()
    DynamicWalletAppTheme {
        Surface {
            val ticketWithActions = createTicketWithActionsAndInfo(ticket = ticket)
            // Without postponed info, both the postponed card and its spacer are absent.
            TicketDetailScreen(
                eventPostponedInfo = null,
                backgroundColor = LocalAppColorScheme.current.accent,
                event = event,
                isExpandableAuxiliaryVisible = false,
                loginState = LoginState(isLoggedIn = true),
                ticket = ticketWithActions,
                onHandleTicketAction = { },
                onToggleDisplayBrightness = { },
                onTrackEvent = { },
                onStartValidation = { },
                appLocale = Locale("en", "GB"),
                onAddToGoogleWallet = { },
                onShowWebView = { },
                onHandleRepersonalizationAction = { },
                onExpandableAuxiliaryVisibilityChangeRequest = { },
                isLoadingFanSalePlatformInfoLink = false,
                onShowTicketOptions = { },
            )
        }
    }
}

/**
 * Preview of an e-ticket under the MOA theme, built without the top info block and with the
 * e-ticket variant of the bottom info.
 */
@Composable
@Preview
fun TicketScreenMOAEticketPreview() {
    val ticket = PreviewHelper.getETicket()
    val event = PreviewHelper.getPreviewDummyEvent()
    DynamicWalletAppTheme(isMOA = true) {
        Surface {
            TicketDetailScreen(
                eventPostponedInfo = LiveEventPostponedInfo(remember { Clock.System.now() }, TimeZone.UTC, true),
                backgroundColor = LocalAppColorScheme.current.accent,
                event = event,
                isExpandableAuxiliaryVisible = false,
                loginState = LoginState(isLoggedIn = true),
                ticket = createTicketWithActionsAndInfo(ticket, ticketCTATop = false, isEticket = true),
                onHandleTicketAction = { },
                onToggleDisplayBrightness = { },
                onTrackEvent = { },
                onStartValidation = { },
                appLocale = Locale("en", "GB"),
                onAddToGoogleWallet = { },
                onShowWebView = { },
                onHandleRepersonalizationAction = { },
                onExpandableAuxiliaryVisibilityChangeRequest = { },
                isLoadingFanSalePlatformInfoLink = false,
                onShowTicketOptions = { },
            )
        }
    }
}

/**
 * Builds sample TicketWithActionsAndInfo for previews. ticketCTATop decides whether top info is
 * set, isEticket selects the bottom info variant, and barcodeStatus defaults to TICKET_WITH_QR.
 * Pass and fan-sale wrappers are always filled, order data is absent and the forwarded flag is
 * false. With a repersonalization URL always set, the pass, fan-sale and repersonalization items
 * appear whenever the ticket has print data.
 */
fun createTicketWithActionsAndInfo(
    ticket: Ticket,
    barcodeStatus: QRCodeTicketStatus = QRCodeTicketStatus.TICKET_WITH_QR,
    ticketCTATop: Boolean = true,
    isEticket: Boolean = false,
) = TicketWithActionsAndInfo(
    ticket = ticket,
    ticketInfoTop = if (ticketCTATop) PreviewHelper.getTicketInfoMedium() else null,
    ticketInfoBottom = PreviewHelper.getTicketInfoExtended(isEticket),
    passTicketInfo = TicketInfoWrapper(
        headline = TextResourceEnum.ticket_ticketinfo_headline,
        elements = listOf(
            TicketInfoElement(
                filledText = "Filled Text",
                title = TextResourceEnum.ticket_fansale_title,
                textRes = TextResourceEnum.ticket_orderinfo_state,
                highlightState = InfoHighlightEnum.NONE
            )
        )
    ),
    fanSaleTicketInfo = TicketInfoWrapper(
        headline = TextResourceEnum.ticket_fansale_title,
        elements = listOf(
            TicketInfoElement(
                filledText = "Filled Text",
                title = TextResourceEnum.ticket_fansale_title,
                textRes = TextResourceEnum.ticket_fansale_status,
                highlightState = InfoHighlightEnum.NONE
            )
        )
    ),
    hasPassBeenForwardedToHolder = false,
    orderData = null,
    barcodeStatus = barcodeStatus,
    bubbleDefinition = null,
    seatingInfo = PreviewHelper.getSeatingInfo(),
    showPersonalizationInfo = true,
    personalisationInfo = PreviewHelper.getPersonalisationInfo(),
    repersonalizationUrl = "https://host.com/xyz"
)

/**
 * Preview under the P24 theme with the expandable auxiliary block open and a logged-out state.
 */
@Preview(name = "P24 Auxiliary Expanded")
@Composable
fun TicketScreenPreview_ExpandedAuxiliaryInfo() {
    val ticketWithPass = PreviewHelper.getTicketWithPass()
    val event = PreviewHelper.getPreviewDummyEvent()
    val auxiliaryDataList = PreviewHelper.createTicketPrintAuxiliaryDataList()

    ticketWithPass.printData?.copy(
        auxiliary = auxiliaryDataList,
    )
    val ticket = ticketWithPass

    P24WalletAppTheme {
        TicketDetailScreen(
            eventPostponedInfo = null,
            backgroundColor = LocalAppColorScheme.current.accent,
            event = event,
            isExpandableAuxiliaryVisible = true,
            loginState = LoginState(isLoggedIn = false),
            ticket = createTicketWithActionsAndInfo(ticket),
            onHandleTicketAction = { },
            onToggleDisplayBrightness = { },
            onTrackEvent = { },
            onStartValidation = { },
            appLocale = Locale("en", "GB"),
            onAddToGoogleWallet = { },
            onShowWebView = { },
            onHandleRepersonalizationAction = { },
            onExpandableAuxiliaryVisibilityChangeRequest = { },
            isLoadingFanSalePlatformInfoLink = false,
            onShowTicketOptions = { },
        )
    }
}

@Preview(name = "MOA Resale")
@Composable
fun TicketScreenPreview_FanSale_MOA() {
    // The pass is copied into the RESALE state before the sample is built.
    val ticketWithPass = PreviewHelper.getTicketWithPass().copy(
        pass = PreviewHelper.providePass().copy(
            state = PassState.RESALE,
        ),
    )

    val ticket = ticketWithPass
    val event = PreviewHelper.getPreviewDummyEvent()
    val infoElement =
        TicketInfoElement(
            title = TextResourceEnum.ticket_fansale_status,
            filledText = "On Sale",
            textRes = TextResourceEnum.ticket_fansale_status,
            highlightState = InfoHighlightEnum.NONE,
        )
    val wrapper =
        TicketInfoWrapper(
            headline = TextResourceEnum.ticket_fansale_title,
            elements = listOf(infoElement),
        )
    // Replaces the sample's fan-sale block with a single "On Sale" element.
    val ticketWithFlags = createTicketWithActionsAndInfo(ticket).copy(
        fanSaleTicketInfo = wrapper,
    )

    DynamicWalletAppTheme(isMOA = true) {
        Surface {
            TicketDetailScreen(
                eventPostponedInfo = null,
                backgroundColor = LocalAppColorScheme.current.accent,
                event = event,
                isExpandableAuxiliaryVisible = false,
                loginState = LoginState(isLoggedIn = false),
                ticket = ticketWithFlags,
                onHandleTicketAction = { },
                onToggleDisplayBrightness = { },
                onTrackEvent = { },
                onStartValidation = { },
                appLocale = Locale("en", "GB"),
                onAddToGoogleWallet = { },
                onShowWebView = { },
                onHandleRepersonalizationAction = { },
                onExpandableAuxiliaryVisibilityChangeRequest = { },
                isLoadingFanSalePlatformInfoLink = false,
                onShowTicketOptions = { },
            )
        }
    }
}

/**
 * Preview with a TRANSFER option and showTicketOptionsButton set. The header shows the pill
 * instead of its bottom spacer, and the actions section, when present, shows the transfer message.
 */
@Preview
@Composable
fun TicketScreenPreview_WithTicketOptionsPill() {
    val ticket = PreviewHelper.getTicketWithPass()
    val event = PreviewHelper.getPreviewDummyEvent()
    val baseTicketWithActions = createTicketWithActionsAndInfo(ticket)

    val ticketWithActionsAndInfo = baseTicketWithActions.copy(
        ticketOptions = listOf(
            TicketOption(
                actionKey = TicketOptionKey.TRANSFER,
                message = "Forwarding option ends at Sunday 24.01.27, 11:00 PM."
            )
        ),
        showTicketOptionsButton = true
    )

    DynamicWalletAppTheme {
        Surface {
            // Preview with no postponed info and no-op callbacks
            TicketDetailScreen(
                eventPostponedInfo = null,
                backgroundColor = LocalAppColorScheme.current.accent,
                event = event,
                isExpandableAuxiliaryVisible = false,
                loginState = LoginState(true, false),
                ticket = ticketWithActionsAndInfo,
                onHandleTicketAction = { },
                onToggleDisplayBrightness = { },
                onTrackEvent = { },
                onStartValidation = { },
                appLocale = Locale("en", "GB"),
                onAddToGoogleWallet = { },
                onShowWebView = { },
                onHandleRepersonalizationAction = { },
                onExpandableAuxiliaryVisibilityChangeRequest = { },
                isLoadingFanSalePlatformInfoLink = false,
                onShowTicketOptions = { },
            )
        }
    }
}

/**
 * Logs the click and forwards it, pairing the ticket's tdlTicketId with the clicked ticketAction.
 * It differs from onPrimaryActionClicked only in its log text.
 */
private fun onSecondaryActionClicked(
    onActionClicked: (TicketActionData) -> Unit,
    ticketDetailsWithActions: TicketWithActionsAndInfo,
    action: LinkProviderData,
) {
    Log.d("TicketDetailScreen", "onActionClicked from SecondaryTicketActionsView : $action")
    onActionClicked.invoke(TicketActionData(ticketDetailsWithActions.ticket.tdlTicketId, action.ticketAction))
}

/**
 * Same mapping as onSecondaryActionClicked, for clicks from the primary actions.
 */
private fun onPrimaryActionClicked(
    onActionClicked: (TicketActionData) -> Unit,
    ticketDetailsWithActions: TicketWithActionsAndInfo,
    action: LinkProviderData,
) {
    Log.d("TicketDetailScreen", "onActionClicked from PrimaryTicketActions : $action")
    onActionClicked.invoke(TicketActionData(ticketDetailsWithActions.ticket.tdlTicketId, action.ticketAction))
}

// Re-personalization action row; gets a leading spacer when the login is broken.
@Suppress("FunctionNaming")
@Composable
private fun LazyItemScope.ticketDetailScreenItem(
    loginState: LoginState,
    ticketId: String,
    onActionClicked: (String) -> Unit,
    actionTarget: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (loginState.isLoginBroken) {
            VerticalSpacer(LocalAppSizes.current.default)
        }
        // Shows a single RE_PERSONALIZATION action with the long text. ticketId is passed on as
        // webEventId. The click ignores the LinkProviderData and forwards actionTarget, the
        // repersonalization URL; the lambda is remembered on the callback and that target.
        PrimaryTicketActions(
            webEventId = ticketId,
            ticketActions = arrayListOf(
                ActionInfo(TicketCTA.Basic.RE_PERSONALIZATION, TextResourceEnum.info_pass_reperso_action_long)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppSizes.current.default),
            onActionClicked = remember(onActionClicked, actionTarget) {
                { _: LinkProviderData -> onActionClicked(actionTarget) }
            }
        )
    }
}
