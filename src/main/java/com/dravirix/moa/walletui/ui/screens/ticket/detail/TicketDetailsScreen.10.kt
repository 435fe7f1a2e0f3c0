package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import java.util.Locale

// Preview of the ticket detail screen for a logged-in user, rendered with no-op callbacks.
@Composable
@Preview(
    name = "Ticket Light",
    group = "Ticket",
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
/**
 * This second annotation renders the same composable in night mode, grouped with the light preview
 * under "Ticket".
 */
@Preview(
    name = "Ticket Dark",
    group = "Ticket",
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
fun TicketScreenPreview_NoNotification() {
    val ticket = PreviewHelper.getTicketWithPass()
    val event = PreviewHelper.getPreviewDummyEvent()
    DynamicWalletAppTheme {
        // Surface supplies the theme's background behind the screen in both modes.
        Surface {
            val ticketWithActions = createTicketWithActionsAndInfo(ticket = ticket)
            // The accent is read from LocalAppColorScheme inside DynamicWalletAppTheme, so it
            // follows the light or dark preview. The fixed en-GB locale keeps the preview's text
            // identical on any machine, and isOnline = false previews the offline state.
            TicketDetailScreen(
                null,
                LocalAppColorScheme.current.accent,
                event,
                false,
                LoginState(
                    isLoggedIn = true,
                    isGuestUser = false,
                ),
                ticketWithActions,
                {},
                {},
                {},
                {},
                Locale("en", "GB"),
                {},
                {},
                isOnline = false,
                onUrlClick = {},
                onGuestLogin = {},
                isTicketDetailsOpened = false,
                onCloseRequested = {},
            )
        }
    }
}
