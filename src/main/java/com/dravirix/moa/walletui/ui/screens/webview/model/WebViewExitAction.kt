/*
 * Tells why the web view closed: dismissed by the user or finished with a result.
 */
package com.dravirix.moa.walletui.ui.screens.webview.model

sealed class WebViewExitAction {
    data object UserDismissed : WebViewExitAction()
    data object CompletedWithResult : WebViewExitAction()
}
