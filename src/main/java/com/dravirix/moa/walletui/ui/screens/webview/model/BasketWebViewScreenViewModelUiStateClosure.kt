package com.dravirix.moa.walletui.ui.screens.webview.model

// Combines the basket state with the latest web view state.
internal class BasketWebViewScreenViewModelUiStateClosure :
    suspend (BasketWebViewUiState, WebViewUiState) -> BasketWebViewUiState {

    /**
     * Replaces only the web view part and keeps every other basket field, so neither state
     * overwrites the other.
     */
    override suspend fun invoke(
        state: BasketWebViewUiState,
        webViewUiState: WebViewUiState,
    ): BasketWebViewUiState = state.copy(
        webViewUiState = webViewUiState,
    )
}
