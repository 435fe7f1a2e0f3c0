/*
 * The bridge object exposed to page JavaScript. Each @JavascriptInterface method passes its
 * arguments unchanged to webViewInterface or the optional basketWebViewInterface. While that one
 * is null, every call except back() is dropped. The companion builds a script that dispatches a
 * window Event for native code to run.
 */
package com.dravirix.moa.walletui.ui.screens.webview.interfaces

import android.webkit.JavascriptInterface

class JavaScriptHelper(
    val webViewInterface: WebViewInterface,
    val basketWebViewInterface: BasketWebViewInterface?
)  {

    private val tag = "JavaScriptHelper"

    /**
     * Bridge methods run on a WebView background thread, so UI work in implementations must switch
     * threads.
     */
    @JavascriptInterface
    fun log(msg:String?){
        // A null message becomes an empty string.
        basketWebViewInterface?.log(msg = msg.orEmpty())
    }
    @JavascriptInterface
    fun AppTracking(rev: Int,orderId:Int,currencyIso:String?) {
        basketWebViewInterface?.trackOrderConfirmation(rev,orderId,currencyIso)
    }

    @JavascriptInterface
    fun back() {
        webViewInterface.back()
    }


    @JavascriptInterface
    fun TriggerAppEvent(jsonStr: String) {
        basketWebViewInterface?.TriggerAppEvent(jsonStr)
    }

    @JavascriptInterface
    fun RootChangeNotification(pageType: String) {
        basketWebViewInterface?.RootChangeNotification(pageType)
    }

    @JavascriptInterface
    fun CheckoutPaymentEvent(jsonStr: String) {
        basketWebViewInterface?.CheckoutPaymentEvent(jsonStr)
    }
    @JavascriptInterface
    fun showTrackingDialog() {
        basketWebViewInterface?.showTrackingDialog()
    }
    @JavascriptInterface
    fun TrackingEvent(jsonStr: String) {
        basketWebViewInterface?.TrackingEvent(jsonStr)
    }

    companion object{
        private val TAG: String = JavaScriptHelper::class.java.simpleName
        fun createJavaScriptEvent(functionName: String):String{
            // The functionName value must not contain a single quote, because it goes inside a
            // quoted literal as is. Any thrown error is swallowed.
            return "try {" +
                    "    var eventResult = new Event('$functionName');" +
                    "    window.dispatchEvent(eventResult);" +
                    "  } catch(e) {" +
                    " }"
        }
    }
}
