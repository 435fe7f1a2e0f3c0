/*
 * Implements a suspending two-argument function type, so an instance can be passed directly
 * wherever a state-and-form combiner is expected.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization

import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState

// Merges the latest form state into the UI state.
internal class TicketPersonalizationViewModelUiStateClosure :
    suspend (TicketPersonalizationState, PersonalizationFormState) -> TicketPersonalizationState {

    /**
     * Only formState is replaced, so progress, pending events and fee info keep the values they
     * had in state.
     */
    override suspend fun invoke(
        state: TicketPersonalizationState,
        formState: PersonalizationFormState,
    ): TicketPersonalizationState = state.copy(formState = formState)
}
