package com.dravirix.moa.walletui.ui.screens.webview.screens

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint

/**
 * A WebViewClient that hands every URL-loading decision to the lambda given at construction. After
 * the default handling, it passes each page start to Embrace's entry point.
 */
class BasketWebViewScreenRememberCustomWebViewOnCreateWindowTempWebViewClosure1x1x2x1x1 internal constructor(
    private val overrideUrlLoading: (webView: WebView, request: WebResourceRequest) -> Boolean
) : WebViewClient() {
    /**
     * A true result stops the WebView from loading the request itself, and false lets it proceed,
     * so the lambda alone decides.
     */
    override fun shouldOverrideUrlLoading(
        webView: WebView,
        request: WebResourceRequest
    ): Boolean = overrideUrlLoading.invoke(webView, request)

    // Reports page loads to Embrace's WebView instrumentation.
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The default handling runs before the instrumentation call, which then sees an
        // already-started page.
        super.onPageStarted(view, url, favicon)
        // The url is forwarded as received, even when it is null.
        WebViewClientBytecodeEntrypoint.onPageStarted(url)
    }
}
