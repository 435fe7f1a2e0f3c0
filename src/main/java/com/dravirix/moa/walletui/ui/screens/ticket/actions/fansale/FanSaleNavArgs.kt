/*
 * Holds a required event id plus an optional ticket id that defaults to null.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

data class FanSaleNavArgs(
    val tdlEventId: String,
    val initialTicketId: String? = null,
)
