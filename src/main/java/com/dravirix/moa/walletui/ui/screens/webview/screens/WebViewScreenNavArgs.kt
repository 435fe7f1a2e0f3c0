/*
 * Carries the web address, title and action a web view screen is opened with.
 */
package com.dravirix.moa.walletui.ui.screens.webview.screens

import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction

data class WebViewScreenNavArgs(
    val webUrl: String,
    val title: String,
    val action: WebViewAction
)
