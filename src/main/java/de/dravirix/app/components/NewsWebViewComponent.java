/*
 * Shows a news web page and, when a target URL is bound, drives a bottom sheet in the hosting
 * Activity with an action button and an optional add-to-favourites entry. createView builds the
 * web view from the parent class, routes URL decisions through shouldOverrideUrlLoading, then
 * fills and wires the Activity's bottom sheet, which expands on upward scroll and hides on
 * downward scroll. Button and like taps post ActionEvents on the bus with the actions read in
 * setupActions, and a like tap also sends the parsed click-tracking data to the tracking service.
 */
package de.dravirix.app.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.activities.add.BasicWebViewClient;
import de.dravirix.app.bus.ActionEvent;
import de.dravirix.app.bus.StartActivityEvent;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.CustomWebView;

import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint;

import java.util.List;
import java.util.Map;

@TemplateName("news webview")
public class NewsWebViewComponent extends WebViewComponent {

    private static String TAG = "NewsWebViewComponent";

    private static final PropertyDefinition TARGET_URL_BINDING = PropertyDefinition.binding("targetUrl", PropertyType.STRING, "the target url for bottom sheet");
    private static final PropertyDefinition BUTTON_LABEL_BINDING = PropertyDefinition.binding("buttonLabel", PropertyType.STRING, "label for button in BottomSheet");
    private static final PropertyDefinition ADD_LIKE_URL_BINDING = PropertyDefinition.binding("canLike", PropertyType.BOOLEAN, "if the like layout should be displayed");

    private static final PropertyDefinition ACTION_BUTTON_CLICK = PropertyDefinition.action("click", "triggered when this component is ready to be displayed");
    private static final PropertyDefinition ACTION_ADD_ARTIST = PropertyDefinition.action("addLike", "triggered when this component is done displaying");

    private static final PropertyDefinition BINDING_CLICK_TRACKING = PropertyDefinition.binding("clickTracking", PropertyType.STRING, "clickTracking");


    private Action buttonClickAction;
    private Action addArtistAction;
    private Binding targetUrlBinding;
    private Binding buttonLabelBinding;
    private Binding canLikeBinding;
    private Binding clickTrackingBinding;

    /**
     * Click-tracking data parsed in createView; it stays null when the binding cannot be parsed,
     * and like taps then send no tracking event.
     */
    Map<String, Object> tracking = null;

    public NewsWebViewComponent(Context context, Section section, de.dravirix.app.Component component) {
        super(context, section, component);
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
        targetUrlBinding = section.binding(TARGET_URL_BINDING.getName());
        buttonLabelBinding = section.binding(BUTTON_LABEL_BINDING.getName());
        canLikeBinding = section.binding(ADD_LIKE_URL_BINDING.getName());
        clickTrackingBinding = section.binding(BINDING_CLICK_TRACKING.getName());
    }

    @Override
    protected void setupActions(Section section) {
        super.setupActions(section);
        buttonClickAction = section.getAction(ACTION_BUTTON_CLICK.getName());
        addArtistAction = section.getAction(ACTION_ADD_ARTIST.getName());
    }

    @Override
    public View createView() {
        Environment environment = createEnvironment();

        CustomWebView webView = createWebView(getContext());

        // Both shouldOverrideUrlLoading overloads funnel into this class's method, so the older
        // and newer WebView callbacks take the same route.
        webView.setWebViewClient(new BasicWebViewClient(TAG) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return NewsWebViewComponent.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                final String url = request != null ? request.getUrl().toString() : "null";
                return NewsWebViewComponent.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Forwards the starting URL to the Embrace SDK's web view instrumentation after
                // the base client's handling.
                WebViewClientBytecodeEntrypoint.onPageStarted(url);
            }

        });

        // getContext() must be an Activity whose layout contains bottom_sheet,
        // bottom_sheet_content and bottom_sheet_header; otherwise the cast fails or a lookup
        // returns null.
        CardView bottomSheetView = ((Activity) getContext()).findViewById(R.id.bottom_sheet);

        // Only whether targetUrl evaluates to non-null decides if the sheet is used; the URL
        // itself is not read again here, and without it the whole sheet is hidden.
        if (targetUrlBinding.getString(environment) != null) {
            BottomSheetBehavior<CardView> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);

            LinearLayout bottomSheetContent = ((Activity) getContext()).findViewById(R.id.bottom_sheet_content);
            ((Activity) getContext()).findViewById(R.id.bottom_sheet_header).setVisibility(View.GONE);

            //show bottomsheet
            bottomSheetView.post(() -> {
                // Posting defers the expand to a later UI-thread pass instead of running it while
                // the view is still being created.
                showBottomSheet(bottomSheetBehavior);
            });

            try {
                tracking = Type.asMap(clickTrackingBinding.getValue(createEnvironment()));
            } catch (ScriptingException ex) {
                Log.e("NewsWebViewComponent", "clickTracking can't be parsed!", ex);
            }

            View customBottomSheetContent = LayoutInflater.from(getContext()).inflate(R.layout.news_detail_bottom_sheet_content, null);

            bottomSheetContent.addView(customBottomSheetContent);
            // The lookup goes through bottomSheetContent, which finds the id inside the inflated
            // child added just above.
            Button bottomSheetButton = bottomSheetContent.findViewById(R.id.news_detail_bottom_sheet_button);
            bottomSheetButton.setText(buttonLabelBinding.getString(environment));
            bottomSheetButton.setOnClickListener(view -> {
                bus.post(new ActionEvent(buttonClickAction, this));
            });

            ViewCompat.setOnApplyWindowInsetsListener(bottomSheetContent, (v, insets) -> {
                // Pads the sheet's bottom by the navigation bar height, e.g. a 48 px bar gives 48
                // px bottom padding while the other sides keep theirs; the insets are returned
                // unconsumed.
                int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                bottomSheetContent.setPadding(
                        bottomSheetContent.getPaddingLeft(),
                        bottomSheetContent.getPaddingTop(),
                        bottomSheetContent.getPaddingRight(),
                        bottomInset
                );
                return insets;
            });



           LinearLayout addLikeLayout = bottomSheetContent.findViewById(R.id.news_detail_bottom_sheet_like_layout);
            // Only an explicit false hides the like entry; a null result still shows it.
            Boolean canLike = canLikeBinding.getBoolean(environment);
            if (canLike != null && !canLike) {
                addLikeLayout.setVisibility(View.GONE);
            } else {
                TextView textView = bottomSheetContent.findViewById(R.id.news_detail_bottom_sheet_text);
                textView.setText(l10NService.getString(R.string.ux_newsdetail_add_to_favorit));

                addLikeLayout.setOnClickListener(view -> {

                    hideBottomSheet(bottomSheetBehavior);
                    // The entry is hidden after one tap, so this layout fires the like action at
                    // most once.
                    addLikeLayout.setVisibility(View.GONE);

                    if (tracking != null) {
                        trackingService.track(tracking, List.of("click_add_like"));
                    }

                    bus.post(new ActionEvent(addArtistAction, NewsWebViewComponent.this));
                });
            }



            /*
             * The bottom sheet follows the scroll direction of the web view:
             * On scroll up = show
             * On scroll down = hide
             * */
            webView.setOnScrollChangedCallback((l, t, oldl, oldt) -> {
                // t and oldt are the new and previous vertical offsets: scrolling from 300 to 250
                // expands the sheet, 250 to 300 hides it, and the state checks skip calls that
                // would set the state the sheet already has.
                if (t < oldt && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    showBottomSheet(bottomSheetBehavior);
                } else if (t > oldt && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    hideBottomSheet(bottomSheetBehavior);
                }
            });
        } else {
            bottomSheetView.setVisibility(View.GONE);
        }
        return webView;
    }

    protected boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {

        String host = Uri.parse(url).getScheme(); //Host, but for spotify we only can use the scheme

        if (host.equals("spotify")) {

            if (isSpotifyInstalled()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + appContext.getPackageName()));
                bus.post(new StartActivityEvent(intent));
            }
            return true;
        } else if (host.equals("market")) {

            // Market links are always handed off through a StartActivityEvent, with no check that
            // any app can handle them.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            bus.post(new StartActivityEvent(intent));
            return true;
        }

        // An about:blank navigation reloads htmlUrl instead of leaving the page blank.
        if (url.equals("about:blank")) {
            view.loadUrl(htmlUrl);
            return true;
        }

        // Returning false lets the WebView load every other URL itself.
        return false;
    }

    private void showBottomSheet(BottomSheetBehavior<CardView> bottomSheetBehavior) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void hideBottomSheet(BottomSheetBehavior<CardView> bottomSheetBehavior) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, which is
     * mapped to false.
     */
    private boolean isSpotifyInstalled() {
        PackageManager pm = appContext.getPackageManager();
        try {
            pm.getPackageInfo("com.spotify.music", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
