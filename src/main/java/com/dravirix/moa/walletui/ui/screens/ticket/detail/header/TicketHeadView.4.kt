package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.detail.createTicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import java.util.Locale

// Preview of the ticket header for an order ticket that needs TAN validation.
@Composable
fun Preview_TicketHeadView_MOA_TanValidation() {
    val event = PreviewHelper.getPreviewDummyEvent()
    val ticket = PreviewHelper.provideOrderTicketWithOrderTicket(true)

    // The true flag is passed the same way in both previews, so both render under the same theme
    // variant.
    DynamicWalletAppTheme(true) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColorScheme.current.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Derives the header from an order ticket flagged for TAN validation.
            val header = ticket.createTicketWithActionsAndInfo()
// Built inside the theme so LocalAppColorScheme resolves to the dark scheme for the colors and
// typography passed in; the three empty lambdas leave every header action inert in the preview.
TicketHeadViewContent(
                header,
                LoginState(true, false),
                LocalAppColorScheme.current.typo,
                {},
                {},
                {},
                event,
                Locale.US,
            )
        }
    }
}

@Preview
@Composable
fun TicketHeadViewScannedMoaPreview() {
    val event = PreviewHelper.getPreviewDummyEvent()

    // Pass is nullable, so if this ticket had none, the copy below would keep it null and the
    // preview would not show a scanned state.
    val ticket = PreviewHelper.getTicketWithPass()
    // Same ticket, but with its pass marked as scanned
    val scannedTicket = ticket.copy(
        pass = ticket.pass?.copy(
            scanned = true
        )
    )

    DynamicWalletAppTheme(true) {
        Surface {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColorScheme.current.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Built by hand rather than via createTicketWithActionsAndInfo so the QR status
                // and seating info are fixed, giving a scanned pass shown with a QR code.
                val header = TicketWithActionsAndInfo(
                    scannedTicket,
                    PreviewHelper.ticketInfoMedium,
                    null,
                    null,
                    null,
                    false,
                    null,
                    QRCodeTicketStatus.TICKET_WITH_QR,
                    null,
                    PreviewHelper.seatingInfo,
                    false,
                    null,
                    null,
                )
TicketHeadViewContent(
                    header,
                    LoginState(true, false),
                    LocalAppColorScheme.current.typo,
                    {},
                    {},
                    {},
                    event,
                    Locale.US,
                )
            }
        }
    }
}
