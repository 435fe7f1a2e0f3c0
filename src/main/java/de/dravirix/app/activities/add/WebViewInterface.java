/*
 * Lets JavaScriptHelper reach the screen that hosts the web view; the helper calls every method
 * here except getWebView, each on the UI thread. Custom events named login, closeCustomerData and
 * ticketReturn get their own methods; all others go to setJavaScriptCustomEvent.
 */
package de.dravirix.app.activities.add;

import de.dravirix.app.views.CustomWebView;

/**
 * A host of a web view whose page talks to the app through the JavaScript bridge (JavaScriptHelper).
 */
public interface WebViewInterface {

    CustomWebView getWebView();

    void setJavaScriptCustomEvent(JavaScriptCustomEvent javaScriptCustomEvent);

    void handleLogin(JavaScriptCustomEvent javaScriptCustomEvent);

    void closeCustomerDataWebView(JavaScriptCustomEvent javaScriptCustomEvent);

    void handleTicketReturn(JavaScriptCustomEvent javaScriptCustomEvent);

    void trackOrderConfirmation(int orderItems, int totalAmount, String orderId);

    void onBackPressedInvoked();
}
