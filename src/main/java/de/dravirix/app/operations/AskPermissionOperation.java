/*
 * Implements the script operation askPermission: execute reads a permission kind and an optional
 * property map, asks Android for runtime permissions through RxPermissions, and returns a
 * Flowable<Boolean> that emits whether access was obtained. For gps and push it can first show an
 * in-app section dialog by posting a ShowDialogEvent on the bus. It then registers a
 * PublishSubject in StateService under the dialog's publisher name, so the dialog's answer flows
 * back into the returned stream. Each such subject is removed from StateService again in
 * doFinally, so the registration lives only as long as that stream, and the push path also stores
 * the time of each prompt in SharedPreferencesService to space out repeats.
 */
package de.dravirix.app.operations;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import dagger.Lazy;

import de.dravirix.app.bus.HideDialogEvent;
import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.bus.SystemSettingEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Scripts call this under the name askPermission; injection happens in the constructor, so the
 * injected fields below are set before execute runs.
 */
@OperationName("askPermission")
public class AskPermissionOperation extends AbstractOperation {

    /*inject*/
    @Inject
    ContextService contextService;
    /**
     * Lazy wrappers defer building the GPS, tracking and consent services until get() is first
     * called; GpsService is only touched when a gps request is made.
     */
    @Inject
    Lazy<GpsService> lazyGpsService;
    @Inject
    SharedPreferencesService sharedPref;
    @Inject
    Lazy<TrackingService> lazyTrackingService;
    @Inject
    Lazy<ConsentService> lazyConsentService;

    /**
     * Shared by all instances, so each new operation takes the next number for its log tag, e.g.
     * the first instance logs as AskPermissionOperation_0 and the second as
     * AskPermissionOperation_1.
     */
    private static AtomicInteger instanceCounter = new AtomicInteger(0);
    private final String TAG = "AskPermissionOperation_" + instanceCounter.getAndIncrement();
    /**
     * Publisher names: each is written into the matching dialog's params and used as the key for
     * the StateService subject, so the dialog and the waiting stream must use the same string.
     */
    public final String GPS_DIALOG = "gpsDialogResult";
    public final String PUSH_DIALOG = "pushDialogResult";
    @Inject
    StateService stateService;



    /**
     * Pulls dependencies from the application component at construction, so a plain new
     * AskPermissionOperation() yields an injected object.
     */
    public AskPermissionOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Requests all permissions GpsService reports as needed in one RxPermissions call, which emits
     * a single true only when every one is granted; errors are logged and still passed downstream.
     */
    private Observable<Boolean> isGrantedGPS(RxPermissions rxPermissions){
        return rxPermissions.request(lazyGpsService.get().getNeededPermissions()).flatMap(aBoolean -> {
            if (aBoolean) {
                return Observable.just(true);
            } else {
                return Observable.just(false);
            }
        }).doOnError(throwable -> Log.e(TAG, "doOnError GPS permission", throwable));
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 1, 2);
        int argCnt = 0;

        //always get first
        String type = toString(args[argCnt++].evaluate(env));
        // The second argument is optional; without it props stays null and each branch falls back
        // to its default.
        Map<String, Object> props = argCnt < args.length ? toObject(args[argCnt++].evaluate(env)) : null;

        // Default answer, returned for unknown kinds and whenever an exception is caught below.
        Flowable<Boolean> result = Flowable.just(false);
        Context activity = getContext(env);

        try {
            // The cast fails with ClassCastException when the script's context is not a
            // FragmentActivity; the catch below logs that case and false is returned.
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
            switch (type) {
                case "use_medialib":
                    String mediaLibPermission;
                    // Below API 33 audio access is covered by the storage read permission; from
                    // API 33 on, the media audio permission is requested instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        mediaLibPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
                    } else {
                        mediaLibPermission = Manifest.permission.READ_MEDIA_AUDIO;
                    }

                    // RxPermissions emits the grant result for the single permission; LATEST keeps
                    // only the newest value if the consumer lags.
                    result = rxPermissions.request(mediaLibPermission).flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> {
                        if (aBoolean) {
                            return Observable.just(true);
                        } else {
                            return Observable.just(false);
                        }
                    }).toFlowable(BackpressureStrategy.LATEST);
                    break;

                case "gps":
                    // The dialog path runs only when props hold showCustomView set to true; null
                    // props lead straight to the system request.
                    boolean avoidCustomView = props != null ? Type.asBool(props.get("showCustomView"),false) : false;

                    if(avoidCustomView){
                        // The dialog is skipped when both fine and coarse location are already
                        // granted; if either is missing it is shown.
                        if( !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
                                !rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ) {
                            showSectionDialogGPS();

                            // the dialog posts its result through this subject
                            Subject<HashMap> gpsPublish = PublishSubject.<HashMap>create().toSerialized();
                            stateService.addPublishSubject(gpsPublish, GPS_DIALOG);

                            // Returns at once, while the stream stays open until the dialog
                            // publishes a map; a true under result leads to the system GPS
                            // request, and anything else, including null, yields false.
                            return gpsPublish.flatMap((Function<HashMap, ObservableSource<Boolean>>) pushResult -> {
                                bus.post(new HideDialogEvent(PUSH_DIALOG, true, true));

                                Boolean bool = (Boolean) pushResult.get("result");
                                if (bool != null && bool) {
                                    return isGrantedGPS(rxPermissions);
                                } else {
                                    return Observable.just(false);
                                }
                            }).doFinally(() -> {
                                        // Unregisters the subject when the stream completes, fails
                                        // or is disposed, so a later request can register a fresh
                                        // one under the same name.
                                        stateService.removePublishSubject(GPS_DIALOG);
                            }
                            ).toFlowable(BackpressureStrategy.LATEST);
                        }else{
                            return Flowable.just(true);
                        }
                    }else{
                        return isGrantedGPS(rxPermissions).toFlowable(BackpressureStrategy.LATEST);
                    }

                case "push":
                    // When push is already enabled, the answer is true at once, with no prompt and
                    // no change to the stored date.
                    if(stateService.isPushEnable()){
                        return Flowable.just(true);
                    } else {
                        // Here the flag is read the other way round: the dialog shows unless props
                        // set avoidCustomView to true, and null props mean show.
                        boolean showCustomView = props != null ? !Type.asBool(props.get("avoidCustomView"),false) : true; // show it as default
                        if(showCustomView){
                            // Interval added to the stored timestamp below to decide whether a new
                            // prompt is allowed yet.
                            Long activationHours = contextService.getPushActivationHoursInMillis();

                            // Effectively final copy so the lambdas below can capture props.
                            Map<String, Object> finalProps = props;
                            // Example: stored ts 1000 and interval 3600000 with now at 2000 gives
                            // 3601000 >= 2000, so no dialog; a stored 0 means no earlier prompt,
                            // so the time is saved and the dialog is allowed.
                            return sharedPref.getPushActivateDate().flatMap((Function<Long, ObservableSource<Boolean>>) ts -> {
                                //if the value already saved, check also, that enough time is passed
                                if (ts > 0 && ts + activationHours >= System.currentTimeMillis()) {
                                    return Observable.just(false);
                                } else {
                                    // remember the time of this activation request and show the dialog
                                    return sharedPref.putPushActivateDate(System.currentTimeMillis()).flatMap(ignore -> Observable.just(true));
                                }
                            }).flatMap((Function<Boolean, ObservableSource<Boolean>>) canShow -> {
                                if (canShow) {
                                    // Shows the dialog before creating the subject; the answer map
                                    // arrives later through the subject registered under
                                    // PUSH_DIALOG.
                                    showSectionDialogPush(finalProps);

                                    // the dialog posts its result through this subject
                                    Subject<HashMap> pushPublish = PublishSubject.<HashMap>create().toSerialized();
                                    stateService.addPublishSubject(pushPublish, PUSH_DIALOG);

                                    // Hides the dialog, and on a true answer posts a refresh of
                                    // the system settings before passing the answer on.
                                    return pushPublish.map((Function<HashMap, Boolean>) pushResult -> {
                                        bus.post(new HideDialogEvent(PUSH_DIALOG, true, true));

                                        Boolean bool = (Boolean) pushResult.get("result");
                                        if(bool != null && bool){
                                            bus.post(new SystemSettingEvent("refresh()"));
                                        }

                                        return bool;
                                    }).doFinally(() ->
                                            stateService.removePublishSubject(PUSH_DIALOG)
                                    );
                                } else {
                                    return Observable.just(false);
                                }
                            }).toFlowable(BackpressureStrategy.LATEST);
                        }else{
                            // Without the dialog, only a settings refresh is triggered and the
                            // answer is false.
                            bus.post(new SystemSettingEvent("refresh()"));
                            return Flowable.just(false);
                        }
                    }
                // Unknown kinds are logged, leave the switch and return the default false.
                default:
                    Log.w(TAG, "permission type '" + type + "' not implemented !");
            }
        } catch (final Exception | AssertionError e) {
            if (e instanceof ClassCastException) {
                Log.e(TAG, "This context is not an activity! Class: " + activity.getClass());
            } else {
                // Any other exception or AssertionError is logged with its stack trace rather than
                // rethrown.
                Log.e(TAG, "", e);
            }
        }
        return result;
    }

    //------------------------permission dialogs---------------------------

    private void showSectionDialogPush(Map<String, Object> props) {
        // Builds the payload for the shared section dialog with title, text, animation resource,
        // two buttons valued false and true, and tracking for the screen and each button, then
        // posts it as a ShowDialogEvent.
        Map<String, String> yesClickTracking = lazyTrackingService.get().createClickTrackingWithHitName("overlay_activate_push-notifications_yes", "overlay_activate_push-notifications");
        Map<String, String> noClickTracking = lazyTrackingService.get().createClickTrackingWithHitName("overlay_activate_push-notifications_no", "overlay_activate_push-notifications");

        Map<String, Object> componentData = new HashMap<>();
        componentData.put("sectionMacroName", "common publish dialog");

        // Caller props are copied so the caller's map is left unchanged; keys set below replace
        // same-named caller keys, e.g. a caller title gives way to the localized one.
        Map<String, Object> params = props == null ? new HashMap<>() : new HashMap<>(props);
        params.put("resourceName", "push_animation");

        params.put("title", l10NService.getString("ux_activate_push_title_android"));
        params.put("text", l10NService.getString("ux_activate_push_text_android"));

        params.put("androidVertical", "androidVertical");
        params.put("dialogCenter", "dialogCenter");

        params.put("pageTracking", lazyTrackingService.get().createScreenTracking("overlay_activate_push-notifications"));

        Map<String, Object> noButton = new HashMap<>();

        params.put("publisherName", PUSH_DIALOG);
        noButton.put("text", l10NService.getString("ux_activate_push_button_no"));
        noButton.put("value", false);
        params.put("button1", noButton);
        params.put("button1Tracking", noClickTracking);

        Map<String, Object> button = new HashMap<>();
        button.put("text", l10NService.getString("ux_activate_push_button_yes_disabled_android"));
        button.put("value", true);
        params.put("button2", button);
        params.put("button2Tracking", yesClickTracking);

        componentData.put("params", params);

        bus.post(new ShowDialogEvent("sectionDialog", componentData));
    }

    /**
     * Same payload shape as the push dialog, but without caller props and with location texts; its
     * publisherName ties it to GPS_DIALOG.
     */
    private void showSectionDialogGPS() {
        Map<String, String> yesClickTracking = lazyTrackingService.get().createClickTrackingWithHitName("overlay_activate_current-location_yes", "overlay_activate_current-location");
        Map<String, String> noClickTracking = lazyTrackingService.get().createClickTrackingWithHitName("overlay_activate_current-location_no", "overlay_activate_current-location");

        Map<String, Object> componentData = new HashMap<>();
        componentData.put("sectionMacroName", "common publish dialog");

        Map<String, Object> params = new HashMap<>();

        params.put("publisherName", GPS_DIALOG);
        params.put("resourceName", "location");

        params.put("title", l10NService.getString("ux_app_activate_location_title"));
        params.put("text", l10NService.getString("ux_app_activate_location_text"));

        params.put("androidVertical", "androidVertical");
        params.put("dialogCenter", "dialogCenter");

        params.put("pageTracking", lazyTrackingService.get().createScreenTracking("overlay_activate_current-location"));

        Map<String, Object> noButton = new HashMap<>();
        noButton.put("text", l10NService.getString("ux_activate_push_button_no"));
        noButton.put("value", false);
        params.put("button1", noButton);
        params.put("button1Tracking", noClickTracking);

        Map<String, Object> button = new HashMap<>();
        button.put("text", l10NService.getString("ux_activate_push_button_yes"));
        button.put("value", true);
        params.put("button2", button);
        params.put("button2Tracking", yesClickTracking);

        componentData.put("params", params);

        bus.post(new ShowDialogEvent("sectionDialog", componentData));
    }
}
