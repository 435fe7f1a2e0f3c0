/*
 * Declares the callbacks a basket web page can reach through JavaScriptHelper, on top of the base
 * WebViewInterface. Several take raw JSON strings that the implementation must parse itself.
 */
package com.dravirix.moa.walletui.ui.screens.webview.interfaces

interface BasketWebViewInterface : WebViewInterface {
    fun RootChangeNotification(pageType: String)

    fun CheckoutPaymentEvent(jsonStr: String)

    fun TriggerAppEvent(jsonStr: String)
    fun showTrackingDialog()
    fun TrackingEvent(jsonStr: String)
    fun handleTicketReturn(customJSEvent: JavaScriptCustomEvent?)
    fun closeCustomerDataWebView(customJSEvent: JavaScriptCustomEvent?)
    fun setJavaScriptCustomEvent(jsCustomEvent: JavaScriptCustomEvent)
    fun trackOrderConfirmation(rev:Int,orderId:Int,currencyIso:String?)
    fun handleLogin(customJSEvent: JavaScriptCustomEvent?)
}
