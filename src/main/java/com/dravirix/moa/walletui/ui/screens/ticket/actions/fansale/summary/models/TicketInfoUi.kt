/*
 * Serializable ticket summary in which only the details list is required.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models

import kotlinx.serialization.Serializable

/**
 * Defaulted fields may be omitted when decoding, but a missing ticketDetails fails.
 */
@Serializable
data class TicketInfoUi(
    val event: String? = null,
    val eventUrl: String? = null,
    val location: String? = null,
    val dateAndTime: String? = null,
    val numberOfTickets: Int? = null,
    val ticketDetails: List<String>
)
