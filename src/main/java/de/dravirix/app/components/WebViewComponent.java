/*
 * Shows a web page inside a component tree, loading either a URL or an HTML string taken from the
 * section's bindings. A style can optionally lock scrolling. setupBindings must run before
 * createWebView, because the view reads both bindings when it is built. The created view is kept
 * in customWebView so that the lifecycle methods can pause, resume and destroy it in step with the
 * component; after destroy the field is cleared and those calls do nothing.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import de.dravirix.app.Component;
import de.dravirix.app.TemplateName;
import de.dravirix.app.activities.add.BasicWebViewClient;
import de.dravirix.app.activities.add.JavaScriptCustomEvent;
import de.dravirix.app.activities.add.WebViewInterface;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.CustomWebView;

@TemplateName("webview")
public class WebViewComponent extends AbstractComponent implements WebViewInterface {
    private static final String TAG = "WebViewComponent";

    private static final PropertyDefinition HTML_URL_BINDING = PropertyDefinition.binding("htmlUrl", PropertyType.STRING, "Url of web page");
    private static final PropertyDefinition HTML_TEXT_BINDING = PropertyDefinition.binding("htmlText", PropertyType.STRING, "HTML Text");
    private static final PropertyDefinition SCROLLABLE_STYLE = PropertyDefinition.style("scrollable", PropertyType.BOOLEAN, "should scrollable or not");

    private Binding htmlUrlBinding;
    private Binding htmlTextBinding;

    protected String htmlUrl;
    private String htmlText;

    private CustomWebView customWebView = null;

    public WebViewComponent(Context context, Section sectionDefinition, Component parent) {
        super(context, parent, sectionDefinition);
    }

    @Override
    protected void setupBindings(Section sectionDefinition) {
        super.setupBindings(sectionDefinition);

        // Bindings are looked up by the names declared in the property definitions, so renaming a
        // definition changes which section entry is read.
        this.htmlUrlBinding = sectionDefinition.binding(HTML_URL_BINDING.getName());
        this.htmlTextBinding = sectionDefinition.binding(HTML_TEXT_BINDING.getName());
    }

    @Override
    public View createView() {
        return createWebView(getContext());
    }

    protected final CustomWebView createWebView(Context context) {
        CustomWebView webView = new CustomWebView(context, this, false);

        webView.setWebViewClient(new BasicWebViewClient(TAG));

        // Returning true consumes every long press, so the web view never runs its own long-press
        // handling.
        webView.setOnLongClickListener(v -> {
            return true;
        });

        Environment env = createEnvironment();

        this.htmlUrl = htmlUrlBinding.getString(env);
        this.htmlText = htmlTextBinding.getString(env);

        // A URL wins when both values are set; if both evaluate to null, nothing is loaded and the
        // view stays blank.
        if (this.htmlUrl != null) {
            webView.loadUrl(htmlUrl);
        } else if (this.htmlText != null) {
            webView.loadData(htmlText, "text/html", null);
        }

        Boolean scrollable = Type.asBoolean(getStyle().getStyle(SCROLLABLE_STYLE.getName(), deviceInfo));

        // Only an explicit false locks scrolling. A style that yields null leaves the view
        // scrollable.
        if (scrollable != null && !scrollable) {
            webView.setOnTouchListener((v, event) -> {
                // Only move events are swallowed, so taps and other touches still reach the page
                // while drag scrolling is blocked.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            });

            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
        }

        this.customWebView = webView;
        return webView;
    }

    @Override
    public CustomWebView getWebView() {
        // Casts the component's view, so this relies on that view having been produced by
        // createView. customWebView holds the same object until destroy.
        return (CustomWebView) getView();
    }

    @Override
    public void onPause() {
        // The web view is paused only while the component counts as resumed, and before the
        // superclass pause. Exceptions are logged and swallowed so that the component's own pause
        // still runs.
        if (isResumed()) {
            try {
                if (this.customWebView != null) {
                    this.customWebView.onPause();
                }
            } catch (Exception e) {
                Log.e(TAG, "pause webview", e);
            }
        }

        super.onPause();
    }

    @Override
    public boolean onResume() {
        boolean resumed = super.onResume();

        // The web view follows only when the superclass reports that it actually resumed.
        // resumeTimers restarts the timers that apply to all web views in the process.
        if (resumed) {
            try {
                if (this.customWebView != null) {
                    this.customWebView.onResume();
                    this.customWebView.resumeTimers();
                }
            } catch (Exception e) {
                Log.e(TAG, "resume webview", e);
            }
        }

        return resumed;
    }

    @Override
    public void onDestroy() {
        // The reference is cleared after destroy so that later pause or resume calls skip the
        // destroyed view.
        super.onDestroy();

        try {
            if (this.customWebView != null) {
                this.customWebView.destroy();
                this.customWebView = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "destroy webview", e);
        }
    }

    @Override
    public void setJavaScriptCustomEvent(JavaScriptCustomEvent javaScriptCustomEvent) {
    }

    @Override
    public void handleLogin(JavaScriptCustomEvent javaScriptCustomEvent) {
    }

    @Override
    public void closeCustomerDataWebView(JavaScriptCustomEvent javaScriptCustomEvent) {
    }

    @Override
    public void handleTicketReturn(JavaScriptCustomEvent javaScriptCustomEvent) {
    }

    @Override
    public void trackOrderConfirmation(int orderItems, int totalAmount, String orderId) {
    }

}
