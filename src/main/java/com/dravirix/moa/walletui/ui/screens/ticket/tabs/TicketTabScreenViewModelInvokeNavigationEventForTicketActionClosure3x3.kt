/*
 * Asks the ticket service how tickets of the view model's event can be selected for
 * personalization. On success it raises a one-shot UI state event that opens either the
 * single-ticket personalization screen or a ticket selection screen limited to the service's
 * maximum amount. The ticket id comes from the captured action data. On error the failure is only
 * logged, so the UI state is left unchanged and no screen opens.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.TicketSelectionEvaluation
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.TicketPersonalizationTicketSelectionNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.utils.Log

import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

// Evaluates whether one or several tickets can be personalized and navigates accordingly
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure3x3(
    private val viewModel: TicketTabScreenViewModel,
    private val ticketActionData: TicketActionData,
) : suspend () -> Unit {

    /**
     * Suspends for the service call and returns nothing, so every effect goes through the view
     * model's UI state flow or the log.
     */
    override suspend fun invoke() {
        when (
            val result =
                viewModel.ticketService.getTicketSelectionEvaluation(viewModel.navArgs.tdlEventId)
        ) {
            is ServiceResult.Success -> {
                // Single is matched by equality and Multiple by type, because only Multiple
                // carries a maxAmount.
                when (val resultObject = result.resultObject) {
                    TicketSelectionEvaluation.Single ->
                        TicketPersonalizationScreenNavArgs(
                            tdlTicketId = ticketActionData.tdlTicketId,
                            tdlEventId = viewModel.navArgs.tdlEventId,
                        ).apply {
                            // this@apply is the nav args just built; update swaps in a copy of the
                            // state with this event triggered and every other field unchanged.
                            viewModel._uiState.update { it.copy(onShowTicketPersonalizationScreen = triggered(this@apply)) }
                        }

                    is TicketSelectionEvaluation.Multiple ->
                        TicketPersonalizationTicketSelectionNavArgs(
                            tdlTicketId = ticketActionData.tdlTicketId,
                            tdlEventId = viewModel.navArgs.tdlEventId,
                            maxItems = resultObject.maxAmount
                        ).apply {
                            viewModel._uiState.update {
                                it.copy(
                                    onShowTicketPersonalizationTicketSelectionScreen = triggered(this@apply)
                                )
                            }
                        }
                }
            }

            is ServiceResult.Error ->
                Log.e(
                    "TicketTabScreenViewModel",
                    "TicketSelectionEvaluation evaluation failed",
                    (result.sdkException)
                )
        }
    }
}
