/*
 * Suspending action that asks for the fan sale screen by putting a triggered navigation event into
 * the view model's UI state.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs

import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update

internal class EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure2x2(
    private val tdlEventId: String?,
    private val tdlTicketId: String?,
    private val viewModel: EventDetailScreenViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // With a null event id nothing is emitted; a null ticket id still opens the screen, passed
        // on as the initial ticket.
        tdlEventId?.let { tdlEventId ->
            viewModel._uiState.update {
                it.copy(
                    onShowFanSaleScreen = triggered(
                        FanSaleNavArgs(
                            tdlEventId = tdlEventId,
                            initialTicketId = tdlTicketId
                        )
                    )
                )
            }
        }
    }
}
