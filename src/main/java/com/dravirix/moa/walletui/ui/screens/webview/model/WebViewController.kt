package com.dravirix.moa.walletui.ui.screens.webview.model

import com.dravirix.moa.walletui.ui.screens.webview.views.CustomWebView
import com.dravirix.moa.walletui.ui.utils.Log

import java.lang.ref.WeakReference

class WebViewController {
    /**
     * Held weakly so the controller never keeps a destroyed WebView alive; every call becomes a
     * no-op once it is collected.
     */
    private var webViewRef: WeakReference<CustomWebView>? = null

    /**
     * Attach a WebView to this controller.
     */
    fun attach(webView: CustomWebView) {
        // Replaces any earlier attachment, so only the most recent view is driven.
        webViewRef = WeakReference(webView)
    }

    /**
     * The underlying WebView (if attached).
     */
    val webView: CustomWebView?
        get() = webViewRef?.get()

    /**
     * Navigates the WebView back.
     */
    fun goBack() {
        val wv = webView
        if (wv != null) {
            wv.goBack()
        }
    }

    /**
     * Whether the WebView can go back.
     */
    fun canGoBack(): Boolean {
        val wv = webView
        if (wv != null) {
            return wv.canGoBack()
        } else {
            // A missing or collected view reports false, so back handling falls through to the
            // caller.
            return false
        }
    }

    /**
     * Reloads the current page.
     */
    fun reload() {
        val wv = webView
        if (wv != null) {
            wv.reload()
        }
    }

    /**
     * Loads the given url in the attached WebView.
     *
     * @param url the url to load
     */
    fun loadUrl(url: String) {
        Log.d("WebViewController", "@@ loadUrl  '$url'")
        val wv = webView
        if (wv != null) {
            wv.loadUrl(url)
        }
    }
}
