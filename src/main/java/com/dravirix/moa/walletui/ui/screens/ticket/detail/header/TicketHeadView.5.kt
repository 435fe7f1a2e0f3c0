package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.WalletColors
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import java.util.Locale

@Composable
fun TicketHeadViewScannedMiCoPreview() {
    val event = PreviewHelper.getPreviewDummyEvent()
    val ticket = PreviewHelper.getTicketWithPass()
    // The copy sets only pass.inPoolMode to true and leaves the rest of the dummy ticket as it is;
    // if the ticket has no pass, the pass stays null and the flag never reaches the view.
    val scannedTicket = ticket.copy(
        pass = ticket.pass?.copy(
            inPoolMode = true
        )
    )
    // The false argument picks the theme variant, and the black column background sits behind the
    // header so it renders against a dark backdrop.
    DynamicWalletAppTheme(false) {
        Surface {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(WalletColors.black),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Arguments are positional, so each null or false fills the constructor slot in
                // that position; reordering the constructor parameters silently changes what this
                // preview shows.
                TicketHeadViewContent(
                    info = TicketWithActionsAndInfo(
                        scannedTicket,
                        PreviewHelper.getTicketInfoMedium(),
                        null,
                        null,
                        null,
                        false,
                        null,
                        QRCodeTicketStatus.TICKET_WITH_QR,
                        null,
                        PreviewHelper.getSeatingInfo(),
                        false,
                        null,
                        null
                    ),
                    loginState = LoginState(isLogin = true, isTokenExpired = false),
                    extraCircleColor = LocalAppColorScheme.current.typo,
                    onLinkClick = {},
                    onDismiss = {},
                    onRetry = {},
                    liveEvent = event,
                    locale = Locale.US,
                )
            }
        }
    }
}
