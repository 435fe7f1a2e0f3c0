/*
 * Receives connect events, with a Custom Tabs client, and disconnect events from
 * ServiceConnection.
 */
package de.dravirix.app.utils.chromium;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback
{
    @SuppressWarnings("unused")
    void onServiceConnected(CustomTabsClient client);
    void onServiceDisconnected();
}
