package de.dravirix.app.services.ppp.api;

import com.braintreepayments.api.BrowserSwitchOptions;

/**
 * Options of a PayPal Plus browser switch: the page to open and the return URL scheme.
 */
public class DravirixBrowserSwitchOptions extends BrowserSwitchOptions {
}
