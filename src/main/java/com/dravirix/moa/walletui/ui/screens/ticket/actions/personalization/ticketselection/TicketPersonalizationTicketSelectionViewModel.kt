/*
 * Hilt-injected view model for the personalization ticket selection destination. At construction
 * it decodes the tdlTicketId, tdlEventId and maxItems arguments from the SavedStateHandle through
 * the generated RootPersonalizationTicketSelectionScreenDestination.argsFrom.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.ramcosta.composedestinations.generated.destinations.RootPersonalizationTicketSelectionScreenDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class TicketPersonalizationTicketSelectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val navArgs: TicketPersonalizationTicketSelectionNavArgs =
        RootPersonalizationTicketSelectionScreenDestination.argsFrom(savedStateHandle)
}
