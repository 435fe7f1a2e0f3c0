/*
 * Holds the immutable state of the fan sale flow in one data class: the live event, tickets
 * grouped by order number, the current selection, one-shot events for dialogs and URLs, the
 * locale, a loading flag and any SDK error.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSalePublishedUi
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSaleSummaryUi
import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed
import java.util.Locale

/**
 * Every event field defaults to consumed, so nothing fires until a copy sets it triggered. The map
 * of available tickets also accepts a null order number as a key.
 */
internal data class FanSaleState(
    val event: LiveEvent? = null,
    val availableTickets: Map<String?, List<FanSaleTicketSelectionInfo>> = emptyMap(), //orderNumber to list of tickets
    val selectedTickets: List<FanSaleTicketInfo> = emptyList(),
    val selectedPassIds: List<String> = emptyList(),
    val selectedOrderNumber: String? = null,
    val onCloseDialog: StateEvent = consumed,
    val onOpenFanSaleUrl: StateEventWithContent<String> = consumed(),
    val onShowOfferSummary: StateEventWithContent<FanSaleSummaryUi> = consumed(),
    val onOfferPublished: StateEventWithContent<FanSalePublishedUi> = consumed(),
    val onOpenPayoutDataUrl: StateEventWithContent<String> = consumed(),
    val onOpenCustomerDataUrl: StateEventWithContent<String> = consumed(),
    val appLocale: Locale = Locale("EN", "GB"),
    val isLoading: Boolean = false,
    val sdkError: SDKException? = null,
)
