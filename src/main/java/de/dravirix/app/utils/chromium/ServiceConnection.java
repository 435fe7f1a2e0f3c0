/*
 * Forwards Custom Tabs service connect and disconnect events to a ServiceConnectionCallback held
 * through a weak reference. Once the callback has been garbage collected, events are silently
 * dropped. The connection therefore does not by itself keep the callback reachable.
 */
package de.dravirix.app.utils.chromium;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class ServiceConnection extends CustomTabsServiceConnection
{
    @SuppressWarnings("unused")
    private static final String TAG = "ServiceConnection";

    // A weak reference to the ServiceConnectionCallback.
    private WeakReference<ServiceConnectionCallback> mConnectionCallback;

    public ServiceConnection(ServiceConnectionCallback connectionCallback) {
        mConnectionCallback = new WeakReference<>(connectionCallback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName,
                                             CustomTabsClient customTabsClient) {
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        // The callback receives the client used to talk to the connected browser service.
        if (connectionCallback != null) connectionCallback.onServiceConnected(customTabsClient);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null) connectionCallback.onServiceDisconnected();
    }
}
