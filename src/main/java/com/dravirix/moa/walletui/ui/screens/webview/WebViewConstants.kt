package com.dravirix.moa.walletui.ui.screens.webview

/**
 * Intent extra keys and protocol names used by the web view screens.
 */
object WebViewConstants {
    /**
     * INTENT_SHOW_URL and INTENT_WEB_URL both carry a URL; the basket screen reads either one,
     * preferring INTENT_SHOW_URL.
     */
    const val INTENT_SHOW_URL = "INTENT_SHOW_URL"
    const val INTENT_TITLE = "INTENT_TITLE"
    const val INTENT_WEBVIEW_ACTION = "INTENT_WEBVIEW_ACTION"
    const val INTENT_WEB_URL = "INTENT_WEB_URL"
    const val TRACKIO_PROTOCOL = "evetrackio"
}
