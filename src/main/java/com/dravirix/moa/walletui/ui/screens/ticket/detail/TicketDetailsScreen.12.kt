package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoElement
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.p24.P24WalletAppTheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import java.util.Locale

/**
 * Preview of the detail screen with the auxiliary info opened (openAuxiliaryInfo = true). All
 * callbacks are no-ops, so nothing in the preview is interactive.
 */
@Preview(name = "P24 Auxiliary Expanded")
@Composable
fun TicketScreenPreview_ExpandedAuxiliaryInfo() {
    val ticketWithPass = PreviewHelper.getTicketWithPass()
    val event = PreviewHelper.getPreviewDummyEvent()
    val auxiliaryDataList = PreviewHelper.createTicketPrintAuxiliaryDataList()

    ticketWithPass.printData?.copy(
        auxiliaryData = auxiliaryDataList,
    )
    val ticket = ticketWithPass

    P24WalletAppTheme {
        // Built inside P24WalletAppTheme so that LocalAppColorScheme.current returns that theme's
        // accent. Reading it outside the theme block would give the default instead. The locale is
        // fixed to en-GB so text and date formatting look the same on every machine.
        TicketDetailScreen(
            snackbarHostState = null,
            ticketWithFlags = createTicketWithActionsAndInfo(ticket),
            accentColor = LocalAppColorScheme.current.accent,
            showLogoutButton = false,
            loginStatus = LoginState(
                isMoaUser = true,
                isUserLoggedIn = false,
            ),
            onUserInteraction = remember { { _: TicketActionData -> } },
            onAuxiliaryFlagChange = remember { { _: Boolean -> } },
            trackEvent = remember { { _: TrackingEventKey -> } },
            onTicketReload = remember { { } },
            currentLocale = Locale("en", "GB"),
            onCopyText = remember { { _: String -> } },
            onWebViewRequest = remember { { _: WebViewScreenNavArgs -> } },
            event = event,
            openAuxiliaryInfo = true,
            onAuxiliaryInfoReceived = remember { { _: String -> } },
            onUserInfoDismiss = remember { { } },
            optOutUserQrDataGeneration = false,
            onResetHandshake = remember { { } },
        )
    }
}

/**
 * Preview of a ticket whose pass is in the RESALE state, shown with the MOA theme.
 */
@Preview(name = "MOA Resale")
@Composable
fun TicketScreenPreview_FanSale_MOA() {
    val ticketWithPass = PreviewHelper.getTicketWithPass().copy(
        pass = PreviewHelper.providePass().copy(
            state = PassState.RESALE,
        ),
    )

    val ticket = ticketWithPass
    val event = PreviewHelper.getPreviewDummyEvent()
    val infoElement =
        TicketInfoElement(
            title = TextResourceEnum.ticket_fansale_status,
            value = "On Sale",
            textResourceEnum = TextResourceEnum.ticket_fansale_status,
            hightlighted = InfoHighlightEnum.NONE,
        )
    // A header with exactly one status row, so the resale block renders a single line.
    val wrapper =
        TicketInfoWrapper(
            header = TextResourceEnum.ticket_fansale_title,
            elements = listOf(infoElement),
        )
    // The copy replaces only infoWrapper. The actions and flags still come from
    // createTicketWithActionsAndInfo.
    val ticketWithFlags = createTicketWithActionsAndInfo(ticket).copy(
        infoWrapper = wrapper,
    )

    // isMoaApp = true picks the MOA variant of the dynamic theme, and the accent color below
    // follows it.
    DynamicWalletAppTheme(isMoaApp = true) {
        // Surface gives the screen the theme's background and content colors.
        Surface {
            TicketDetailScreen(
                snackbarHostState = null,
                ticketWithFlags = ticketWithFlags,
                accentColor = LocalAppColorScheme.current.accent,
                showLogoutButton = false,
                loginStatus = LoginState(
                    isMoaUser = true,
                    isUserLoggedIn = false,
                ),
                onUserInteraction = remember { { _: TicketActionData -> } },
                onAuxiliaryFlagChange = remember { { _: Boolean -> } },
                trackEvent = remember { { _: TrackingEventKey -> } },
                onTicketReload = remember { { } },
                currentLocale = Locale("en", "GB"),
                onCopyText = remember { { _: String -> } },
                onWebViewRequest = remember { { _: WebViewScreenNavArgs -> } },
                event = event,
                openAuxiliaryInfo = false,
                onAuxiliaryInfoReceived = remember { { _: String -> } },
                onUserInfoDismiss = remember { { } },
                optOutUserQrDataGeneration = false,
                onResetHandshake = remember { { } },
            )
        }
    }
}
