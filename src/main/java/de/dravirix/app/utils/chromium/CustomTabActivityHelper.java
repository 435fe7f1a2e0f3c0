/*
 * Static helper that asks the Custom Tabs library for a browser package able to serve Custom Tabs.
 * When one is found, it launches the caller's intent pinned to that package and waits for a
 * result; otherwise it hands the URI to the caller's fallback.
 */
package de.dravirix.app.utils.chromium;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Custom Tabs helper: opens a URI in a Custom Tab of a browser that supports them, or another way through the
 * fallback when no such browser can open it.
 */
public class CustomTabActivityHelper {

    /**
     * Opens the URI in a Custom Tab for the request code's result, or with the fallback (when given) where no
     * browser with Custom Tabs support is installed.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, int requestCode, CustomTabFallback fallback) {
        // With null as the preferred package list the library picks among the installed browsers;
        // null comes back when none of them supports Custom Tabs.
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            // Without a fallback, the call does nothing at all when no such browser is found.
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            // Pinning the package keeps the intent away from browsers without Custom Tabs support;
            // the intent is the caller's object and is changed in place.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.intent.setData(uri);
            activity.startActivityForResult(customTabsIntent.intent, requestCode);
        }
    }

    /**
     * Opens the URI another way when Custom Tabs are not available.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
