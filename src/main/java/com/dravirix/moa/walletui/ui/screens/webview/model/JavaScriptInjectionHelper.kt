/*
 * Injects a script into the page a WebView currently shows, linking events raised by that page to
 * native callbacks. addJavaScriptInjection evaluates the script through a javascript: URL, so it
 * runs only in the page loaded at that moment. It must be called again after each new page loads.
 * The script forwards custom window events to methods of a JavaScript interface the page sees as
 * window.Android, and it defines a feature check the page can call.
 */
package com.dravirix.moa.walletui.ui.screens.webview.model

import android.webkit.WebView

object JavaScriptInjectionHelper {
    fun addJavaScriptInjection(webView: WebView) {
        // First, if the page has an element with the tracking id, the script adds a query
        // parameter to that element's src and navigates there; otherwise it waits for the matching
        // window event and navigates to the event's href. Each handler is declared with var inside
        // a typeof check, and the script runs at global scope. A second injection into the same
        // page therefore finds the handler defined and skips registering it again. AppTracking
        // passes revenue, order id and currency as separate values. RootChangeNotification passes
        // the screen as a string, or an empty string when detail is missing. The other events pass
        // detail as JSON text. featureIsEnabledInApp returns true only for the six names in its
        // list.
        webView.loadUrl("javascript:  if (document.getElementById('trackAdjustIO')) {" +
                "     var src=document.getElementById('trackAdjustIO').src + '&trackAdjustIO=evetrackio';" +
                "    window.location.href=src; } else { window.addEventListener('AdjustIOEvent', function(event) { window.location.href = event.href; }); }; " +
                "if (typeof appTrackingFunc === 'undefined') {var appTrackingFunc = function(event) {" +
                "    var rev = event.detail.revenue;" +
                "    var orderId = event.detail.orderid;" +
                "    var currencyIso = event.detail.currencyIso;" +
                "    window.Android.AppTracking(rev, orderId, currencyIso);};" +
                "   window.removeEventListener('AppTracking', appTrackingFunc, true);" +
                "  window.addEventListener('AppTracking', appTrackingFunc ); try  { appTracking(); } catch(e) {};" +
                "}" +
                "if (typeof checkoutPaymentEventFunc === 'undefined') {var checkoutPaymentEventFunc = function(event) {" +
                "    var str = JSON.stringify(event.detail);" +
                "    window.Android.CheckoutPaymentEvent( str);};" +
                "   window.removeEventListener('CheckoutPaymentEvent', checkoutPaymentEventFunc, true);" +
                "  window.addEventListener('CheckoutPaymentEvent', checkoutPaymentEventFunc );" +
                "}" +
                "function featureIsEnabledInApp(feature) {" +
                "         const implementedFeatures = [\"paypal_checkout_available_2\", \"paypal_vault_available_2\"," +
                "              \"paypal_plus_available_2\", \"klarna_whitelist\", \"sign_on\", \"app_tracking\"];" +
                "         return implementedFeatures.includes(feature);" +
                "      }" +
                "if (typeof triggerAppEventFunc === 'undefined') {var triggerAppEventFunc = function(event) {" +
                "    var str = JSON.stringify(event.detail);" +
                "    window.Android.TriggerAppEvent( str);};" +
                "   window.removeEventListener('TriggerAppEvent', triggerAppEventFunc, true);" +
                "  window.addEventListener('TriggerAppEvent', triggerAppEventFunc, false);" +
                "}" +
                "if (typeof triggerTrackingEventFunc === 'undefined') {var triggerTrackingEventFunc = function(event) {" +
                "    var str = JSON.stringify(event.detail);" +
                "    console.log('--> triggerTrackingEventFunc detail: ' + str);" +
                "    window.Android.TrackingEvent(str);};" +
                "   window.removeEventListener('TrackingEvent', triggerTrackingEventFunc, true);" +
                "  window.addEventListener('TrackingEvent', triggerTrackingEventFunc, false);" +
                "}" +
                "if (typeof triggerRootChangeNotificationFunc === 'undefined') {var triggerRootChangeNotificationFunc = function(event) {" +
                "    var screen = (event && event.detail) ? event.detail.screen : '';" +
                "    console.log('--> triggerRootChangeNotificationFunc payload: ' + screen);" +
                "    window.Android.RootChangeNotification(String(screen));};" +
                "  window.removeEventListener('RootChangeNotification', triggerRootChangeNotificationFunc, true);" +
                "  window.addEventListener('RootChangeNotification', triggerRootChangeNotificationFunc, false);" +
                "}")
    }
}
