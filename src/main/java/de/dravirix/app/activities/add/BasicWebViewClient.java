/*
 * Decides for each link whether the web view loads it or another app opens it, and keeps the
 * basket count in step with each finished page. Links without a scheme, or with http, https,
 * about, javascript or data, stay in the web view. Every other scheme becomes an intent started
 * from the web view's context, and the link counts as handled even when no app takes it. Services
 * are injected from the application component in the constructor, so they are ready before the
 * first callback.
 */
package de.dravirix.app.activities.add;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.utils.Log;

import javax.inject.Inject;

/**
 * The app's web view client: http(s) pages load in the web view, other schemes (tel:, mailto:, intent:, app
 * links) go to the app that handles them; every finished page updates the basket count from the web shop's
 * cookie.
 */
public class BasicWebViewClient extends WebViewClient {

    @Inject
    L10NService l10NService;
    @Inject
    NativeViewBuildService nativeViewBuildService;
    @Inject
    CookieService cookieService;
    @Inject
    ContextService contextService;

    protected final String TAG;

    public BasicWebViewClient(String tag) {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.TAG = tag;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // API 24 and later call this overload; it hands off to the string version so both take the
        // same path.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Returning false lets the web view load the URL itself. A null scheme, as in a relative
        // or malformed URL, is treated the same way.
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                || scheme.equals("javascript") || scheme.equals("data")) {
            return false;
        }
        try {
            // An intent: URL is turned back into the Intent it encodes. Any other scheme, e.g.
            // tel:123, becomes an ACTION_VIEW intent on the parsed URI.
            Intent intent = scheme.equals("intent") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, uri);
            if (scheme.equals("intent")) {
                // Adding BROWSABLE and dropping the explicit component and selector the URL may
                // carry leaves the system to choose among activities that declare the browsable
                // category.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            }
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "no app for " + url + ": " + e);
        }
        // True in every non-web case, so the web view never tries to load tel:, mailto: or failed
        // intent URLs itself.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d(TAG, "page started " + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs for every finished page, so the basket count follows each page the shop loads.
        cookieService.checkBasketCountFromCookieWithUrl(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Log.w(TAG, "error " + error.getErrorCode() + " loading " + request.getUrl() + ": " + error.getDescription());
    }
}
