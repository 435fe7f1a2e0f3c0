package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketOption
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketOptionKey
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import java.util.Locale

@Preview
@Composable
fun TicketScreenPreview_WithTicketOptionsPill() {
    val ticket = PreviewHelper.getTicketWithPass()
    val event = PreviewHelper.getPreviewDummyEvent()
    val baseTicketWithActions = createTicketWithActionsAndInfo(ticket)

    // Only the ticket options and the pill flag are overridden; all other fields keep the values
    // built from the helper ticket. A single TRANSFER option with an expiry message is enough to
    // show the pill.
    val ticketWithActionsAndInfo = baseTicketWithActions.copy(
        ticketOptions = listOf(
            TicketOption(
                key = TicketOptionKey.TRANSFER,
                expiryMessage = "Forwarding option ends at Sunday 24.01.27, 11:00 PM."
            )
        ),
        showTicketOptionsPill = true
    )

    // LocalAppColorScheme.current is read inside DynamicWalletAppTheme, so the accent passed below
    // is resolved within the theme's scope rather than outside it.
    DynamicWalletAppTheme {
        Surface {
            // Preview with no postponed info and no-op callbacks
            TicketDetailScreen(
                null,
                LocalAppColorScheme.current.accent,
                event,
                false,
                LoginState(true, false),
                ticketWithActionsAndInfo,
                {},
                {},
                {},
                {},
                Locale("en", "GB"),
                {},
                {},
                isRefreshing = false,
                onCopyToClipboard = {},
                onOpenTicketForwarding = {},
                showEventDateChangedDialog = false,
                onDismissEventDateChangedDialog = {}
            )
        }
    }
}
