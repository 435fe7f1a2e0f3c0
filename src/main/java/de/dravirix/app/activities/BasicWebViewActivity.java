/*
 * Base for activities that show web content in a full-screen CustomWebView with a progress bar,
 * leaving the layout and the first load to subclasses through initView and loadContent. onCreate
 * injects services, builds the view, reads the basket type and update URL from the intent, and
 * installs a web client and a chrome client that both route URLs through shouldOverrideUrlLoading,
 * which hands tel, mailto and PDF links to other apps. Pages opened as new windows are loaded into
 * the main web view instead. Lifecycle calls pause and resume the web view and re-read the basket
 * count from cookies.
 */
package de.dravirix.app.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.dravirix.moa.android.core.connect.navigation.BasketType;

import de.dravirix.app.R;
import de.dravirix.app.activities.add.BasicWebViewClient;
import de.dravirix.app.activities.add.JavaScriptCustomEvent;
import de.dravirix.app.activities.add.WebViewInterface;
import de.dravirix.app.bus.OpenBrowserEvent;
import de.dravirix.app.bus.ShowAlertEvent;
import de.dravirix.app.bus.StartActivityEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.views.CustomWebView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public abstract class BasicWebViewActivity extends AppFrameActivity implements WebViewInterface {

    /**
     * Shared by all instances so each activity gets a numbered log tag: the first is
     * BasicWebViewActivity_0, the next BasicWebViewActivity_1.
     */
    private final static AtomicInteger instanceCounter = new AtomicInteger(0);
    public static final String INTENT_TITLE = "INTENT_TITLE";
    public static final String INTENT_TYPE = "INTENT_TYPE";
    public static final String INTENT_UPDATE_SEQUENCE_URL = "INTENT_UPDATE_SEQUENCE_URL";
    private final String TAG = "BasicWebViewActivity_" + instanceCounter.getAndIncrement();
    public static final String INTENT_WEB_URL = "INTENT_WEB_URL";

    private ProgressBar progressBar;
    protected final String WEB_VIEW_CLIENT_TAG = TAG + ".WebViewClient";
    protected String title = "";

    protected BasketType type = null;
    protected String updateSequenceUrl = null;

    protected View view;
    protected CustomWebView webView;

    @Inject
    CookieService cookieService;

    @Inject
    NativeViewBuildService nativeViewBuildService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs after super.onCreate, so cookieService and nativeViewBuildService are not
        // yet set while the superclass's onCreate runs.
        Injector.INSTANCE.getApplicationComponent().inject(this);

        /* Setup layout */
        initView();

        View decorView = getWindow().getDecorView();
        // The layout extends behind the status bar while fitsSystemWindows on the root view pads
        // the content back out from under it.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);
        view.setFitsSystemWindows(true);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.backgroundAbyss));
        // Relies on initView having set view, which is both the content view and the root for the
        // findViewById calls below.
        setContentView(view);
        l10NService.replaceResourceStrings(view);

        type = (BasketType) getIntent().getSerializableExtra(INTENT_TYPE);

        if (type == null) {
            // default to BASKET
            type = BasketType.BASKET;
        }

        updateSequenceUrl = getIntent().getStringExtra(INTENT_UPDATE_SEQUENCE_URL);

        initAppBar();

        webView = view.findViewById(R.id.webview);
        progressBar = view.findViewById(R.id.webViewProgressBar);
        webView.setProgressBar(progressBar);

        // Page start shows the progress bar; page finish first runs the activity's onPageFinished
        // script and then hides it.
        webView.setWebViewClient(new BasicWebViewClient(TAG) {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                BasicWebViewActivity.this.onPageFinished(webView, url);
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A null request becomes the literal string "null", which matches no tel, mailto
                // or PDF rule and so falls through to the base client.
                String myUrl = "null";
                if (request != null) {
                    myUrl = request.getUrl().toString();
                }
                // The activity's own handling wins; only when it declines does the base client
                // decide.
                boolean b = BasicWebViewActivity.this.shouldOverrideUrlLoading(view, myUrl);
                if (b == false) {
                    return super.shouldOverrideUrlLoading(view, myUrl);
                }
                return b;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean b = BasicWebViewActivity.this.shouldOverrideUrlLoading(view, url);
                if (b == false) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return b;
            }
        });

        // A page that opens a new window gets a temporary WebView; the URL it would load is sent
        // to the main web view instead and the temporary one is stopped and destroyed 50 ms later.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView parentView, boolean dialog, boolean userGesture, Message resultMsg) {
                WebView tempWebView = new WebView(BasicWebViewActivity.this);
                tempWebView.getSettings().setJavaScriptEnabled(true);

                tempWebView.setWebViewClient(new BasicWebViewClient(BasicWebViewActivity.this.TAG + "_chrome") {

                    // Set once the string overload has redirected, so onPageStarted does not
                    // redirect the same navigation a second time.
                    private boolean handled = false;

                    /* Overwritten Methods */

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        final String webUrl = request.getUrl().toString();
                        // The parent view is passed so tel, mailto and PDF links from a new window
                        // are handled as they would be from the main page.
                        if (BasicWebViewActivity.this.shouldOverrideUrlLoading(parentView, webUrl)) {
                            return true;
                        }
                        // if we don't have a opening url we will load the url
                        BasicWebViewActivity.this.webView.post(() -> BasicWebViewActivity.this.webView.loadUrl(webUrl));
                        view.stopLoading();
                        // The destroy is posted so it runs only after this callback has returned.
                        view.postDelayed(() -> view.destroy(), 50);
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (BasicWebViewActivity.this.shouldOverrideUrlLoading(parentView, url)) { return true; }

                        // if we don't have a opening url we will load the url
                        BasicWebViewActivity.this.webView.post(() -> BasicWebViewActivity.this.webView.loadUrl(url));
                        handled = true;
                        view.stopLoading();
                        view.postDelayed(() -> view.destroy(), 50);
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // Covers windows whose first URL never passed through the string overload:
                        // the page is moved into the main web view as soon as it starts.
                        if (!handled) {
                            BasicWebViewActivity.this.webView.post(() -> BasicWebViewActivity.this.webView.loadUrl(url));
                            view.stopLoading();
                            view.postDelayed(() -> view.destroy(), 50);
                        }
                        super.onPageStarted(view, url, favicon);
                    }
                });

                // Hands the temporary view back through the message so WebView attaches the new
                // window to it; returning true reports that a window was created.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(tempWebView);
                resultMsg.sendToTarget();
                return true;
            }

        });

        // When state is being restored the page comes from restoreState instead of a fresh load.
        if (savedInstanceState == null) {
            loadContent(this.getIntent());
        }

        getWindow().setEnterTransition(new Slide(Gravity.BOTTOM).setDuration(300));
    }


    /* Abstract Methods */

    protected abstract void initView();

    protected abstract void loadContent(Intent intent);


    protected void initAppBar() {
        // Without a title extra the title stays the empty string.
        if (getIntent().getStringExtra(INTENT_TITLE) != null) {
            title = getIntent().getStringExtra(INTENT_TITLE);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_24dp);
            actionBar.setTitle(title);
        }
    }


    /* WebViewClient Stuff */

    protected boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Returning false leaves the URL to the caller, which in the clients above means the base
        // client.
        if (url == null) return false;
        if (url.startsWith("tel:")) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Phone links go out as a bus event, while mailto links below start their activity
            // directly.
            bus.post(new StartActivityEvent(intent));
            return true;
        }

        if (url.startsWith("mailto:")) {
            // Everything after the first "mailto:" becomes one recipient string, so any query part
            // such as a subject stays inside the address.
            final String[] emailAddresses = new String[]{url.replaceFirst("mailto:", "").trim()};
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text").putExtra(Intent.EXTRA_EMAIL, emailAddresses);
            startActivity(intent);
            return true;
        }

        // Matches ".pdf" at the end or followed by a query, as in "doc.pdf?x=1"; if no viewer can
        // be started, a localized alert is posted and the URL still counts as handled.
        if (url.endsWith(".pdf") || url.contains(".pdf?")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setDataAndType(Uri.parse(url), "application/pdf");
            try {
                startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "Problem to show PDF", e);
                String text = l10NService.getString(R.string.ux_no_pdf_viewer);
                Map<String, Object> params = new HashMap<>();
                params.put("text", text);
                ShowAlertEvent showAlertEvent = new ShowAlertEvent(params, true);
                bus.post(showAlertEvent);
            }
            return true;
        }
        return false;
    }

    protected void openBrowser(String url) {
        nativeViewBuildService.openBrowserWithUrl(getBaseContext(), new OpenBrowserEvent(url, null));
    }

    /**
     * Replaces links that call window.close() with a call to the Android back handler.
     *
     * @param lastLoadedUrl a last url
     */
    protected void onPageFinished(final WebView view, final String lastLoadedUrl) {
        // Runs after every finished page because each new page brings new links; an anchor whose
        // onclick contains window.close() loses the onclick and gets an href calling
        // window.Android.back(), so the page needs a window.Android object with a back function.
        String js = "javascript:" +
                "    links = document.getElementsByTagName('a');" +
                "    repl=0;" +
                "    for (i=0; i<links.length; i++) {" +
                "      if (links[i].getAttribute('onclick')) {" +
                "         var linkVal = links[i].getAttribute('onclick');" +
                "         if (linkVal.indexOf('window.close()') > -1) {" +
                "            links[i].setAttribute('onclick', null);" +
                "           links[i].setAttribute('href', 'javascript:window.Android.back()');" +
                "           repl++;" +
                "         }" +
                "     }" +
                "   };";
        webView.loadUrl(js);
    }

    /* Activity Stuff  */

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            // resumeTimers resumes JavaScript timers for every WebView in the process, not only
            // this one.
            webView.resumeTimers();
        }
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            // Stops any load in progress before pausing so the page does not keep loading in the
            // background.
            webView.stopLoading();
            webView.onPause();
        }
        // The basket count is re-read from cookies on both pause and stop, so changes made in the
        // page reach the app when the activity is left.
        cookieService.checkBasketCountFromCookie();
        trackingService.trackAppBackgrounded();
    }

    @Override
    protected void onStop() {
        cookieService.checkBasketCountFromCookie();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Returning false keeps the options menu from opening.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                // Only child views are removed; an exception here is logged rather than thrown, so
                // teardown carries on.
                webView.removeAllViews();
            }
        } catch (Exception e) {
            Log.e(TAG, "destroy webview", e);
        }
    }

    /**
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the intent data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is used without a null check, so the layout from initView must contain the
        // webview id before state is saved or restored.
        webView.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    public CustomWebView getWebView() {
        return webView;
    }

    @Override
    public void trackOrderConfirmation(int orderItems, int totalAmount, final String orderId) {
        // overwrite this method if you want track an order
    }

    @Override
    public void handleTicketReturn(JavaScriptCustomEvent event) {
        // Only a ticket return whose detail type is "stateChange" calls the update url, and only once.
        if (StringUtil.isNotEmpty(updateSequenceUrl) && "stateChange".equals(event.getDetail().get("type"))) {
            viewModel.callUpdateUrl(updateSequenceUrl);
            this.updateSequenceUrl = null;
        }
    }
}
