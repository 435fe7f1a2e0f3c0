/*
 * Builds and reads the Android Intents the app passes between screens and to system apps. A
 * Section's key picks the Activity class that shows it, and the section is written to the section
 * loader's cache before that intent is created. Pairs of static and instance helpers write, test
 * and remove named extras, such as push data, consent, overlay suppression, TAN validation and the
 * basket flags. A flag set on one intent can then be read where that intent arrives. Further
 * helpers build settings, share and calendar-insert intents, dump an intent as text, and
 * round-trip a string map through the extras using a stored key list.
 */
package de.dravirix.app;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;

import com.dravirix.moa.android.features.onboarding.OnboardingActivity;
import com.dravirix.moa.wallet.api.liveevent.models.CalendarShareData;

import dagger.Lazy;

import de.dravirix.app.activities.AppFrameActivity;
import de.dravirix.app.activities.BasketWebViewActivity;
import de.dravirix.app.activities.DialogActivity;
import de.dravirix.app.activities.DialogNoToolbarActivity;
import de.dravirix.app.activities.DialogPopupActivity;
import de.dravirix.app.activities.ErrorscreenPageActivity;
import de.dravirix.app.activities.FullscreenImageGalleryActivity;
import de.dravirix.app.activities.FullscreenPageActivity;
import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.activities.LicenseActivity;
import de.dravirix.app.activities.LoginActivity;
import de.dravirix.app.activities.SeatmapHandsOnActivity;
import de.dravirix.app.activities.WebViewActivity;
import de.dravirix.app.bus.OpenTimeSlotEvent;
import de.dravirix.app.core.ui.PatternLibraryActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.features.timeslots.TimeslotsActivity;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Section;
import de.dravirix.app.services.InAppLinkContent;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;
import de.dravirix.app.wallet.WalletTicketPageActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * The constructor takes its dependencies from the application component, so an instance can only
 * be created once Injector.INSTANCE has an application component. The public constants are extra
 * keys and request and result codes shared with the code that reads them.
 */
public class IntentBuilder {
    public static final String SYSTEM_POST_TYPE = "post_type";
    public static final String SYSTEM_POST_EXPRESSION = "post_expression";

    public static final String TRACKING_CONSENT_PAGE = "trackingConsent";
    public static final String OAUTH_LOGOUT_PAGE = "logout";
    public static final String LOGIN_PAGE = "login";
    public static final String TIMESLOTS_PAGE = "timeslots";
    public static final String OSS_VERSION_PAGE = "ossVersion";
    public static final String SPOTIFY_SUBJECT = "SpotifySubmitter";

    public static final String INTERNAL_URL_KEY = "InternalActivity";
    public static final String INTENT_USERDATA_GET_URL_KEY = "userDataGet";
    public static final String INTENT_REFRESH_PAGE = "RefreshPage";
    public static final String IGNORE_PASS_DIALOG = "androidIgnorePassDialog";
    public static final String INTENT_CUSTOM_TAB_UPDATE_SEQUENCE_URL = "CUSTOM_TAB_UPDATE_SEQUENCE_URL";
    public static final String PM_INAPP_LINK_KEY = "in_app_link";
    public static final String PM_PUSH_TYPE_OVERLAY_KEY = "Overlay";
    public static final String PM_REFERER_INFO = "in_app_referer";

    /**
     * Every request and result code in this class has a different value, so a result callback can
     * switch on them unambiguously. A new code must not reuse any of these numbers.
     */
    public static final int RESULT_DATA_MORE_TICKETS = 42;
    public static final int RESULT_CODE_CALLBACK_AFTER_ERROR = 777;
    public static final int RESULT_CODE_ACTIVATE_LOCATION_SERVICES = 666;
    public static final int RESULT_CODE_CALLBACK_AFTER_PASS_TICKET = 700;
    public static final int RESULT_CODE_GO_BACK_MULTIPLE_TIMES = 6110;

    public static final int REQUEST_CODE_INAPP_RESULT = 4211;
    public static final int REQUEST_CODE_SCAN_HELP = 7140;
    public static final int REQUEST_CODE_HANDSON_RESULT = 7100;
    public static final int REQUEST_CODE_OVERLAY_RESULT = 7110;
    public static final int REQUEST_CODE_OAUTH_RC_AUTH = 8100;
    public static final int REQUEST_CODE_OAUTH_END_SESSION = 8111;
    public static final int REQUEST_CODE_GET_BARCODE = 7130;
    public static final int REQUEST_CODE_PHONE_SIGNATURE = 7150;
    public static final int REQUEST_CODE_GET_SEAT_INFO = 7160;
    public static final int REQUEST_CODE_CONSENT_PAGE = 7170;
    public static final int REQUEST_CODE_START_PAGE = 6100;
    public static final int REQUEST_CODE_SYSTEM_SETTING = 7120;

    public static final int REQUEST_CODE_CROME_TAB_BROWSER = 8120;

    public static final int REQUEST_CODE_PASS_VALIDATE = 8130;
    public static final int REQUEST_CODE_GOOGLE_WALLET_SAVE = 9100;
    public static final int REQUEST_CODE_EVENT_SHARE = 800;

    public static final int REQUEST_SPOTIFY_AUTH_TOKEN = 7180;
    public static final int REQUEST_SPOTIFY_CODE_TOKEN = 7190;

    public static final String INTENT_NO_OVERLAY = "NoOverlayCheck";
    public static final String INTENT_ERROR_KEY = "errorKey";
    public static final String INTENT_CHECK_PUSH_SETTINGS = "CheckPushSettigs";
    public static final String INTENT_CHECK_CONSENT = "ConsentCheck";
    public static final String INTENT_OVERLAY = "overlay";
    public static final String INTENT_CHECKIN_PARAMS = "CheckInParams";
    public static final String INTENT_HAS_TO_SYNC_MEDIA = "hasToSyncMedia";
    public static final String INTENT_CONSENT_PAGE = "ConsentPage";
    public static final String LB_COOKIE_MANUIPULATON_KEY = "/KruemelMonsterHatHunger/";
    public static final String INTENT_BASKET_REMINDER = "basketReminder";

    public static final String SIDE_MENU_SECTION_EXTRA = "side menu section";

    public static final String OVERRIDE_PENDING_TRANSITION = "overridePendingTransition";

    public static final String INTENT_RESUME_START = "ResumeStart";

    public static final String PM_PUSH_TYPE = "push_type";
    public static final String PM_OVERLAY_ID_KEY = "overlay_id";
    public static final String PM_IMAGE_URL = "imageURL";
    public static final String PM_BIG_IMAGE_URL = "big_imageURL";
    public static final String PM_LOCAL_PUSH_ID = "LocalPushId";

    public static final String RESULT_DATA = "resultData";
    public static final String RESULT_DATA_EVENTS = "resultDataEvents";

    public static final String SECTION_LOADED_EXTRA = "sectionLoaded";
    public static final String INTENT_ONSTART_ACTION = "isOnStartAction";

    public static final String PM_TAN_VALIDATE = "tanValidate";

    public static final String APP_SETTING = "app_setting";

    public static final String CREATE_CONTEXT_DONE = "createContextDone";

    private static final String TAG = IntentBuilder.class.getSimpleName();

    private static final String INTENT_KEY_ARRAY = "IntentKeyArray";
    private static final String INTENT_SHOW_BASKET = "showBasket";

    private static final String BROADCAST_FILTER_ID = "_FilterID";

    static
    {
        // Only the keys in this array count as push data. copyPushMap2IntentExtras,
        // copyPushIntentExtras, isIntentFromPush and removePushIntentData all loop over it, so
        // adding a key here changes all four at once. The assignment in the static block runs
        // before any method can read the field, even though the declaration follows it.
        PUSH_KEYS = new String[]{PM_PUSH_TYPE, PM_OVERLAY_ID_KEY, PM_PUSH_TYPE_OVERLAY_KEY, PM_INAPP_LINK_KEY, PM_REFERER_INFO, PM_IMAGE_URL, PM_LOCAL_PUSH_ID, PM_BIG_IMAGE_URL};
    }
    static String[] PUSH_KEYS;

    /**
     * Wrapped in Lazy, so the loader is only obtained on the first get(), which happens when an
     * activity intent is built.
     */
    @Inject
    Lazy<SectionLoader> lazySectionLoader;

    @Inject
    Lazy<L10NService> l10NService;

    /**
     * The injected application context supplies the package name and string resources in the
     * settings and permission builders, independent of the context a caller passes in.
     */
    @Inject
    Context appContext;


    public IntentBuilder()
    {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Always passes false for isHomeFrame, so a "page" section opens AppFrameActivity, never
     * HomeAppFrameActivity.
     */
    public Intent buildActivityIntent(final Context context, final Section section) {
        return buildActivityIntent(context, section, false);
    }

    public Intent buildActivityIntent(final Context context, final Section section, @SuppressWarnings("SameParameterValue") final boolean isHomeFrame) {
        Class<? extends Activity> activityClass;
        boolean noSectionContent = true;
        switch (section.getKey())
        {
            case "page":
                // isHomeFrame matters only for this key. The two-argument overload passes false,
                // and the default branch recurses through that overload, so a wrapped unknown
                // section also lands in AppFrameActivity.
                activityClass = isHomeFrame ? HomeAppFrameActivity.class : AppFrameActivity.class;
                noSectionContent = false;
                break;
            case "web page":
                activityClass = WebViewActivity.class;
                break;
            case "show ticket page":
                activityClass = WalletTicketPageActivity.class;
                noSectionContent = false;
                break;
            case "seatmap handson page":
                activityClass = SeatmapHandsOnActivity.class;
                noSectionContent = false;
                break;
            case "fullscreen page":
                activityClass = FullscreenPageActivity.class;
                noSectionContent = false;
                break;
            case "fullscreen gallery":
                activityClass = FullscreenImageGalleryActivity.class;
                noSectionContent = false;
                break;
            case "dialog page":
                activityClass = DialogActivity.class;
                noSectionContent = false;
                break;
            case "single page":
                // DialogActivity als Default Mechanismus. Bei Bedarf durch spezifische Mechanismen ersetzen
                activityClass = DialogActivity.class;
                noSectionContent = false;
                break;
            case "page with map":
                activityClass = FullscreenPageActivity.class;
                noSectionContent = false;
                break;
            case "dialog popup page":
                activityClass = DialogPopupActivity.class;
                noSectionContent = false;
                break;
            case "errorscreen page":
                activityClass = ErrorscreenPageActivity.class;
                noSectionContent = false;
                break;
            case "basket page":
                activityClass = BasketWebViewActivity.class;
                break;
            case "section page no toolbar":
                activityClass = DialogNoToolbarActivity.class;
                noSectionContent = false;
                break;
            case "ossVersion":
                activityClass = LicenseActivity.class;
                noSectionContent = false;
                break;
            case "login page":
                activityClass = LoginActivity.class;
                noSectionContent = false;
                break;
            default:
                // unknown root component: show it as sub-section of a plain page carrying the error title
                final Section wrappedSection = new Section("page").withModel(Collections.singletonMap("title", "Invalid root component")).with(Collections.singletonList(section));
                wrappedSection.setUniqueID();
                // The recursion ends after one step, because the wrapper's key "page" matches the
                // first case. For example, a section with key "foo" becomes the child of a "page"
                // section titled "Invalid root component", and the result is an AppFrameActivity
                // intent.
                return buildActivityIntent(context, wrappedSection);
        }

        return buildActivityIntent(context, noSectionContent, section, activityClass);
    }

    /**
     * Builds the timeslots screen from the event's series id and event id. The marker tells the
     * receiving screen there is no section content, the same way the private section builder marks
     * it.
     */
    public Intent buildTimeslotsActivityIntent(final Context context, final OpenTimeSlotEvent event) {
        final Intent intent = new Intent(context, TimeslotsActivity.class);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity, such as the application
            // context, requires FLAG_ACTIVITY_NEW_TASK. Without it Android throws when the intent
            // is started.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("NoSectionContent", "NoSectionContent");
        intent.putExtra("param_event_series_id", event.getEventSeriesId());
        intent.putExtra("param_event_id", event.getEventId());
        return intent;
    }

    public Intent buildPatternLibraryActivityIntent(final Context context) {
        final Intent intent = new Intent(context, PatternLibraryActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("NoSectionContent", "NoSectionContent");
        return intent;
    }

    /**
     * Carries no extras; only the NEW_TASK flag depends on the context type.
     */
    public Intent buildOnboardingActivityIntent(final Context context) {
        final Intent intent = new Intent(context, OnboardingActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Writes the section to the loader's cache on every call, before the intent exists and whether
     * or not it is ever started. The loaded state of the section travels along as
     * SECTION_LOADED_EXTRA.
     */
    private Intent buildActivityIntent(final Context context, final boolean noSectionContent, final Section section, final Class<? extends Activity> activityClass) {
        lazySectionLoader.get().persistPageInCache(section);

        final Intent intent = new Intent(context, activityClass).putExtra(SECTION_LOADED_EXTRA, section.getLoaded());

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (noSectionContent) {
            intent.putExtra("NoSectionContent", "NoSectionContent");
        }

        return intent;
    }

    /**
     * Stores the list as a Serializable extra under RESULT_DATA_EVENTS. getInAppLinkListFromIntent
     * reads it back from the same key.
     */
    public Intent addInAppLink2Intent(final Intent intent, final ArrayList<InAppLinkContent> resultArrrayList)
    {
        return intent.putExtra(RESULT_DATA_EVENTS, resultArrrayList);
    }

    public ArrayList<InAppLinkContent> getInAppLinkListFromIntent(final Intent intent)
    {
        // The cast is unchecked, and the result is null when the extra is absent. Callers must
        // handle null.
        return (ArrayList<InAppLinkContent>) intent.getSerializableExtra(RESULT_DATA_EVENTS);
    }

    public Intent addResultData(final Intent intent, final int res)
    {
        return intent.putExtra(RESULT_DATA, res);
    }

    /**
     * Returns -1 both for a null intent and for a missing extra, so a caller cannot tell these
     * apart from a stored result of -1.
     */
    public int getResultIntData(final Intent intent)
    {
        if (intent == null)
        {
            return -1;
        }
        return intent.getIntExtra(RESULT_DATA, -1);
    }

    public static void addBasketReminder(final Intent intent, final long lengthMillis)
    {
        // Removing first and then putting leaves exactly one long value under the key, whatever
        // type was stored there before.
        intent.removeExtra(INTENT_BASKET_REMINDER);
        intent.putExtra(INTENT_BASKET_REMINDER, lengthMillis);
    }

    public static Long getBasketReminderDuration(final Intent intent)
    {
        // Returns -1 when the intent is null or has no reminder. The value is boxed to Long, but
        // it is never null.
        return intent != null ? intent.getLongExtra(INTENT_BASKET_REMINDER, -1L) : -1L;
    }

    public void addConsentCheck(final Intent intent)
    {
        // The marker's value is its own key. isConsentCheck compares against that exact string, so
        // any other stored value reads as false.
        intent.putExtra(INTENT_CHECK_CONSENT, INTENT_CHECK_CONSENT);
    }

    public boolean isConsentCheck(final Intent intent)
    {
        return INTENT_CHECK_CONSENT.equals(intent.getStringExtra(INTENT_CHECK_CONSENT));
    }

    public void removeConsentCheck(final Intent intent)
    {
        // Either way the key ends up absent, so isConsentCheck returns false afterwards.
        intent.putExtra(INTENT_CHECK_CONSENT, " ");
        intent.removeExtra(INTENT_CHECK_CONSENT);
    }


    public static boolean isOpenBasket(final Intent intent)
    {
        // False when the flag was never set or has been removed.
        return intent.getBooleanExtra(INTENT_SHOW_BASKET, false);
    }

    public static void addOpenBasket(final Intent intent)
    {
        intent.putExtra(INTENT_SHOW_BASKET, true);
    }

    public static void removeOpenBasket(final Intent intent)
    {
        intent.removeExtra(INTENT_SHOW_BASKET);
    }

    /**
     * Copies only the PUSH_KEYS entries with a non-null, non-empty value, and ignores every other
     * map entry. The map itself must not be null. Existing extras on the target with the same key
     * are overwritten.
     */
    public void copyPushMap2IntentExtras(final Map<String, String> pushData4Intent, final Intent targetIntent)
    {
        for (final String key : PUSH_KEYS)
        {
            final String entry = pushData4Intent.get(key);
            if (isNotEmpty(entry))
            {
                targetIntent.putExtra(key, entry);
            }
        }
    }

    public void addLocalPushId(final Intent intent, final int pushId)
    {
        // Stored as a String so that copyPushIntentExtras, which reads string extras, and
        // getLocalPushId can pick it up. A push id of 5 becomes "5".
        intent.putExtra(PM_LOCAL_PUSH_ID, String.valueOf(pushId));
    }

    /**
     * The static intent-to-intent counterpart of copyPushMap2IntentExtras. A source extra stored
     * under a push key as a non-String type reads as null and is skipped.
     */
    public static void copyPushIntentExtras(final Intent sourceIntent, final Intent targetIntent) {
        for (final String key : PUSH_KEYS) {
            final String entry = sourceIntent.getStringExtra(key);
            if (isNotEmpty(entry)) {
                targetIntent.putExtra(key, entry);
            }
        }
    }

    private static boolean isNotEmpty(final String entry) {
        return entry != null && !entry.isEmpty();
    }

    /**
     * A key only has to be present here, even with an empty value, whereas the copy methods
     * require a non-empty one. For example, an intent that got only addLocalPushId counts as
     * coming from a push.
     */
    public static boolean isIntentFromPush(final Intent intent) {
        if (intent != null) {
            for (final String key : PUSH_KEYS) {
                if (intent.hasExtra(key))
                    return true;
            }
        }
        return false;
    }

    /**
     * Clears every push key, after which isIntentFromPush returns false unless other code adds one
     * again.
     */
    public void removePushIntentData(final Intent targetIntent)
    {
        for (final String key : PUSH_KEYS)
        {
            targetIntent.removeExtra(key);
        }
    }

    public static boolean isIntentFromTanValidate(final Intent intent)
    {
        // Presence alone counts; setTanValidate stores the key itself as the value.
        return intent != null && intent.hasExtra(PM_TAN_VALIDATE);
    }

    public static void setTanValidate(final Intent intent)
    {
        if (intent != null)
        {
            intent.putExtra(PM_TAN_VALIDATE, PM_TAN_VALIDATE);
        }
    }

    /**
     * The intent must not be null here, unlike in the other two TAN helpers.
     */
    public static void removeTanValidate(final Intent intent)
    {
        intent.removeExtra(PM_TAN_VALIDATE);
    }

    /**
     * The target is chosen by whether the default channel is registered. If it exists, the
     * channel settings page for that ID is opened. If it is missing, the app-wide notification
     * settings are opened. getNotificationChannel is only present on API 26 and later.
     */
    public Intent createSystemSettingPushIntent(final Context context)
    {
        final Intent intent = new Intent();

        // This extra names the package whose notification settings the system screen should show.
        intent.putExtra("android.provider.extra.APP_PACKAGE", appContext.getPackageName());

        // The lookup uses the caller's context for the service and the application context for the
        // channel id resource. The same resource is read again for EXTRA_CHANNEL_ID, so both reads
        // give the same id.
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final String id = appContext.getResources().getString(R.string.default_notification_channel_id);

        // the channel settings page is chosen only while the default notification channel is registered
        if (notificationManager.getNotificationChannel(id) != null)
        {
            intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, appContext.getResources().getString(R.string.default_notification_channel_id));
        }
        else
        {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        }

        return intent;
    }

    /**
     * Opens the app's details page in system settings, which is where a user grants a denied
     * permission. The data URI "package:<name>" selects the app.
     */
    public Intent createSystemSettingPermission(final Context context)
    {
        final Intent intent = new Intent();

        intent.putExtra("android.provider.extra.APP_PACKAGE", appContext.getPackageName());

        final Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        return intent;
    }

    /**
     * Returns an overlay id only when push_type equals "Overlay", ignoring case. For example,
     * push_type "overlay" with overlay_id "12" yields "12", while any other push type yields null
     * even if overlay_id is set.
     */
    public String getOverlayId(final Intent intent) {
        if (null != intent) {
            if (PM_PUSH_TYPE_OVERLAY_KEY.equalsIgnoreCase(intent.getStringExtra(PM_PUSH_TYPE))) {
                return intent.getStringExtra(PM_OVERLAY_ID_KEY);
            }
        }
        return null;
    }

    /**
     * Passes the no-overlay marker on to a follow-up intent, so a check skipped on the source
     * screen stays skipped on the next one.
     */
    public void checkAndSetNoOverlay(final Intent srcIntent, final Intent targetIntent)
    {
        if (INTENT_NO_OVERLAY.equals(srcIntent.getStringExtra(INTENT_NO_OVERLAY)))
        {
            targetIntent.putExtra(INTENT_NO_OVERLAY, INTENT_NO_OVERLAY);
        }
    }

    public boolean isNotCheckOverlay(final Intent intent)
    {
        return INTENT_NO_OVERLAY.equals(intent.getStringExtra(INTENT_NO_OVERLAY));
    }

    public void setNoOverlayCheck(final Intent intent)
    {
        intent.putExtra(INTENT_NO_OVERLAY, INTENT_NO_OVERLAY);
    }

    /**
     * The key is left holding "EMPTY" rather than being absent. isNotCheckOverlay then returns
     * false, while hasExtra(INTENT_NO_OVERLAY) still returns true.
     */
    public void removeNoOverlayCheck(final Intent intent)
    {
        intent.removeExtra(INTENT_NO_OVERLAY);
        intent.putExtra(INTENT_NO_OVERLAY, "EMPTY");
    }

    /**
     * A null intent or null key is ignored silently, so an earlier error key on the intent is
     * kept.
     */
    public void addErrorKey(final Intent intent, final String errorKey)
    {
        if (errorKey != null && intent != null)
        {
            intent.putExtra(INTENT_ERROR_KEY, errorKey);
        }
    }

    public String getErrorKey(final Intent intent)
    {
        return intent != null ? intent.getStringExtra(INTENT_ERROR_KEY) : null;
    }

    public static void dumpIntent(final Intent resultIntent)
    {
    }

    /**
     * These three getters return null for a null intent and also when the extra is missing or not
     * a String.
     */
    public String getInAppLink(final Intent intent)
    {
        if (intent == null)
        {
            return null;
        }
        return intent.getStringExtra(PM_INAPP_LINK_KEY);
    }

    public String getInAppReferer(final Intent intent)
    {
        if (intent == null)
        {
            return null;
        }
        return intent.getStringExtra(PM_REFERER_INFO);
    }

    public String getLocalPushId(final Intent intent)
    {
        if (intent == null)
        {
            return null;
        }
        return intent.getStringExtra(PM_LOCAL_PUSH_ID);
    }

    /**
     * Appends the suffix to the caller's package name, so package "x.y" gives "x.y_FilterID".
     */
    public String getBroadCastFilterID(final Context context)
    {
        return context.getPackageName() + BROADCAST_FILTER_ID;
    }

    /**
     * The target's data is always replaced, even with null when the source has none. Extras are
     * merged: source values win on equal keys, and the target's other extras are kept.
     */
    public void mergeIntent(Intent src, Intent target)
    {
        if (src == null || target == null)
        {
            return;
        }

        target.setData(src.getData());
        Bundle extras = src.getExtras();

        if (extras != null)
        {
            extras.keySet();
            target.putExtras(extras);
        }
    }

    /**
     * With a subject, EXTRA_TEXT is text followed by a newline and the subject, and EXTRA_SUBJECT
     * is set to text. For example, text "A" and subject "B" give EXTRA_TEXT "A\nB" and
     * EXTRA_SUBJECT "A". Without a subject only EXTRA_TEXT "A" is set.
     */
    public Intent createShareIntent(final String text, final String subject)
    {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        if (subject != null)
        {
            shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + subject);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, text);
        }
        else
        {
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        }
        return shareIntent;
    }

    /**
     * Builds a calendar insert for the events content URI, with the localized share title as
     * description text and the universal link appended. A missing start or end date becomes 0 ms,
     * the epoch. getUniversalLink must not return null, because the description helper calls
     * replace on it.
     */
    public Intent createCalendarIntent(final CalendarShareData calendarShareData)
    {
        final String eventDescription = getCalendarEventDescription(l10NService.get().getString("ux_myeventim_event_share_title"), calendarShareData.getUniversalLink());
        final Long beginMillis = calendarShareData.getStartDate() != null ? calendarShareData.getStartDate().toEpochMilliseconds() : 0L;
        final Long endMillis = calendarShareData.getEndDate() != null ? calendarShareData.getEndDate().toEpochMilliseconds() : 0L;

        final Intent calIntent = new Intent(Intent.ACTION_INSERT);
        calIntent.setData(CalendarContract.Events.CONTENT_URI);

        calIntent.putExtra(CalendarContract.Events.TITLE, calendarShareData.getName());
        calIntent.putExtra(CalendarContract.Events.DESCRIPTION, eventDescription);
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginMillis);
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis);
        calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, calendarShareData.getLocation());

        return calIntent;
    }

    /**
     * The map variant sets the event MIME type instead of a data URI. Dates must match "dd.MM.yy"
     * and times "HH:mm". If any of the four parses fails, the intent keeps its title, location and
     * description but gets no begin or end time extras. "link" must be non-null for the
     * description helper.
     */
    public Intent createCalendarIntent(final Map<String, String> data)
    {
        final Intent calIntent = new Intent(Intent.ACTION_INSERT);
        calIntent.setType("vnd.android.cursor.item/event");
        calIntent.putExtra(CalendarContract.Events.TITLE, Type.asString(data.get("name")));
        calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, Type.asString(data.get("location")));
        calIntent.putExtra(CalendarContract.Events.DESCRIPTION, getCalendarEventDescription(data.get("text"), data.get("link")));
        try
        {
            final DateFormat df = new SimpleDateFormat("dd.MM.yy");
            final Date beginDate = df.parse(Type.asString(data.get("date")));
            final Date endDate = df.parse(Type.asString(data.get("dateTo"), Type.asString(data.get("date"))));
            final DateFormat df_t = new SimpleDateFormat("HH:mm");
            final Date beginTime = df_t.parse(Type.asString(data.get("time")));
            final Date endTime = df_t.parse(Type.asString(data.get("time_until")));
            // Takes the day from the parsed date and the hour and minute from the parsed time,
            // both in the default time zone. For example, time "20:15" gives HOUR_OF_DAY 20 and
            // MINUTE 15. Seconds stay zero because the parsed date carries no time of day.
            final Calendar beginCal = Calendar.getInstance();
            beginCal.setTime(beginDate);
            beginCal.set(Calendar.HOUR_OF_DAY, beginTime.getHours());
            beginCal.set(Calendar.MINUTE, beginTime.getMinutes());
            beginCal.set(Calendar.MILLISECOND, 0);
            final Calendar endCal = Calendar.getInstance();
            endCal.setTime(endDate);
            endCal.set(Calendar.HOUR_OF_DAY, endTime.getHours());
            endCal.set(Calendar.MINUTE, endTime.getMinutes());
            endCal.set(Calendar.MILLISECOND, 0);

            calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginCal.getTimeInMillis());
            calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endCal.getTimeInMillis());
        } catch (ParseException ex)
        {
            Log.e(TAG, "onShareCalendarEvent " + data, ex);
        }

        return calIntent;
    }

    /**
     * Percent-encodes "$", "[" and "]" in the link, so "a$b[1]" becomes "a%24b%5B1%5D". The text
     * and link are joined by a newline, and a null text becomes the word "null" through string
     * concatenation.
     */
    private String getCalendarEventDescription(String text, String universalLink)
    {
        return Type.asString(text + "\n" + universalLink.replace("$", "%24").replace("[", "%5B").replace("]", "%5D"));
    }

    /**
     * Writes one line per intent property, then the categories and extras with explicit lines for
     * the null and empty cases. The intent must not be null.
     */
    public static String logFullIntentContent(final Intent intent)
    {
        final StringBuffer sb = new StringBuffer();

        sb.append("Package: " + intent.getPackage()).append("\n");
        sb.append("Action: " + intent.getAction()).append("\n");
        sb.append("Type: " + intent.getType()).append("\n");
        printCategories(sb, intent.getCategories());
        sb.append("Component: " + intent.getComponent()).append("\n");
        sb.append("Data String: " + intent.getDataString()).append("\n");
        printExtras(sb, intent.getExtras());

        return sb.toString();
    }

    private static void printExtras(final StringBuffer buffer, final Bundle extras)
    {
        if (extras == null)
        {
            buffer.append("Extras: null").append("\n");
        }
        else if (extras.isEmpty())
        {
            buffer.append("Extras: not null, but empty").append("\n");
        }
        else
        {
            // Each value is formatted by string concatenation, so nested bundles and arrays appear
            // as their toString output.
            for (final String key : extras.keySet())
            {
                buffer.append("Extra: " + key + ": " + extras.get(key)).append("\n");
            }
        }
    }

    private static void printCategories(final StringBuffer buffer, final Set<String> categories)
    {
        if (categories == null)
        {
            buffer.append("Categories: null").append("\n");
        }
        else if (categories.isEmpty())
        {
            buffer.append("Categories: not null, but empty").append("\n");
        }
        else
        {
            for (String category : categories)
            {
                buffer.append("Category: " + category).append("\n");
            }
        }
    }

    /**
     * Copies only String values into extras and records their keys under INTENT_KEY_ARRAY, so
     * intent2Map can recover them. Values of other types are dropped. For example, {"a":"x","n":5}
     * yields extra a="x" and key list ["a"]. A null map leaves the intent unchanged, with no key
     * list.
     */
    public static void map2Intent(String tag, final Intent intent, final Map<String, Object> map)
    {
        if (map == null)
        {
            return;
        }

        final ArrayList<String> keys = new ArrayList<>();
        for (Map.Entry<String, Object> entry : map.entrySet())
        {
            if (entry.getValue() instanceof String)
            {
                // The key is recorded before the put, so it stays in the list even if the put
                // throws. intent2Map then finds no value for it and skips it.
                keys.add(entry.getKey());

                try
                {
                    intent.putExtra(entry.getKey(), (String) entry.getValue());
                }
                catch (final Exception e)
                {
                    Log.e(tag, "convert map key :'" + entry.getKey() + ", entry :'" + entry.getValue() + "'", e);
                }
            }
        }

        intent.putStringArrayListExtra(INTENT_KEY_ARRAY, keys);
    }

    /**
     * Reads back only the keys listed by map2Intent, keeping values that StringUtil.isNotEmpty
     * accepts. The result is never null: an exception is logged, and whatever was collected up to
     * that point is returned.
     */
    public static Map<String, String> intent2Map(final String tag, final Intent intent)
    {
        final Map<String, String> result = new HashMap<>();

        try
        {
            final ArrayList<String> keyArrayList = intent.getStringArrayListExtra(INTENT_KEY_ARRAY);
            if (!(keyArrayList == null || keyArrayList.isEmpty()))
            {
                for (final String key : keyArrayList)
                {
                    final String entry = intent.getStringExtra(key);
                    if (StringUtil.isNotEmpty(entry))
                    {
                        result.put(key, entry);
                    }
                }
            }
        }
        catch (final Exception e)
        {
            Log.e(tag, "intent2Map", e);
        }

        return result;
    }
}
