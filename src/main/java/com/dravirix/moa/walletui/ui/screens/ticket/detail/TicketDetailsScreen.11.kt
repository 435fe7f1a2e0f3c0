package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoElement
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import java.util.Locale
import kotlin.time.Clock
import kotlinx.datetime.TimeZone

@Composable
@DravirixComponentPreview
fun TicketScreenMOAEticketPreview() {
    val ticket = PreviewHelper.getETicket()
    val event = PreviewHelper.getPreviewDummyEvent()
    // accent is read from LocalAppColorScheme inside this block, so it takes the value in effect
    // under this dark theme.
    DynamicWalletAppTheme(darkTheme = true) {
        Surface {
            // Callbacks and the postponed start date are wrapped in remember, so each
            // recomposition reuses the same instances. Without it, Clock.System.now() would give a
            // new start date on every pass, and every lambda would be a fresh object. The ticket
            // is built with ticketCTATop = false and isEticket = true, which is the e-ticket case
            // with no top actions.
            TicketDetailScreen(
                loginState = LoginState(
                    isLoggedIn = true,
                    isGuest = false
                ),
                onToggle = {},
                isLoading = false,
                ticket = createTicketWithActionsAndInfo(ticket, ticketCTATop = false, isEticket = true),
                postponedInfo = LiveEventPostponedInfo(
                    startDate = remember { Clock.System.now() },
                    timeZone = TimeZone.UTC,
                    livePostponedFeatureActive = true
                ),
                accent = LocalAppColorScheme.current.accent,
                event = event,
                onTicketActionClick = remember { { _ -> } },
                onTrackingEvent = remember { { _ -> } },
                onDismiss = remember { { } },
                onLinkClick = remember { { _ -> } },
                locale = Locale("en", "GB"),
                onWebViewOpen = remember { { _ -> } },
                flag = false,
                onCopy = remember { { _ -> } },
                onRefresh = remember { { } },
                flag2 = false,
                onBack = remember { { } },
            )
        }
    }
}

/**
 * Builds a fixed TicketWithActionsAndInfo for previews. When ticketCTATop is false, actions is
 * null, so no action block is supplied. isEticket only chooses which extended info PreviewHelper
 * returns. The defaults give a QR ticket with actions.
 */
fun createTicketWithActionsAndInfo(
    ticket: Ticket,
    barcodeStatus: QRCodeTicketStatus = QRCodeTicketStatus.TICKET_WITH_QR,
    ticketCTATop: Boolean = true,
    isEticket: Boolean = false,
) = TicketWithActionsAndInfo(
    ticket = ticket,
    actions = if (ticketCTATop) PreviewHelper.ticketInfoMedium else null,
    info = PreviewHelper.getTicketInfoExtended(isEticket),
    ticketInfoState = TicketInfoWrapper(
        title = TextResourceEnum.ticket_ticketinfo_headline,
        infoList = listOf(
            TicketInfoElement(
                content = "Filled Text",
                headline = TextResourceEnum.ticket_fansale_title,
                state = TextResourceEnum.ticket_orderinfo_state,
                highlightInfo = InfoHighlightEnum.NONE
            )
        )
    ),
    ticketInfoStatus = TicketInfoWrapper(
        title = TextResourceEnum.ticket_fansale_title,
        infoList = listOf(
            TicketInfoElement(
                content = "Filled Text",
                headline = TextResourceEnum.ticket_fansale_title,
                state = TextResourceEnum.ticket_fansale_status,
                highlightInfo = InfoHighlightEnum.NONE
            )
        )
    ),
    callbackOnRefresh = false,
    barcode = null,
    barcodeStatus = barcodeStatus,
    additionalDetails = null,
    mandatoryTypedValues = PreviewHelper.seatingInfo,
    hesFlowFinished = true,
    personalizationInfo = PreviewHelper.personalisationInfo,
    eticketUrl = "https://host.com/xyz"
)
