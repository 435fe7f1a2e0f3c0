/*
 * Suspends and yields the Boolean result of the view model's connection guard verifyConnection
 * call.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure5x1(
    private val viewModel: TicketTabScreenViewModel,
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean =
        viewModel.connectionGuard.verifyConnection()
}
