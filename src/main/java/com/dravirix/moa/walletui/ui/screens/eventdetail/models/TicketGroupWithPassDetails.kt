/*
 * Bundles a TicketGroupingType and DetailSubHeader with a list of TicketWithPassDescription
 * entries; the type allows an empty list.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.models

import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType

data class TicketGroupWithPassDetails(
    val groupType: TicketGroupingType,
    val detailSubHeader: DetailSubHeader,
    val ticketList: List<TicketWithPassDescription>,
)
