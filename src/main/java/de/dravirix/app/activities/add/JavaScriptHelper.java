/*
 * Exposes methods that the page's JavaScript can call and turns each call into work on the hosting
 * activity. WebView runs these methods on its own bridge thread, so every call that touches the
 * host's UI is posted with runOnUiThread. payment is the exception: it calls the Braintree service
 * directly on the bridge thread. Custom events go by name to the WebViewInterface host, and
 * payment requests are parsed by the payment service and dispatched by paytype.
 */
package de.dravirix.app.activities.add;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.BrainTreePaymentService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import java.util.Map;

import javax.inject.Inject;

/**
 * The JavaScript bridge of the app's web views (window.Android, window.AppEvent, window.TrackingEvent): the page
 * logs, goes back, sends its custom events (login, customer data closed, ticket return), its order confirmation and
 * its payment requests, which the Braintree service answers with a CheckoutPaymentEventResult event.
 */
public class JavaScriptHelper {

    private static final String TAG = "JavaScriptHelper";

    @Inject
    TrackingService trackingService;
    @Inject
    L10NService l10NService;
    @Inject
    BrainTreePaymentService btPaymentService;
    @Inject
    RxBus rxBus;

    /**
     * Must be an AppCompatActivity for payments to run; any activity works for the other calls.
     */
    private final Activity activity;
    private final WebViewInterface webViewInterface;

    public JavaScriptHelper(Activity activity, WebViewInterface webViewInterface) {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.activity = activity;
        this.webViewInterface = webViewInterface;
    }

    /** The script that fires the app event with that name in the page. */
    public static String createJavaScriptEvent(String name) {
        // The name goes into a single-quoted JavaScript literal unchanged, so it must not contain
        // quotes or backslashes. The try/catch keeps a failing dispatch or listener from surfacing
        // as a page error. The event carries no detail.
        return "try { window.dispatchEvent(new CustomEvent('" + name + "')); } catch(e) { }";
    }

    @JavascriptInterface
    public void log(String message) {
        Log.d(TAG, "web: " + message);
    }

    @JavascriptInterface
    public void back() {
        // Posted to the UI thread because host navigation has to happen there, not on the bridge
        // thread.
        activity.runOnUiThread(webViewInterface::onBackPressedInvoked);
    }

    /** A custom event of the page: its name and its detail as JSON. */
    @JavascriptInterface
    public void customEvent(String name, String detailJson) {
        // A null detail JSON yields a null map, which the event turns into an empty one. Gson
        // reads an untyped JSON object into a Map whose numbers are Doubles.
        Map<String, Object> detail = detailJson == null ? null : Type.asMap(new Gson().fromJson(detailJson, Map.class));
        // The event is built on the bridge thread; only the dispatch moves to the UI thread.
        JavaScriptCustomEvent event = new JavaScriptCustomEvent(name, detail);
        activity.runOnUiThread(() -> {
            // A null name is switched as an empty string and falls to the default branch. For
            // example, a call with name login and no detail reaches handleLogin with an empty
            // detail, while any unknown name goes to setJavaScriptCustomEvent.
            switch (name == null ? "" : name) {
                case "login":
                    webViewInterface.handleLogin(event);
                    break;
                case "closeCustomerData":
                    webViewInterface.closeCustomerDataWebView(event);
                    break;
                case "ticketReturn":
                    webViewInterface.handleTicketReturn(event);
                    break;
                default:
                    webViewInterface.setJavaScriptCustomEvent(event);
                    break;
            }
        });
    }

    @JavascriptInterface
    public void trackOrderConfirmation(int orderItems, int totalAmount, String orderId) {
        activity.runOnUiThread(() -> webViewInterface.trackOrderConfirmation(orderItems, totalAmount, orderId));
    }

    /**
     * A payment request of the checkout page as JSON {paytype, token, checkoutData, vaultData, pppData}; paytype
     * "checkout", "vault", "ppp" or "creditcard".
     */
    @JavascriptInterface
    public void payment(String requestJson) {
        // The payment service needs an AppCompatActivity. With any other host the request is
        // dropped after a log entry, and the page gets no answer.
        if (!(activity instanceof AppCompatActivity)) {
            Log.w(TAG, "payment without an AppCompatActivity");
            return;
        }
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        BrainTreePaymentService.WebPayPalResponse request = btPaymentService.getJsResponse(requestJson);
        // An unparsable request or a missing paytype is answered with the paytype error text "no
        // paytype".
        if (request == null || request.paytype == null) {
            btPaymentService.sendPayTypeError(appCompatActivity, "no paytype");
            return;
        }
        switch (request.paytype) {
            case "checkout": {
                // Each branch reads only its own data block. A missing block leaves every value
                // null, and the service receives those nulls.
                Map<String, Object> data = Type.asMap(request.checkoutData);
                // The amount goes through the service's formatAmount first; currency and shipping
                // address are passed on as read.
                btPaymentService.payPaypalCheckout(appCompatActivity, request.token,
                        btPaymentService.formatAmount(data == null ? null : data.get("amount")),
                        Type.asString(data == null ? null : data.get("currencyIsoCode")),
                        Type.asMap(data == null ? null : data.get("shippingAddress")));
                break;
            }
            case "vault": {
                Map<String, Object> data = Type.asMap(request.vaultData);
                btPaymentService.payPaypalVault(appCompatActivity, request.token,
                        Type.asString(data == null ? null : data.get("billingAgreementDescription")),
                        Type.asBoolean(data == null ? null : data.get("billingAgreement")));
                break;
            }
            case "ppp": {
                Map<String, Object> data = Type.asMap(request.pppData);
                btPaymentService.payPalPlus(appCompatActivity, Type.asString(data == null ? null : data.get("url")));
                break;
            }
            case "creditcard":
                btPaymentService.collectCCDataPPBraintree(appCompatActivity, request.token);
                break;
            default:
                // An unknown paytype is answered with an error that carries that paytype.
                btPaymentService.sendPayTypeError(appCompatActivity, request.paytype);
                break;
        }
    }
}
