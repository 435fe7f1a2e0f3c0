package de.dravirix.app.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.Lazy;

import de.dravirix.app.R;
import de.dravirix.app.bus.RefreshPageEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.database.dao.ApplicationInfoDAO;
import de.dravirix.app.database.pojo.ApplicationInfo;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.scripting.runtime.DefaultEnvironment;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * This service registers the application instance to a thirdparty push server and sends the received
 * push-token to the own backend. Another part of this service is a visible handling of changes of the push-right.
 * The own backend gets the report when push were enabled or disabled.
 */
public class PushRegistrationService {

    /**
     * Log tag taken from the simple class name, shared by every message this service writes.
     */
    private static final String TAG = PushRegistrationService.class.getSimpleName();

    /**
     * Used both as the SharedPreferences file name and as the single boolean key inside it that
     * holds the last seen push right.
     */
    private static final String DEFAULT_PUSH_ENABLED = "DefaultPush";
    private static final String PUSH_KEY = "pushKey";

    @Inject
    Context context;
    @Inject
    ContextService contextService;
    @Inject
    DatabaseService databaseService;
    @Inject
    StateService stateService;
    @Inject
    Lazy<DataLoader> lazyDataLoader;
    @Inject
    L10NService l10NService;
    @Inject
    RxBus rxBus;
    @Inject
    DefaultEnvironment environment;

    /**
     * Fields are filled by the application component here, so the service can only be built after
     * that component exists.
     */
    public PushRegistrationService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Set the check push response received from third party push server to local database and send the report to the own backend
     * @param registrationId Push ID of the client system
     */
    public void pushRegistration(String registrationId, boolean registerPushWithBackend) {
        // A null id is only logged and ignored, while an empty id passes this check and is then
        // skipped by the next one, so neither touches storage or the backend.
        if (registrationId == null) {
            Log.w(TAG, "PushRegistration key is null !!!");
            return;
        }

        if (StringUtil.isNotEmpty(registrationId)) {
            // save key local and post to server
            storePushKeyToDB(registrationId);

            // When no url is configured, getUrl is taken to hand back the key itself, so an answer
            // equal to "pushRegister" counts as not configured.
            String url = contextService.getUrl("pushRegister");
            if ("pushRegister".equals(url) || StringUtil.isEmpty(url)) {
                // There is no/or no valid url to backend for pushRegistration
                Log.i(TAG, "No Push register url configured !");
            } else if (registerPushWithBackend) {

                // The key is stored locally even when the backend post is skipped, so the local
                // copy can differ from what the server knows.
                HashMap<String, Object> body = createPushParamMap(registrationId);

                // The post runs on its own new thread and this method returns at once, without
                // waiting for the result.
                lazyDataLoader.get().postDataToServer(url, body).subscribeOn(Schedulers.newThread()).subscribe(this::onPostOk,
                    this::onPostError);
            }
        }
    }

    /**
     * Clearing the stored key after a failed post leaves no key to act on, and nothing retries the
     * post.
     */
    void onPostError(Throwable throwable) {
        // pushRegistration failed
        // no recovery required, pushKey required for action on server
        storePushKeyToDB("");
    }

    void onPostOk(Object object) {
        // only server side
    }

    /**
     * Builds the request body for push registration or unregistration
     * @param pushKey received from third party push server
     * @return Attribute pair to send to the own backend
     */
    public HashMap<String, Object> createPushParamMap(String pushKey) {
        // config for default-url
        HashMap<String, Object> body;

        // The configured register body is looked up first and is replaced by the unregister body
        // when the key is empty.
        body = contextService.getObject("pushRegisterBody", new HashMap<String,Object>().getClass());
        if (StringUtil.isEmpty(pushKey)) {
            body = contextService.getObject("pushUnregisterBody", new HashMap<String, Object>().getClass());
        }

        // use default -> if not configured
        if (body == null) {
            // Fallback body when no body is configured for the chosen case.
            body = new HashMap<>();
            body.put("entity", "push_key");
        }

        // Key and "set" flag are always written last, so they override any value of the same name
        // in the configured body. For example, key "abc" gives pushKey="abc", set=true, and key ""
        // gives pushKey="", set=false.
        body.put(PUSH_KEY, pushKey);
        if (StringUtil.isEmpty(pushKey)) {
            body.put("set", Boolean.FALSE );
        } else {
            body.put("set", Boolean.TRUE );
        }

        return body;
    }

    /**
     * Synchronize of push rights for application.
     * If push rights are changed, then this method set the new value to internal storage.
     */
    public void updateLocalPushSetting() {
        // Runs on the io scheduler and never emits, so subscribers only ever see an error, which
        // is logged.
        Flowable.create(s -> {
            if(s.isCancelled()) {
                return;
            }

            saveLocalPushSetting(getPushRights());

        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .subscribe( o -> {},
                e -> Log.w(TAG, "updateLocalPushSetting", e)
            );
    }

    /**
     * Check push rights and if they are changed, then refresh pages and set value to local storage
     * @param onPushChange Config to refresh page if Push rights are changed
     */
    public void checkAndUpdatePushSettingChanges(String onPushChange) {
        // Compares the current push right with the last saved one. When nothing is saved yet, the
        // inverse of the current value is used, so the first run always counts as a change.
        Flowable.create(s -> {
            if(s.isCancelled()) {
                return;
            }

            boolean getPushRights = getPushRights();

            SharedPreferences pushPref = context.getSharedPreferences(DEFAULT_PUSH_ENABLED, Context.MODE_PRIVATE);
            boolean pushRightsExplicit = pushPref.contains(DEFAULT_PUSH_ENABLED) ? pushPref.getBoolean(DEFAULT_PUSH_ENABLED, false) : !getPushRights;

            // Turning push on registers a new token, and turning it off unregisters at the
            // backend. Either way the page is refreshed, or the configured expression runs
            // instead.
            if (getPushRights != pushRightsExplicit) {
                if (getPushRights) {
                    initPushInBackground();
                } else {
                    pushUnregistration();
                }

                if (StringUtil.isEmpty(onPushChange)) {
                    rxBus.post(new RefreshPageEvent());
                } else {
                    doPostExec(onPushChange);
                }
            }

            // Saved after every check, so the next call compares against this result.
            saveLocalPushSetting(getPushRights);

        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .subscribe( o -> {},
                e -> Log.w(TAG, "updateLocalPushSetting", e)
            );
    }

    /**
     * Parse and execute configured Postexec after push rights are changed.
     * @param expStr Command to execute
     */
    private void doPostExec(String expStr) {
        // Any parse or evaluation error is logged with the expression and then dropped, so a bad
        // config never stops the push check.
        try {
            ExpressionParser expressionParser = new ExpressionParser(expStr);
            expressionParser.parse().evaluate(environment);

        } catch (Exception e) {
            Log.e(TAG, "expStr :'" + expStr + "'", e);
        }
    }

    /**
     * Register on third party push server and retrieve the push-ID. Save Push rights too
     *
     * @return String pushToken
     */
    public Flowable<String> initPushAndGetPushToken() {

        // Emits exactly one value, either the token or "" when push is off, the sender id is
        // missing, Play services are unavailable, or the fetch fails. onComplete is never called.
        return Flowable.create(subscriber -> {
            if(subscriber.isCancelled()) {
                return;
            }

            String gcmSenderId = context.getString(R.string.gcm_sender_id);

            // remove actual local storage
            removeLocalPushSetting();

            boolean hasPushRights = getPushRights();

            saveLocalPushSetting(hasPushRights);

            if (hasPushRights) {

                if (StringUtil.isEmpty(gcmSenderId)) {
                    Log.w(TAG, "no gcm sender id !");
                    removeLocalPushSetting();
                } else {
                    try {
                        if (!checkPlayServices()) {
                            // work without push -> not supported device
                        } else {
                            // The token arrives asynchronously, and the return below keeps the
                            // fallback "" from also being emitted.
                            FirebaseMessaging.getInstance().getToken()
                                    .addOnCompleteListener(new OnCompleteListener<String>() {
                                        @Override
                                        public void onComplete(@NonNull Task<String> task) {
                                            if (!task.isSuccessful()) {
                                                Log.e(TAG, "Fetching FCM registration token failed", task.getException());
                                                subscriber.onNext("");
                                                return;
                                            }

                                            // Get new FCM registration token
                                            String token = task.getResult();

                                            if (StringUtil.isEmpty(token)) {
                                                    token = "";
                                                }

                                            subscriber.onNext(token);
                                        }
                                    });
                            return;
                        }

                    } catch (Exception e) {
                        // On the "calypso" product, errors here are logged only as warnings.
                        if ("calypso".equals(Build.PRODUCT)) {
                            Log.w(TAG, "gcmSenderId=" + gcmSenderId, e);
                        } else {
                            Log.e(TAG, "gcmSenderId=" + gcmSenderId, e);
                        }

                        // remove actual local storage
                        removeLocalPushSetting();
                    }
                }
            }
            subscriber.onNext("");
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Create notification-channel if not already created
     * @param context Application context
     * @param channelIdName channelIdName
     */
    public static void createNotificationChannel(Context context, String channelIdName, String channelName, long[] vibrationPattern) {
        // Create channel to show notifications.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An existing channel is left untouched, so importance and vibration are fixed by
        // whichever call creates it first.
        NotificationChannel channel = notificationManager.getNotificationChannel(channelIdName);
        if (channel == null) {
            // Without a vibration pattern the channel gets default importance, and with a pattern
            // it gets high importance with vibration on.
            if (vibrationPattern == null) {
                channel = new NotificationChannel(channelIdName, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            } else {
                channel = new NotificationChannel(channelIdName, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setVibrationPattern(vibrationPattern);
                channel.enableVibration(true);
            }
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Get Notification channel
     *
     * @return NotificationChannel
     */
    private NotificationChannel getPusNotificationChannel() {
        // Any failure here yields null, which isPushChannelEnabled treats as enabled.
        String channelId = context.getResources().getString(R.string.default_notification_channel_id);
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return notificationManager.getNotificationChannel(channelId);
        } catch (Exception ex) {
            Log.e(TAG, "check Push channel null", ex);
        }
        return null;
    }

    /**
     * Check if Play services are installed on devices. Only valid for Firebase Push
     */
    private boolean checkPlayServices() {
        try {
            int resultCode;
            GoogleApiAvailability googleAPIInstance = GoogleApiAvailability.getInstance();
            resultCode = googleAPIInstance.isGooglePlayServicesAvailable(context);
            // A user-resolvable problem shows a system notification, and every non-success code
            // returns false.
            if (resultCode != ConnectionResult.SUCCESS) {
                if (googleAPIInstance.isUserResolvableError(resultCode)) {
                    Log.w(TAG, "Error register GCM " + resultCode);
                    googleAPIInstance.showErrorNotification(context, resultCode);
                } else {
                    Log.w(TAG, "GoogleApiAvailability is not supported for this device.");
                }
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, "checkPlayServices", e);
            return false;
        }
    }

    /**
     * Check if Push is allowed in Android settings. And it also reads and sets internal push channel status
     *
     * @return boolean push rights
     */
    private boolean getPushRights() {
        // Also creates the default channel before checking it. Any exception gives false, and the
        // result is always pushed to stateService.
        boolean hasPushRights = false;
        try {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            hasPushRights = notificationManager.areNotificationsEnabled();
            if (hasPushRights) {
                String channelName = l10NService.getString(R.string.ux_default_push_channel);
                String channelId = context.getResources().getString(R.string.default_notification_channel_id);
                createNotificationChannel(context, channelId, channelName, null);

                hasPushRights = isPushChannelEnabled();
            }
        } catch (Exception ex) {
            Log.e(TAG, "check areNotificationsEnabled ", ex);
        }

        stateService.setPushEnable(hasPushRights);
        return hasPushRights;
    }

    /**
     * Check in android settings if Push Notification channel is enabled or not.
     *
     * @return boolean push channel enable/disable
     */
    private boolean isPushChannelEnabled() {
        // A channel that cannot be read counts as enabled. Importance 0 is IMPORTANCE_NONE, which
        // means the user blocked the channel.
        boolean enabled = true;
        NotificationChannel channelId = getPusNotificationChannel();
        if (channelId != null) {
            enabled = channelId.getImportance() != 0;
        }
        return enabled;
    }

    /**
     * Init for Google Firebase push messaging
     */
    private void initPushInBackground() {
        String gcmSenderId = context.getString(R.string.gcm_sender_id);

        if (StringUtil.isEmpty(gcmSenderId)) {
            Log.w(TAG, "no gcm sender id !");
            removeLocalPushSetting();
            return;
        }

        try {

            // The callback runs later, so exceptions inside it are not caught by the catch below.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (!task.isSuccessful()) {
                                Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                                removeLocalPushSetting();
                                return;
                            }

                            // Get new FCM registration token
                            String token = task.getResult();
                            // Only a non-empty token is registered with the backend. A failed
                            // fetch or an empty token clears the stored right.
                            if (StringUtil.isNotEmpty(token)) {
                                pushRegistration(token, true);
                                return;
                            }

                            removeLocalPushSetting();
                        }
                    });

        } catch (Exception e) {
            if ("calypso".equals(Build.PRODUCT)) {
                Log.w(TAG, "initPushInBackground gcmSenderId=" + gcmSenderId, e);
            } else {
                Log.e(TAG, "initPushInBackground gcmSenderId=" + gcmSenderId, e);
            }
            removeLocalPushSetting();
        }
    }

    /**
     * Unregister the push key at the own backend
     */
    private void pushUnregistration() {
        try {
            String url = contextService.getUrl("pushUnregister");

            // Without an unregister url, nothing is changed either locally or at the backend.
            if (StringUtil.isEmpty(url)) {
                return;
            }

            // no recovery required, pushKey required for action on server
            storePushKeyToDB("");

            // An empty key makes createPushParamMap choose the unregister body with set=false.
            HashMap<String, Object> body = createPushParamMap("");

            // Errors from the unregister post are dropped, and the key was already cleared locally
            // beforehand.
            lazyDataLoader.get().postDataToServer(url, body).subscribeOn(Schedulers.newThread()).subscribe((o) -> {
                // only server side
            },
                e -> {
                    // pushUnregistration failed
                    // no recovery required, pushKey required for action on server
                });

        } catch (Exception e) {
            Log.e(TAG, "Unregister ", e);
        }
    }

    /**
     * Store google C2DM id into persistent storage the this application instance.
     */
    private void storePushKeyToDB(String c2dmId) {
        // Only the last ApplicationInfo record is updated, and nothing happens when the DAO or the
        // record is missing.
        try {
            ApplicationInfoDAO applicationInfoDAO = databaseService.getApplicationInfoDAO();
            if (applicationInfoDAO == null) {
                return;
            }
            ApplicationInfo applicationInfo = applicationInfoDAO.getLastRecordSet();
            if (applicationInfo == null) {
                return;
            }
            // Writes only when the value differs, so repeated calls with the same id do not touch
            // the table.
            if (applicationInfo.getC2dmRegistrationCode() == null || !applicationInfo.getC2dmRegistrationCode().equals(c2dmId)) {
                applicationInfo.setC2dmRegistrationCode(c2dmId);
                if (applicationInfoDAO.isUpdatable()) {
                    applicationInfoDAO.update(applicationInfo);
                } else {
                    Log.w(TAG, "ApplicationInfo-Table isn't updateable");
                }
            }
        } catch (SQLException e) {
            Log.w(TAG, "setC2DMRegistrationCode failed", e);
        }
    }

    /**
     * Removing the key makes the next check fall back to the inverse of the current right.
     */
    private void removeLocalPushSetting() {
        context.getSharedPreferences(DEFAULT_PUSH_ENABLED, Context.MODE_PRIVATE).edit().remove(DEFAULT_PUSH_ENABLED).apply();
    }

    private void saveLocalPushSetting(boolean hasRights) {
        context.getSharedPreferences(DEFAULT_PUSH_ENABLED, Context.MODE_PRIVATE).edit().putBoolean(DEFAULT_PUSH_ENABLED, hasRights).apply();
    }
}
