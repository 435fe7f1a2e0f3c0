/*
 * Stores a composable lambda that renders TicketActionsVerticalBaseView with the action list from
 * PreviewHelper, a placeholder event id and an empty lambda as its actionButton.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions

import androidx.compose.runtime.Composable

import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.LinkProviderData
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

internal object TicketActionsVerticalBaseViewSingletons {
    /**
     * Ignores its LinkProviderData argument and emits no UI.
     */
    val verticalBaseLinkProviderContent: @Composable (LinkProviderData) -> Unit = { _ ->
    }

    val verticalBaseActionsPreview: @Composable () -> Unit = {
        TicketActionsVerticalBaseView(
            webEventId = "_web_event_id_",
            ticketActions = PreviewHelper.getTicketActionInfoList(),
            actionButton = verticalBaseLinkProviderContent,
        )
    }
}
