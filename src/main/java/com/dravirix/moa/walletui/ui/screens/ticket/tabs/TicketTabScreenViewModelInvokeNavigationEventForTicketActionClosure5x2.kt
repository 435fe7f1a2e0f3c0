/*
 * Asks the action-allowed use case whether handing back the holder is permitted for the captured
 * ticket in the current event.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData

internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure5x2(
    private val viewModel: TicketTabScreenViewModel,
    private val ticketActionData: TicketActionData,
) : suspend () -> Boolean {

    /**
     * The action is fixed to HAND_BACK_HOLDER, whatever ticketAction the captured action data
     * holds.
     */
    override suspend fun invoke(): Boolean =
        viewModel.actionAllowedUseCase.run(
            tdlTicketId = ticketActionData.tdlTicketId,
            tdlEventId = viewModel.navArgs.tdlEventId,
            action = TicketCTA.Basic.HAND_BACK_HOLDER
        )
}
