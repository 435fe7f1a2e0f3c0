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
import com.dravirix.moa.wallet.api.order.models.OrderETicketsUrls
import com.dravirix.moa.wallet.api.order.models.OrderTicketType
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.ticket.models.TimeslotEntranceTimes
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.detail.createTicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import java.util.Locale

/**
 * Preview of the ticket head for a timeslot e-ticket on a non-MoA event, rendered in the dark
 * theme.
 */
@Preview(showBackground = true)
@Composable
fun TicketHeadViewCancelMoaPreview_ETicket_timeslot() {

    val priceStructure = PreviewHelper.provideOrderTicketWithOrderTicket()

    // isMoaEvent is forced to false so the non-MoA branch of the head is previewed whatever the
    // dummy event sets.
    val event = PreviewHelper.getPreviewDummyEvent().copy(
        isMoaEvent = false,
    )

    // serialnr is null and the order ticket is typed E_TICKET with an e-ticket URL set, so the
    // head shows the e-ticket state rather than a serial number.
    val ticket = priceStructure.copy(
        orderTicket = priceStructure.orderTicket?.copy(
            type = OrderTicketType.E_TICKET,
            eTicketsUrls = OrderETicketsUrls(asdfUrl = "asd")
        ),
        serialnr = null,
        isTimeslotTicket = true,
        timeslotEntranceTimes = TimeslotEntranceTimes(
            LocalDateTime.parse("2027-09-05T10:00:00").toInstant(TimeZone.UTC),
            LocalDateTime.parse("2027-09-05T12:00:00").toInstant(TimeZone.UTC),
            "_timeslotname"
        )
    )


    val ticketWithAction =  TicketWithActionsAndInfo(
        ticketObject = ticket,
        qrCodeTicketStatus = QRCodeTicketStatus.TICKET_WITH_QR,
        seatingInfo = PreviewHelper.seatingInfo
    )

    // The Column background is read from LocalAppColorScheme, so it must sit inside
    // DynamicWalletAppTheme to get the themed colours.
    DynamicWalletAppTheme(darkTheme = true) {
        Surface {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColorScheme.current.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                 // Locale.US pins date and time formatting so the preview text stays the same on
                 // every machine.
                 TicketHeadViewContent(
                    ticketWithActionsAndInfo = ticketWithAction,
                    loginState = LoginState(showUiFeatures = true, false),
                    typo = LocalAppColorScheme.current.typo,
                    onTibButtonClick = {},
                    onMoaUpdateCallback = {},
                     onPassFullscreen = {},
                    event = event,
                    currentLocale = Locale.US
                )

            }
        }
    }
}



/**
 * Preview of a pass ticket with a QR code and a holder name set.
 */
@Preview(showBackground = true)
@Composable
fun Preview_PassTicketView_WithQR() {
    val ticket = PreviewHelper.getTicketWithPass()
    // printData is copied only when present; with null printData the holder name stays unset.
    val ticketWithHolder = ticket.copy(
        printData = ticket.printData?.copy(
            holderName = "Max Mustermann"
        )
    )

    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColorScheme.current.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PassTicketView(
                info = createTicketWithActionsAndInfo(
                    ticket = ticketWithHolder,
                    qrCodeTicketStatus = QRCodeTicketStatus.TICKET_WITH_QR
                ),
                onFullscreen = {}
            )
        }
    }
}
