/*
 * Holds composable lambdas that render PrimaryTicketActions with one fixed action, an empty web
 * event id and a click handler that does nothing. Each lambda is created once as a property of the
 * object, and every call builds a fresh one-element action list.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions

import androidx.compose.runtime.Composable

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

internal object PrimaryTicketActionsViewSingletons {
    val primaryFanSaleAction: @Composable () -> Unit = {
        PrimaryTicketActions(
            webEventId = "",
            ticketActions = listOf(ActionInfo(TicketCTA.Basic.FAN_SALE, TextResourceEnum.cta_fansale_long)),
            onActionClicked = {},
        )
    }
    /**
     * Renders exactly the same fan-sale action and label as primaryFanSaleAction.
     */
    val primaryFanSaleActionB: @Composable () -> Unit = {
        PrimaryTicketActions(
            webEventId = "",
            ticketActions = listOf(ActionInfo(TicketCTA.Basic.FAN_SALE, TextResourceEnum.cta_fansale_long)),
            onActionClicked = {},
        )
    }
    /**
     * Same shape as the fan-sale entries, but with the re-personalization action and its long
     * label.
     */
    val primaryRePersonalizationAction: @Composable () -> Unit = {
        PrimaryTicketActions(
            webEventId = "",
            ticketActions = listOf(
                ActionInfo(
                    action = TicketCTA.Basic.RE_PERSONALIZATION,
                    label = TextResourceEnum.info_pass_reperso_action_long
                )
            ),
            onActionClicked = {}
        )
    }
}
