/*
 * Connects a WebView checkout page to Braintree and PayPal on Android. The public entry points
 * take the hosting activity and, on the UI thread, start a PayPal checkout or vault request,
 * collect device data, or open a browser switch. They report back to the page by evaluating
 * JavaScript that dispatches a CheckoutPaymentEventResult or TriggerWebEvent event on window.
 * Device data collected in one call is kept in mDeviceData and is added to every later
 * CheckoutPaymentEventResult. The PayPal Plus flow has two steps: payPalPlus keeps its switch
 * client in a field, and checkBrowserSwitch must be called later to deliver the result, clear the
 * intent data and reset that field. Failures are logged, sent to the crash-reporting helper and
 * turned into BrainTreePaymentError codes for the page.
 */
package de.dravirix.app.services;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.BrowserSwitchResult;
import com.braintreepayments.api.DataCollector;
import com.braintreepayments.api.DataCollectorRequest;
import com.braintreepayments.api.PayPalAccountNonce;
import com.braintreepayments.api.PayPalCheckoutRequest;
import com.braintreepayments.api.PayPalClient;
import com.braintreepayments.api.PayPalListener;
import com.braintreepayments.api.PayPalPaymentIntent;
import com.braintreepayments.api.PayPalRequest;
import com.braintreepayments.api.PayPalVaultRequest;
import com.braintreepayments.api.PaymentMethodNonce;
import com.braintreepayments.api.PostalAddress;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.dravirix.app.activities.BasicWebViewActivity;
import de.dravirix.app.activities.add.JavaScriptEvaluateInterface;
import de.dravirix.app.activities.add.WebViewInterface;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.services.ppp.api.DravirixBrowserSwitchClient;
import de.dravirix.app.services.ppp.api.DravirixBrowserSwitchOptions;
import de.dravirix.app.services.ppp.api.DravirixBrowserSwitchResult;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.net.ssl.SSLHandshakeException;

/**
 * Instances are created with new and keep their own mDeviceData and browserSwitchClient, so
 * checkBrowserSwitch has to run on the same instance that started the browser switch.
 */
public class BrainTreePaymentService {
    private static final String TAG = BrainTreePaymentService.class.getSimpleName();

    /**
     * Return scheme for the Braintree clients in checkout, vault and device-data collection: the
     * fixed string lowercased with ".braintree" appended. It is separate from the package-derived
     * ".ppp" scheme that pppPrepare and payPalPlus use.
     */
    private static final String returnUrlScheme = "com.example.mobile.app.Android".toLowerCase() + ".braintree";
    /**
     * Appended to a scheme to form return and cancel URLs. onPayPalPlusSuccess and
     * handleBrowserSwitchResult test deep links with contains on these same strings, so a link
     * counts as return or cancel only if it holds these exact substrings.
     */
    private static final String RETURN_PATH = "://return_url";
    private static final String CANCEL_PATH = "://cancel_url";

    /**
     * Written only by payPaypalVault and collectCCDataPPBraintree, and inserted by buildJavaScript
     * into every result event. Nothing in this class clears it, so later events keep carrying the
     * last value collected.
     */
    private String mDeviceData = null;
    private DataCollector dataCollector = null;

    /**
     * Nulled by checkBrowserSwitch and handleBrowserSwitchResult. The second branch of
     * checkBrowserSwitch runs only when both this field and braintreeClient are non-null. The
     * payment methods create local clients with the same names.
     */
    private PayPalClient payPalClient = null;
    private BraintreeClient braintreeClient = null;

    /**
     * Set by payPalPlus and read by checkBrowserSwitch. A non-null value means a PayPal Plus
     * browser switch is waiting for its result.
     */
    DravirixBrowserSwitchClient browserSwitchClient = null;

    /**
     * Filled by the injector in the constructor. Permission checks and the crash-reporting helper
     * both depend on it.
     */
    @Inject
    Context appContext;

    /**
     * Fetched on the first call to log2CrashlyticsException or logCrashlytics and reused after
     * that.
     */
    private CrashlyticsUtils crashlyticsUtils = null;


    public BrainTreePaymentService() {
        // Injection runs here, so appContext is set before any public method can use it.
        Injector.INSTANCE.getApplicationComponent().inject(BrainTreePaymentService.this);
    }

    /**
     * Starts a one-time PayPal checkout with AUTHORIZE intent and the commit user action.
     * amountStr goes to PayPalCheckoutRequest unchanged; formatAmount produces this shape, for
     * example 1999.0 cents becomes "19.99". When the interface checks fail, only a log entry is
     * written. Otherwise the result reaches the page through the listener set by
     * addPayPalListener.
     */
    public void payPaypalCheckout(AppCompatActivity activity, String token, String amountStr, String currencyIso, Map<String, Object> shippingAddressMap) {
        // Both checks are needed: the activity must expose a WebView, and that WebView must be
        // able to evaluate JavaScript, because that is the only route back to the page.
        if (activity instanceof WebViewInterface && ((WebViewInterface)activity).getWebView() instanceof JavaScriptEvaluateInterface) {
            final JavaScriptEvaluateInterface webViewInterface = (JavaScriptEvaluateInterface)  ((WebViewInterface)activity).getWebView();
            // The clients are built and the PayPal flow is launched on the UI thread. The catch
            // block runs there too, so the error script is also evaluated on the UI thread.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        PayPalCheckoutRequest checkoutRequest = new PayPalCheckoutRequest(amountStr);
                        checkoutRequest.setIntent(PayPalPaymentIntent.AUTHORIZE);
                        // A null or empty currency leaves the currency code unset on the request.
                        if (StringUtil.isNotEmpty(currencyIso))
                            checkoutRequest.setCurrencyCode(currencyIso);
                        // The shipping override is added only when the map passes
                        // isRecommendedFieldsOK. A map value that is not a String throws
                        // ClassCastException, and the catch below turns it into an
                        // internal_dataInvalid event.
                        addShippingAddress(checkoutRequest, shippingAddressMap);
                        checkoutRequest.setUserAction("commit");

                        // A new client pair is made for each call from the caller's authorization
                        // token. The listener has to be attached before tokenizePayPalAccount, or
                        // the outcome never reaches the page.
                        BraintreeClient braintreeClient = new BraintreeClient(activity, token, returnUrlScheme);
                        PayPalClient payPalClient = new PayPalClient(activity, braintreeClient);
                        addPayPalListener(payPalClient, webViewInterface);
                        payPalClient.tokenizePayPalAccount(activity, checkoutRequest);

                    } catch (Exception e) {
                        // Any exception while building or starting the request is logged with
                        // amount and currency and then sent to the page as internal_dataInvalid.
                        // The empty nonce reaches JavaScript as null through formatEmptyString.
                        Log.e(TAG, Log.Type.Payment, "payPaypalCheckout error amount:" + amountStr + ", currency :" + currencyIso, e);
                        log2CrashlyticsException("payPaypalCheckout :" +  e.getMessage(), e);
                        String jsStr = buildJavaScript("", null, BrainTreePaymentError.internal_dataInvalid.errorStr, BrainTreePaymentError.internal_dataInvalid.errorCode);
                        webViewInterface.evaluateJavascript(jsStr);
                    }
                }
            });
        }else {
            Log.e(TAG, Log.Type.Payment, "Activity is not a WebViewInterface ");
        }
    }

    /**
     * Copies the address map into a PostalAddress override. Each value goes through
     * formatNullStringNoEmptyString, so a missing optional key such as region, extendedAddress or
     * phone becomes an empty string, not null. A null, empty or incomplete map leaves the request
     * without an override and raises no error.
     */
    private void addShippingAddress(PayPalRequest checkoutRequest, Map<String, Object> shippingAddressMap) {
        if (shippingAddressMap != null && !shippingAddressMap.isEmpty() && isRecommendedFieldsOK(shippingAddressMap)){
            PostalAddress shippingAddress = new PostalAddress();
            // The map has no key for a sorting code, so it is always set to empty.
            shippingAddress.setSortingCode("");
            shippingAddress.setCountryCodeAlpha2((String)formatNullStringNoEmptyString((String)shippingAddressMap.get("countryCodeAlpha2")));
            shippingAddress.setStreetAddress(formatNullStringNoEmptyString((String)shippingAddressMap.get("streetAddress")));
            shippingAddress.setExtendedAddress(formatNullStringNoEmptyString((String)shippingAddressMap.get("extendedAddress")));
            shippingAddress.setLocality(formatNullStringNoEmptyString((String)shippingAddressMap.get("locality")));
            shippingAddress.setPostalCode(formatNullStringNoEmptyString((String)shippingAddressMap.get("postalCode")));
            shippingAddress.setRegion(formatNullStringNoEmptyString((String)shippingAddressMap.get("region")));
            shippingAddress.setPhoneNumber(formatNullStringNoEmptyString((String)shippingAddressMap.get("phone")));
            shippingAddress.setRecipientName(formatNullStringNoEmptyString((String)shippingAddressMap.get("recipientName")));
            checkoutRequest.setShippingAddressOverride(shippingAddress);
        }
    }

    /**
     * Returns true only when all five listed keys hold non-empty strings, and stops at the first
     * that does not. Example: a map without postalCode fails on the fourth key, so
     * addShippingAddress skips the override.
     */
    private boolean isRecommendedFieldsOK(Map<String, Object> shippingAddressMap) {
        boolean recommendedFieldsOK = true;
        String[] tobHast = new String[] {"countryCodeAlpha2", "streetAddress", "locality", "postalCode", "recipientName"};
        for (String field : tobHast) {
            // Each pass overwrites the flag, so the break is what keeps a false from being
            // replaced by a later true.
            recommendedFieldsOK = StringUtil.isNotEmpty(formatNullStringNoEmptyString((String) shippingAddressMap.get(field)));
            if (!recommendedFieldsOK)
                break;
        }
        return recommendedFieldsOK;
    }

    /**
     * Vault flow: collects device data first. When hasBillingAgreement is true it reports success
     * straight away without tokenizing; otherwise it tokenizes a PayPal vault request. A null
     * billingAgreementFlag counts as false.
     */
    public void payPaypalVault(final AppCompatActivity activity, final String token, final String agreementText, final Boolean billingAgreementFlag) {
        if (activity instanceof WebViewInterface && ((WebViewInterface)activity).getWebView() instanceof JavaScriptEvaluateInterface) {
            final JavaScriptEvaluateInterface webViewInterface = (JavaScriptEvaluateInterface)  ((WebViewInterface)activity).getWebView();
            // Unboxed here so that a null Boolean cannot throw inside the callbacks.
            final boolean hasBillingAgreement = (billingAgreementFlag == null)?false:billingAgreementFlag;
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        PayPalVaultRequest vaultRequest = new PayPalVaultRequest();
                        if (StringUtil.isNotEmpty(agreementText)) {
                            vaultRequest.setBillingAgreementDescription(agreementText);
                        }
                        BraintreeClient braintreeClient = new BraintreeClient(activity, token, returnUrlScheme);
                        PayPalClient payPalClient = new PayPalClient(activity, braintreeClient);

                        DataCollector dataCollector = new DataCollector(braintreeClient);
                        // Device data is collected only once the configuration callback fires, and
                        // every later step runs inside the collection callback.
                        braintreeClient.getConfiguration((configuration, configError) -> {
                            // The data collector receives true when either fine or coarse location
                            // permission is granted.
                            dataCollector.collectDeviceData(activity, new DataCollectorRequest(hasUserLocationConsent()), (deviceData, deviceDataError) -> {
                                if (deviceDataError == null ) {
                                    if (deviceData != null) {
                                        // Stored before any event is built, so the events below
                                        // and all later events carry this device data.
                                        mDeviceData = deviceData;
                                    } else {
                                        // Missing device data is only logged here, and the flow
                                        // still goes on to the agreement check or tokenization.
                                        String msg = "No deviceData deviceDataResult :" + deviceData;
                                        Log.e(TAG, Log.Type.Payment, msg);
                                        logCrashlytics(msg);
                                    }

                                    // With hasBillingAgreement the page gets a noerror event with
                                    // a null nonce plus the device data, and no PayPal screen
                                    // opens.
                                    if(hasBillingAgreement) {
                                        String jsStr = buildJavaScript(null, null, null, BrainTreePaymentError.noerror.errorCode);
                                        webViewInterface.evaluateJavascript(jsStr);
                                    }else {
                                        addPayPalListener(payPalClient, webViewInterface);
                                        payPalClient.tokenizePayPalAccount(activity, vaultRequest);
                                    }
                                } else {
                                    // A collection error ends the flow: nothing is tokenized, and
                                    // the page gets internal_dataInvalid.
                                    Log.e(TAG, Log.Type.Payment, "payPaypalVault error " + "agreementText :" + agreementText, deviceDataError);
                                    log2CrashlyticsException("payPaypalVault :" +  deviceDataError.getMessage(), deviceDataError);
                                    String jsStr = buildJavaScript("", null, BrainTreePaymentError.internal_dataInvalid.errorStr, BrainTreePaymentError.internal_dataInvalid.errorCode);
                                    webViewInterface.evaluateJavascript(jsStr);
                                }
                            });
                        });

                    } catch (Exception e) {
                        Log.e(TAG, Log.Type.Payment, "payPaypalVault error " + "agreementText :" +agreementText, e);
                        log2CrashlyticsException("payPaypalVault :" +  e.getMessage(), e);
                        String jsStr = buildJavaScript("", null, BrainTreePaymentError.internal_dataInvalid.errorStr, BrainTreePaymentError.internal_dataInvalid.errorCode);
                        webViewInterface.evaluateJavascript(jsStr);
                    }
                }
            });
        }else {
            Log.e(TAG, Log.Type.Payment, "Activity is not a WebViewInterface ");
        }
    }

    /**
     * Returns true when the app context holds fine or coarse location permission. Coarse is
     * checked only when fine is missing, because of the short-circuit or.
     */
    private Boolean hasUserLocationConsent() {
        boolean consent = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        consent = consent ||
                (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        return consent;
    }

    /**
     * Sends the page a TriggerWebEvent with action createPaymentPrepare, a new random UUID as
     * clientMetaId, and return and cancel URLs on the package-derived ".ppp" scheme. The activity
     * must implement WebViewInterface, because the cast here is unchecked and happens before the
     * Runnable is posted.
     */
    public void pppPrepare(final AppCompatActivity activity) {
        final JavaScriptEvaluateInterface webViewInterface = ((WebViewInterface)activity).getWebView();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    String pppSchema = getLowerCaseUrlScheme(activity) + ".ppp";
                    String returnUrl = pppSchema + RETURN_PATH;
                    String cancelUrl = pppSchema + CANCEL_PATH;

                    // A new id is made for each call. It is not stored, only handed to the page.
                    String clientMetaId = UUID.randomUUID().toString();
                    String jsStr = buildJavaScriptTriggerWebEvent(clientMetaId, returnUrl, cancelUrl);
                    webViewInterface.evaluateJavascript(jsStr);
                } catch (Exception e) {
                    Log.e(TAG, Log.Type.Payment, "pppPrepare", e);
                    log2CrashlyticsException("pppPrepare :" +  e.getMessage(), e);
                    // The failure event uses a fixed message instead of the enum text, with the
                    // internal_dataInvalid code.
                    String jsStr = buildJavaScript("", null, "pppPrep get clientMetadataId", BrainTreePaymentError.internal_dataInvalid.errorCode);
                    webViewInterface.evaluateJavascript(jsStr);
                }
            }
        });

    }

    /**
     * Collects device data and reports it. On success the page gets noerror with deviceData
     * filled; when collection fails or returns null it gets internal_dataInvalid. Uses the same
     * interface checks and UI-thread posting as payPaypalCheckout.
     */
    public void collectCCDataPPBraintree(AppCompatActivity activity, String token) {
        if (activity instanceof WebViewInterface && ((WebViewInterface)activity).getWebView() instanceof JavaScriptEvaluateInterface) {
            final JavaScriptEvaluateInterface webViewInterface = (JavaScriptEvaluateInterface)  ((WebViewInterface)activity).getWebView();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        BraintreeClient braintreeClient = new BraintreeClient(activity, token, returnUrlScheme);
                        DataCollector dataCollector = new DataCollector(braintreeClient);
                        braintreeClient.getConfiguration((configuration, configError) -> {
                            dataCollector.collectDeviceData(activity, new DataCollectorRequest(hasUserLocationConsent()), (deviceData, deviceDataError) -> {
                                if (deviceDataError == null) {
                                    if (deviceData != null) {
                                        // Assigned before buildJavaScript so the noerror event
                                        // already contains the new device data.
                                        mDeviceData = deviceData;
                                        String jsStr = buildJavaScript(null, null, null, BrainTreePaymentError.noerror.errorCode);
                                        webViewInterface.evaluateJavascript(jsStr);
                                    } else {
                                        // handle errors
                                        Log.e(TAG, Log.Type.Payment, "No deviceData deviceDataResult is null");
                                        // Unlike payPaypalVault, null device data here is reported
                                        // to the page as an error.
                                        String jsStr = buildJavaScript("", null, BrainTreePaymentError.internal_dataInvalid.errorStr, BrainTreePaymentError.internal_dataInvalid.errorCode);
                                        webViewInterface.evaluateJavascript(jsStr);
                                    }
                                } else {
                                    Log.e(TAG, Log.Type.Payment, "collectCCDataPPBraintree error", deviceDataError);
                                    log2CrashlyticsException("collectCCDataPPBraintree :" + deviceDataError.getMessage(), deviceDataError);
                                    String jsStr = buildJavaScript("", null, BrainTreePaymentError.internal_dataInvalid.errorStr, BrainTreePaymentError.internal_dataInvalid.errorCode);
                                    webViewInterface.evaluateJavascript(jsStr);
                                }
                            });
                        });
                    } catch (Exception e) {
                        Log.e(TAG, Log.Type.Payment, "payPaypal error", e);
                        log2CrashlyticsException("collectCCDataPPBraintree :" + e.getMessage(), e);
                        String jsStr = buildJavaScript("", null, BrainTreePaymentError.internal_dataInvalid.errorStr, BrainTreePaymentError.internal_dataInvalid.errorCode);
                        webViewInterface.evaluateJavascript(jsStr);
                    }
                }
            });
        }else {
            Log.e(TAG, Log.Type.Payment, "Activity is not a WebViewInterface ");
        }
    }

    /**
     * Opens urlToLoad in a browser through the app's browser-switch client, with the ".ppp" return
     * scheme. No result comes back in this method; the outcome is delivered when
     * checkBrowserSwitch is called afterwards. Uses the same unchecked WebViewInterface cast as
     * pppPrepare.
     */
    public void payPalPlus(final AppCompatActivity activity, final String urlToLoad) {
        final JavaScriptEvaluateInterface webViewInterface = ((WebViewInterface)activity).getWebView();
        activity.runOnUiThread(new Runnable() {
            public void run() {

                try {

                    String pppSchema = getLowerCaseUrlScheme(activity)  + ".ppp";
                    // Replaces any earlier pending client, so only the latest switch can have its
                    // result delivered.
                    browserSwitchClient = new DravirixBrowserSwitchClient();
                    DravirixBrowserSwitchOptions browserSwitchOptions = new DravirixBrowserSwitchOptions();
                    browserSwitchOptions.returnUrlScheme(pppSchema);
                    // A null urlToLoad makes Uri.parse throw, and the catch reports it to the page
                    // as a failure event.
                    browserSwitchOptions.url(Uri.parse(urlToLoad));
                    browserSwitchClient.start(activity, browserSwitchOptions);

                } catch (Exception e) {
                    Log.e(TAG, Log.Type.Payment, "payPalPlus", e);
                    log2CrashlyticsException("payPalPlus :" + e.getMessage(), e);
                    String jsStr = buildJavaScript("", null, "PayPlus faild", BrainTreePaymentError.internal_dataInvalid.errorCode);
                    webViewInterface.evaluateJavascript(jsStr);
                }
            }
        });
    }

    // remove not allowed characters like "_"
    private String getLowerCaseUrlScheme(AppCompatActivity activity) {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so the scheme is the
        // same on every device.
        return activity.getApplicationContext().getPackageName().toLowerCase(Locale.ROOT).replace("_","");
    }


    /**
     * Turns a returned URL into a page event: noerror when it contains RETURN_PATH, cancel
     * otherwise, and an empty URL is reported as cancel with a message. Callers in this class pass
     * a null nonce, so the URL always comes from bsrReturnUrl. The BasicWebViewActivity cast sits
     * outside the try, so a ClassCastException goes up to handleBrowserSwitchResult, which logs
     * it.
     */
    private void onPayPalPlusSuccess(Activity activity, PayPalAccountNonce nonce, String bsrReturnUrl) {
        JavaScriptEvaluateInterface webViewInterface = ((BasicWebViewActivity)activity).getWebView();
        String url = (nonce != null)?nonce.getAuthenticateUrl():bsrReturnUrl;

        try {
            if(StringUtil.isNotEmpty(url))
            {
                int errorCode;
                if (url.contains(RETURN_PATH))
                    errorCode = BrainTreePaymentError.noerror.errorCode;
                else
                    errorCode = BrainTreePaymentError.cancel.errorCode;
                String jsStr = buildJavaScript(null, null, null, errorCode);
                webViewInterface.evaluateJavascript(jsStr);
            } else {
                String errorStr = "PayPlus faild, no valid url";
                String jsStr = buildJavaScript("", null, errorStr, BrainTreePaymentError.cancel.errorCode);
                logCrashlytics("onPayPalPlusSuccess :" + errorStr);
                webViewInterface.evaluateJavascript(jsStr);
            }
        } catch(Exception e) {
            Log.e(TAG, Log.Type.Payment, "onSuccess ", e);
        }
    }

    /**
     * Sends a cancel event with code 1. A null error becomes the message "null", and any quotes
     * are stripped from the text. Both callers in this class pass null, so the page receives
     * errorMsg 'null'.
     */
    private void onPayPalPlusFailure(Activity activity, Exception error) {
        JavaScriptEvaluateInterface webViewInterface = ((BasicWebViewActivity)activity).getWebView();
        String errorStr =  (error == null)?"null":error.getMessage();
        String jsErrorStr = StringUtil.isNotEmpty(errorStr)? errorStr.replace("\"","").replace("'","") : null;

        log2CrashlyticsException("onPayPalPlusFailure :" + errorStr, error);
        String jsStr = buildJavaScript("", null, jsErrorStr, BrainTreePaymentError.cancel.errorCode);
        webViewInterface.evaluateJavascript(jsStr);
    }


    /**
     * Sets one listener on the given client. Success sends the nonce string and payer id; failure
     * maps the exception to a BrainTreePaymentError and sends its message.
     */
    private void addPayPalListener(PayPalClient payPalClient, final JavaScriptEvaluateInterface webViewInterface) {
        payPalClient.setListener(new PayPalListener() {
            @Override
            public void onPayPalSuccess(PayPalAccountNonce nonce) {
                String clientMetadataId = nonce.getClientMetadataId();
                String payPalCustomerId = nonce.getPayerId();

                // Code 0 is passed as a literal and equals noerror.errorCode. Device data is added
                // from mDeviceData by buildJavaScript.
                String jsStr = buildJavaScript(nonce.getString(), payPalCustomerId, null, 0);
                webViewInterface.evaluateJavascript(jsStr);
            }

            @Override
            public void onPayPalFailure(Exception error) {
                BrainTreePaymentError errorType = BrainTreePaymentError.unknown;
                // Order matters here. UnknownHostException, SocketTimeoutException and
                // SSLHandshakeException are all IOExceptions, so they are tested before the
                // IOException branch. An SSL handshake failure therefore reports unknown (2), not
                // network_no_connection (10).
                if (error instanceof UnknownHostException) {
                    errorType = BrainTreePaymentError.network_no_host;
                } else if (error instanceof SocketTimeoutException) {
                    errorType = BrainTreePaymentError.network_timeout;
                } else if (error instanceof SSLHandshakeException) {
                    errorType = BrainTreePaymentError.unknown;
                } else if (error instanceof IOException) {
                    errorType = BrainTreePaymentError.network_no_connection;
                }
                // The log text contains the enum constant's name, not its numeric code.
                log2CrashlyticsException("onPayPalFailure :" + errorType, error);
                String jsStr = buildJavaScript("", null, error.getMessage(), errorType.errorCode);
                webViewInterface.evaluateJavascript(jsStr);
            }
        });
    }

    /**
     * Delivers a pending browser-switch result and then clears state. The PayPal Plus client is
     * checked first; the Braintree branch needs both payPalClient and braintreeClient to be set.
     * Each branch nulls its fields, so a second call does nothing.
     */
    public void checkBrowserSwitch(FragmentActivity activity) {
        if(browserSwitchClient != null){
            Intent newIntent = activity.getIntent();
            DravirixBrowserSwitchResult browserSwitchResult = browserSwitchClient.deliverResult(activity);
            /*
             * Set the intent data to null in case the Activity is recreated so that it doesn't get
             * handled twice.
             */
            newIntent.setData(null);
            activity.setIntent(newIntent);
            handleBrowserSwitchResult(activity, browserSwitchResult);
            // handleBrowserSwitchResult also nulls this field, but an exception there skips that
            // step, so clearing it here makes sure the result is not delivered twice.
            browserSwitchClient = null;
        } else if (payPalClient != null && braintreeClient != null){
            Intent newIntent = activity.getIntent();
            BrowserSwitchResult browserSwitchResult = braintreeClient.deliverBrowserSwitchResult(activity);
            /*
             * Set the intent data to null in case the Activity is recreated so that it doesn't get
             * handled twice.
             */
            newIntent.setData(null);
            activity.setIntent(newIntent);
            handleBrowserSwitchResult(activity, browserSwitchResult);
            payPalClient = null;
            braintreeClient = null;
        }
    }

    /**
     * Maps a PayPal Plus switch result to a page event. Status 1 with a deep link containing
     * RETURN_PATH goes to onPayPalPlusSuccess; status 2, or a link containing CANCEL_PATH, goes to
     * onPayPalPlusFailure; any other combination sends nothing. A null deep link becomes an empty
     * string, which matches neither path. Example: status 1 with a cancel_url link fails the first
     * test and matches the second, so a cancel is sent.
     */
    private void handleBrowserSwitchResult(Activity activity, DravirixBrowserSwitchResult browserSwitchResult) {
        try {
            if (browserSwitchResult != null) {
                String deepLinkUrl = (browserSwitchResult.getDeepLinkUrl() != null)?browserSwitchResult.getDeepLinkUrl().toString():"";
                if (browserSwitchResult.getStatus() == 1 && deepLinkUrl.contains(RETURN_PATH))
                    onPayPalPlusSuccess(activity, null ,deepLinkUrl );
                else if (browserSwitchResult.getStatus() == 2 || deepLinkUrl.contains(CANCEL_PATH))
                    onPayPalPlusFailure(activity, null);
            }
            // On every path that does not throw, all three client fields are cleared, whatever
            // result arrived.
            payPalClient = null;
            braintreeClient = null;
            browserSwitchClient = null;
        } catch (Exception e) {
            Log.e(TAG, Log.Type.Payment, "checkBrowserSwitch browserSwitchResult :" + browserSwitchResult, e);
        }
    }

    /**
     * Same mapping as the overload above, for the Braintree library's BrowserSwitchResult. Keep
     * both in step when changing the status or path rules.
     */
    private void handleBrowserSwitchResult(Activity activity, BrowserSwitchResult browserSwitchResult) {
        try {
            if (browserSwitchResult != null) {
                String deepLinkUrl = (browserSwitchResult.getDeepLinkUrl() != null)?browserSwitchResult.getDeepLinkUrl().toString():"";
                if (browserSwitchResult.getStatus() == 1 && deepLinkUrl.contains(RETURN_PATH))
                    onPayPalPlusSuccess(activity, null ,deepLinkUrl );
                else if (browserSwitchResult.getStatus() == 2 || deepLinkUrl.contains(CANCEL_PATH))
                    onPayPalPlusFailure(activity, null);
            }
            payPalClient = null;
            braintreeClient = null;
            browserSwitchClient = null;
        } catch (Exception e) {
            Log.e(TAG, Log.Type.Payment, "checkBrowserSwitch browserSwitchResult :" + browserSwitchResult, e);
        }
    }

    /**
     * Sends the given text, with a prefix, to the page as internal_dataInvalid. Does nothing when
     * the activity is not a WebViewInterface. It runs on the caller's thread, unlike the entry
     * points that post to the UI thread.
     */
    public void sendPayTypeError(AppCompatActivity activity, String errorStr) {
        if (activity instanceof WebViewInterface) {
            JavaScriptEvaluateInterface webViewInterface = ((WebViewInterface) activity).getWebView();
            errorStr = "some thing is wrong :" + errorStr;
            String jsStr = buildJavaScript("", null, errorStr, BrainTreePaymentError.internal_dataInvalid.errorCode);
            webViewInterface.evaluateJavascript(jsStr);
        }
    }


    // cents to String with .
    public String formatAmount(Object amount) {
        // Accepts only a Double. Null or any other type, Integer and Long included, returns null.
        // The result always uses '.' as the separator, whatever the locale. Example: 1999.0 gives
        // "19.99"; 5.0 gives "0.05" because the pattern keeps one integer digit; 123456.0 gives
        // "1234.56", with no grouping.
        String formattedAmount = null;
        Double amountDbl = null;
        if (amount != null && amount instanceof Double) {
            amountDbl = (Double) amount;
            try {
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                symbols.setDecimalSeparator('.');
                DecimalFormat df = new DecimalFormat("##0.00");
                df.setDecimalFormatSymbols(symbols);
                // Dividing by 100 turns cents into whole units. DecimalFormat then rounds
                // half-even to two places.
                formattedAmount = df.format(amountDbl / 100);
            } catch (Exception e) {
                Log.e(TAG, Log.Type.Payment, " formatAmount '" + amount + "'");
            }
        }
        return formattedAmount;
    }


    /**
     * Codes sent as errorCode in CheckoutPaymentEventResult: 0 to 3 for general outcomes, 10 to 12
     * for the network failures mapped in onPayPalFailure. This class sends only
     * internal_dataInvalid's errorStr as a message. An empty errorStr would reach the page as
     * null.
     */
    public enum BrainTreePaymentError{
        noerror(0, ""),
        cancel(1,"cancel"),
        unknown(2, "unknown"),
        internal_dataInvalid(3, "TXT Übergebene Daten ungültig"),

        network_no_connection(10, ""),
        network_timeout(11, "timeout"),
        network_no_host(12, "no host");

        final int errorCode;
        final String errorStr;
        BrainTreePaymentError(int i, String errorStr) {
            this.errorCode = i;
            this.errorStr = errorStr;
        }
    }

    /**
     * Builds the script for a CheckoutPaymentEventResult CustomEvent. Its detail holds nonce,
     * payPalCustomerId, the current mDeviceData, errorMsg and errorCode. Null and empty values
     * become JavaScript null through formatEmptyString, so passing "" or null makes no difference.
     * Errors thrown by the script are caught in the page and passed to window.Android.log.
     */
    private String buildJavaScript(final String nonce, final String payPalCustomerId, final String errorMsg, int errorCode) {
        return "try {" +
                "    var appPaymentEventResult = new CustomEvent('CheckoutPaymentEventResult', {" +
                "         detail: {" +
                "            nonce: " + formatEmptyString(nonce) + "," +
                "            payPalCustomerId: " + formatEmptyString(payPalCustomerId) + "," +
                "            deviceData: " + formatEmptyString(mDeviceData) + "," +
                "            errorMsg: " + formatEmptyString(errorMsg) + "," +
                "            errorCode: " + errorCode +
                "         }" +
                "    });" +
                "    window.dispatchEvent(appPaymentEventResult);" +
                "  } catch(e) { " +
                "    window.Android.log('Error CheckoutPaymentEventResult :');" +
                "     window.Android.log(e);" +
                " }";
    }

    // quotes the value as a JavaScript string literal
    private String formatEmptyString(String str) {
        // Returns Java null for empty input, which concatenation prints as the literal null, so
        // JavaScript gets null. Backslashes are escaped first so the backslashes added for quotes
        // and line breaks are not doubled. Example: it's becomes 'it\'s'.
        if (StringUtil.isEmpty(str))
            return null;
        String escaped = str.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        return "'" + escaped + "'";
    }

    /**
     * Turns null or empty into "" and returns any other value unchanged, so PostalAddress setters
     * and the emptiness check never get null.
     */
    private String formatNullStringNoEmptyString(String str) {
        if(StringUtil.isEmpty(str))
            str = "";
        return str;
    }

    /**
     * Builds the TriggerWebEvent script used by pppPrepare. createPaymentPrepare is both the
     * action value and the key of the nested object. The id and URLs go through formatEmptyString,
     * so quotes in them are escaped.
     */
    private String buildJavaScriptTriggerWebEvent(final String clientMetaId, final String returnUrl, final String cancelUrl) {
        return "try {" +
                "        var appPaymentEventResult = new CustomEvent('TriggerWebEvent', {" +
                "            detail: {\n" +
                "                action: \"createPaymentPrepare\"," +
                "                createPaymentPrepare: {" +
                "                    clientMetaId: " + formatEmptyString(clientMetaId) + "," +
                "                    returnUrl: " + formatEmptyString(returnUrl) + "," +
                "                    cancelUrl: " + formatEmptyString(cancelUrl) + "" +
                "                }" +
                "            }" +
                "        });" +
                "        window.dispatchEvent(appPaymentEventResult);" +
                "        } catch(e) {" +
                "            window.Android.log('Error TriggerWebEvent :');" +
                "            window.Android.log(e);" +
                "        }";
    }

    /**
     * Logs the nonce string at debug level. For PayPal nonces it also logs payer name, email,
     * phone, payer and client metadata ids, and both addresses.
     */
    private void debugNonce(PaymentMethodNonce paymentMethodNonce) {
        String nonceDetails = "";
        Log.d(TAG, "--> onPaymentMethodNonceCreated , Nonce :" + paymentMethodNonce.getString());

        if (paymentMethodNonce instanceof PayPalAccountNonce) {
            PayPalAccountNonce payPalAccountNonce = (PayPalAccountNonce) paymentMethodNonce;

            String firstName = payPalAccountNonce.getFirstName();
            String lastName = payPalAccountNonce.getLastName();
            String email = payPalAccountNonce.getEmail();
            String phone = payPalAccountNonce.getPhone();

            PostalAddress billingAddress = payPalAccountNonce.getBillingAddress();
            PostalAddress shippingAddress = payPalAccountNonce.getShippingAddress();
            String clientMetadataId = payPalAccountNonce.getClientMetadataId();
            String payerId = payPalAccountNonce.getPayerId();

            nonceDetails = "First name: " + firstName + "\n"
                + "Last name: " + lastName + "\n"
                + "Email: " + email + "\n"
                + "Phone: " + phone + "\n"
                + "PayerId: " + payerId + "\n"
                + "Client metadata id: " + clientMetadataId + "\n"
                + "Billing address: " + formatAddress(billingAddress) + "\n"
                + "Shipping address: " + formatAddress(shippingAddress);

            Log.d(TAG, "Nonce \n" + nonceDetails + "\n");
        }
    }

    /**
     * Writes every PostalAddress field on one line in a fixed order. The address must be non-null.
     */
    private String formatAddress(PostalAddress pa) {
        String addresseStr = "";
        addresseStr += "RecipientName :'" + pa.getRecipientName() + "', ";
        addresseStr += "StreetAddress :'" + pa.getStreetAddress() + "', ";
        addresseStr += "ExtendedAddress :'" + pa.getExtendedAddress() + "', ";
        addresseStr += "PostalCode :'" + pa.getPostalCode() + "', ";
        addresseStr += "CountryCodeAlpha2 :'" + pa.getCountryCodeAlpha2() + "', ";
        addresseStr += "Locality :'" + pa.getLocality() + "', ";
        addresseStr += "Region :'" + pa.getRegion() + "', ";
        addresseStr += "PhoneNumber :'" + pa.getPhoneNumber() + "', ";
        addresseStr += "SortingCode :'" + pa.getSortingCode() + "'";
        return addresseStr;
    }

    /**
     * Parses the page's JSON reply into WebPayPalResponse with Gson. Malformed JSON is logged and
     * gives null, as does null or empty input, so callers must check for null.
     */
    public WebPayPalResponse getJsResponse(String resultStr) {
        WebPayPalResponse response = null;
        try {
            Gson gson = new GsonBuilder().create();
            response = gson.fromJson(resultStr, WebPayPalResponse.class);
        } catch(Exception e) {
            Log.e(TAG, Log.Type.Payment, "parse '" + resultStr + "'", e);
        }
        return response;
    }


    /**
     * Gson fills these fields by matching JSON keys, and absent keys stay null. Gson stores JSON
     * numbers in these raw maps as Double, which is the only type formatAmount accepts.
     */
    public class WebPayPalResponse {
        public String paytype;
        public String token;
        public HashMap checkoutData;
        public HashMap vaultData;
        public HashMap pppData;
    }

    /**
     * Fetches the crash-reporting helper on first use, then logs the message and throwable to it
     * and to the app log. When the helper is unavailable, only the app log gets an entry.
     */
    private void log2CrashlyticsException(String str, Throwable throwable) {
        if (crashlyticsUtils == null)
            crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);

        if (crashlyticsUtils != null) {
            crashlyticsUtils.log(str);
            crashlyticsUtils.logException(throwable);
            Log.e(TAG, Log.Type.Payment, str, throwable);
        } else {
            Log.e(TAG, Log.Type.Payment, "Error : crashlytics not initialized :" + str, throwable);
        }
    }

    /**
     * Message-only variant: no throwable, and no app log entry.
     */
    private void logCrashlytics(String str) {
        if (crashlyticsUtils == null)
            crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);

        if (crashlyticsUtils != null) {
            crashlyticsUtils.log(str);
        }
    }
}
