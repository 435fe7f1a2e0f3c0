/*
 * Builds FanSale navigation arguments from the event id in the view model's navigation arguments
 * and the selected ticket's id, then stores them in the UI state as a triggered event.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

/**
 * Emit navigation event for FanSale navigation.
 */
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure1x2(
    private val model: TicketTabScreenViewModel,
    private val ticketActionData: TicketActionData,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val args = FanSaleNavArgs(
            tdlEventId = model.navArgs.tdlEventId,
            initialTicketId = ticketActionData.tdlTicketId,
        )
        // The update function applies the copy to the latest state value, so other fields of the
        // UI state are kept.
        model._uiState.update {
            it.copy(
                onShowFanSaleScreen = triggered(args)
            )
        }
    }
}
