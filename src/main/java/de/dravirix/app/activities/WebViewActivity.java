/*
 * Shows one web page in the app: loadContent loads the URL extra into the inherited web view, and
 * nothing is loaded when the extra is missing. Bridge events from the page end here: login asks
 * the host to log in without a callback, closeCustomerData ends the activity, and every other
 * custom event is only logged.
 */
package de.dravirix.app.activities;

import android.content.Intent;
import android.view.LayoutInflater;

import de.dravirix.app.R;
import de.dravirix.app.activities.add.JavaScriptCustomEvent;
import de.dravirix.app.utils.Log;

/**
 * A web page in the app (INTENT_WEB_URL, titled INTENT_TITLE).
 */
public class WebViewActivity extends BasicWebViewActivity {

    @Override
    protected int getLayoutResourceId() {
        return -1;
    }

    @Override
    protected void initView() {
        view = LayoutInflater.from(this).inflate(R.layout.activity_webview, null);
    }

    @Override
    protected void loadContent(Intent intent) {
        String url = intent.getStringExtra(INTENT_WEB_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void setJavaScriptCustomEvent(JavaScriptCustomEvent javaScriptCustomEvent) {
        Log.d("WebViewActivity", "custom event " + javaScriptCustomEvent);
    }

    @Override
    public void handleLogin(JavaScriptCustomEvent javaScriptCustomEvent) {
        requestLogin(null);
    }

    @Override
    public void closeCustomerDataWebView(JavaScriptCustomEvent javaScriptCustomEvent) {
        finish();
    }
}
