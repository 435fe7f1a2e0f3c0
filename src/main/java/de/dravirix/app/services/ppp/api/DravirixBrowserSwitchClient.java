/*
 * Thin wrapper over the library's BrowserSwitchClient. start launches the switch with the app's
 * options, and deliverResult, called once the activity is shown again, wraps any pending result so
 * callers only deal with the app's own types.
 */
package de.dravirix.app.services.ppp.api;

import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.BrowserSwitchClient;
import com.braintreepayments.api.BrowserSwitchException;
import com.braintreepayments.api.BrowserSwitchResult;

/**
 * Opens the PayPal Plus page in the browser and delivers the result when the app is reached again
 * through the return URL scheme.
 */
public class DravirixBrowserSwitchClient {

	private final BrowserSwitchClient client = new BrowserSwitchClient();

	public void start(FragmentActivity activity, DravirixBrowserSwitchOptions options) throws BrowserSwitchException {
		// The options pass straight through because DravirixBrowserSwitchOptions extends the
		// library's options; a failure to launch comes out as BrowserSwitchException.
		client.start(activity, options);
	}

	/** null when no browser switch is pending for this activity */
	public DravirixBrowserSwitchResult deliverResult(FragmentActivity activity) {
		BrowserSwitchResult result = client.deliverResult(activity);
		return result == null ? null : new DravirixBrowserSwitchResult(result);
	}
}
