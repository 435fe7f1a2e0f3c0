/*
 * WebView that sets itself up for script-heavy pages on construction, exposes one JavaScriptHelper
 * bridge to page scripts under three names, and reports load progress and console errors and
 * warnings. The bridge is tied to a WebViewInterface that is either passed in or found by walking
 * the context's wrapper chain. The same chain walk finds the Activity whose UI thread runs
 * evaluateJavascript. onPause and onResume tell the page with AppPause and AppResume events, and
 * the pause itself is delayed. A progress bar and a scroll callback can be attached at any time
 * and may be null.
 */
package de.dravirix.app.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import de.dravirix.app.activities.add.JavaScriptEvaluateInterface;
import de.dravirix.app.activities.add.JavaScriptHelper;
import de.dravirix.app.activities.add.WebViewInterface;
import de.dravirix.app.utils.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class CustomWebView extends WebView implements JavaScriptEvaluateInterface {
    /**
     * Shared by all instances, so every web view gets a distinct log tag.
     */
    private static AtomicInteger instanceCount = new AtomicInteger(0);

    /**
     * Taken once per instance: the first web view logs as "CustomWebView_0" and the second as
     * "CustomWebView_1".
     */
    private final String TAG = "CustomWebView_" + instanceCount.getAndIncrement();

    private ProgressBar mProgressBar;
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public CustomWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initCustomWebView(null, true);
    }

    public CustomWebView(Context context, final WebViewInterface webViewInterface, boolean multipleWindows) {
        super(context);
        initCustomWebView(webViewInterface, multipleWindows);
    }

    public void initCustomWebView(WebViewInterface webViewInterface, boolean multipleWindows) {
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // In the layout editor preview, settings are skipped and only scroll style, history
        // clearing, bridge and chrome client are applied.
        if (!isInEditMode()) {
            //noinspection SetJavaScriptEnabled
            getSettings().setJavaScriptEnabled(true);

            // Payment requests are switched on only where the installed WebView reports the
            // feature; otherwise the call is skipped instead of failing.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.PAYMENT_REQUEST)) {
                WebSettingsCompat.setPaymentRequestEnabled(getSettings(), true);
            }

            // The XML constructor always passes true here.
            if (multipleWindows)
                getSettings().setSupportMultipleWindows(true);

            getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            getSettings().setDomStorageEnabled(true);
            getSettings().setAllowFileAccess(true);
        }

        // Runs before anything is loaded, so back navigation never reaches pages from before this
        // setup.
        clearHistory();
        try {
            JavaScriptHelper javaScriptHelper = null;
            // A passed-in interface needs getContext() itself to be an Activity. Without one, both
            // the Activity and the interface are looked up through the wrapper chain.
            if (webViewInterface != null) {
                javaScriptHelper = new JavaScriptHelper((Activity) getContext(), webViewInterface);
            } else {
                javaScriptHelper = new JavaScriptHelper(getActivity(), getWebViewInterface());
            }
            // The same helper object is registered three times, so page scripts reach identical
            // methods through window.Android, window.AppEvent and window.TrackingEvent.
            addJavascriptInterface(javaScriptHelper, "Android");
            addJavascriptInterface(javaScriptHelper, "AppEvent");
            addJavascriptInterface(javaScriptHelper, "TrackingEvent");
        } catch (Exception e) {
            // Any failure while building the helper is only logged. The web view still works, but
            // without the three script bridges.
            Log.e(TAG, "can't set JavaScriptHelper!", e);
        }

        setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                        // Progress runs from 0 to 100 and is forwarded only while a bar is
                        // attached.
                        if (mProgressBar != null)
                            mProgressBar.setProgress(progress);
                    }

                    @Override
                    public boolean onConsoleMessage(ConsoleMessage cm) {
                        try {
                            if (null == cm)
                                return super.onConsoleMessage(cm);

                            String msg = "onConsoleMessage  :'" + cm.message() + "' JavaScript '" + cm.messageLevel().name() +
                                    "' -- From line " + cm.lineNumber() + " of " + cm.sourceId();

                            // Only ERROR and WARNING are logged; other levels fall through without
                            // output. ERROR is tagged as a JavaScript log type.
                            if (cm.messageLevel() != null) {
                                switch (cm.messageLevel()) {
                                    case ERROR:
                                        Log.e(TAG, Log.Type.JavaScript, msg);
                                        break;
                                    case WARNING:
                                        Log.w(TAG, msg);
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "onConsoleMessage " + cm, e);
                        }
                        // The default handling always runs after logging, also when logging threw.
                        return super.onConsoleMessage(cm);
                    }
                }
        );
    }

    public void setProgressBar(final ProgressBar progressBar) {
        this.mProgressBar = progressBar;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The superclass runs first, so the callback sees the view already scrolled. It gets the
        // new left and top offsets, then the old ones.
        if (mOnScrollChangedCallback != null) mOnScrollChangedCallback.onScroll(l, t, oldl, oldt);
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    private Activity getActivity() {
        Context _context = getContext();
        // Unwraps context layers one at a time through getBaseContext. It returns null once it
        // reaches a context that is neither an Activity nor a wrapper.
        while (_context instanceof ContextWrapper) {
            if (_context instanceof Activity) {
                return (Activity) _context;
            }
            _context = ((ContextWrapper) _context).getBaseContext();
        }

        return null;
    }

    private WebViewInterface getWebViewInterface() {
        Context _context = getContext();
        while (_context instanceof ContextWrapper) {
            // Same walk as getActivity, but it stops at the first layer that implements
            // WebViewInterface.
            if (_context instanceof WebViewInterface) {
                return (WebViewInterface) _context;
            }
            _context = ((ContextWrapper) _context).getBaseContext();
        }

        return null;
    }

    /**
     * Callback for scroll-change event.
     */
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    @Override
    public void evaluateJavascript(final String javaScript) {
        try {
            // Without an Activity in the context chain, the script is silently dropped.
            // runOnUiThread runs it at once when already on the UI thread and posts it otherwise.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Calls the two-argument WebView overload, not this method, so there is no
                        // recursion. The script's result is discarded.
                        evaluateJavascript(javaScript, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(final String value) {
                                // do nothing
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void onPause() {
        // The page gets the pause event first. super.onPause is then posted 100 ms later on this
        // thread's looper, so the event can run before the web view pauses.
        evaluateJavascript(JavaScriptHelper.createJavaScriptEvent("AppPause"));
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            try {
                super.onPause();
            } catch (Exception e) {
                Log.e(TAG, "delayed pause", e);
            }
        }, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeTimers acts on the JavaScript timers of every WebView in the process, not only
        // this one.
        resumeTimers();
        evaluateJavascript(JavaScriptHelper.createJavaScriptEvent("AppResume"));
    }

    @Override
    public void destroy() {
        // Cleanup failures are only logged, so super.destroy is always reached.
        try {
            clearHistory();
            clearCache(true);
            removeAllViews();
            destroyDrawingCache();
        } catch (Exception e) {
            Log.e(TAG, "clean up webview", e);
        }
        super.destroy();
    }

    /**
     * update font size and family in webView settings
     *
     * @param size        new font size
     * @param fontFamily  new font family
     */
    public void modifyFontSettings(final int size, final String fontFamily) {
        // Both values go straight into the settings, so they apply to whatever the page renders
        // next.
        getSettings().setDefaultFontSize(size);
        getSettings().setStandardFontFamily(fontFamily);
    }
}
