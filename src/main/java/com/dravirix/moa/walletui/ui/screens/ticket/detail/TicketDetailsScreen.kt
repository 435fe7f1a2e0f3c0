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

private const val TAG = "TicketDetailScreen"

@Composable
fun TicketDetailScreen(
    eventPostponedInfo: LiveEventPostponedInfo?,
    p24EventStateBackgroundColor: Color,
    event: LiveEvent?,
    isExpandableAuxiliaryVisible: Boolean,
    loginState: LoginState,
    ticketWithActionAndInfo: TicketWithActionsAndInfo,
    onHandleTicketAction: (TicketActionData) -> Unit,
    onToggleDisplayBrightness: (Boolean) -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    onStartValidation: () -> Unit,
    appLocale: Locale,
    onAddToGoogleWallet: (aztecCode: String) -> Unit,
    onShowWebView: (WebViewScreenNavArgs) -> Unit,
    modifier: Modifier = Modifier,
    isShownOnScreen: Boolean = true,
    onHandleRepersonalizationAction: (String) -> Unit,
    onExpandableAuxiliaryVisibilityChangeRequest: () -> Unit,
    isLoadingFanSalePlatformInfoLink: Boolean,
    onShowTicketOptions: () -> Unit
) {
    // True while rendering in an IDE preview, so the content can tell preview rendering apart from
    // a running app.
    val isInspectionMode = LocalInspectionMode.current
    val ticketPrintData = ticketWithActionAndInfo.ticket.printData
    // printData may be null, in which case null colors are passed on and the helper alone decides
    // the foreground, background and third color.
    val (fgColor: Color, bgColor: Color, seColor: Color) = getFgBgSeColorFromTicketPrintData(
        ticketPrintData?.colors
    )
    val bodyLarge = LocalAppTypography.current.bodyLarge
    // Holds the same style as bodyLarge; ticketDetailContent takes it as a separate parameter.
    val bodyLarge1 = LocalAppTypography.current.bodyLarge
    // Only the font size changes to 26sp; weight and other attributes stay those of
    // bodyMediumBold.
    val style = LocalAppTypography.current.bodyMediumBold.copy(fontSize = 26.sp)
    val bodyMediumLight = LocalAppTypography.current.bodyMediumLight
    // Both feature flags are read from one toggle instance and split from a Pair.
    val (isMoa, showSponsorsView) = LocalAppUIFeatureToggle.current.let { it.isMOA() to it.showSponsorsView }
    val timeFormatter = rememberTimeFormatter()

    LazyColumn(
        modifier = modifier,
    ) {
        // The LazyColumn content lambda is not composable, so everything read from composition
        // locals or remember calls is resolved above and handed to ticketDetailContent as plain
        // arguments.
        ticketDetailContent(
            ticketWithActionAndInfo = ticketWithActionAndInfo,
            eventPostponedInfo = eventPostponedInfo,
            fgColor = fgColor,
            bgColor = bgColor,
            bodyLarge = bodyLarge,
            timeFormatter = timeFormatter,
            style = style,
            bodyLarge1 = bodyLarge1,
            p24EventStateBackgroundColor = p24EventStateBackgroundColor,
            event = event,
            onHandleTicketAction = onHandleTicketAction,
            bodyMediumLight = bodyMediumLight,
            seColor = seColor,
            loginState = loginState,
            onToggleDisplayBrightness = onToggleDisplayBrightness,
            onStartValidation = onStartValidation,
            appLocale = appLocale,
            onAddToGoogleWallet = onAddToGoogleWallet,
            isShownOnScreen = isShownOnScreen,
            onShowTicketOptions = onShowTicketOptions,
            showSponsorsView = showSponsorsView,
            isExpandableAuxiliaryVisible = isExpandableAuxiliaryVisible,
            onExpandableAuxiliaryVisibilityChangeRequest = onExpandableAuxiliaryVisibilityChangeRequest,
            isMoa = isMoa,
            isInspectionMode = isInspectionMode,
            onTrackEvent = onTrackEvent,
            isLoadingFanSalePlatformInfoLink = isLoadingFanSalePlatformInfoLink,
            onShowWebView = onShowWebView,
            onHandleRepersonalizationAction = onHandleRepersonalizationAction
        )
    }
}
