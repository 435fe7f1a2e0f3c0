/*
 * Declares a private log tag constant for the ticket receive screen.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive

private const val TAG = "TicketReceiveScreenViewModel"
