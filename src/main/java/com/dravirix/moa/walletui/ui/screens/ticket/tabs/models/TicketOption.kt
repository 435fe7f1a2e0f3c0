/*
 * One ticket option: its key, message text and button flag.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs.models

data class TicketOption(val actionKey: TicketOptionKey, val message: String, val showsTicketOptionsButton: Boolean = false)
