package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.LinkProviderData
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.TicketHeadView
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.TicketOptionsPillButton
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.localAppColorScheme
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.isLight
import java.util.Locale

/**
 * Draws the colored head block of a ticket detail.
 */
@Composable
private fun TicketDetailItem(
    useSchemeBackground: Boolean,
    backgroundColor: Color,
    info: TicketWithActionsAndInfo,
    event: LiveEvent,
    onTicketAction: (TicketActionData) -> Unit,
    state: LoginState,
    onHeadAction: (TicketActionData) -> Unit,
    onHeadClick: () -> Unit,
    locale: Locale,
    isHeadTop: Boolean,
    onTicketOptionsClick: () -> Unit
) {
    // Shadows the parameter: when useSchemeBackground is set, the scheme's action background
    // replaces the passed color everywhere below.
    val backgroundColor = if (useSchemeBackground) {
        localAppColorScheme.current.actionBackground
    } else {
        backgroundColor
    }
    // Pass tickets get one size step more spacing: xl above and large below, versus large and
    // default otherwise.
    val isPassTicket = info.ticket.pass != null

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The background sits on this inner column so the spacers, head and button area all share
        // one color.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = backgroundColor)
        ) {
            VerticalSpacer(
                height =
                    if (isPassTicket) {
                        localAppSizes.current.xl
                    } else {
                        localAppSizes.current.large
                    }
            )

            // Computed from the resolved color, after the scheme override, so the head's
            // foreground contrasts with the background actually drawn.
            val darkForeground = isLight(backgroundColor)

            // Keyed on info and onTicketAction so the share callback keeps its identity across
            // recompositions, yet is rebuilt when the ticket or callback changes; otherwise it
            // would report a stale tdlTicketId.
            val onShare: (LinkProviderData) -> Unit = remember(info, onTicketAction) {
                return@remember { linkProviderData ->
                    Log.d("TicketDetailScreen", "onSharedClicked from TicketHeadView : $linkProviderData")
                    onTicketAction(
                        TicketActionData(
                            tdlId = info.ticket.tdlTicketId,
                            action = linkProviderData.ticketAction
                        )
                    )
                }
            }

            TicketHeadView(
                info = info,
                event = event,
                onSharedClicked = onShare,
                loginState = state,
                isDarkForeground = darkForeground,
                onAction = onHeadAction,
                onClick = onHeadClick,
                locale = locale,
                isTop = isHeadTop,
                modifier = Modifier
                    .fillMaxWidth()
            )

            // The options button takes the place of the bottom spacer; its small vertical padding
            // supplies the gap instead.
            if (info.showTicketOptionsButton) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = localAppSizes.current.small)
                ) {
                    TicketOptionsPillButton(
                        text = rememberLocalizedTextRes(WalletTextRes.ux_my_ticket_info_option),
                        onClick = onTicketOptionsClick
                    )
                }
            } else {
                VerticalSpacer(
                    height =
                        if (isPassTicket) {
                            localAppSizes.current.large
                        } else {
                            localAppSizes.current.default
                        }
                )
            }
        }
    }
}
