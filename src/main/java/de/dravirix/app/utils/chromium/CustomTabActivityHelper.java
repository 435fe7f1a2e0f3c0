package de.dravirix.app.utils.chromium;

import android.app.Activity;
import android.net.Uri;

/**
 * Custom Tabs helper: what to do when no browser with Custom Tabs support can open a URI.
 */
public class CustomTabActivityHelper {

    /**
     * Opens the URI another way when Custom Tabs are not available.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
