/*
 * Suspending check that returns the view model's actionAllowedUseCase result for one ticket call
 * to action, passing the possibly null ticket and event ids unchanged.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

internal class EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure3x2(
    private val viewModel: EventDetailScreenViewModel,
    private val tdlTicketId: String?,
    private val tdlEventId: String?,
    private val ticketCTA: TicketCTA
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean = viewModel.actionAllowedUseCase.run(
        tdlTicketId,
        tdlEventId,
        ticketCTA
    )
}
