/*
 * Immutable basket web view screen state, whose one-shot navigation and close events default to
 * consumed so nothing fires until set.
 */
package com.dravirix.moa.walletui.ui.screens.webview.model

import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

/**
 * BasketWebViewScreenViewModelUiStateClosure replaces the nested webViewUiState wholesale with
 * each new web view state.
 */
data class BasketWebViewUiState(
    val url: String = "",
    val isLoading: Boolean = false,
    val showCloseButtonBottomSection: Boolean = false,
    val onNavigateWebPage: StateEventWithContent<String> = consumed(),
    val onNavigateExternalWebPage: StateEventWithContent<String> = consumed(),
    val onCloseBasketWebPage: StateEvent = consumed,

    val webViewUiState: WebViewUiState = WebViewUiState(),
)
