/*
 * Holds composable lambdas that render SecondaryTicketActionsView with one fan-sale action
 * stretched to full width, an empty web event id and a click handler that does nothing. Each
 * Surface entry passes a full-width lambda directly as its content, so the actions are drawn
 * inside a Material Surface. Editing a full-width lambda therefore also changes the Surface entry
 * built on it.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

internal object SecondaryTicketActionsViewSingletons {
    val secondaryFanSaleActionFullWidth: @Composable () -> Unit = {
        SecondaryTicketActionsView(
            webEventId = "",
            ticketActions = listOf(ActionInfo(TicketCTA.Basic.FAN_SALE, TextResourceEnum.cta_fansale_long)),
            onActionClicked = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }

    val secondaryFanSaleSurface: @Composable () -> Unit = {
        Surface(
            content = secondaryFanSaleActionFullWidth,
        )
    }

    val secondaryFanSaleActionFullWidthB: @Composable () -> Unit = {
        SecondaryTicketActionsView(
            webEventId = "",
            ticketActions = listOf(ActionInfo(TicketCTA.Basic.FAN_SALE, TextResourceEnum.cta_fansale_long)),
            onActionClicked = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * Wraps the B full-width lambda, in the same pairing as secondaryFanSaleSurface.
     */
    val secondaryFanSaleSurfaceB: @Composable () -> Unit = {
        Surface(
            content = secondaryFanSaleActionFullWidthB,
        )
    }
}
