/*
 * Screen state for the offer summary: a loading flag, a one-shot publish event and an optional SDK
 * error.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models

import com.dravirix.moa.core.api.error.SDKException
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

/**
 * The defaults give an idle state with the event already consumed.
 */
internal data class FanSaleOfferSummaryUiState(
    val isLoading: Boolean = false,
    val onOfferPublished: StateEventWithContent<FanSalePublishedUi> = consumed(),
    val sdkError: SDKException? = null,
)
