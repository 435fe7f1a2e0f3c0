/*
 * Dialog that shows either a remote page or an HTML fragment in a CustomWebView. Its localized OK
 * and Cancel buttons dismiss it and then run optional callbacks. Both constructors inject
 * dependencies first; createView then sizes the window, wires the web view client and buttons, and
 * loads the HTML. The URL constructor loads its page afterwards. Tapped links never navigate
 * inside the web view: PDFs are downloaded, tel: links become an activity start, and everything
 * else becomes a browser event on the bus. Of the WebViewInterface callbacks, only back handling
 * and web view access do anything.
 */
package de.dravirix.app.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import de.dravirix.app.R;
import de.dravirix.app.activities.add.BasicWebViewClient;
import de.dravirix.app.activities.add.JavaScriptCustomEvent;
import de.dravirix.app.activities.add.WebViewInterface;
import de.dravirix.app.bus.OpenBrowserEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.StartActivityEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class HTMLDialog extends Dialog implements WebViewInterface {

    private static final String TAG = HTMLDialog.class.getSimpleName();

    @Inject
    DeviceInfo deviceInfo;

    @Inject
    L10NService l10NService;

    @Inject
    DataLoader dataLoader;

    @Inject
    RxBus bus;

    @Inject
    HtmlUtils htmlUtils;

    /**
     * Stays null if createView fails before the lookup. dismiss checks for that.
     */
    private CustomWebView webView;
    private final FragmentActivity parentActivity;
    /**
     * Both callbacks may be set after construction, since the button listeners read them only when
     * clicked.
     */
    private Runnable onConfirm;
    private Runnable onCancel;

    public void setOnConfirm(final Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }

    public void setOnCancel(final Runnable onCancel) {
        this.onCancel = onCancel;
    }

    public void setShowCancelButton(boolean show) {
        // Works only after createView has set the content view; without that button, the call does
        // nothing.
        final Button htmlCancelButton = (Button) findViewById(R.id.html_cancel_button);
        if (htmlCancelButton != null)
            htmlCancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public HTMLDialog(final FragmentActivity parentActivity, final Context context, final String url) {
        super(context, R.style.Theme_OptionsDialog);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.parentActivity = parentActivity;
        // A null title removes the title bar, and null HTML skips the load step, so the page comes
        // only from loadUrl below.
        createView(null, null);

        webView.loadUrl(url);
    }

    public HTMLDialog(final String title, final String html, final Context context) {
        super(context, R.style.Theme_DialogWithTitle);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.parentActivity = (FragmentActivity) context;
        createView(title, html);
    }

    private void createView(final String title, final String html) {
        // The title feature must be requested before setContentView adds content, which is why
        // this comes first.
        if (StringUtil.isEmpty(title)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            setTitle(title);
        }
        setContentView(R.layout.dialog_html_box_popup);
        // Full size is only a first step; the computed width and height below replace it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Default height is 350 dp in pixels; at density 2.0 that is 700 px. URL dialogs and short
        // HTML keep it.
        int _height = (int) (350 * getContext().getResources().getDisplayMetrics().density);
        // Only HTML longer than 600 characters grows: to 90% of screen height on landscape
        // tablets, 80% on portrait tablets and 75% on phones. For example, a phone with 2000 px
        // height gets 1500 px.
        if (html != null && html.length() > 600) {
            if (deviceInfo.isTablet()) {
                _height = deviceInfo.isLandscape() ?
                        (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.9) :
                        (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8);
            } else {
                _height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.75);
            }
        }
        // tablet 75% width, smartphone 100% width
        int _width = deviceInfo.isTablet() ? (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.75) : ViewGroup.LayoutParams.MATCH_PARENT;
        // A tablet 1600 px wide gets a 1200 px window.
        getWindow().setLayout(_width, _height);

        try {
            // The cast requires the layout's view to be a CustomWebView. Any failure in this block
            // ends in the catch below.
            webView = (CustomWebView) findViewById(R.id.html_html_view);

            webView.setHorizontalScrollBarEnabled(false);
            webView.setWebViewClient(new BasicWebViewClient(TAG) {

                        @Override
                        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                            final String url = request.getUrl().toString();
                            // A path ending in ".pdf" or a query after it, such as "doc.pdf?v=2",
                            // counts as a PDF. The download runs on a new thread; the file is
                            // ignored and errors are only logged.
                            if (url.endsWith(".pdf") || url.contains(".pdf?")) {
                                dataLoader
                                        .downloadPDF(parentActivity, url, "")
                                        .subscribeOn(Schedulers.newThread())
                                        .subscribe(
                                                file -> { },
                                                error -> Log.e(TAG, "Download pdf : " + url + ", " + error)
                                        );
                            } else if (url.startsWith("tel:")) {
                                // tel: links are handed to the bus as a VIEW intent instead of
                                // being opened here.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                bus.post(new StartActivityEvent(intent));
                            } else {
                                // Every other link, http or not, leaves the dialog as a browser
                                // event.
                                bus.post(new OpenBrowserEvent(url, null));
                            }
                            // Always true, so the web view never loads a tapped link itself.
                            return true;
                        }

                        @Override
                        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            // Reports each page start URL after the base client's own handling.
                            WebViewClientBytecodeEntrypoint.onPageStarted(url);
                        }
                    }
            );

            final Button ok_button = (Button) findViewById(R.id.html_ok_button);
            ok_button.setText(l10NService.getString(R.string.ux_button_ok));
            // dismiss runs before the callback, so the callback sees a dialog that is already
            // closing. The cancel button follows the same order.
            ok_button.setOnClickListener(v -> {
                dismiss();
                if (onConfirm != null)
                    onConfirm.run();
            });

            final Button cancel_button = (Button) findViewById(R.id.html_cancel_button);
            cancel_button.setText(l10NService.getString(R.string.ux_button_cancel));
            cancel_button.setOnClickListener(v -> {
                dismiss();
                if (onCancel != null)
                    onCancel.run();
            });

            // Transparent, so the dialog theme shows until the page paints its own background.
            webView.setBackgroundColor(0x00000000);

            // The test is a literal search for "<html>". A document whose tag has attributes or
            // uppercase letters is treated as a fragment and wrapped.
            if (html != null && !html.contains("<html>")) {
                final int foreground = getContext().getColor(R.color.foregroundAbyss);
                final int background = getContext().getColor(R.color.backgroundWhite);
                final int link = getContext().getColor(R.color.foregroundUltramarine);
                // Resource colors are turned into hex by colorIntToRGBA and prefixed with '#'. The
                // body gets no padding or margin.
                final String css = "body{padding: 0; margin: 0; color: #" + htmlUtils.colorIntToRGBA(foreground) + "; background-color: #" + htmlUtils.colorIntToRGBA(background) + ";}\n"
                        + "a{ color: #" + htmlUtils.colorIntToRGBA(link) + ";}";
                // set style classes and remove other margin values
                final String headStyle = "<style type=\"text/css\">" + css + "</style>";
                final String headTag = "<html><head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" + headStyle + "</head><body style=\"word-break;\">";
                String content = headTag + html + "</body></html>";
                // unescape quotes in the content
                content = content.replace("&quot;", "\"");

                // No base URL is given, so relative links in the fragment have nothing to resolve
                // against.
                webView.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "utf-8", null);
            } else if (html != null) {
                // Full documents are loaded as they are, without the CSS or the quote replacement.
                webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);
            }
        } catch (Exception e) {
            // Any setup failure closes the dialog right away after a warning.
            Log.w(TAG, "init HtmlDialog", e);
            dismiss();
        }
    }

    /**
     * These page events are ignored here.
     */
    @Override
    public void closeCustomerDataWebView(final JavaScriptCustomEvent javaScriptCustomEvent) {
        // do nothing
    }

    @Override
    public void handleTicketReturn(JavaScriptCustomEvent javaScriptCustomEvent) {
        // do nothing
    }

    @Override
    public void trackOrderConfirmation(final int orderId, final int totalPrice, final String email) {
        // do nothing
    }

    @Override
    public void setJavaScriptCustomEvent(final JavaScriptCustomEvent jsCustomEvent) {
        // do nothing
    }

    @Override
    public void handleLogin(final JavaScriptCustomEvent javaScriptCustomEvent) {
        // do nothing
    }

    @Override
    public void onBackPressedInvoked() {
        // Back requests from the page go to Dialog.onBackPressed, which cancels the dialog when it
        // is cancelable.
        onBackPressed();
    }

    @Override
    public CustomWebView getWebView() {
        return webView;
    }

    @Override
    public void dismiss() {
        // Child views are removed before closing. A failure there is logged and never stops
        // super.dismiss.
        try {
            if (webView != null) {
                webView.removeAllViews();
            }
        } catch (Exception e) {
            Log.e(TAG, "destroy webview", e);
        }
        super.dismiss();
    }
}
