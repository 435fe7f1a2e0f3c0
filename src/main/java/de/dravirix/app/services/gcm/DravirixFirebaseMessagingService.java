/*
 * Turns Firebase push messages into notifications and forwards new push tokens. onCreate injects
 * the three fields and creates the default channel. onMessageReceived first lets Braze take its
 * own messages, then reads the data map, builds a tap intent and takes an id from getNextNotifId.
 * It downloads optional images through getBitmapfromUrl and posts the notification. That one id
 * serves as the PendingIntent request code, the intent extra set by addLocalPushId and the notify
 * id.
 */
package de.dravirix.app.services.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.braze.Braze;
import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.R;
import de.dravirix.app.activities.NotificationTrampolineActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.UserAgentInterceptor;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.braze.BrazeFeatureToggleKt;
import de.dravirix.app.utils.ApplicationInitializationHelper;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

public class DravirixFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = DravirixFirebaseMessagingService.class.getSimpleName();
    /**
     * Default shared-preferences key holding the last notification id handed out; getNextNotifId
     * reads and advances it.
     */
    private static final String PREFERENCE_LAST_NOTIF_ID = "PREFERENCE_LAST_NOTIF_ID";

    /**
     * Keys read from the push data map in onMessageReceived.
     */
    private static final String MESSAGE = "message";
    private static final String MESSAGE_LONG = "message_long";
    private static final String COLLAPSE_KEY = "collapse_key";
    private static final String TITLE = "title";
    private static final String IMAGE_URL = "imageURL";
    private static final String BIG_IMAGE_URL = "big_imageURL";

    @Inject
    IntentBuilder intentBuilder;

    @Inject
    L10NService l10NService;

    @Inject
    PushRegistrationService pushRegistrationService;

    @Override
    public void onCreate() {
        super.onCreate();

        // If injection fails, the component is initialized with the application context and
        // injection is retried once; a second failure is only logged, leaving the injected fields
        // null.
        try {
            Injector.INSTANCE.getApplicationComponent().inject(DravirixFirebaseMessagingService.this);
        } catch (Exception e) {
            Log.e( TAG, "init dagger", e );
            try {
                Injector.INSTANCE.initializeApplicationComponent(getApplicationContext());
                Injector.INSTANCE.getApplicationComponent().inject(DravirixFirebaseMessagingService.this);
            } catch (Exception e2) {
                Log.e( TAG, "init 2 dagger", e2);
            }
        }

        // auch im onCreate !!!!
        createNotificationChannel(getApplicationContext());
    }

    /**
     * Ensures the default channel exists under the id from resources with the localized name; any
     * exception inside, such as from a null context or null l10NService, is caught and only
     * logged.
     */
    private void createNotificationChannel(Context context) {
        try {
            // With no component yet, the application is initialized first; l10NService is not
            // injected here, so it must already have been set in onCreate.
            if(Injector.INSTANCE.getApplicationComponent() == null) {
                android.util.Log.e(DravirixFirebaseMessagingService.class.getSimpleName(), "No ApplicationComponent init..!");
                if( context != null ) {
                    ApplicationInitializationHelper.initApplication(context);
                } else {
                    android.util.Log.e(DravirixFirebaseMessagingService.class.getSimpleName(),"No getApplicationContext");
                }
            }
            String defaultChannelName = l10NService.getString(R.string.ux_default_push_channel);

            final String channelID  = context.getResources().getString(R.string.default_notification_channel_id);

            PushRegistrationService.createNotificationChannel( context, channelID,  defaultChannelName, null /* default Sound */);
        } catch (Exception e) {
            Log.e(TAG, "create notification channel", e);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message ) {

        // Braze is consulted only while its toggle is on; the message is handled here when the
        // toggle is off or Braze does not consume it.
        if (!BrazeFeatureToggleKt.isBrazeEnabled(TAG) || !BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) {

            Map<String, String> pushMap = message.getData();

            String collapseKey = pushMap.get(COLLAPSE_KEY);

            String title = pushMap.get(TITLE);

            // A non-empty title replaces the collapse key, and the resulting value becomes the
            // notification's content title.
            if (!StringUtil.isEmpty(title)) {
                collapseKey = title;
            }

            String msgText = pushMap.get(MESSAGE);

            String msgLongText = "";

            // A missing long text becomes an empty string, so the length check and setContentText
            // below never get null.
            if (pushMap.get(MESSAGE_LONG) == null) {
                msgLongText = "";
            } else {
                msgLongText = pushMap.get(MESSAGE_LONG);
            }

            String imageUrl = pushMap.get(IMAGE_URL);
            String bigImageUrl = pushMap.get(BIG_IMAGE_URL);


            Intent activityIntent = null;

            // From Android 12 (S) the tap opens NotificationTrampolineActivity; below that it
            // starts PushStartAppService, which routes the push itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                activityIntent = new Intent(getApplicationContext(), NotificationTrampolineActivity.class);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
            } else {
                activityIntent = new Intent(getApplicationContext(), PushStartAppService.class);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            // Copies the push data into the tap intent's extras so the tap target can read them
            // back.
            intentBuilder.copyPushMap2IntentExtras(pushMap, activityIntent);

            // Using a new id per push as both request code and notify id gives each push its own
            // notification and PendingIntent instead of replacing the previous one.
            int notifId = getNextNotifId(getBaseContext());
            intentBuilder.addLocalPushId(activityIntent, notifId);

            PendingIntent pi = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // When a launch intent exists, getActivities stacks the launcher activity under
                // the trampoline so leaving it lands in the app; otherwise only the trampoline is
                // started.
                final Intent startIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
                if (startIntent != null) {
                    startIntent.setPackage(null);
                    startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                    final Intent[] intents = new Intent[]{startIntent, activityIntent};

                    final List<Intent> intentList = Arrays.asList(startIntent, activityIntent);

                    pi = PendingIntent.getActivities(getApplicationContext(), notifId, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pi = PendingIntent.getActivity(getApplicationContext(), notifId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT  | PendingIntent.FLAG_IMMUTABLE);
                }
            } else {
                // Below Android 12 the PendingIntent starts the service rather than an activity.
                pi = PendingIntent.getService(getApplicationContext(), notifId, activityIntent, PendingIntent.FLAG_IMMUTABLE);
            }

            String channelID = getResources().getString(R.string.default_notification_channel_id);

            // Repeated before every notification so the channel exists even if the attempt in
            // onCreate failed.
            createNotificationChannel(getApplicationContext());

            NotificationCompat.Builder builder = new NotificationCompat.Builder(DravirixFirebaseMessagingService.this, channelID);

            builder.setSmallIcon(R.drawable.ic_order_notification);

            boolean largeIconSet = false;

            // Images download synchronously inside this callback; a failed or undecodable image
            // falls back to the app icon below.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                try {
                    Bitmap bmp = getBitmapfromUrl(imageUrl);
                    if (bmp != null) {
                        builder.setLargeIcon(bmp);
                        largeIconSet = true;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "load " + imageUrl, e);
                }
            }

            boolean bigImageSet = false;

            if (bigImageUrl != null && !bigImageUrl.isEmpty()) {
                try {
                    Bitmap bmp2 = getBitmapfromUrl(bigImageUrl);
                    if (bmp2 != null) {
                        // bigLargeIcon(null) hides the large icon while the picture is expanded.
                        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bmp2).bigLargeIcon((Bitmap) null));
                        bigImageSet = true;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "load " + "bigImageUrl :" + bigImageUrl, e);
                }
            }

            // A big picture wins; BigTextStyle is applied only without one and when the long text
            // exceeds 32 characters, so a 40-character text expands and a 20-character one does
            // not.
            if( !bigImageSet )
            {
                // Without a big image, use the expandable text style for long messages
                if (msgLongText != null && msgLongText.length() > 32) {
                    builder.setStyle(
                            new NotificationCompat.BigTextStyle()
                                    .bigText(msgLongText)
                    );
                }
            }

            if( !largeIconSet ) {
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.dravirix_icon));
            }

            builder.setContentTitle(collapseKey)
                    .setContentText(msgLongText)
                    .setColor(getBaseContext().getResources().getColor(R.color.foregroundAbyss))
                    .setContentIntent(pi);

            Notification notification = builder.build();
            // FLAG_AUTO_CANCEL removes the notification once tapped, and DEFAULT_SOUND adds the
            // default sound.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            notification.defaults |= Notification.DEFAULT_SOUND;
            final NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            mNotifyMgr.notify(notifId, notification);
        }
    }

    /**
     * The token goes to Braze first and then to PushRegistrationService; both calls share one try,
     * so a Braze failure skips the registration and only logs the token.
     */
    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);

        try {
            Braze.getInstance(this).setRegisteredPushToken(newToken);

            pushRegistrationService.pushRegistration(newToken, false );

        } catch (Exception e) {
            Log.e(TAG, "Refreshed push token : " + newToken, e);
        }
    }

    /**
     * Ids count up from 1 and persist across restarts, e.g. a stored 41 yields 42; reaching
     * Integer.MAX_VALUE wraps to 0. If preferences throw, a random int is returned and nothing is
     * stored.
     */
    public static int getNextNotifId(Context context) {

        try {
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            int lastId = preferences.getInt(PREFERENCE_LAST_NOTIF_ID, 0);
            int nextId = (lastId + 1);
            if (nextId == Integer.MAX_VALUE) {
                nextId = 0;
            }
            preferences.edit().putInt(PREFERENCE_LAST_NOTIF_ID, nextId).apply();
            return nextId;
        } catch (Exception e) {
            Log.e(TAG, "create notifaction id", e);
        }
        return new Random().nextInt();
    }


    /**
     * Returns null for a null or empty URL or on any exception; otherwise it returns what
     * BitmapFactory decodes from the body, which is null when the body is not an image.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        if( imageUrl == null || imageUrl.isEmpty() ) {
            return null;
        }
        try {
            URL url = new URL(imageUrl);

            URLConnection conn = FirebasePerfUrlConnection.instrument(url
                    .openConnection());
            // The cast needs an http or https URL; any other scheme throws ClassCastException,
            // which the catch turns into a null result.
            HttpURLConnection connection = (HttpURLConnection) conn;

            connection.addRequestProperty("User-Agent", UserAgentInterceptor.userAgent);
            connection.setDoInput(true);
            connection.connect();

            return BitmapFactory.decodeStream(connection.getInputStream());
        } catch (Exception e) {
            Log.e(TAG, "load image " + imageUrl, e);
        }

        return null;
    }
}
