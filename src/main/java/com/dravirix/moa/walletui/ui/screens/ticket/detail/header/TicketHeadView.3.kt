package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.detail.createTicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import java.util.Locale

/**
 * Preview of the ticket header with a QR code shown shortly before the event starts
 */
@Preview
@Composable
fun Preview_TicketHeadViewP24_QRJustBeforeEvent() {
    // The event and ticket are fixed sample data from PreviewHelper.
    val event = PreviewHelper.getPreviewDummyEvent()
    val ticket = PreviewHelper.getTicketWithPass()
    DynamicWalletAppTheme {
        // The column fills the width and takes the theme background so the header is shown against
        // the app colours rather than the default preview surface.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColorScheme.current.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The callbacks are no-ops because a preview has nothing to react to. Locale.US is
            // fixed so formatted text looks the same on every machine.
            TicketHeadViewContent(
                createTicketWithActionsAndInfo(ticket, QRCodeTicketStatus.TICKET_WITH_QR_JUST_BEFORE),
                LoginState(true, false),
                LocalAppColorScheme.current.typo,
                {},
                {},
                {},
                event,
                Locale.US
            )
        }
    }
}

/**
 * Preview of the ticket header when the login is broken
 */
@Preview
@Composable
fun Preview_TicketHeadViewP24_LoginBroken() {
    val event = PreviewHelper.getPreviewDummyEvent()
    val ticket = PreviewHelper.getTicketWithPass()
    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColorScheme.current.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This differs from the QR preview in its LoginState arguments, which are swapped, and
            // in building the ticket without an explicit QR status.
            TicketHeadViewContent(
                createTicketWithActionsAndInfo(ticket),
                LoginState(false, true),
                LocalAppColorScheme.current.typo,
                {},
                {},
                {},
                event,
                Locale.US
            )
        }
    }
}
