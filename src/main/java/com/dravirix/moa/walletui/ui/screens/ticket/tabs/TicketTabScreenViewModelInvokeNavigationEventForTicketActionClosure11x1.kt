/*
 * Suspend Boolean closure that returns whatever the view model's connection guard reports from
 * verifyConnection.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure11x1(
	private val viewModel: TicketTabScreenViewModel,
) : suspend () -> Boolean {

	override suspend fun invoke(): Boolean = viewModel.connectionGuard.verifyConnection()
}
