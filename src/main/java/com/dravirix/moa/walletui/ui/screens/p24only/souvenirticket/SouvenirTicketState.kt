/*
 * Screen state: a one-shot open event carrying the ticket URL, consumed by default, plus a loading
 * flag.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.souvenirticket

import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

internal data class SouvenirTicketState(
    val onOpenSouvenirTicketState: StateEventWithContent<String> = consumed(),
    val isLoadingSouvenirTicketUrl: Boolean = false,
)
