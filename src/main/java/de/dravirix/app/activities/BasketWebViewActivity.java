/*
 * A basket web view that loads one URL from its intent and relays page events to its view model,
 * login and tracking. Its own services are injected in onCreate after the base class's onCreate.
 * Each pause schedules a BasketBroadcastReceiver job from the reservation duration the state
 * service reports. The exitConfirmation event toggles the BasketAppFrameViewModel's flag, login
 * reloads the page, and closing the customer data page finishes the activity.
 */
package de.dravirix.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.dravirix.app.R;
import de.dravirix.app.activities.add.JavaScriptCustomEvent;
import de.dravirix.app.activities.viewmodel.BasketAppFrameViewModel;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.BasketBroadcastReceiver;
import de.dravirix.app.services.BrainTreePaymentService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import javax.inject.Inject;

/**
 * The web shop's basket and checkout (INTENT_WEB_URL, or the basket lobby in INTENT_SHOW_URL). The checkout page
 * pays through the JavaScript bridge (Braintree), asks for a login, and switches the exit confirmation of the back
 * press on and off with its "exitConfirmation" event.
 */
public class BasketWebViewActivity extends BasicWebViewActivity {

    /**
     * These fields are filled only by the inject call in onCreate, which runs after super.onCreate
     * returns, so code running inside the base onCreate sees them as null.
     */
    @Inject
    InAppNavigatorService inAppNavigatorService;
    @Inject
    DataLoader dataLoader;
    @Inject
    ImageService imageService;
    @Inject
    OAuthService oAuthService;
    @Inject
    LoginService loginService;
    @Inject
    BrainTreePaymentService brainTreePaymentService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    protected int getLayoutResourceId() {
        // No layout resource is given; initView inflates activity_webview itself instead.
        return -1;
    }

    @Override
    protected void createViewModel() {
        // This must create a BasketAppFrameViewModel, because setJavaScriptCustomEvent casts
        // viewModel to that type.
        viewModel = new ViewModelProvider(this).get(BasketAppFrameViewModel.class);
    }

    @Override
    protected void initView() {
        view = LayoutInflater.from(this).inflate(R.layout.activity_webview, null);
    }

    @Override
    protected void loadContent(Intent intent) {
        // INTENT_WEB_URL wins and the literal "INTENT_SHOW_URL" key is the fallback. With neither
        // extra present, nothing is loaded.
        String url = intent.getStringExtra(INTENT_WEB_URL);
        if (url == null) {
            url = intent.getStringExtra("INTENT_SHOW_URL");
        }
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        brainTreePaymentService.checkBrowserSwitch(this);
    }

    /** Leaving the basket: the reminder comes when the reservation that the web shop's cookie holds ends. */
    @Override
    protected void onPause() {
        super.onPause();
        // This runs on every pause, rotation and app switch included, and passes the same value as
        // both timing arguments.
        long reservationEnd = stateService.getReservationDuration();
        BasketBroadcastReceiver.startJob(this, intentBuilder, reservationEnd, reservationEnd);
    }

    @Override
    public void setJavaScriptCustomEvent(JavaScriptCustomEvent javaScriptCustomEvent) {
        if ("exitConfirmation".equals(javaScriptCustomEvent.getName())) {
            BasketAppFrameViewModel basketViewModel = (BasketAppFrameViewModel) viewModel;
            // With the default false, an event whose "enabled" is true enables the confirmation,
            // while one without a usable "enabled" value turns it off.
            if (Type.asBool(javaScriptCustomEvent.getDetail().get("enabled"), false)) {
                basketViewModel.enableExitConfirmation();
            } else {
                basketViewModel.disableExitConfirmation();
            }
        } else {
            Log.d("BasketWebViewActivity", "custom event " + javaScriptCustomEvent);
        }
    }

    @Override
    public void handleLogin(JavaScriptCustomEvent javaScriptCustomEvent) {
        // The callback ignores its updated argument and reloads the page on every call.
        requestLogin(updated -> webView.reload());
    }

    @Override
    public void closeCustomerDataWebView(JavaScriptCustomEvent javaScriptCustomEvent) {
        // Closing the customer data page ends the whole activity, not only the page.
        finish();
    }

    @Override
    public void trackOrderConfirmation(int orderItems, int totalAmount, String orderId) {
        trackingService.trackOrderConfirmation(totalAmount, orderId, null);
    }
}
