/*
 * Suspending check that returns the view model's connection guard verification result unchanged,
 * for callers to gate on.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

internal class EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure4x1(
    private val viewModel: EventDetailScreenViewModel,
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean = viewModel.connectionGuard.verifyConnection()
}
