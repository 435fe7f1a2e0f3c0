package com.dravirix.moa.walletui.ui.screens.ticket.tabs

/**
 * Log tag; the string matches the view model's class name.
 */
private const val TAG = "TicketTabScreenViewModel"
