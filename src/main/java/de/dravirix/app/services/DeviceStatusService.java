/*
 * Runs a repeating timer that, on each tick, builds a map with the current location and posts it
 * to the "deviceStatus" URL, but only while GPS use is on. A successful response can update the
 * state service's update sequence. startTimer either reuses a running subscription or builds a new
 * interval. stopTimer completes a subject that ends the interval through takeUntil. A paused flag
 * drops ticks without stopping the interval, and the constructor must inject all fields before any
 * timer starts.
 */
package de.dravirix.app.services;

import android.content.Context;
import android.location.Location;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.result.ServiceResult;
import de.dravirix.app.utils.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * periodic sending of device positions
 */

public class DeviceStatusService implements TimerInterface {

    public static final String TIMER_NAME = "DeviceStatusTimer";
    private final static String TAG = DeviceStatusService.class.getSimpleName();
    /**
     * 60 * 5 = 300 seconds is the tick period, and also the first delay when the timer is not
     * started for the snapper.
     */
    private final static long TIMER_INTERVAL_IN_SEC = 60 * 5;

    @Inject
    Context appContext;
    @Inject
    ContextService contextService;
    @Inject
    DataLoader dataLoader;
    @Inject
    StateService stateService;
    @Inject
    GpsService gpsService;
    /**
     * Holds the running interval. A null or disposed value means no timer is running.
     */
    private Disposable timerSubscription;
    /**
     * A new subject is created for each run. Completing it ends the interval through takeUntil,
     * which then runs the completion handler.
     */
    private PublishSubject stopSubscription;
    /**
     * While true, the filter drops ticks but the interval keeps counting. Only startTimer clears
     * it.
     */
    private AtomicBoolean paused = new AtomicBoolean(false);

    public DeviceStatusService() {
        // The @Inject fields stay null until this call fills them through the application
        // component.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public void stopTimer() {
        // Null until startTimer has run once. Stopping does not null timerSubscription: the next
        // start finds it disposed and builds a new timer.
        if (stopSubscription != null) {
            stopSubscription.onComplete();
        }
    }

    @Override
    public Disposable startTimer(boolean isForSnapper) {
        if (timerSubscription != null) {
            // A live timer is returned as is after unpausing, so isForSnapper is ignored and the
            // start delay cannot change until the timer has stopped.
            if (!timerSubscription.isDisposed()) {
                if (paused.get()) {
                    paused.set(false);
                }
                return timerSubscription;
            } else {
                timerSubscription = null;
            }
        }
        paused.set(false);
        // A completed PublishSubject would end every new subscriber at once, so reusing the old
        // one would stop the next timer immediately.
        stopSubscription = PublishSubject.create();

        long start; // in seconds
        boolean requestGpsUpdates = false;
        if (isForSnapper) {
            // For the snapper, ticks come at 21, 321, 621 seconds and so on. Otherwise they come
            // at 300, 600 and so on.
            start = 21;
            if (gpsService.isUseGps()) {
                requestGpsUpdates = true;
            }
        } else {
            start = TIMER_INTERVAL_IN_SEC;
        }
        if (requestGpsUpdates) {
            // The chain is subscribed here so that the location check runs and GPS gets started.
            gpsService.checkSettingsAndGetLocation(appContext).doOnNext(it -> {
                Log.d(TAG, "GPS location " + it);
                // GPS is started only when the settings check emits a non-null location. Failures
                // are only logged.
                if (it != null) {
                    gpsService.startGps();
                }
            }).subscribe(it -> {
            }, e -> Log.w(TAG, "GPS location check failed", e));
        }
        // Each unpaused tick fetches the coordinates on a new thread and maps them through
        // doDeviceStatus, which posts as a side effect. The Flowable it returns is never
        // subscribed. When the interval errors or completes, the handlers read timerSubscription
        // at that moment and dispose it.
        timerSubscription = Flowable.interval(start, TIMER_INTERVAL_IN_SEC, TimeUnit.SECONDS)
                .filter(t -> !paused.get())
                .takeUntil(stopSubscription.toFlowable(BackpressureStrategy.BUFFER))
                .subscribeOn(Schedulers.newThread())
                .observeOn(Log.androidMainScheduler())
                .subscribe(it -> getCoordinates().map(this::doDeviceStatus)
                                .subscribeOn(Schedulers.newThread())
                                .doOnNext(aBoolean -> {
                                })
                                .doOnError(this::deviceStatusRequestFailed)
                                .subscribe(aBoolean -> {
                                        }                                                // end subscribe
                                        , e -> {
                                        }),
                        e -> doUnsubscribe(timerSubscription), // onError
                        () -> doUnsubscribe(timerSubscription)
                );
        return timerSubscription;
    }

    // get current location
    private Flowable<Map<String, Object>> getCoordinates() {
        // Emits a single map and then completes. Coordinates are only added when GPS is
        // enabled, permitted and a location exists.
        return Flowable.create(emitter -> {
            // A cancelled subscriber gets nothing: no map and no completion.
            if (emitter.isCancelled()) {
                return;
            }
            Map<String, Object> result = new HashMap<>();
            Boolean sendCurrentLocation = gpsService.isUseGps();
            if (sendCurrentLocation && gpsService.hasPermissions() && gpsService.getCurrentLocation() != null) {
                Location loc = gpsService.getCurrentLocation();
                Double latitude = new Double(loc.getLatitude());
                Double longitude = new Double(loc.getLongitude());
                result.put("latitude", latitude);
                result.put("longitude", longitude);
                result.put("useCurrentLocation", sendCurrentLocation);
            } else {
                // Without permission the flag is false. With permission but no fix it equals the
                // GPS setting. For example, GPS on, permission granted and no location gives
                // {useCurrentLocation: true} with no coordinates.
                result.put("useCurrentLocation", !gpsService.hasPermissions() ? false : sendCurrentLocation);
            }
            emitter.onNext(result);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }


    private Flowable<Object> doDeviceStatus(Object deviceStatusMap) {
        String url = contextService.getUrl("deviceStatus");

        // Turning GPS off here lasts beyond this tick and affects later coordinate maps and the
        // check just below.
        if (!stateService.isCurrentLocation()) {
            gpsService.setUseGps(false);
        }
        if (!gpsService.isUseGps()) {
            // Nothing is posted when GPS is off. The caller gets true right away.
            return Flowable.just(true);
        }
        try {
            // A map of any other type fails this cast, and the outer catch logs it.
            Map<String, Object> deviceData = (HashMap<String, Object>) deviceStatusMap;
            try {
                // The post is subscribed here and its result is dropped. Responses go through
                // deviceStatusRequestOK on the main thread, and errors pass through
                // postDataRequestFailed before the empty error consumer swallows them.
                dataLoader.postDataToServer(url, deviceData) // background worker
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(Log.androidMainScheduler())
                        .doOnError(e -> postDataRequestFailed(e))
                        .map(str -> deviceStatusRequestOK(str))
                        .subscribe(result -> {
                        }, exception -> {
                        });
            } catch (Exception e) {
                Log.w(TAG, "eine exception im dataLoader ", e);
            }
        } catch (Exception e) {
            Log.e(TAG, "DB error", e);
        }
        // Returned once a post has been started, whatever its outcome.
        return Flowable.just(Environment.NULL_OBJ);
    }


    /**
     * Only a DataResponse with a non-null update sequence changes state. Every input, including
     * null, returns an OK result.
     */
    public ServiceResult deviceStatusRequestOK(Object result) {
        if (result instanceof DataResponse) {
            DataResponse device = (DataResponse) result;
            device.getStatus();
            if (device.getUpdateSequence() != null) {
                stateService.defineUpdateSequence(device.getUpdateSequence());
            }
        }
        return new ServiceResult(ServiceResult.CODE_OK, "from deviceStatusRequestOK");
    }


    private void doUnsubscribe(Disposable aSubscription) {
        // Safe to call twice or with null, since it only disposes a live subscription.
        if (aSubscription != null && !aSubscription.isDisposed()) {
            aSubscription.dispose();
        }
    }

    //handle error
    public Throwable deviceStatusRequestFailed(Throwable ex) {
        // Used only as a doOnError hook, which discards the return value, so this has no effect on
        // the stream.
        return ex;
    }

    @Override
    public String getTimerName() {
        return TIMER_NAME;
    }

    // handle errors
    public Throwable postDataRequestFailed(Throwable ex) {
        // Like deviceStatusRequestFailed, the value is discarded by doOnError and the error still
        // reaches the empty consumer.
        return ex;
    }

}
