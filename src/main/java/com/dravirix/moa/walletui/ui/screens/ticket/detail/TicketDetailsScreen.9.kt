package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.extensions.getAbbreviation
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.dialog.WalletAlertDialogView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import com.dravirix.moa.walletui.ui.utils.TimeUtils
import java.util.Locale
import kotlin.time.Clock
import kotlinx.datetime.TimeZone

/**
 * Info dialog about a changed event date. It holds no visibility state; the caller shows it and
 * hides it again through onDismissRequest.
 */
@Composable
private fun EventDateChangedInfoDialog(
    onDismissRequest: () -> Unit,
    eventPostponedInfo: LiveEventPostponedInfo,
    appLocale: Locale
) {
    // The new time is formatted in the event's own time zone rather than the device's, so that
    // zone's abbreviation is appended in parentheses. The combined string is the only format
    // argument of the description text.
    val description = rememberLocalizedTextRes(
        WalletTextRes.ticket_ticketinfo_event_date_changed_description,
        listOf(
            TimeUtils.formatLocalDateTime(
                eventPostponedInfo.updatedEventTime,
                eventPostponedInfo.timeZone,
                appLocale,
                eventPostponedInfo.showTimeInfo,
            ) + " (${eventPostponedInfo.timeZone.getAbbreviation()})"
        ),
    )
    WalletAlertDialogView(
        title = rememberLocalizedTextRes(WalletTextRes.alert_info_headline),
        description = description,
        onDismiss = onDismissRequest,
    )
}

/**
 * Rendered once in light mode and once in dark mode.
 */
@PreviewLightDark
@Composable
fun TicketScreenPreview() {
    // The postponed time is wrapped in remember so recomposition keeps the same instant instead of
    // reading the clock again. All callbacks do nothing.
    PreviewHelper.getTicketWithPass().let { ticket ->
        PreviewHelper.getPreviewDummyEvent().let { ev ->

            DynamicWalletAppTheme {
                Surface(
                    content = {
                        TicketDetailScreen(
                            ticketWithActionsAndInfo = ticket.createTicketWithActionsAndInfo(),
                            event = ev,
                            isLoading = false,
                            onTicketActionClick = { },
                            onTrackingEvent = { },
                            onStringClick = { },
                            onWebViewNavigate = { },
                            showMoaBadge = false,
                            onDismiss = { },
                            onBooleanChanged = {},
                            onBack = { },
                            onUrlClick = {},
                            onRefresh = {},
                            isRefreshEnabled = false,
                            loginState = LoginState(true, false),
                            accentColor = LocalAppColorScheme.current.accent,
                            eventDateInfo = LiveEventPostponedInfo(remember { Clock.System.now() }, TimeZone.UTC, true),
                            locale = Locale("en", "GB"),
                        )
                    }
                )
            }
        }
    }
}
