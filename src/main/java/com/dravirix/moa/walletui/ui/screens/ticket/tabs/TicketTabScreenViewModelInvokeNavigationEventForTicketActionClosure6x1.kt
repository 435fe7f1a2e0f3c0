package com.dravirix.moa.walletui.ui.screens.ticket.tabs

// Checks the connection before the cancel-forward navigation runs.
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure6x1(
    private val viewModel: TicketTabScreenViewModel
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        // The Boolean is the guard's verdict, returned to the caller unchanged.
        return viewModel.connectionGuard.verifyConnection()
    }
}
