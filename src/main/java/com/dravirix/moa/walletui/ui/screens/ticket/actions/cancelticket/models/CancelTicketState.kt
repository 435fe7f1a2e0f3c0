/*
 * Holds the immutable state for cancelling tickets: the event, tickets grouped under a nullable
 * string key, the chosen ticket ids and order number, a loading flag, and two one-shot events.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed
import java.util.Locale

/**
 * Every field has a default, so a no-argument instance is empty and not loading, with both events
 * consumed and the locale set to English (Great Britain).
 */
data class CancelTicketState(
    val event: LiveEvent? = null,
    val availableTickets: Map<String?, List<CancelTicketSelectionInfo>> = emptyMap(),
    val selectedTicketIds: List<String> = listOf(),
    val selectedOrderNumber: String? = null,
    val onCloseDialog: StateEvent = consumed,
    val onOpenCancelTicketUrl: StateEventWithContent<String> = consumed(),
    val appLocale: Locale = Locale("EN", "GB"),
    val isLoading: Boolean = false,
)
