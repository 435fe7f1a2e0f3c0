/*
 * Suspending check whose Boolean result is exactly what verifyConnection on the view model's
 * connection guard returns.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

internal class EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure3x1(
    private val viewModel: EventDetailScreenViewModel
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean =
        viewModel.connectionGuard.verifyConnection()
}
