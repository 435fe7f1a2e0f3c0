package com.dravirix.moa.walletui.ui.screens.webview.screens

import com.dravirix.moa.walletui.ui.screens.webview.model.BasketWebViewUiState
import com.dravirix.moa.walletui.ui.screens.webview.views.CustomWebView

import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a suspend block with a CoroutineScope receiver, so it fits a LaunchedEffect-style
 * launch.
 */
internal class BasketWebViewScreenBasketWebViewScreenContentClosure5x1x1(
    private val customWebView: CustomWebView,
    private val uiState: BasketWebViewUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading only when the WebView's current URL differs keeps a rerun from reloading the
        // page already shown.
        if (customWebView.url != uiState.url) {
            // A blank URL, whether "" or "   ", is skipped, so the WebView keeps whatever it had.
            if (uiState.url.isNotBlank()) {
                customWebView
                    .loadUrl(uiState.url)
            }
        }
    }
}
