/*
 * Opens a URI inside the app's WebViewActivity when the Custom Tab helper falls back to it,
 * passing the URL as a string extra. Any failure in building or starting the intent is only
 * logged.
 */
package de.dravirix.app.utils.chromium;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import de.dravirix.app.activities.WebViewActivity;
import de.dravirix.app.utils.Log;

public class WebViewFallback implements CustomTabActivityHelper.CustomTabFallback
{
    private static final String TAG = "WebViewFallback";

    @Override
    public void openUri(Activity activity, Uri uri) {
        Intent intent;
        try
        {
            intent = new Intent(activity, WebViewActivity.class);
            // The URL is passed as a string under the key INTENT_WEB_URL.
            intent.putExtra("INTENT_WEB_URL", uri.toString());
            intent.putExtra("NoSectionContent", "NoSectionContent");
            activity.startActivity(intent);
        }
        catch (Exception e)
        {
            Log.e(TAG, "Open chrome tab fallback ", e);
        }
    }
}
