package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.connect.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.secondary.WalletSecondaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.p24only.BannerView
import com.dravirix.moa.walletui.ui.screens.p24only.SponsorsView
import com.dravirix.moa.walletui.ui.screens.p24only.souvenirticket.SouvenirTicketView
import com.dravirix.moa.walletui.ui.screens.ticket.detail.views.AddToGoogleWalletButton
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.localAppColorScheme
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.theme.localAppUIFeatureToggle
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider
import java.util.Locale

// Adds the header, print data, auxiliary lists, actions, pass and banner items to the ticket detail list.
private fun LazyListScope.ticketDetailItems(
    ticketWithActionsAndInfo: TicketWithActionsAndInfo,
    isLoading: Boolean,
    headerColor: Color,
    liveEvent: LiveEvent?,
    onActionClick: (ActionInfo) -> Unit,
    loginState: LoginState,
    onLoginClick: (String) -> Unit,
    onHeaderClick: () -> Unit,
    locale: Locale,
    showStatus: Boolean,
    onStatusClick: () -> Unit,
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
    isOptionsEnabled: Boolean,
    onRepersonalize: (String) -> Unit,
    onAddToWallet: (String) -> Unit,
    isDarkTheme: Boolean,
    onTrackEvent: (TrackingEventKey) -> Unit,
    onSouvenirTicketClick: (String) -> Unit,
) {
    // The header is always the first item, whether or not print data is present. Item keys here
    // are fixed strings, so each item appears at most once, and any new item needs a key not
    // already used in this list.
    item(key = "ticketHeadView") {
        ticketHeadContent(
            isLoading, headerColor, ticketWithActionsAndInfo, liveEvent, onActionClick, loginState,
            onLoginClick, onHeaderClick, locale, showStatus, onStatusClick
        )
    }
    val printData = ticketWithActionsAndInfo.ticket.printData
    // Every item after the header exists only when the ticket has print data; without it the list
    // holds just the header.
    if (printData != null) {
        item(key = "printData") {
            printDataContent(surfaceColor, postponedInfo, printData, locale, primaryColor, titleStyle, subtitleStyle, labelStyle, valueStyle)
        }
        item(key = "seatView") {
            seatViewContent(surfaceColor, ticketWithActionsAndInfo, primaryColor, secondaryColor, printData, liveEvent, formatter)
        }
        val auxiliary = printData.auxiliary
        if (auxiliary != null) {
            // No key is given, so these rows are keyed by position; one row per auxiliary entry,
            // in list order.
            items(auxiliary) { auxiliaryData ->
                auxiliaryItemContent(auxiliaryData, primaryColor, secondaryColor, surfaceColor)
            }
        }
        // While loading, the expandable auxiliary block and its toggle button are left out
        // entirely.
        if (!isLoading) {
            // The content and its toggle are added together, and only when there is at least one
            // expandable entry; a null list counts as empty.
            if (!printData.expandableAuxiliary.isNullOrEmpty()) {
                item(key = "auxExpandableView") {
                    auxExpandableContent(isAuxExpanded, surfaceColor, printData, primaryColor, secondaryColor)
                }
                item(key = "auxExpandableAction") {
                    val a11yLabel = rememberLocalizedTextRes(WalletTextRes.a11y_aux_data_buton_show)
                    Box(modifier = Modifier.fillMaxWidth().background(surfaceColor)) {
                        val buttonModifier = Modifier
                            .semantics { ticketAuxButtonSemantics(a11yLabel, onToggleAuxExpanded, this) }
                            .fillMaxWidth()
                            .padding(localAppSizes.current.default)
                        // The button text follows isAuxExpanded, so it flips between hide and show
                        // after each toggle.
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
        // Falls back to the literal "webEventID" when there is no live event or it has no web
        // event id. Both the options section and the repersonalization section receive this value.
        val webEventId = liveEvent?.webEventId ?: "webEventID"
        // A broken login hides the options section. Repersonalization below is not gated here but
        // receives loginState.
        if (!loginState.isLoginBroken) {
            val primaryActions = ticketWithActionsAndInfo.ticketInfoBottom?.primaryActions
            val secondaryActions = ticketWithActionsAndInfo.ticketInfoBottom?.secondaryActions
            // The section is added if either action list has entries; null lists count as empty.
            if (!primaryActions.isNullOrEmpty() || !secondaryActions.isNullOrEmpty()) {
                item(key = "My options section") {
                    optionsSectionContent(
                        isLoading, secondaryActions, ticketWithActionsAndInfo, primaryActions, webEventId,
                        onActionClick, isOptionsEnabled
                    )
                }
            }
        }
        ticketWithActionsAndInfo.repersonalizationUrl?.let { url ->
            item(key = "repersonalization section") {
                repersonalizationContent(loginState, webEventId, onRepersonalize, url)
            }
        }
        ticketWithActionsAndInfo.ticket.orderTicket?.eTicketDownloadUrls?.walletUrl?.let { walletUrl ->
            item(key = "eTicketAddToWallet") {
                AddToGoogleWalletButton({ onAddToWallet(walletUrl) }, Modifier.fillMaxWidth())
            }
        }
        ticketWithActionsAndInfo.passTicketInfo?.let { passTicketInfo ->
            item(key = "passTicketInfo") {
                // The spacer sits inside the item, so it is added and scrolled together with the
                // block it separates.
                VerticalSpacer(localAppSizes.current.xl)
                TicketDetailClickable(passTicketInfo, color = localAppColorScheme.current.primary)
            }
        }
        ticketWithActionsAndInfo.fanSaleTicketInfo?.let { fanSaleTicketInfo ->
            item(key = "fanSaleTicketInfo") {
                VerticalSpacer(localAppSizes.current.xl)
                TicketDetailBlockView(fanSaleTicketInfo, color = localAppColorScheme.current.primary)
            }
        }
        ticketWithActionsAndInfo.orderData?.let { orderData ->
            item(key = "orderData") {
                VerticalSpacer(localAppSizes.current.xl)
                TicketDetailClickable(orderData, color = localAppColorScheme.current.primary)
            }
        }
        // Both the flag and a non-null personalisationInfo are required before this block is
        // shown.
        if (ticketWithActionsAndInfo.showPersonalizationInfo && ticketWithActionsAndInfo.personalisationInfo != null) {
            item(key = "personalisationInfo") {
                VerticalSpacer(localAppSizes.current.xl)
                TicketDetailBlockView(ticketWithActionsAndInfo.personalisationInfo, color = localAppColorScheme.current.primary)
            }
        }
        if (ticketWithActionsAndInfo.hasPassBeenForwardedToHolder) {
            item(key = "hasPassBeenForwardedToHolder") {
                PassForwardedToHolderView()
            }
        }
        // Exactly one of the banner item and the trailing spacer is added. Banners need loading to
        // be finished and showP24Banners to be set; otherwise, including while loading, the spacer
        // is used.
        if (!isLoading && showP24Banners) {
            item(key = "BannerView") {
                VerticalSpacer(localAppSizes.current.xl)
                val bannerModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default)
                // Whether the games app banner is shown depends on the current feature toggle and
                // on isDarkTheme.
                val gamesAppBanner = P24InfoProvider.getGamesAppBanner(
                    isDarkTheme,
                    localAppUIFeatureToggle.current.showGamesAppBanner
                )
                BannerView(
                    gamesAppBanner,
                    { trackingEventKey -> onTrackEvent(trackingEventKey) },
                    TrackingEventKey.BANNER_PARIS_2024,
                    WalletTextRes.a11y_banner_hint_games_app,
                    bannerModifier
                )
                val souvenirModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default)
                    .padding(top = localAppSizes.current.default)
                SouvenirTicketView(
                    onSouvenirTicketClick,
                    { trackingEventKey -> onTrackEvent(trackingEventKey) },
                    souvenirModifier
                )
                // The sponsors spacing is separate from the default padding used above it.
                Spacer(Modifier.size(localAppSizes.current.sponsorsVSpacing))
                val sponsorsModifier = Modifier.fillMaxWidth()
                SponsorsView(
                    P24InfoProvider.getSponsorBanner(isDarkTheme),
                    { trackingEventKey -> onTrackEvent(trackingEventKey) },
                    sponsorsModifier
                )
            }
        } else {
            // This 50 dp spacer sits at the end of the list with surfaceColor as its background,
            // and navigationBarEdgeToEdge is applied to it.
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
