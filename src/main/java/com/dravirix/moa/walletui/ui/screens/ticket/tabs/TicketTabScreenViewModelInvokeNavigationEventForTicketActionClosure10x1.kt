/*
 * Returns the view model's connection guard result, suspending until verifyConnection completes.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure10x1(
    private val model: TicketTabScreenViewModel,
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean =
        model.connectionGuard.verifyConnection()
}
