package com.dravirix.moa.walletui.ui.screens.webview.screens

import com.dravirix.moa.walletui.ui.screens.webview.model.WebViewUiState
import com.dravirix.moa.walletui.ui.screens.webview.views.CustomWebView
import com.dravirix.moa.walletui.ui.utils.Log

import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block that pushes uiState.url into the WebView once it differs from what is loaded.
 */
internal class WebViewScreenWebViewScreenContentClosure4x1x1(
    private val customWebView: CustomWebView,
    private val uiState: WebViewUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skipping a URL equal to the current one keeps reruns from reloading the page.
        if (customWebView.url != uiState.url) {
            // The log runs before the empty check, so an empty URL is still logged.
            Log.d("WebViewScreen", "@@@@@ launch URL '${uiState.url}' (ignore empty)")
            // Only the exact empty string is skipped. A URL of spaces, such as "  ", still reaches
            // loadUrl.
            if (uiState.url.length > 0) {
                customWebView
                    .loadUrl(uiState.url)
            }
        }
    }
}
