package com.dravirix.moa.walletui.ui.screens.webview.screens

import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction

/**
 * Navigation arguments: page URL, title and the WebViewAction to apply.
 */
data class BasketWebViewScreenNavArgs(
    val webUrl: String,
    val title: String,
    val action: WebViewAction
)
