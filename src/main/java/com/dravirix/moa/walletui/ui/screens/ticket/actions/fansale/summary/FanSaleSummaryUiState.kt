/*
 * Holds an immutable snapshot of the fan sale summary screen: pass ids, the summary model, loading
 * and terms flags, two one-shot events and an optional SDK error.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSalePublishedUi
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSaleSummaryUi
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

/**
 * Both events start consumed, so neither fires until something replaces it with a triggered one.
 */
data class FanSaleSummaryUiState(
    val passIds: List<String> = emptyList(),
    val summaryUi: FanSaleSummaryUi,
    val isLoading: Boolean = false,
    val agreedToTerms: Boolean = false,
    val onOfferPublished: StateEventWithContent<FanSalePublishedUi> = consumed(),
    val onEditPayoutUrlReady: StateEventWithContent<String> = consumed(),
    val sdkError: SDKException? = null,
)
