/*
 * Data for one link entry in the ticket header: an icon, a title, an optional link and the ticket
 * action.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.runtime.Stable
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum

@Stable
data class LinkProviderData(
    var icon: IconResourceEnum,
    val title: String,
    var link: String?,
    var ticketAction: TicketCTA
)
