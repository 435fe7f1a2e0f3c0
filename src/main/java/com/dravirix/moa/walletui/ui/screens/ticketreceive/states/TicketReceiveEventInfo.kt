/*
 * Holds event display data; only eventName is required, and the other three fields may be null.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive.states

import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.EventDateInfo

data class TicketReceiveEventInfo(
    val eventName: String,
    val eventImageUrl: String?,
    val eventDateInfo: EventDateInfo?,
    val eventVenueInfo: String?,
)
