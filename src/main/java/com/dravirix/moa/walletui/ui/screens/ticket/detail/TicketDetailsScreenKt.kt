package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.LinkProviderData
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions.PrimaryTicketActions
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.Log

/**
 * Pairs the ticket's tdlTicketId with the chosen ticketAction. This differs from
 * onPrimaryActionClicked only in the log text, which tells the two click sources apart.
 */
private fun onSecondaryActionClicked(
    onActionClicked: (TicketActionData) -> Unit,
    ticketDetailsWithActions: TicketWithActionsAndInfo,
    action: LinkProviderData,
) {
    Log.d("TicketDetailScreen", "onActionClicked from SecondaryTicketActionsView : $action")
    onActionClicked.invoke(TicketActionData(ticketDetailsWithActions.ticket.tdlTicketId, action.ticketAction))
}

private fun onPrimaryActionClicked(
    onActionClicked: (TicketActionData) -> Unit,
    ticketDetailsWithActions: TicketWithActionsAndInfo,
    action: LinkProviderData,
) {
    Log.d("TicketDetailScreen", "onActionClicked from PrimaryTicketActions : $action")
    // Same payload as the secondary path: the ticket's tdlTicketId with the action's ticketAction.
    onActionClicked.invoke(TicketActionData(ticketDetailsWithActions.ticket.tdlTicketId, action.ticketAction))
}

// Re-personalization action row; gets a leading spacer when the login is broken.
@Suppress("FunctionNaming")
@Composable
private fun LazyItemScope.ticketDetailScreenItem(
    loginState: LoginState,
    ticketId: String,
    onActionClicked: (String) -> Unit,
    actionTarget: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (loginState.isLoginBroken()) {
            VerticalSpacer(LocalAppSizes.current.default)
        }
        // The row always offers exactly one action, re-personalization, with its long label,
        // whatever actions the ticket itself carries.
        PrimaryTicketActions(
            ticketId = ticketId,
            ticketActions = arrayListOf(
                ActionInfo(TicketCTA.Basic.RE_PERSONALIZATION, TextResourceEnum.info_pass_reperso_action_long)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppSizes.current.default),
            onActionClick = remember(onActionClicked, actionTarget) {
                { _: LinkProviderData -> onActionClicked(actionTarget) }
            }
        )
    }
}
