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
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.order.models.OrderETicketsUrls
import com.dravirix.moa.wallet.api.order.models.OrderTicketType
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import java.util.Locale

// Preview of a cancelled ticket whose order ticket is an e-ticket
@Composable
@Preview
fun TicketHeadViewCancelMoaPreview_ETicket() {

    // Any non-empty string fills the e-ticket URL here, because the preview only needs the field
    // set, not a URL that resolves.
    val sampleUrl = "asd"
    val moaOrderETicketUrls = OrderETicketsUrls(
        url = sampleUrl
    )

    val sampleEvent: LiveEvent = PreviewHelper.getPreviewDummyEvent()

    val previewTicketOrder = PreviewHelper.provideOrderTicketWithOrderTicket()
    // Clearing moaTicket leaves the order ticket as the only ticket data, so the head view renders
    // the order-ticket path. If the sample order ticket is null, the safe call keeps it null and
    // no e-ticket details show.
    val canceledETicket = previewTicketOrder.copy(
        moaTicket = null,
        orderTicket = previewTicketOrder.orderTicket?.copy(
            type = OrderTicketType.E_TICKET,
            eTicketUrls = moaOrderETicketUrls
        ),
        isCancelled = true
    )

    // The dark theme is forced so this preview always shows the dark colour scheme, whatever the
    // IDE setting.
    DynamicWalletAppTheme(
        darkTheme = true,
    ) {
        Surface {
            // The background comes from LocalAppColorScheme.current, which is read inside
            // DynamicWalletAppTheme. That way it matches the theme the content uses.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColorScheme.current.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The constructor arguments are positional, so their order must follow
                // TicketWithActionsAndInfo's parameter list.
                TicketHeadViewContent(
                    ticketInfo = TicketWithActionsAndInfo(
                        canceledETicket,
                        null,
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
                        null
                    ),
                    loginState = LoginState(
                        isLoggedIn = true,
                        useEnhancedFeatures = false
                    ),
                    typo = LocalAppColorScheme.current.typo,
                    onLinkProviderTappedCallback = {},
                    showOrderTicketDetailScreen = {},
                    onShareTapped = {},
                    event = sampleEvent,
                    locale = Locale.US
                )
            }
        }
    }
}
