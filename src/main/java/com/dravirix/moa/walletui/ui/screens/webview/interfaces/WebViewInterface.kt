/*
 * Contract for controlling a CustomWebView host: going back, closing with an action, and logging.
 */
package com.dravirix.moa.walletui.ui.screens.webview.interfaces

import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.screens.webview.views.CustomWebView

interface WebViewInterface {

    fun back()

    fun onBackPressedInvoked()

    /**
     * Returns null when no web view is available, so callers must check.
     */
    fun getWebView(): CustomWebView?

    fun dumpWebViewStack()

    fun log(msg: String)

    fun onWebViewClose(action: WebViewAction)
}
