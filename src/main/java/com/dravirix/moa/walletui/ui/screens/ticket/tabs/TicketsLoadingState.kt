/*
 * Three loading outcomes the ticket tab view model derives from its ticket list.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

sealed interface TicketsLoadingState {
    data object Initial : TicketsLoadingState

    data object NoTickets : TicketsLoadingState

    data object Tickets : TicketsLoadingState
}
