/*
 * A subclassable WebViewClient that logs through the wallet's Log under the tag given at
 * construction. Every override logs first and then calls super, so the platform behaviour stays
 * unchanged.
 */
package com.dravirix.moa.walletui.ui.screens.webview.views

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dravirix.moa.walletui.ui.utils.Log

/**
 * Base client of the wallet's web screens: logs page loads and load errors under the screen's tag.
 * Loading stays in the web view, and an SSL error cancels the load (the platform default).
 */
open class BasicWebViewClient(private val tag: String) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        Log.d(tag, "page started $url")
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        Log.d(tag, "page finished $url")
        super.onPageFinished(view, url)
    }

    /**
     * Defers to the default, which keeps loading inside the web view; a subclass can override it
     * to take over links.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        super.shouldOverrideUrlLoading(view, request)

    /**
     * Logs the primary error code and the URL, then super cancels the load.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Log.e(tag, "ssl error ${error.primaryError} on ${error.url}")
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * This overload reports failures of any resource, not only the main page, so a logged URL may
     * be a subresource.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        Log.e(tag, "error ${error.errorCode} on ${request.url}")
        super.onReceivedError(view, request, error)
    }
}
