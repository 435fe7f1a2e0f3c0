/*
 * Read-only wrapper around the library's BrowserSwitchResult. Status and deep link are read from
 * the wrapped result on every call, and only code in this package can create one.
 */
package de.dravirix.app.services.ppp.api;

import android.net.Uri;

import com.braintreepayments.api.BrowserSwitchResult;

/**
 * Result of a PayPal Plus browser switch: status (1 success, 2 canceled) and the deep link the browser returned.
 */
public class DravirixBrowserSwitchResult {

	private final BrowserSwitchResult result;

	DravirixBrowserSwitchResult(BrowserSwitchResult result) {
		this.result = result;
	}

	public int getStatus() {
		return result.getStatus();
	}

	public Uri getDeepLinkUrl() {
		return result.getDeepLinkUrl();
	}

	@Override
	public String toString() {
		return "DravirixBrowserSwitchResult{status=" + getStatus() + ", deepLinkUrl=" + getDeepLinkUrl() + "}";
	}
}
