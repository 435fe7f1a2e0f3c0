/*
 * Immutable UI state for ticket selection.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import kotlin.Unit

/**
 * Defaults: no category selected, limit event already Consumed, subtraction-denied dialog hidden.
 */
data class TicketSelectionState(
    val selectedTicketCategoryId: TimeslotsPriceCategoryId? = null,
    val onMaxAllowedTicketsHit: OneTimeEvent<Unit> = OneTimeEvent.Consumed,
    val showSubtractionDeniedDialog: Boolean = false
)
