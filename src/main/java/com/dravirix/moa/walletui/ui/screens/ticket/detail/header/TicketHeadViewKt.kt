/*
 * Renders the top part of a ticket detail screen, plus a preview of a pass ticket without a QR
 * code. TicketHeadView picks the header's content color from the background flag. It ties a
 * brightness callback to whether a QR ticket is on screen, and passes everything else to
 * TicketHeadViewContent, whose lambda calls the callback with true. The preview builds a sample
 * ticket inside the app theme and draws it through PassTicketView.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.walletui.ui.common.sideeffects.ScopedLaunchedEffect
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.WalletColors
import java.util.Locale
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import com.dravirix.moa.walletui.ui.screens.ticket.detail.createTicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

/**
 * Height limits for the header in dp: a tablet allows up to 280, a smartphone up to 200, and 180
 * is the minimum.
 */
private val MAX_HEADER_HEIGHT_TABLET = 280.dp
private val MAX_HEADER_HEIGHT_SMARTPHONE = 200.dp
private val MIN_HEADER_HEIGHT = 180.dp

/**
 * Header for the ticket screen, which is the first part of the Ticket View.
 *
 * @param ticketDataWithActionsAndInfo - the ticket together with its actions and info
 */
@Composable

fun TicketHeadView(
    ticketDataWithActionsAndInfo: TicketWithActionsAndInfo,
    event: LiveEvent?,
    onSharedClicked: (LinkProviderData) -> Unit,
    loginState: LoginState,
    isHeaderBackgroundLightColor: Boolean,
    onToggleDisplayBrightness: (Boolean) -> Unit,
    onStartValidation: () -> Unit,
    appLocale: Locale,
    modifier: Modifier = Modifier,
    isShownOnScreen: Boolean = false
) {
    // A light background gets black content and a dark one white, so the header content stays
    // readable either way.
    val headerColor =
        if (isHeaderBackgroundLightColor) WalletColors.black else WalletColors.white
    // Resets the display brightness while a ticket with a QR code is shown on screen
    ScopedLaunchedEffect(
        stateKey = isShownOnScreen && ticketDataWithActionsAndInfo.barcodeStatus == QRCodeTicketStatus.TICKET_WITH_QR
    ) {
        // The key is true only when the header is shown and the ticket status is TICKET_WITH_QR,
        // so a hidden header or a ticket without a QR code leads to no call.
        if (it) {
            onToggleDisplayBrightness(false)
        }
    }
    // Arguments are positional, so their order must match the TicketHeadViewContent parameter
    // list. The brightness lambda here passes true, the opposite of the effect above.
    TicketHeadViewContent(
        ticketDataWithActionsAndInfo,
        loginState,
        headerColor,
        onSharedClicked,
        { onToggleDisplayBrightness(true) },
        onStartValidation,
        event,
        appLocale,
        modifier
    )
}

@Composable
fun Preview_PassTicketView_NoQR() {
    // The holder name is set explicitly on the ticket's personalization data.
    val ticket = PreviewHelper.getTicketWithPass().copy(
        personalizationData = PersonalizationData(firstName = "Max", lastName = "Mustermann")
    )

    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColorScheme.current.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // TICKET_WITHOUT_QR is passed explicitly, so the preview shows the state its name
            // describes.
            val ticketInfo = createTicketWithActionsAndInfo(
                ticket = ticket,
                barcodeStatus = QRCodeTicketStatus.TICKET_WITHOUT_QR,
            )
            PassTicketView(info = ticketInfo, {})
        }
    }
}
