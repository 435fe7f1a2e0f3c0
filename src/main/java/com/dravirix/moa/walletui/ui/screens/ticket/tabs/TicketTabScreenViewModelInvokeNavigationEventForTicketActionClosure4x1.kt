/*
 * Returns, as a suspending Boolean, whatever the view model's connection guard reports from
 * verifyConnection.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure4x1(
    private val viewModel: TicketTabScreenViewModel,
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean =
        viewModel.connectionGuard.verifyConnection()
}
