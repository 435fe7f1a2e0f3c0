/*
 * Builds analytics hits and sends them to Firebase Analytics, Mixpanel and Adjust, gated by the
 * consent flags of the consent service. Most track methods fill the shared tcVars bundle, usually
 * on top of a "baseTracking" map read from the context service, and then call sendData. sendData
 * either queues a copy while the consent service asks for queuing, or first drains the queue and
 * then forwards the hit through trackFirebase to Firebase and Mixpanel. Default parameters such as
 * version, device id, login state and A/B test values are kept in defaultScreenParams and pushed
 * to both services as defaults. setTrackingEnabled re-reads every consent flag and applies it to
 * Crashlytics, Adjust, Firebase, Mixpanel and the consent cookies, while order revenue goes to
 * Adjust as separate events.
 */
package de.dravirix.app.services;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dravirix.moa.android.features.tracking.domain.experiment.TrackingExperimentService;
import com.dravirix.moa.core.api.analytics.delegate.NativeAnalyticsTracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.Lazy;

import de.dravirix.app.R;
import de.dravirix.app.bus.ConsentRefreshEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Implements NativeAnalyticsTracker so shared code can log events, screens and user properties
 * through logEvent, logScreen and setUserProperty, which feed the same Firebase and Mixpanel paths
 * as the app's own track methods.
 */
public class  TrackingService implements NativeAnalyticsTracker {
    private static final String TAG = TrackingService.class.getSimpleName();
    private final String VERBOSE_TRACKING = "VerboseTracking";
    /**
     * Capacity of the queue below; enqueueTracking drops the oldest entry once the size reaches
     * one less than this, so the queue holds at most 119 hits and add never meets a full queue.
     */
    private static final int QUEUE_SIZE = 120;
    /**
     * Holds copies of hits captured while the consent service asks for queuing; sendQueuedTracking
     * drains it oldest first. The fairness flag only orders waiting threads.
     */
    private ArrayBlockingQueue<Bundle> msgQueue = new ArrayBlockingQueue<>(QUEUE_SIZE, true);
    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_APP_BUILD_VERSION = "app_build_version";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_SCREEN_NAME = "screen_name";
    private static final String KEY_HIT_TYPE = "hit_type";
    private static final String KEY_HIT_NAME = "event_action";
    private static final String KEY_HIT_LABEL = "event_label";
    private static final String KEY_ENV_TEMPLATE = "ENV_TEMPLATE";
    private static final String KEY_ERROR_MESSAGE = "ERROR_MESSAGE";
    private static final String KEY_ORDER_ID = "ORDER_ID";
    private static final String KEY_ORDER_REVENUE = "ORDER_REVENUE";
    private static final String KEY_ORDER_CURRENCY = "ORDER_CURRENCY";
    private static final String VALUE_ENV_TEMPLATE_EVENT = "event";
    private static final String VALUE_ENV_TEMPLATE_CHECKOUT = "checkout";
    private static final String VALUE_ENV_TEMPLATE_MENU = "menue";
    private static final String VALUE_ENV_TEMPLATE_ERROR = "error";

    private static final String VALUE_SCREEN_NAME_ERROR_NETWORK = "error_network";
    private static final String VALUE_SCREEN_NAME_APP_INSTALLED = "app_installed";
    private static final String VALUE_SCREEN_NAME_APP_WAITING_ROOM = "app_watingRoom";
    private static final String VALUE_SCREEN_NAME_APP_NO_CONNECTION = "app_noConnection";
    private static final String VALUE_SCREEN_NAME_APP_UPDATED = "app_updated";
    private static final String VALUE_SCREEN_NAME_APP_CRASHED = "app_crashed";
    private static final String VALUE_SCREEN_SPLASH_SCREEN = "splash screen";

    private static final String VALUE_SCREEN_NAME_SHOPPINGCART = "shoppingcart";
    private static final String VALUE_SCREEN_NAME_ORDER_CONFIRMATION = "order_confirmation_appreturn";
    private static final String VALUE_SCREEN_NAME_CHECKOUT = "shoppingcart_empty";
    private static final String VALUE_SCREEN_NAME_SEATMAP = "event_seatmap";
    private static final String VALUE_SCREEN_NAME_MENUE_PERSONAL_DATA = "menue_personal_data";
    private static final String VALUE_SCREEN_NAME_LOGIN_WEBVIEW = "login_webview";
    private static final String VALUE_LOGIN_ATTEMPT_SUCCESSFUL = "login_attempt_successful";
    private static final String VALUE_SCREEN_NAME_MENUE_TRACKING_OPTOUT = "menue_Tracking_Optout";
    private static final String VALUE_MENUE_TRACKING_OPTOUT_FALSE = "menue_Tracking_optout_false";
    private static final String VALUE_MENUE_TRACKING_OPTOUT_TRUE = "menue_Tracking_optout_true";
    private static final String VALUE_LOGIN_ATTEMPT_FAILED = "login_attempt_failed";
    public static final String VALUE_SCREEN_NAME_VOUCHER = "event_voucher_configurator ";
    private static final String VALUE_SCREEN_NAME_APP_ERROR = "app_error";
    private static final String VALUE_SCREEN_NAME_CLOSE_PANORAMA_PREVIEW = "seatmap_panoramaview_close_preview";
    private static final String VALUE_CHECKOUT_CLOSE = "checkout_close";
    private static final String VALUE_SCREEN_NAME_FAN_REPORT = "fanreport_write_webview";
    private static final String VALUE_ENV_FAN_REPORT = "fanreport";
    public static final String VALUE_SCREEN_NAME_VOUCHER_DESIGN = "event_voucher_configurator_all_designs";
    private static final String VALUE_SCREEN_NAME_VOUCHER_DESIGN_SELECT = "event_voucher_configurator_all_designs_select";
    private static final String VALUE_SCREEN_NAME_VOUCHER_ADD2CARD = "event_voucher_configurator_addToCart";
    public static final String VALUE_SCREEN_NAME_VOUCHER_CHOOSE = "event_voucher_configurator_choose_from_all_designs";
    private static final String VALUE_MY_TICKET_OFFLINE = "show_myTicket_offline_noConnection-screen";
    private static final String VALUE_ENV_TEMPLATE_MYEVENT = "myevents_popup_go_to_events";
    private static final String VALUE_PASSTICKET_POPUP_YES = "myevents_popup_go_to_events_yes";
    private static final String VALUE_PASSTICKET_POPUP_NO = "myevents_popup_go_to_events_no";
    private static final String VALUE_CHECKOUT_BACK = "checkout_back_to_app";
    private static final String VALUE_HIT_TYPE_SCREEN = "screen_view";
    private static final String VALUE_HIT_TYPE_CLICK = "app_click";
    private static final String VALUE_SCREEN_NAME_APP_BACKGROUNDED = "app_backgrounded";

    /**
     * Cookie written when consent management is not in use; its value is the inverse of the flag
     * passed to setTrackingEnabled.
     */
    private static final String KEY_TRACKING_COOKIE = "tc_disableGA";
    /**
     * This cookie and the next one carry the negative and positive consent strings from the
     * consent service when consent management is in use.
     */
    private static final String KEY_COOKIE_CONSENT_OT_NEG = "ot_consent_0";
    private static final String KEY_COOKIE_CONSENT_OT_POS = "ot_consent_1";

    private static final String NEGATIVE_CONSENT = "#OT_CONSENT_0#";
    private static final String POSITIVE_CONSENT = "#OT_CONSENT_1#";

    public static final String KEY_TRACKING_IMPRESSION = "pageTracking";
    private static final String KEY_USER_LOGGED = "user_logged";
    /**
     * Accumulator for the hit being built: builders add keys, and sendData forwards and then
     * clears it. Every builder writes to this one bundle, so a hit must be fully built and sent
     * before another begins, or the keys of two hits mix.
     */
    private Bundle tcVars = new Bundle();

    /**
     * Matches any non-empty key without line breaks, so nearly every key in addTCVars takes the
     * plain-key branch.
     */
    private static final Pattern PATTERN_KEY = Pattern.compile("(.+)");
    /**
     * Matches a key wrapped in parentheses, such as "(premium)", which marks a group added only
     * when its inner name is among the options.
     */
    private static final Pattern PATTERN_OPTIONAL_VARIABLE = Pattern.compile("\\((.+)\\)");
    /**
     * Matches a value wrapped in braces, such as "{TIMESTAMP}", which addTCVars treats as a
     * function to evaluate.
     */
    private static final Pattern PATTERN_NATIVE_FUNCTION = Pattern.compile("\\{(.+)\\}");

    @Inject
    Lazy<DatabaseService> lazyDatabaseService;
    @Inject
    Context appContext;
    @Inject
    ContextService contextService;
    @Inject
    Lazy<ConsentService> lazyConsentService;
    @Inject
    Lazy<CookieService> lazyCookieService;
    @Inject
    RxBus bus;

    @Inject
    ABTestingService abTestingService;

    /**
     * Default parameters for every event; they reach Firebase and Mixpanel only when
     * updateDefaultEventParameters or the Mixpanel update runs, so changes made here alone are not
     * yet applied.
     */
    private Bundle defaultScreenParams = new Bundle();
    private FirebaseAnalytics firebaseAnalytics;

    private static final String KEY_SHARED_PREFS_LAST_APP_VERSION = "TrackingService.lastAppVersion";

    /**
     * Set by pauseTracking and cleared by continueTracking; sendData skips hits while it is set
     * unless the send is forced.
     */
    private boolean blockTracking = false;

    private MixpanelAPI mixpanel = null;
    /**
     * Mirrors whether Mixpanel was last opted in, so setTrackingEnabled calls optInTracking or
     * optOutTracking only on a change of state.
     */
    private boolean mixPanelOptIn = false;
    /**
     * Experiment flag read in initMixpanel; isMixpanelEnabled also requires a Mixpanel instance.
     */
    private boolean isMixpanelEnabled = false;

    public static final String PREFS_TRACKING = "TRACKING_PREFS";
    public static final String PREFS_TRACKING_ENABLED = "PREFS_TRACKING_ENABLED";

    /**
     * True when analytics or marketing consent is given (or, without consent management, the saved
     * choice); gates sendData, updateDeviceId, initTracking and trackEvent.
     */
    private boolean trackingEnabled;
    /**
     * Last id passed to mixpanel.identify for a logged-in user, kept so the same id is not
     * identified again on every update.
     */
    private String previewMixpanelUserId = null;

    public static final String LOGIN_EVENT_NAME = "event_name";
    public static final String LOGIN_EVENT_METHOD = "event_method";

    /**
     * Events after which Mixpanel is flushed at once instead of waiting for its batch upload.
     */
    private static final Set<String> flushMixpanelOnEvent =
            Set.of(FirebaseAnalytics.Event.BEGIN_CHECKOUT,
                    FirebaseAnalytics.Event.VIEW_CART,
                    FirebaseAnalytics.Event.ADD_TO_CART,
                    FirebaseAnalytics.Event.PURCHASE);

    /**
     * Stays null until the asynchronous Firebase request in the initializer succeeds with a
     * non-empty id.
     */
    private String appInstanceId = null;

    /**
     * Pushes defaultScreenParams to Firebase as default event parameters and to Mixpanel as super
     * properties; call it after any change to those defaults.
     */
    public void updateDefaultEventParameters() {
        firebaseAnalytics.setDefaultEventParameters(defaultScreenParams);
        mixpanelUpdateDefaultEventParameters();
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    {
        // Instance initializer: runs after the field initializers written above it, so
        // defaultScreenParams, tcVars and msgQueue already exist, and before any constructor body.
        // Injection must come first because every later step uses injected fields.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS_TRACKING, Context.MODE_PRIVATE);
        // With consent management the flag follows analytics or marketing consent; otherwise the
        // last analytics choice saved by setTrackingEnabled is used, defaulting to true when
        // nothing is saved yet.
        if (lazyConsentService.get().hasConsentTracking()) {
            trackingEnabled = isFirebaseTrackingAnalyticsOrMarketingEnabled();
        } else {
            trackingEnabled = prefs.getBoolean(PREFS_TRACKING_ENABLED, true);
        }

        // Extra debug logging is on only when the "VerboseTracking" tag is loggable at VERBOSE
        // level.
        VERBOSE_TRACKING_LOGGING = android.util.Log.isLoggable(VERBOSE_TRACKING, android.util.Log.VERBOSE) ? true : false;
        mixPanelOptIn = false;
        // Adjust stays off until setTrackingEnabled applies the Adjust consent flag.
        Adjust.setEnabled(false);
        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        try {
            // The id arrives asynchronously, so getAppInstanceId returns null until this listener
            // has run. An empty id is logged and not stored, a failed task is logged, and the
            // surrounding try catches exceptions thrown while starting the request.
            firebaseAnalytics.getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (task.isSuccessful()) {
                        String appId = task.getResult();
                        if (appId != null && appId.isEmpty()) {
                            Log.e(TAG, "firebaseAnalytics.getAppInstanceId, failed to obtain app instance id");
                        } else {
                            appInstanceId = appId;
                        }
                    } else {
                        Exception exception = task.getException();
                        Log.e(TAG, "firebaseAnalytics.getAppInstanceId", exception);
                    }
                }
            });
        } catch (Exception err) {
            Log.e(TAG, "getAppInstanceId", err);
        }
        // Any consent change re-applies all consent settings through setTrackingEnabled.
        bus.subscribeFor(ConsentRefreshEvent.class, this::onConsentRefreshEvent);
        // Takes the single character at index 4 of "6.2.0", which gives "0".
        String buildVersion = "6.2.0".substring(4, 5);
        defaultScreenParams.putString(KEY_APP_VERSION, "6.2");
        defaultScreenParams.putString(KEY_APP_BUILD_VERSION, buildVersion);
        // Login state starts as "false" until updateUserProperties sees a session token.
        defaultScreenParams.putString(KEY_USER_LOGGED, Boolean.FALSE.toString());
    }

    /**
     * Refreshes the device id from the database into the defaults and re-applies all consent
     * settings, but only while tracking is enabled. sendData calls it before every hit, so errors
     * here are logged and not thrown.
     */
    public void initTracking() {
        try {
            if (trackingEnabled) {
                updateDeviceId(lazyDatabaseService.get().getDeviceId());
                setTrackingEnabled(trackingEnabled);
            }
        } catch (Exception err) {
            Log.e(TAG, "initTracking", err);
        }
    }

    /**
     * Sets the Firebase user id and Mixpanel identity from the user id and derives the login flag
     * from the session token; both arguments may be null or empty.
     */
    public void updateUserProperties(final String userId, final String sessionToken) {
        if (StringUtil.isNotEmpty(userId)) {
            // Only the MD5 hash of the user id is passed on; the same hash serves as Firebase user
            // id and as the "user_uid" user property.
            String md5UserId = md5(userId);
            firebaseAnalytics.setUserId(md5UserId);
            firebaseAnalytics.setUserProperty("user_uid", md5UserId);
            if (isMixpanelEnabled()) {
                // identify runs only when the prefixed id differs from the last one, so repeated
                // calls for the same user do not re-identify.
                if (previewMixpanelUserId == null || !previewMixpanelUserId.equals(getMixpanelUserId(md5UserId))) {
                    previewMixpanelUserId = getMixpanelUserId(md5UserId);
                    mixpanel.identify(previewMixpanelUserId);
                }
            }
        } else {
            // An empty user id clears the Firebase user id and property, switches Mixpanel back to
            // its anonymous id and forgets the last identified id.
            firebaseAnalytics.setUserId(null);
            firebaseAnalytics.setUserProperty("user_uid", null);
            if (isMixpanelEnabled()) {
                String mixPanelDeviceId = mixpanel.getAnonymousId();
                mixpanel.identify(mixPanelDeviceId);
            }
            previewMixpanelUserId = null;
        }

        if (StringUtil.isNotEmpty(sessionToken) && sessionToken.hashCode() != 0) {
        }

        // Login state depends only on the token: non-empty gives "true", null or empty gives
        // "false". Mixpanel gets it at once, Firebase on the next updateDefaultEventParameters
        // call.
        String userLogged = (StringUtil.isNotEmpty(sessionToken) ? Boolean.TRUE : Boolean.FALSE).toString();
        defaultScreenParams.putString(KEY_USER_LOGGED, userLogged);
        updateMixpanelDefaultParam(KEY_USER_LOGGED, userLogged);
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 upper-case hex characters, or an empty
     * string if no MD5 digest is available.
     */
    private String md5(String value) {
        final byte[] defaultBytes = value.getBytes(StandardCharsets.UTF_8);
        byte[] digest = null;
        try {
            final MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.reset();
            algorithm.update(defaultBytes);
            digest = algorithm.digest();
        } catch (Exception nsae) {
            Log.e(TAG, "can't get MD5 MessageDigest");
            return "";
        }
        final StringBuilder hexString = new StringBuilder(digest.length * 2);
        for (final byte aDigest : digest) {
            // Bytes below 0x10 get a leading zero so each byte yields two digits; for example 0x0A
            // becomes "0a", upper-cased to "0A" at the end.
            if ((0x000000FF & aDigest) < 0x10) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(0x000000FF & aDigest));
        }
        return hexString.toString().toUpperCase(Locale.US);
    }

    /**
     * Ignored while tracking is disabled; otherwise stores the id in the defaults and pushes them
     * at once.
     */
    public void updateDeviceId(String deviceId) {
        if (!trackingEnabled) {
            return;
        }
        if (VERBOSE_TRACKING_LOGGING) {
            Log.d(TAG, "--> updateDeviceId update device_id uuid :" + deviceId);
        }
        defaultScreenParams.putString(KEY_DEVICE_ID, deviceId);
        updateDefaultEventParameters();
    }

    private void onConsentRefreshEvent(ConsentRefreshEvent event) {
        setTrackingEnabled(trackingEnabled);
    }

    /**
     * Sends or queues the hit in tcVars when tracking is enabled and either the send is forced or
     * tracking is not paused.
     */
    private void sendData(boolean force) {
        if (trackingEnabled && (force || !blockTracking)) {
            try {
                // Refreshes device id and consent before each hit so the hit reflects the current
                // state.
                initTracking();
                // While the consent service asks for queuing, the hit is only stored; once it no
                // longer does, queued hits are sent first so they keep their order ahead of the
                // current one.
                if (lazyConsentService.get().hasConsentTracking() && lazyConsentService.get().queueTracking()) {
                    enqueueTracking();
                } else {
                    if (hasTrackingEnqued()) {
                        sendQueuedTracking();
                    }
                    trackFirebase(null, tcVars);
                }
            } catch (Exception | InternalError ierr) {
                Log.e(TAG, "tracking sendData", ierr);
            }
        }
        // Runs in every case, including disabled or paused tracking, so keys of one hit do not
        // carry into the next.
        tcVars.clear();
    }

    private void enqueueTracking() {
        // For example, with 119 hits queued the oldest is dropped and the new one appended,
        // leaving 119.
        if (msgQueue.size() >= QUEUE_SIZE - 1) {
            msgQueue.poll();
        }
        // A copy is queued because trackFirebase and sendData clear tcVars after this call
        // returns.
        Bundle copy = new Bundle();
        copy.putAll(tcVars);
        msgQueue.add(copy);
    }

    private void sendQueuedTracking() {
        if (!msgQueue.isEmpty()) {
            // The count is taken once and the loop polls exactly that many hits. If the consent
            // service reports isNotFunctional, all queued hits are discarded instead of sent.
            int queuedItems = msgQueue.size();
            if (lazyConsentService.get().isNotFunctional()) {
                msgQueue.clear();
                queuedItems = 0;
            }
            for (int index = 0; index < queuedItems; index++) {
                trackFirebase(null, msgQueue.poll());
            }
        }
    }

    private boolean hasTrackingEnqued() {
        return msgQueue.size() > 0;
    }

    private void sendData() {
        sendData(false);
    }

    /**
     * Resumes sending of non-forced hits after pauseTracking.
     */
    public void continueTracking() {
        blockTracking = false;
    }

    /**
     * Holds back hits that go through sendData without force; logScreen, deep links, tracking
     * events and login hits still go out.
     */
    public void pauseTracking() {
        blockTracking = true;
    }

    /**
     * Merges the base tracking map and the given map into tcVars and sends them; parenthesised
     * optional groups are skipped because no options are given.
     */
    public void track(Map<String, Object> tc) {
        addBaseTrackingInfoFromInitContext();
        addTCVars(tc, null);
        sendData();
    }

    /**
     * A null map or option is ignored; otherwise the single option is wrapped in a list.
     */
    public void track(Map<String, Object> tc, String onlyOption) {
        if (tc == null || onlyOption == null) {
            return;
        }
        track(tc, Arrays.asList(onlyOption));
    }

    /**
     * The options name which parenthesised groups in the map are included, e.g. option "premium"
     * enables a "(premium)" key.
     */
    public void track(Map<String, Object> tc, List<String> options) {
        addBaseTrackingInfoFromInitContext();
        addTCVars(tc, options);
        sendData();
    }

    /**
     * Screen hit for the empty cart screen; like the builders below it sets template, hit type and
     * screen name on top of the base info, and sendData drops it while tracking is paused.
     */
    public void trackEmptyCheckout() {
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_CHECKOUT);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_SCREEN);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_CHECKOUT);
        sendData();
    }

    /**
     * This click hit and the next one differ only in their hit name on the shopping cart screen.
     */
    public void trackBackFromSuccessShopping() {
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_EVENT);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_CLICK);
        tcVars.putString(KEY_HIT_NAME, VALUE_CHECKOUT_BACK);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_SHOPPINGCART);
        sendData();
    }

    public void trackBackFromShopping() {
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_EVENT);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_CLICK);
        tcVars.putString(KEY_HIT_NAME, VALUE_CHECKOUT_CLOSE);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_SHOPPINGCART);
        sendData();
    }

    public void trackSeatmap() {
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_EVENT);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_SCREEN);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_SEATMAP);
        sendData();
    }

    public void trackClosePanoramaPreview() {
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_EVENT);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_CLICK);
        tcVars.putString(KEY_HIT_NAME, VALUE_SCREEN_NAME_CLOSE_PANORAMA_PREVIEW);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_SEATMAP);
        sendData();
    }

    /**
     * Also sets "screen_class", because trackFirebase only copies screen_name into screen_class
     * when the bundle has a screen_name key.
     */
    public void trackGDPRDialog() {
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_EVENT);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_SCREEN);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_MENUE_TRACKING_OPTOUT);
        tcVars.putString("screen_class",VALUE_SCREEN_NAME_MENUE_TRACKING_OPTOUT);
        sendData();
    }

    /**
     * The hit name reports the current state: true gives the "optout_false" value, false gives
     * "optout_true".
     */
    public void trackEnableDisableTracking(boolean currentTrackingStatus) {
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_EVENT);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_CLICK);
        if (currentTrackingStatus) {
            tcVars.putString(KEY_HIT_NAME, VALUE_MENUE_TRACKING_OPTOUT_FALSE);
        } else {
            tcVars.putString(KEY_HIT_NAME, VALUE_MENUE_TRACKING_OPTOUT_TRUE);
        }
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_MENUE_TRACKING_OPTOUT);
        tcVars.putString("screen_class",VALUE_SCREEN_NAME_MENUE_TRACKING_OPTOUT);
        sendData();
    }

    /**
     * Parses the query part of the URL for revenue, currency and order id and sends them to
     * Adjust; all other keys become Adjust callback parameters. Any failure is logged together
     * with expressionData and the URL.
     */
    public void trackOrderConfirmation(final String expression, final String expressionData) {
        try {
            // Without a "?" nothing is tracked.
            int start = expression.indexOf("?");
            if (start >= 0) {
                String[] entries = expression.substring(start + 1).split("&");
                Map<String, String> mappings = new HashMap<>();
                // -1 marks a missing revenue; adjustTracking sets revenue only for values of zero
                // or more.
                double revvalue = -1;
                String oder = null;
                String curr = null;

                for (String entry : entries) {
                    String[] pair = entry.split("=");
                    if(pair==null||pair.length<2){
                        continue;
                    }
                    String key = pair[0];
                    String value = pair[1];
                    if (key == null || value == null) {
                        continue;
                    }
                    if (key.equals("revValue")) {
                        // An unparsable revValue is logged and the revenue stays -1.
                        try {
                            revvalue = Double.parseDouble(value);
                        } catch (Exception e) {
                            Log.w(TAG, "get revValue " + value, e);
                        }
                    } else if (key.equals("currency")) {
                        String symbol = null;
                        try {
                            // If decoding fails the symbol stays null, which then matches no
                            // currency.
                            symbol = URLDecoder.decode(value, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            Log.e(TAG, "currency decode " + value, e);
                        }
                        // Collects the distinct ISO codes of the currencies of all available
                        // locales; locales without a currency throw and are skipped by the empty
                        // catch. The list is sorted, so when several currencies share a symbol the
                        // alphabetically first code wins.
                        ArrayList<String> currencyCodes = new ArrayList<>();
                        for (Locale locale : Locale.getAvailableLocales()) {
                            try {
                                String code = Currency.getInstance(locale).getCurrencyCode();
                                if (!currencyCodes.contains(code)) {
                                    currencyCodes.add(code);
                                }
                            } catch (Exception exp) {
                            }
                            Collections.sort(currencyCodes);
                        }
                        // Compares each currency's symbol in the default locale with the decoded
                        // value; without a match the decoded text itself is used as the currency.
                        for (String cur : currencyCodes) {
                            if (Currency.getInstance(cur).getSymbol().equals(symbol)) {
                                curr = Currency.getInstance(cur).getCurrencyCode();
                                break;
                            }
                        }
                        if (curr == null) {
                            curr = symbol;
                        }
                    } else if (key.equals("oderid")) {
                        oder = value;
                    } else {
                        mappings.put(key, value);
                    }
                }
                // With consent management, Adjust events need Adjust consent; without consent
                // management the event is sent in any case.
                if (lazyConsentService.get().hasConsentTracking()) {
                    if (lazyConsentService.get().isAdjust()) {
                        adjustTracking(oder, revvalue, curr, mappings);
                   }
                } else {
                   adjustTracking(oder, revvalue, curr, mappings);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, expressionData + " URL :" + expression, e);
        }
    }

    /**
     * Tracks an order whose revenue is given in cents: 1999 becomes 19.99 for Adjust and "19.99"
     * in the hit, formatted with a US locale so the decimal point is fixed. A negative value sends
     * no Adjust revenue.
     */
    public void trackOrderConfirmation(int revvalueCents, String oder, String curr) {
        double revvalue = revvalueCents / 100.0;
        try {
            final AdjustEvent adjustEvent = new AdjustEvent(appContext.getString(R.string.adjust_event_token));
            if (oder != null) {
                adjustEvent.setOrderId(oder);
            }
            if (revvalueCents >= 0) {
                adjustEvent.setRevenue(revvalue, curr);
            }
            // The Adjust event is sent before the Firebase and Mixpanel screen hit is built, so a
            // failure while building the hit does not stop it.
            Adjust.trackEvent(adjustEvent);

            addBaseTrackingInfoFromInitContext();
            tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_EVENT);
            tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_SCREEN);
            tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_ORDER_CONFIRMATION);
            tcVars.putString(KEY_ORDER_ID, oder);
            tcVars.putString(KEY_ORDER_REVENUE, String.format(Locale.US, "%.2f", revvalue));
            tcVars.putString(KEY_ORDER_CURRENCY, curr);
            sendData();
        } catch (Exception e) {
            Log.w(TAG, "trackOrderConfirmation(" + revvalueCents + "," + oder + ","
                    + curr + ")", e);
        }
    }

    /**
     * The parsed revenue is in hundredths: 2500 becomes 25.0 for Adjust. The Double parameter is
     * unboxed in the comparison, so callers must not pass null.
     */
    private void adjustTracking(final String oder, final Double revvalue, final String curr, final Map<String, String> mappings) {
        final AdjustEvent adjustEvent = new AdjustEvent(appContext.getString(R.string.adjust_event_token));
        if (oder != null) {
            adjustEvent.setOrderId(oder);
        }
        if (revvalue >= 0) {
            adjustEvent.setRevenue(revvalue / 100, curr);
        }
        if (mappings.size() > 0) {
            for (Map.Entry<String, String> e : mappings.entrySet()) {
                adjustEvent.addCallbackParameter(e.getKey(), e.getValue());
            }
        }
        Adjust.trackEvent(adjustEvent);
    }

    public void trackAppBackgrounded() {
        // Runs the check on the IO scheduler and completes; the subscriber does nothing on items
        // and only logs errors.
        Flowable.create(emitter -> {
            if (emitter.isCancelled()) {
                return;
            }
            try {
                ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
                // Asks for the most recent task only and compares its top activity's package with
                // this app's package, treating a different package as the app being backgrounded.
                List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(1);
                if (!taskInfoList.isEmpty()) {
                    ActivityManager.RunningTaskInfo taskInfo = taskInfoList.get(0);
                    ComponentName componentName = taskInfo.topActivity;
                    if (componentName != null) {
                        String componentPackage = componentName.getPackageName();
                        if (componentPackage != null && !componentPackage.equals(appContext.getPackageName())) {
                            trackAppInfo(VALUE_SCREEN_NAME_APP_BACKGROUNDED);
                        }
                    }
                }
            } catch (Exception err) {
                Log.e(TAG, "trackAppBackgrounded", err);
            }
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .subscribe(nothing -> {
                }, e -> Log.e(TAG, "error background", e));
    }

    /**
     * Copies A/B test values into the default parameters and pushes them to Firebase and Mixpanel.
     * Raw experiments get a prefix: key "checkout" becomes "splittest_name_checkout".
     */
    public void setupABTestTracking() {
        Map<String, String> abTestsTCMap = abTestingService.getTCMap();
        if (abTestsTCMap != null && !abTestsTCMap.isEmpty()) {
            for (Map.Entry<String, String> entry : abTestsTCMap.entrySet()) {
                defaultScreenParams.putString(entry.getKey(), entry.getValue());
            }
        }
        Map<String, String> rawABExperimentsAsMap = abTestingService.getRawABExperimentsAsMap();
        if (rawABExperimentsAsMap != null && !rawABExperimentsAsMap.isEmpty()) {
            for (Map.Entry<String, String> entry : rawABExperimentsAsMap.entrySet()) {
                defaultScreenParams.putString("splittest_name_" + entry.getKey(), entry.getValue());
            }
        }
        updateDefaultEventParameters();
    }

    public void trackVoucherConfiguratorPageDesignClick() {
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_EVENT);
        tcVars.putString(KEY_HIT_NAME, VALUE_SCREEN_NAME_VOUCHER_CHOOSE);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_CLICK);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_VOUCHER);
        sendData();
    }

    public void trackVoucherConfiguratorPageDesignPage() {
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_EVENT);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_SCREEN);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_VOUCHER_DESIGN);
        sendData();
    }

    /**
     * The label is the file name of the image path plus the result, e.g. "/img/designs/blue.png"
     * with true gives "blue.png, true". Errors are logged and the hit is dropped.
     */
    public void trackVoucherAdd2Card(String imagePath, boolean success) {
        try {
            addBaseTrackingInfoFromInitContext();
            tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_EVENT);
            tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_CLICK);
            tcVars.putString(KEY_HIT_NAME, VALUE_SCREEN_NAME_VOUCHER_ADD2CARD);
            if (StringUtil.isNotEmpty(imagePath) && imagePath.lastIndexOf("/") > -1) {
                imagePath = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            }
            tcVars.putString(KEY_HIT_LABEL, imagePath + ", " + success);
            tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_VOUCHER);
            sendData();
        } catch (Exception err) {
            Log.e(TAG, "trackVoucherAdd2Card", err);
        }
    }

    /**
     * Uses the last path segment of the URL as label and the given types as screen name.
     */
    public void trackVoucherAllDesignImage(String targetUrl, String types) {
        try {
            addBaseTrackingInfoFromInitContext();
            tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_EVENT);
            tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_CLICK);
            tcVars.putString(KEY_HIT_NAME, VALUE_SCREEN_NAME_VOUCHER_DESIGN_SELECT);
            if (StringUtil.isNotEmpty(targetUrl) && targetUrl.lastIndexOf("/") > -1) {
                targetUrl = targetUrl.substring(targetUrl.lastIndexOf("/") + 1);
            }
            tcVars.putString(KEY_HIT_LABEL, targetUrl);
            tcVars.putString(KEY_SCREEN_NAME, types);
            sendData();
        } catch (Exception err) {
            Log.e(TAG, "trackVoucherAdd2Card", err);
        }
    }

    /**
     * Goes through trackEvent, so it respects trackingEnabled but not the pause flag.
     */
    @Override
    public void logEvent(String eventName, Map<String, ? extends Object> params) {
        trackEvent(eventName, (Map<String, Object>)params);
    }

    /**
     * Screen hit from shared code; it is forced, so pausing does not stop it.
     */
    @Override
    public void logScreen(final String screenName, Map<String, ? extends Object> params) {
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_EVENT);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_SCREEN);
        tcVars.putString(KEY_SCREEN_NAME, screenName);
        // Doubles are kept as doubles, other numbers become longs, and values of other types are
        // dropped. trackFirebase later copies only string and list values into the event it logs.
        if (params != null) {
            params.forEach((key, value) -> {
                if (value instanceof String) {
                    tcVars.putString(key, (String) value);
                }
                else if (value instanceof Double) {
                    tcVars.putDouble(key, (Double) value);
                }
                else if (value instanceof Number) {
                    tcVars.putLong(key, ((Number) value).longValue());
                }
                else if (value instanceof Boolean) {
                    tcVars.putBoolean(key, (Boolean) value);
                }
            });
        }
        sendData(true);
    }

    public void trackVoucherScreenTracking() {
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_EVENT);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_SCREEN);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_VOUCHER);
        sendData();
    }

    public void trackOfflineScreenHitTracking() {
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_ERROR);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_CLICK);
        tcVars.putString(KEY_HIT_NAME, VALUE_MY_TICKET_OFFLINE);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_ERROR_NETWORK);
        sendData();
    }

    @Deprecated
    public void trackAppStart() {
    }

    /**
     * Errors while tracking a crash are logged so they do not raise a further exception.
     */
    public void trackCrash() {
        try {
            trackAppInfo(VALUE_SCREEN_NAME_APP_CRASHED);
        } catch (Exception err) {
            Log.e(TAG, "trackCrash", err);
        }
    }

    public void trackNoConnection() {
        trackAppInfo(VALUE_SCREEN_NAME_APP_NO_CONNECTION);
    }

    /**
     * Deep link and tracking event hits are forced, so they are sent while tracking is paused.
     */
    public void trackDeepLink(Map<String, Object> target) {
        addBaseTrackingInfoFromInitContext();
        addTCVars(target, null);
        sendData(true);
    }
    public void trackTrackingEvent(Map<String, Object> trackingEvent) {
        addBaseTrackingInfoFromInitContext();
        addTCVars(trackingEvent, null);
        sendData(true);
    }

    @Deprecated
    public void trackError(String mapper) {
    }

    public void trackWaitingRoom() {
        trackAppInfo(VALUE_SCREEN_NAME_APP_WAITING_ROOM);
    }

    public void trackCustomerDataWebView(){
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_TEMPLATE_MENU);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_SCREEN);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_MENUE_PERSONAL_DATA);
        sendData();
    }

    public void trackFanReportWebView(){
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_ENV_TEMPLATE, VALUE_ENV_FAN_REPORT);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_SCREEN);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_FAN_REPORT);
        sendData();
    }

    /**
     * These three dialog hits add no base tracking info and no env template, only hit type, screen
     * name and, for clicks, the hit name.
     */
    public void trackPassTicketDialogOpen() {
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_SCREEN);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_ENV_TEMPLATE_MYEVENT);
        sendData();
    }

    public void trackPassTicketDialogYes() {
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_CLICK);
        tcVars.putString(KEY_HIT_NAME, VALUE_PASSTICKET_POPUP_YES);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_SPLASH_SCREEN);
        sendData();
    }

    public void trackPassTicketDialogNo() {
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_CLICK);
        tcVars.putString(KEY_HIT_NAME, VALUE_PASSTICKET_POPUP_NO);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_SPLASH_SCREEN);
        sendData();
    }

    @Deprecated
    private void trackAppInfo(String screenName) {
    }

    /**
     * Flattens a nested tracking map into tcVars. Parenthesised keys are included only when
     * enabled by options, scalar values are stored as strings, "{TIMESTAMP}" values are evaluated,
     * "user_data" maps become Firebase user properties, other maps are merged recursively and
     * lists become bundle lists.
     */
    private void addTCVars(Map<String, Object> tc, List<String> options) {
        if (tc == null) {
            return;
        }
        MapiterHandler: for (Map.Entry<String, Object> entry : tc.entrySet()) {

            final String entryKey = entry.getKey();
            final Object value = entry.getValue();

            // check keyOptional condition
            final Matcher optionalKeyMatcher = PATTERN_OPTIONAL_VARIABLE.matcher(entryKey);
            final boolean isOptionalEntry = optionalKeyMatcher.matches();
            if (isOptionalEntry) {
                // Strips the parentheses: "(premium)" becomes "premium", which must be one of the
                // options for its map to be merged.
                String optionalTcKey = entryKey.substring(1, entryKey.length() - 1);
                if(options != null && options.contains(optionalTcKey)){
                    addTCVars(Type.asMap(value), options);
                }
                // An optional entry is not stored as a value in any case; only the contents of its
                // map may be.
                continue MapiterHandler;
            }
            // check for keys...
            final Matcher keyMatcher = PATTERN_KEY.matcher(entryKey);
            final boolean isKey = keyMatcher.matches();
            if (isKey) {
                final boolean nextValueIsList = value instanceof List;
                if (!nextValueIsList && !(value instanceof Map)) {
                    // Scalars are stored via String.valueOf, so true becomes "true" and null
                    // becomes "null".
                    final String valueString = String.valueOf(value);

                    final Matcher nativeFunctionMatcher = PATTERN_NATIVE_FUNCTION.matcher(valueString);
                    final boolean isNativeFunction = nativeFunctionMatcher.matches();

                    if (isNativeFunction) {
                        // matched native function - e.g. {TIMESTAMP}
                        String functionKey = valueString.substring(1, valueString.length() - 1);
                        // TIMESTAMP is the only function; it stores the current epoch milliseconds
                        // as a string. Other names are logged and the key is left out.
                        if ("TIMESTAMP".equals(functionKey)) {
                            tcVars.putString(entryKey, String.valueOf(System.currentTimeMillis()));
                        } else {
                            Log.d(TAG, "function " + value + " not available!");
                        }
                    } else {
                        // put value as string to the tcVar Bundle...
                        tcVars.putString(entryKey, String.valueOf(value));
                    }
                } else {
                    if (value instanceof Map) {
                        // A "user_data" map sets Firebase user properties directly instead of
                        // adding hit parameters.
                        if ("user_data".equals(entryKey)) {
                            setUserProperties((Map<String, String>) value);
                        } else {
                            // Nested maps merge into the same flat bundle: {a:{b:1}} stores b="1",
                            // and an inner key overwrites an earlier key of the same name.
                            addTCVars(Type.asMap(value), options);
                        }
                    } else if (nextValueIsList) {
                        // nextValueIsList == (top value is of type list)
                        final List<Object> list = (List<Object>) value;

                        addBundleList(entryKey, list);
                    } else {
                        Log.w(TAG, "not implemented for " + entryKey + " --- " + value);
                    }
                }
                continue MapiterHandler;
            }
            // Reached only for keys PATTERN_KEY rejects, i.e. empty keys or keys containing line
            // breaks.
            if (value instanceof Map) {
                addTCVars(Type.asMap(value), options);
            } else if (value instanceof List) {
                addBundleList(entryKey, (List<Object>) value);
            } else {
                Log.d(TAG, "value for " + entryKey + " is no instance of Map!");
            }
        }
    }

    /**
     * Turns a list of maps into a list of bundles under the given key, e.g. [{id:"7", qty:2}]
     * becomes one bundle with id="7" and qty=2 as a long. The list is expected to be an ArrayList
     * of string-keyed maps; other values in a map are logged and left out.
     */
    private void addBundleList(String key, List<Object> list) {
        final ArrayList<Map<String, Object>> innerList = (ArrayList<Map<String, Object>>) (List<?>) list;
        final ArrayList<Bundle> bundleList = new ArrayList<>();
        for (Map<String, Object> mapper : innerList) {
            Bundle bundle = new Bundle();
            for (String subKey : mapper.keySet()) {
                Object mapValue = mapper.get(subKey);
                if (mapValue instanceof String) {
                    bundle.putString(subKey, (String) mapValue);
                } else if (mapValue instanceof Number) {
                    bundle.putLong(subKey, ((Number) mapValue).longValue());
                } else {
                    Log.w(TAG, "unsupported data type key :" + subKey + " = '" + mapValue + "'");
                }
            }
            bundleList.add(bundle);
        }
        tcVars.putParcelableArrayList(key, bundleList);
    }

    /**
     * Each entry becomes a Firebase user property; values longer than 36 characters are cut to
     * their first 35.
     */
    private void setUserProperties(Map<String, String> map) {
        for (String key : map.keySet()) {
            String tmp = map.get(key);
            // shorten long user property values
            if (tmp != null && tmp.length() > 36) {
                tmp = tmp.substring(0, 35);
            }
            firebaseAnalytics.setUserProperty(key, tmp);
        }
    }


    /**
     * Merges the "baseTracking" map from the context service into tcVars; a null map adds nothing,
     * and optional groups in it are skipped because no options are passed.
     */
    private void addBaseTrackingInfoFromInitContext() {
        HashMap<String, Object> baseTracking = (HashMap<String, Object>) contextService
                .getObject("baseTracking", new HashMap<String, Object>().getClass());
        addTCVars(baseTracking, null);
    }

    /**
     * Logs a login event with the caller's event name and a bundle holding only the login method.
     * It goes straight to trackFirebase, so trackingEnabled and the pause flag do not apply; the
     * base info goes into tcVars and is sent with the next sendData call.
     */
    public void trackKeycloakLoginParams(String eventName, String eventMethode) {
        if (VERBOSE_TRACKING_LOGGING) {
            Log.d(TAG, "-> trackKeycloakLoginParams eventName :" + eventName + ", eventMethode :" + eventMethode);
        }

        addBaseTrackingInfoFromInitContext();
        Bundle bundle = new Bundle();
        bundle.putString(LOGIN_EVENT_METHOD, eventMethode);
        trackFirebase(eventName, bundle);
        trackFirebase(null, bundle);
    }

    /**
     * Forced screen hit for the login web view.
     */
    public void trackLoginWebViewOpened(){
        addBaseTrackingInfoFromInitContext();
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_LOGIN_WEBVIEW);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_SCREEN);
        sendData(true);
    }

    /**
     * Sends two signals: a forced click hit through sendData, and a Firebase "login" event with
     * "login_attempt" sent directly through trackFirebase without the trackingEnabled check.
     */
    public void trackLoginAttempt(boolean success) {
        addBaseTrackingInfoFromInitContext();
        String successValue = success ? VALUE_LOGIN_ATTEMPT_SUCCESSFUL : VALUE_LOGIN_ATTEMPT_FAILED;
        tcVars.putString(KEY_HIT_NAME, successValue);
        tcVars.putString(KEY_HIT_TYPE, VALUE_HIT_TYPE_CLICK);
        tcVars.putString(KEY_SCREEN_NAME, VALUE_SCREEN_NAME_LOGIN_WEBVIEW);
        sendData(true);
        Bundle bundle = new Bundle();
        bundle.putString("login_attempt", successValue);
        trackFirebase("login", bundle);
        trackFirebase(null, bundle);
    }

    /**
     * Builds the map locally; the local name hides the tcVars field, so the shared bundle is not
     * touched. Callers pass the result to a track method.
     */
    public Map<String, String> createClickTrackingWithHitName (String success,
                                                      String screenName){
        Map<String, String> tcVars = new HashMap<>();
        tcVars.put(KEY_HIT_TYPE,VALUE_HIT_TYPE_CLICK);
        tcVars.put(KEY_HIT_NAME, success);
        tcVars.put(KEY_SCREEN_NAME, screenName);
        return tcVars;

    }

    /**
     * Builds a screen-view map the same way, without touching shared state.
     */
    public Map<String, String> createScreenTracking (String screenName) {
        Map<String, String> tcVars = new HashMap<>();
        tcVars.put(KEY_HIT_TYPE,VALUE_HIT_TYPE_SCREEN);
        tcVars.put(KEY_SCREEN_NAME, screenName);
        return tcVars;
    }

    private boolean VERBOSE_TRACKING_LOGGING;

    public boolean isTrackingEnabled(){
        return trackingEnabled;
    }

    /**
     * Tracking counts as enabled when either analytics or marketing consent is given.
     */
    private boolean isFirebaseTrackingAnalyticsOrMarketingEnabled() {
        return lazyConsentService.get().isFirebaseAnalytics() || lazyConsentService.get().isFirebaseMarketing();
    }

    /**
     * Applies the current consent flags to every tracker and writes the consent cookies.
     */
    public void setTrackingEnabled(boolean enabled) {
        final String loginCookieContentPositiv = lazyConsentService.get().getPositiveConsent();
        final String loginCookieContentNegativ = lazyConsentService.get().getNegativeConsent();
        boolean enableAdjust = lazyConsentService.get().isAdjust();
        boolean enableCrashlytrics = lazyConsentService.get().isFirebaseCrashlytics();
        boolean enableGoogleAnalytics = lazyConsentService.get().isFirebaseAnalytics();
        boolean enableMixpanel = lazyConsentService.get().isFirebaseMarketing();
        // trackingEnabled is recomputed from consent; the argument is used only for the fallback
        // cookie below.
        trackingEnabled = isFirebaseTrackingAnalyticsOrMarketingEnabled();
        // Saves the analytics consent, which the initializer reads back when consent management is
        // not in use.
        appContext.getSharedPreferences(PREFS_TRACKING, Context.MODE_PRIVATE).edit()
                .putBoolean(PREFS_TRACKING_ENABLED, enableGoogleAnalytics)
                .apply();
        try {
            // Crashlytics follows its own consent flag; errors from it are logged so the remaining
            // settings are still applied.
            CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);
            if (crashlyticsUtils != null) {
                crashlyticsUtils.enableTracking(enableCrashlytrics);
            }
        } catch (Exception e) {
            Log.e(TAG, "init crashlytics ", e);
        }
        Adjust.setEnabled(enableAdjust);

        final FirebaseAnalytics firebaseTracking = FirebaseAnalytics.getInstance(appContext);
        firebaseTracking.setAnalyticsCollectionEnabled(enableGoogleAnalytics);

        // Analytics storage follows analytics consent, while the three ad-related consent types
        // all follow marketing consent.
        EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentSettings = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
        FirebaseAnalytics.ConsentStatus firebaseANALYTICS = enableGoogleAnalytics ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED;
        consentSettings.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, firebaseANALYTICS);
        FirebaseAnalytics.ConsentStatus firebasePersonalisation = enableMixpanel ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED;
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_STORAGE, firebasePersonalisation);
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, firebasePersonalisation);
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, firebasePersonalisation);
        firebaseAnalytics.setConsent(consentSettings);

        // Mixpanel is opted in when analytics or marketing consent exists. On opt-out its identity
        // is reset to the anonymous id so later events are not tied to the user.
        if (isMixpanelEnabled()) {
            if (enableGoogleAnalytics || enableMixpanel) {
                if (!mixPanelOptIn) {
                    mixpanel.optInTracking();
                }
                mixPanelOptIn = true;
            } else {
                if (mixPanelOptIn) {
                    mixpanel.optOutTracking();
                    String tmp = mixpanel.getAnonymousId();
                    mixpanel.identify(tmp);
                }
                mixPanelOptIn = false;
            }
        }
        final String host = appContext.getString(R.string.inapp_link_host);
        if (lazyConsentService.get().hasConsentTracking()) {
            lazyCookieService.get().addCookie(host.substring(host.indexOf(".") + 1),
                    KEY_COOKIE_CONSENT_OT_POS, loginCookieContentPositiv, 0);
            lazyCookieService.get().addCookie(host.substring(host.indexOf(".") + 1),
                    KEY_COOKIE_CONSENT_OT_NEG, loginCookieContentNegativ, 0);
        } else {
            // Without consent management the cookie holds the inverse of the flag: enabled true
            // writes "false".
            lazyCookieService.get().addCookie(host.substring(host.indexOf(".") + 1),
                    KEY_TRACKING_COOKIE, String.valueOf(!enabled), 0);
        }
    }

    /**
     * Logs one bundle to Firebase and Mixpanel and then empties the caller's bundle, which is how
     * tcVars and dequeued copies are cleared. Without a Firebase instance nothing happens.
     */
    private void trackFirebase(String event, Bundle bundle) {
        Bundle tmpBundle;
        if (firebaseAnalytics != null) {
            tmpBundle = new Bundle();
            // Removes "#" from keys, so "#tc_id#" becomes "tc_id". Only String and ArrayList
            // values are copied; values of other types do not reach Firebase or Mixpanel.
            for (String tmp : bundle.keySet()) {
                String key = tmp.replace("#", "");
                if (bundle.get(tmp) instanceof String) {
                    tmpBundle.putString(key, bundle.getString(tmp));
                } else if (bundle.get(tmp) instanceof ArrayList) {
                    tmpBundle.putParcelableArrayList(tmp, bundle.getParcelableArrayList(tmp));
                }
            }
            // The event name comes from hit_type and falls back to the event argument. A hit type
            // containing "screen" becomes Firebase's screen_view event, with screen_class copied
            // from screen_name when present.
            String event1 = tmpBundle.getString(KEY_HIT_TYPE);
            if (StringUtil.isEmpty(event1) && StringUtil.isNotEmpty(event)) {
                event1 = event;
            }
            if (tmpBundle.containsKey(KEY_HIT_TYPE)) {
                event1 = tmpBundle.getString(KEY_HIT_TYPE);
                if (event1.indexOf("screen") >= 0) {
                    // emulate old screen firing ... convert to screen
                    if (tmpBundle.containsKey(FirebaseAnalytics.Param.SCREEN_NAME)) {
                        tmpBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, tmpBundle.getString(FirebaseAnalytics.Param.SCREEN_NAME));
                    }
                    event1 = FirebaseAnalytics.Event.SCREEN_VIEW;
                }
            }
            // Without any name the hit is sent as "customer_event", unless the bundle is empty, in
            // which case nothing is logged and the bundle is not cleared.
            if (StringUtil.isEmpty(event1)) {
                Log.w(TAG, "No hit_type use customer_event");
                if (tmpBundle.size() == 0) {
                    Log.w(TAG, "NO bundle data for ignore tracking");
                    return;
                }
                event1 = "customer_event";
            }
            // hit_type is dropped because it now serves as the event name.
            tmpBundle.remove(KEY_HIT_TYPE);
            firebaseAnalytics.logEvent(event1, tmpBundle);

            trackMixpanel(event1, tmpBundle);

            bundle.clear();
        }
    }

    /**
     * Logs a named event to Firebase and Mixpanel; it checks trackingEnabled but not the pause
     * flag and pushes the default parameters before each event. A null map gives a null bundle,
     * which is logged with no parameters.
     */
    public void trackEvent(String eventName, Map<String, Object> mapParams) {
        final Bundle paramBundle = convertMapToBundle(mapParams);
        if (!trackingEnabled) {
            return;
        }
        updateDefaultEventParameters();
        firebaseAnalytics.logEvent(eventName, paramBundle);
        trackMixpanel(eventName, paramBundle);
    }

    @Override
    public void setUserProperty(String propertyName, String propertyValue) {
        firebaseAnalytics.setUserProperty(propertyName, propertyValue);
    }

    /**
     * Converts nested maps into nested bundles and ArrayLists of maps into bundle lists; list
     * items that are not maps are left out, and scalars go through addPrimitiveParamToBundle.
     */
    private Bundle convertMapToBundle(Map<String, Object> mapParams) {
        if (mapParams == null) {
            return null;
        }
        Bundle firebaseParams = new Bundle();
        mapParams.forEach((mapKey, mapValue) -> {

            if (mapValue instanceof Map) {
                try {
                    firebaseParams.putBundle(mapKey, convertMapToBundle((Map<String, Object>) mapValue));
                } catch (Exception err) {
                    Log.e(TAG, "Error trying to cast key " + mapKey + ", mapValue: " + mapValue, err);
                }
            } else if (mapValue instanceof ArrayList) {
                ArrayList<Object> arrayList = (ArrayList<Object>) mapValue;
                ArrayList<Bundle> bundleList = new ArrayList<>();
                arrayList.forEach((arrayValue) -> {
                    if (arrayValue instanceof Map) {
                        try {
                            Map<String, Object> listMap = (Map<String, Object>) arrayValue;
                            bundleList.add(convertMapToBundle(listMap));
                        } catch (Exception err) {
                            Log.e(TAG, "Error trying to cast key " + mapKey + ", mapValue: " + arrayValue, err);
                        }
                    }
                });
                firebaseParams.putParcelableArrayList(mapKey, bundleList);
            } else {
                addPrimitiveParamToBundle(firebaseParams, mapKey, mapValue);
            }
        });
        return firebaseParams;
    }

    /**
     * Double is tested before Number so fractions survive; other numbers become longs, and types
     * other than String, Number and Boolean are left out.
     */
    private void addPrimitiveParamToBundle(Bundle firebaseParams, String key, Object value) {
        if (value instanceof String) {
            firebaseParams.putString(key, (String) value);
        } else if (value instanceof Double) {
            firebaseParams.putDouble(key, (Double) value);
        } else if (value instanceof Number) {
            firebaseParams.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
            firebaseParams.putBoolean(key, (Boolean) value);
        }
    }

    /**
     * Reads the experiment flag; when it is off Mixpanel is cleared and stays unused. Otherwise it
     * creates the Mixpanel instance, adds "platform_id" to the defaults, opts in and registers the
     * defaults as super properties.
     */
    public void initMixpanel() {
        TrackingExperimentService trackingExperimentService = KoinJavaComponent.get(TrackingExperimentService.class);
        isMixpanelEnabled = trackingExperimentService.isMixpanelEnabled();
        if (!isMixpanelEnabled || StringUtil.isEmpty("13") || StringUtil.isEmpty("YOUR_MIXPANEL_TOKEN")) {
            mixPanelOptIn = false;
            mixpanel = null;
            return;
        }
        mixpanel = MixpanelAPI.getInstance(this.appContext, "YOUR_MIXPANEL_TOKEN", false);
        defaultScreenParams.putString("platform_id", "13");
        mixPanelOptIn = true;
        mixpanelUpdateDefaultEventParameters();
    }

    /**
     * Mixpanel calls are made only when the experiment flag is on and initMixpanel created an
     * instance.
     */
    private boolean isMixpanelEnabled() {
        return isMixpanelEnabled && mixpanel != null && StringUtil.isNotEmpty("13");
    }

    /**
     * Prefixes the hashed user id, e.g. "ABC" gives "13-ABC".
     */
    private String getMixpanelUserId(String uid) { return "13-" + uid; }

    /**
     * Sends the event with the bundle converted to JSON and flushes at once for checkout, cart and
     * purchase events.
     */
    private void trackMixpanel(String event, Bundle bundle) {
        if (isMixpanelEnabled()) {
            mixpanel.track(event, bundleToJSONObject(bundle));
            checkAndFlushMixpanel(event);
        }
    }

    private void checkAndFlushMixpanel(String event) {
        if (event != null && isMixpanelEnabled() && flushMixpanelOnEvent.contains(event)) {
            mixpanel.flush();
        }
    }

    /**
     * Registers a single super property; errors are logged without the exception.
     */
    private void updateMixpanelDefaultParam(String key, Object value) {
        if (!isMixpanelEnabled()) {
            return;
        }
        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put(key, value);
            mixpanel.registerSuperProperties(superProperties);
        } catch (Exception err) {
            Log.e(TAG, "updateMixpanelDefaultParam :" + key + " = " + value);
        }
    }

    private void mixpanelUpdateDefaultEventParameters() {
        if (!isMixpanelEnabled()) {
            return;
        }
        if (VERBOSE_TRACKING_LOGGING) {
            Log.d(TAG, "--> mixpanelUpdateDefaultEventParameters :" + defaultScreenParams.toString());
        }
        // Works on a copy so the device id is left out of Mixpanel super properties while Firebase
        // defaults keep it.
        Bundle clone = new Bundle(defaultScreenParams);
        clone.remove(KEY_DEVICE_ID);
        mixpanel.registerSuperProperties(bundleToJSONObject(clone));
    }

    /**
     * Converts each bundle entry with convertValue; an entry that fails is logged and left out
     * while the rest are kept. A null bundle gives an empty object.
     */
    private JSONObject bundleToJSONObject(Bundle bundle) {
        JSONObject mixpanelParams = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    Object rawValue = bundle.get(key);
                    mixpanelParams.put(key, convertValue(rawValue));
                } catch (Exception err) {
                    Log.e(TAG, "bundleToJSONObject " + bundle, err);
                }
            }
        }
        return mixpanelParams;
    }

    /**
     * Maps values to JSON recursively: null becomes "", bundles and maps with string keys become
     * objects, lists and object arrays become arrays, numbers, booleans and strings stay as they
     * are, and anything else becomes its toString text.
     */
    private Object convertValue(Object rawValue) {
        if (rawValue == null) {
            return "";
        }
        if (rawValue instanceof Bundle) {
            return bundleToJSONObject((Bundle) rawValue);
        } else if (rawValue instanceof Map) {
            JSONObject json = new JSONObject();
            Map<Object, Object> mapValue = (Map<Object, Object>) rawValue;
            // Map entries whose key is not a String are left out.
            for (Map.Entry<Object, Object> entry : mapValue.entrySet()) {
                Object key = entry.getKey();
                if (key instanceof String) {
                    try {
                        json.put((String) key, convertValue(entry.getValue()));
                    } catch (Exception e) {
                        Log.e(TAG, "--> convertValue : Error putting key " + key, e);
                    }
                }
            }
            return json;
        } else if (rawValue instanceof List) {
            JSONArray array = new JSONArray();
            List<Object> list = (List<Object>) rawValue;
            for (Object element : list) {
                array.put(convertValue(element));
            }
            return array;
        } else if (rawValue.getClass().isArray()) {
            JSONArray array = new JSONArray();
            Object[] arrayValue = (Object[]) rawValue;
            for (Object element : arrayValue) {
                array.put(convertValue(element));
            }
            return array;
        } else if (rawValue instanceof Number || rawValue instanceof Boolean || rawValue instanceof String) {
            return rawValue;
        } else {
            return rawValue.toString();
        }
    }
}
