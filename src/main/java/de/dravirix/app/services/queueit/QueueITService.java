/*
 * Coordinates Queue-it waiting rooms for app URLs whose query carries a URL_TAG parameter naming
 * the room. Each room is a WaitingRoom kept in a name-keyed map and persisted to shared
 * preferences. Requests attach a CallBack to the room through handleWaitingRoom (Rx) or
 * callWaitingRoom (plain callback). handleWaitingRoomState then either resolves them from the
 * stored state or, for a CREATED room, starts the SDK engine on the active activity's UI thread.
 * Engine listener events set the room's state and token, then hand the result to every attached
 * callback, or park the callbacks in callBackWorkList until executeActionsAndCallbacks runs when
 * no usable activity exists.
 */
package de.dravirix.app.services.queueit;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.queue_it.androidsdk.QueueDisabledInfo;
import com.queue_it.androidsdk.QueueITEngine;
import com.queue_it.androidsdk.QueueITWaitingRoomProvider;
import com.queue_it.androidsdk.QueueITWaitingRoomProviderListener;
import com.queue_it.androidsdk.QueueItEngineOptions;
import com.queue_it.androidsdk.QueueListener;
import com.queue_it.androidsdk.QueuePassedInfo;
import com.queue_it.androidsdk.QueueTryPassResult;

import dagger.Lazy;

import de.dravirix.app.R;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ShowLoadingIndicatorEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.UserAgentInterceptor;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.ReplaySubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;

@Singleton
public class QueueITService {

    /**
     * Log tag used for every log line and Crashlytics entry written here.
     */
    private static final String TAG = "QueueITService";

    private static final long LIVE_TIME_MILLIS_MAX_4_WAITING_ROOM = 300000; // 5 * 1000 * 60 = 5min

    /**
     * Query parameter whose value is the waiting room name; it is passed to the engine as its
     * event or alias id.
     */
    public static final String URL_TAG = "QITWR";
    /**
     * Query parameter that carries the room token; checkAndAddQueueItParam puts it on outgoing
     * URLs with the stored token.
     */
    public static final String QUEUEIT_TOKEN_PARAM = "queueittoken";

    private final boolean DEBUG_QUEUEIT = false;

    @Inject
    RxBus bus;
    @Inject
    Context applicationContext;
    @Inject
    Lazy<QueueItContinuesWaitingRoomService> lazyQueueItContinuesWaitingRoomService;

    @Inject
    ContextService contextService;
    @Inject
    L10NService l10NService;
    @Inject
    SharedPreferencesService sharedPreferencesService;

    /**
     * Activity that hosts the engine's UI; set from outside through setActiveActivity and checked
     * by hasActiveActivty before any callback runs directly.
     */
    private Activity activeActivity;

    /**
     * One flag shared by all rooms; it is true after the engine's web view was closed, and
     * executeCallBack reads it to choose UserCancel over Unknown.
     */
    private boolean backPressedOrClosed;

    /**
     * Key path under which the persistable rooms are stored as a name-to-map map.
     */
    private final List<Object> queueITSharedMapKeyPath = Arrays.asList("waitingRooms");
    /**
     * Rooms keyed by the URL_TAG value; a concurrent map because listener and timer code update it
     * on other threads.
     */
    private Map<String, WaitingRoom> waitingRooms = new ConcurrentHashMap<>();
    /**
     * Callbacks parked with their result while no usable activity exists; iterating it requires
     * holding its own lock.
     */
    private List<CallBack> callBackWorkList = Collections.synchronizedList(new ArrayList<CallBack>());

    /**
     * Injects dependencies first, since loadWaitingRoomFromSharedPref needs
     * sharedPreferencesService; restoring is skipped when not running on Android.
     */
    @Inject
    public QueueITService() {
        Injector.INSTANCE.getApplicationComponent()
                .inject(this);
        if (Log.isRunningOnAndroid()) {
            loadWaitingRoomFromSharedPref();
        }
    }

    /**
     * Drops all rooms and parked callbacks without notifying them, then persists the now empty
     * map.
     */
    public void clearWaitingRooms() {
        waitingRooms.clear();
        callBackWorkList.clear();
        persistWaitingRooms();
    }

    /**
     * after Dom Session expire clear the token and start WaitingRoom process once more
     */
    public boolean clearWaitingRoom(String url) {
        // With a room name, only the error count of the matching room grows and its state is kept.
        // A URL without URL_TAG empties the whole map instead. The result tells the caller which
        // of the two happened.
        String _waitingRoomName = getWaitingRoomName(url);
        if (StringUtil.isNotEmpty(_waitingRoomName)) {
            WaitingRoom info = waitingRooms.get(_waitingRoomName);
            if (info != null) {
                info.inCreaseError();
            }
            persistWaitingRooms();
            return true;
        } else {
            Log.w(TAG, "The url has no waiting room invalidate all");
            waitingRooms.clear();
            persistWaitingRooms();
            return false;
        }
    }

    /**
     * True only when the URL names a known room whose state is DISABLED; a missing tag or unknown
     * room gives false.
     */
    public boolean isDisabled(String url) {
        String _waitingRoomName = getWaitingRoomName(url);
        if (StringUtil.isNotEmpty(_waitingRoomName)) {
            WaitingRoom info = waitingRooms.get(_waitingRoomName);
            if (info != null && WaitingRoomState.DISABLED.equals(info.getWaitingRoomState())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delegates to the room's own redirect limit; URLs without a tag or with an unknown room never
     * count as at the limit.
     */
    public boolean isMaxRedirect(String url) {
        String _waitingRoomName = getWaitingRoomName(url);
        if (StringUtil.isNotEmpty(_waitingRoomName)) {
            WaitingRoom info = waitingRooms.get(_waitingRoomName);
            if (info != null) {
                return info.isMaxRedirect();
            }
        }
        return false;
    }

    /**
     * Returns the URL_TAG query value, or null for empty or non-http input; parse failures are
     * logged and also give null.
     */
    public String getWaitingRoomName(String url) {
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        Uri uri = null;
        try {
            if (url != null && url.startsWith("http")) {
                uri = Uri.parse(url);
                if (uri != null) {
                    return uri.getQueryParameter(URL_TAG);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Log.Type.QueueIt, "Parse url :" + url, e);
        }
        return null;
    }

    /**
     * @param url (not null)
     * @return True : got a usable token, or did not need a waiting room
     */
    public boolean hasValidWaitingRoomOrDidNotNeedOne(String url) {
        // Three outcomes are true: no tag, a room that is isInvalid() and PASSED, or a DISABLED
        // room. A room that is unknown, CREATED, WAIT or ERROR gives false.
        String _waitingRoomName = getWaitingRoomName(url);
        if (StringUtil.isEmpty(_waitingRoomName)) {
            // we do NOT need a waiting room?
            return true;
        }
        WaitingRoom info = waitingRooms.get(_waitingRoomName);
        if (info == null) {
            // we need a waiting room but have no information for one
            return false;
        }
        if (info.isInvalid() && WaitingRoomState.PASSED.equals(info.getWaitingRoomState())) {
            return true;
        }
        // we trust Queue-it there is no need for a filter if the waiting room is disabled
        if (WaitingRoomState.DISABLED.equals(info.getWaitingRoomState())) {
            return true;
        }
        // WaitingRoomState.CREATED - WaitingRoomState.WAIT - WaitingRoomState.ERROR
        return false;
    }

    /**
     * waits until a QueueIt check is has be done and returns the QueueItResultEnum the the caller
     *
     * @param url      with or without Waiting Room TAG :
     *                 TAG {@link URL_TAG} identifies a Event with waiting room functionality
     * @param callBack return always on MAIN Thread
     */
    public void callWaitingRoom(String url, QueueItResultCallbackInterface callBack) throws QueueItException {
        // Callback variant of handleWaitingRoom. Without a URL_TAG value nothing is registered and
        // callBack is not called.
        WaitingRoom waitingRoom = null;
        String _waitingRoomName = getWaitingRoomName(url);
        if (StringUtil.isNotEmpty(_waitingRoomName)) {
            waitingRoom = waitingRooms.get(_waitingRoomName);
            // A room already working within its time to live is reused, so only one engine runs
            // per room.
            if (waitingRoom != null && waitingRoom.isWaitingOrCreatedAndTimeToLiveIsValid()) {
                // is allready running clean up old one's
                List<CallBack> cbList = Collections.synchronizedList(new ArrayList<CallBack>());
                cbList.addAll(waitingRoom.getWorkList());
                for (CallBack oldCb : cbList) {
                    // An earlier callback for the same URL is removed from every room and failed
                    // with DuplicateUrl, so each URL has at most one pending callback. This
                    // happens only while an activity is usable.
                    if (oldCb.getUrl()
                            .equals(url) && hasActiveActivty()) {
                        removeCallBackFromWaitingRooms(oldCb);
                        executeCallBackWithError(oldCb, new QueueItException("duplicate cancel first call", QueueItException.ErrorType.DuplicateUrl, url));
                    }
                }
            }
            else {
                waitingRoom = getOrCreateWaitingRoom(_waitingRoomName);
            }
            // A WAIT room ignores the state call, so the new callback simply waits for the
            // engine's result; other states resolve it at once.
            waitingRoom.addWorker(new CallBack(null, url, callBack));
            handleWaitingRoomState(waitingRoom, null);
        }
    }

    /**
     * @param url  with or without Waiting Room TAG :
     *             TAG {@link URL_TAG} identifies a Event with waiting room functionality
     * @return always on MAIN Thread: A URL with the valid queueit param {@link QUEUEIT_TOKEN_PARAM}
     */
    public Flowable<String> handleWaitingRoom(String url) {

        // Each branch returns a Flowable that ends in the URL to load, with the room token added
        // when one is known.
        WaitingRoom waitingRoom = null;
        String _waitingRoomName = getWaitingRoomName(url);
        if (StringUtil.isEmpty(_waitingRoomName)) {
            // No Waiting Room
            return Flowable.just(url);
        }

        waitingRoom = waitingRooms.get(_waitingRoomName);
        // Joins a running room without touching its state; the ReplaySubject keeps the answer for
        // a subscriber that comes late.
        if (waitingRoom != null && waitingRoom.isWaitingOrCreatedAndTimeToLiveIsValid()) {
            // is allready running attache to this
            final Subject<String> emitterSubject = ReplaySubject.<String>create().toSerialized();
            Flowable<String> newFlowable = emitterSubject.toFlowable(BackpressureStrategy.LATEST);
            waitingRoom.addWorker(new CallBack(emitterSubject, url));
            return newFlowable;
        }
        // if the Waiting Room is DISABLED we trust QueueIt there is no need for a filter
        if (waitingRoom != null && WaitingRoomState.DISABLED.equals(waitingRoom.getWaitingRoomState())) {
            // is allready running
            return Flowable.just(checkAndAddQueueItParam(url));
        }

        // if the Waiting Room is Invalid we trust QueueIt there is no need for a filter
        if (waitingRoom != null && waitingRoom.isInvalid()) {
            if (WaitingRoomState.PASSED.equals(waitingRoom.getWaitingRoomState())) {
                // is allready running
                return Flowable.just(checkAndAddQueueItParam(url));
            }
            // Emits the URL with any token once and does not complete, and emits nothing when
            // already cancelled on subscribe.
            return Flowable.create(emitter -> {
                if (emitter.isCancelled())
                    return;
                emitter.onNext(checkAndAddQueueItParam(url));

            }, BackpressureStrategy.BUFFER);
        }

        // The subject replays its answer: the engine may answer before the caller's chain has
        // subscribed (SectionLoader subscribes only after its cache lookup on another thread).
        final Subject<String> emitterSubject = ReplaySubject.<String>create().toSerialized();
        Flowable<String> newFlowable = emitterSubject.toFlowable(BackpressureStrategy.LATEST);
        // CallBack with an emitter subject: executeCallBack pushes the URL into it and completes
        // it.
        CallBack cb = new CallBack(emitterSubject, url);
        // start fresh
        waitingRoom = getOrCreateWaitingRoom(_waitingRoomName);
        // The callback is attached before the state is handled, because a CREATED room that fails
        // at once reports the error only to callbacks already in its work list.
        waitingRoom.addWorker(cb);
        // Example: a fresh room is CREATED, so this moves it to WAIT and starts the engine, and
        // newFlowable emits when the listener reports back.
        handleWaitingRoomState(waitingRoom, null);
        return newFlowable;
    }

    /**
     * @param waitingRoom valid | not null
     */
    private void handleWaitingRoomState(WaitingRoom waitingRoom, FlowableEmitter<Section> emitter) {
        // Maps the stored state to a result for the attached callbacks; only CREATED starts new
        // work.
        switch (waitingRoom.getWaitingRoomState()) {
            case ERROR:
                continueWithWaitingRoomWork(waitingRoom, QueueItResultEnum.Error);
                // The error is delivered to the callbacks before the room is removed, so the next
                // request finds no room and builds a fresh one.
                if (waitingRooms.containsKey(waitingRoom.getWaitingRoomName())) {
                    // QueueIt has a problem, invalidate the actual wainting room
                    removeWaitingRoom(waitingRoom.getWaitingRoomName());
                }
                break;

            // An engine is already running and its listener will notify the callbacks, so nothing
            // is done here.
            case WAIT:
                break;
            case PASSED:
                continueWithWaitingRoomWork(waitingRoom, QueueItResultEnum.OK);
                break;
            case DISABLED:
                /**
                 * @note from docu
                 * OnQueueDisabled
                 * When the queue has not been enabled for the event or date-time combination, the onQueueDisabledmethod will be called.
                 * The customer and url parameters help to provide additional information to enable debugging as to why the queue was not enabled
                 * for the event (might be pre-event due to a configuration or an invalid eventID)
                 */
                continueWithWaitingRoomWork(waitingRoom, QueueItResultEnum.Disabled);
                break;
            case CREATED:
                // The state is set to WAIT before the engine starts, so calls that come in
                // meanwhile join this room instead of starting a second engine.
                waitingRoom.setWaitingRoomState(WaitingRoomState.WAIT);
                // set a basis TTL
                setWaitingRoomLiveTime(waitingRoom);
                // Errors thrown while the engine is set up turn the room to ERROR and report Error
                // to the waiting callbacks at once.
                try {
                    createQueueITEngine(waitingRoom);
                } catch (Exception e) {
                    Log.e(TAG, Log.Type.QueueIt, "createQueueITEngine " + waitingRoom, e);
                    waitingRoom.setWaitingRoomState(WaitingRoomState.ERROR);
                    continueWithWaitingRoomWork(waitingRoom, QueueItResultEnum.Error);
                }
                break;
            // The only place the emitter parameter is used: it is completed for any state not
            // listed above.
            default:
                if (emitter != null) {
                    emitter.onComplete();
                }
        }
    }

    /**
     * An existing room for which isInvalid() is false is dropped and replaced by a new CREATED
     * one. A room for which it is true is returned as it is, with its state and token.
     */
    private WaitingRoom getOrCreateWaitingRoom(String waitingRoomName) {
        WaitingRoom waitingRoom = waitingRooms.get(waitingRoomName);
        // Removing the room also persists, so the stored data matches the map before the new room
        // is added.
        if (waitingRoom != null && !waitingRoom.isInvalid()) {
            removeWaitingRoom(waitingRoom.getWaitingRoomName());
            waitingRoom = null;
        }
        if (waitingRoom == null) {
            waitingRoom = new WaitingRoom(WaitingRoomState.CREATED, waitingRoomName);
            // the RoomWorker knows about TimeToLive
            setWaitingRoomLiveTime(waitingRoom);
            addWaitingRoom(waitingRoom);
        }
        return waitingRoom;
    }

    /**
     * @note QueueIt liveTime comes in sec. into the token, we have to make a basic time to live which is
     * applicable for SharedPreferencesService, needs a very basic liveTime,
     * @note in the persist data TimeToLive comes from App not from token
     * => Log.Level.Warning  if no liveTime information is available
     */
    private void setWaitingRoomLiveTime(WaitingRoom waitingRoom) {
        // Example: a validity of 120 s gives now plus 120000 ms; without a value the 300000 ms
        // local default is used and a warning is logged.
        Long liveTimeS = contextService.getTokenValiditySec();
        long _liveTimeMillis;
        if (liveTimeS != null) {
            _liveTimeMillis = liveTimeS * 1000;
        } else {
            _liveTimeMillis = LIVE_TIME_MILLIS_MAX_4_WAITING_ROOM;
            Log.w(TAG, " WaitingRoom liveTime form LOCAL " + _liveTimeMillis);
        }
        // Time to live is an absolute wall-clock time, which can be kept in the persisted data and
        // compared after a restart.
        waitingRoom.setTimeToLiveInMillis(System.currentTimeMillis() + _liveTimeMillis);
    }

    /**
     * ATTENTION a {@link WaitingRoom} has registered {@link CallBack} s, in call back position
     * is no way now where the finished Action goes
     */
    public void removeWaitingRoom(String message) {
        // The parameter is the room name. The map is persisted even when the name is empty and
        // nothing was removed.
        if (StringUtil.isNotEmpty(message)) {
            waitingRooms.remove(message);
        }
        persistWaitingRooms();
    }

    private void addWaitingRoom(WaitingRoom waitingRoom) {
        waitingRooms.put(waitingRoom.getWaitingRoomName(), waitingRoom);
    }

    /**
     * Only rooms for which isInvalid() is true are written, and they replace everything stored
     * before under the same key path.
     */
    private void persistWaitingRooms() {
        Map<String, Map<String, Object>> wrPersist = new HashMap<>();
        for (String key : waitingRooms.keySet()) {
            WaitingRoom waitingRoom = waitingRooms.get(key);
            if (waitingRoom != null && waitingRoom.isInvalid()) {
                wrPersist.put(waitingRoom.getWaitingRoomName(), waitingRoom.waitingRoomAsMap());
            }
        }
        // The write runs on the io scheduler and returns before it completes; a failure is only
        // logged and the in-memory map stays as it is.
        sharedPreferencesService.putPersistData(queueITSharedMapKeyPath, wrPersist)
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .subscribe(standard -> {
                        },
                        e -> Log.e(TAG, Log.Type.QueueIt, "Can't persist waitingRooms", e));
    }

    /**
     * Restores rooms written by persistWaitingRooms, asynchronously, so the map can still be empty
     * right after construction.
     */
    @SuppressWarnings("unchecked")
    private void loadWaitingRoomFromSharedPref() {
        try {
            sharedPreferencesService.getPersistData(queueITSharedMapKeyPath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Log.androidMainScheduler())
                    .subscribe(mapObjectStandard -> {
                        // The stored value is cast without checking its entries; a wrong shape
                        // fails inside this subscriber and ends in the error handler.
                        if (mapObjectStandard != null && Environment.isNotNull(mapObjectStandard)) {
                            Map<String, Map<String, Object>> wrPersist = (Map<String, Map<String, Object>>) mapObjectStandard;
                            if (!wrPersist.isEmpty()) {
                                for (String mapKey : wrPersist.keySet()) {
                                    WaitingRoom waitingRoom = WaitingRoom.waitingRoomFromMap(wrPersist.get(mapKey));
                                    // remove expired tokens
                                    if (waitingRoom.isInvalid()) {
                                        addWaitingRoom(waitingRoom);
                                    }
                                }
                                // The stored count is compared with the current map size; a
                                // difference means entries were dropped, and only then is the
                                // trimmed map written back.
                                if (wrPersist.size() != waitingRooms.size()) {
                                    // save again now without expired tokens
                                    persistWaitingRooms();
                                }
                            }
                        }
                    }, e -> Log.e(TAG, Log.Type.QueueIt, "--> loadWaitingRoomFromSharedPref", e));
        } catch (Exception e) {
            Log.e(TAG, Log.Type.QueueIt, "load shared preferences", e);
        }
    }

    /**
     * Starts the QueueIT engine for the waiting room on the UI thread of the active activity,
     * using the CdnSubCustomerId as QueueIT customer id.
     */
    private void createQueueITEngine(final WaitingRoom waitingRoom) {

        // A missing customer id is logged and reported to Crashlytics, but the engine is still
        // created with the empty value.
        if (StringUtil.isEmpty(contextService.getCdnSubCustomerId())) {
            String plzCheckConfig = "Configuration error no QueueIT customerID " + waitingRoom;
            Log.e(TAG, Log.Type.QueueIt, plzCheckConfig);
            logException2Crashlytics(new Throwable(plzCheckConfig));
        }

        String customerId = contextService.getCdnSubCustomerId();
        String eventOrAliasId = waitingRoom.getWaitingRoomName();
        String language = getLanguage();

        // The engine needs an activity to show its view; without a usable one the room goes to
        // ERROR and its callbacks get Error at once.
        if (!hasActiveActivty()) {
            Log.e(TAG, Log.Type.QueueIt, "createQueueITEngine : no active activity " + waitingRoom);
            waitingRoom.setWaitingRoomState(WaitingRoomState.ERROR);
            continueWithWaitingRoomWork(waitingRoom, QueueItResultEnum.Error);
            return;
        }

        String targetUrl = contextService.getQueueItWaitingRoomDomain();
        String layoutName = contextService.getQueueItPathPrefix();
        // The shared flag is reset for each engine run, so an earlier close does not turn a later
        // error into UserCancel.
        backPressedOrClosed = false;


        // The engine is created and run on the activity's UI thread, so the listener methods below
        // change room state after this method has already returned.
        activeActivity.runOnUiThread(() -> {
            try {
                QueueITEngine qe =
                        new QueueITEngine(activeActivity,
                                customerId,
                                eventOrAliasId,
                                null,
                                language,
                                targetUrl,
                                layoutName,
                                new QueueListener() {
                                    @Override
                                    public void onQueuePassed(QueuePassedInfo queuePassedInfo) {
                                        // A token and a renewed time to live come first, then the
                                        // persist, so a restart can reuse the pass; the callbacks
                                        // run last.
                                        waitingRoom.setWaitingRoomState(WaitingRoomState.PASSED);
                                        waitingRoom.setToken(queuePassedInfo.getQueueItToken());
                                        // renew TTL
                                        setWaitingRoomLiveTime(waitingRoom);
                                        persistWaitingRooms();
                                        continueWithWaitingRoomWork(waitingRoom, QueueItResultEnum.OK);
                                    }

                                    @Override
                                    public void onQueueViewWillOpen() {

                                    }

                                    @Override
                                    public void onQueueDisabled(QueueDisabledInfo queueDisabledInfo) {
                                        Log.e(TAG, Log.Type.QueueIt, " onQueueDisabled  queueItToken :" + queueDisabledInfo.getQueueItToken());
                                        logException2Crashlytics(new Throwable("QueueDisabled : " + waitingRoom + ", is unavailable."));
                                        waitingRoom.setWaitingRoomState(WaitingRoomState.DISABLED);
                                        waitingRoom.setToken(queueDisabledInfo.getQueueItToken());
                                        // renew TTL we can reuse this for a certain time
                                        setWaitingRoomLiveTime(waitingRoom);

                                        // The Disabled result reaches the callbacks after a 500 ms
                                        // delay on the main thread; the room is not persisted in
                                        // this path.
                                        Flowable.timer(500L, TimeUnit.MILLISECONDS)
                                                .observeOn(Log.androidMainScheduler())
                                                .subscribe(aLong -> {
                                                            continueWithWaitingRoomWork(waitingRoom, QueueItResultEnum.Disabled);
                                                        },
                                                        e -> Log.e(TAG, Log.Type.QueueIt, "onQueueDisabled retry", e));
                                    }

                                    @Override
                                    public void onUserExited() {
                                    }

                                    @Override
                                    public void onQueueItUnavailable() {
                                        String parameters4Log = "QueueIT: onQueueItUnavailable : " + waitingRoom + ", is unavailable.";
                                        Log.e(TAG, Log.Type.QueueIt, parameters4Log);
                                        logException2Crashlytics(new Throwable(parameters4Log));

                                        // The token is cleared, so checkAndAddQueueItParam adds
                                        // nothing for this room afterwards.
                                        waitingRoom.setToken("");
                                        backPressedOrClosed = false;
                                        waitingRoom.setWaitingRoomState(WaitingRoomState.ERROR);
                                        continueWithWaitingRoomWork(waitingRoom, QueueItResultEnum.Error);
                                    }

                                    @Override
                                    public void onError(com.queue_it.androidsdk.Error error, String s) {
                                        String parameters4Log = "QueueIT: onError : " + error+ ", msg : "+ s +", " + waitingRoom;
                                        Log.e(TAG, Log.Type.QueueIt, parameters4Log);
                                        logException2Crashlytics(new Throwable(parameters4Log));

                                        // Each SDK error adds to the room's error count, the same
                                        // count clearWaitingRoom raises.
                                        waitingRoom.inCreaseError();
                                        backPressedOrClosed = false;
                                        // For INVALID_RESPONSE the callbacks wait 10 s and then
                                        // get OK with an empty token, so the URL loads without a
                                        // queue token. Any other error gives ERROR at once.
                                        if (com.queue_it.androidsdk.Error.INVALID_RESPONSE.equals(error)) {
                                            // the URL is fine the QueueIT Config has some problems
                                            // in the mean time we continue with their servers
                                            Flowable.timer(10, TimeUnit.SECONDS)
                                                    .observeOn(Log.androidMainScheduler())
                                                    .subscribe(aLong -> {
                                                                waitingRoom.setToken("");
                                                                waitingRoom.setWaitingRoomState(WaitingRoomState.PASSED);
                                                                continueWithWaitingRoomWork(waitingRoom, QueueItResultEnum.OK);
                                                            },
                                                            e -> Log.e(TAG, Log.Type.QueueIt, "onQueueDisabled", e));
                                        } else {
                                            waitingRoom.setWaitingRoomState(WaitingRoomState.ERROR);
                                            continueWithWaitingRoomWork(waitingRoom, QueueItResultEnum.Error);
                                        }
                                    }

                                    @Override
                                    public void onWebViewClosed() {
                                        // Setting the flag before the callbacks run lets
                                        // executeCallBack fail subscriber callbacks with
                                        // UserCancel instead of Unknown.
                                        backPressedOrClosed = true;
                                        waitingRoom.setWaitingRoomState(WaitingRoomState.ERROR);
                                        continueWithWaitingRoomWork(waitingRoom, QueueItResultEnum.Error);
                                    }
                                },
                                getQueueItEngineOptions());

                // Failures thrown here or while building the engine land in the catch below, which
                // turns the room to ERROR.
                qe.run(activeActivity);

            } catch (Exception e) {
                Log.e(TAG, Log.Type.QueueIt, "run QueueIT " + waitingRoom, e);
                backPressedOrClosed = false;
                waitingRoom.setWaitingRoomState(WaitingRoomState.ERROR);
                continueWithWaitingRoomWork(waitingRoom, QueueItResultEnum.Error);
            }

        });
    }

    /**
     * Default engine options with the user agent from UserAgentInterceptor, so requests from the
     * engine carry the app's own agent string.
     */
    private QueueItEngineOptions getQueueItEngineOptions() {
        QueueItEngineOptions queueItEngineOptions = QueueItEngineOptions.getDefault();
        queueItEngineOptions.setSdkUserAgent(UserAgentInterceptor.userAgent);
        return queueItEngineOptions;
    }

    /**
     * Builds the language tag for the engine from the app language. The first two letters pick a
     * fixed country for five languages and the app_country resource otherwise.
     */
    private String getLanguage() {
        String language = this.l10NService.appLanguage;
        // An empty or one-character language gives en-GB.
        if (StringUtil.isEmpty(language) || language.length() < 2) {
            language = "en-GB";
        } else {
            // is query param in QueueIT
            String country = applicationContext.getString(R.string.app_country);
            // Example: en-US gives en-GB and de gives de-DE, while a language not listed keeps
            // app_country, such as pt plus that country code.
            String ll = language.substring(0, 2);
            switch (ll) {
                case "de":
                    country = "DE";
                    break;
                case "fr":
                    country = "FR";
                    break;
                case "it":
                    country = "IT";
                    break;
                case "es":
                    country = "ES";
                    break;
                case "en":
                    country = "GB";
                    break;
            }
            language = ll + "-" + country;
        }
        return language;
    }

    /**
     * call all registered CallBacks for this Waiting Room
     *
     * @param waitingRoom is the QueueIt Waiting Room for a {@link URL_TAG} Waiting Room
     */
    private void continueWithWaitingRoomWork(WaitingRoom waitingRoom, QueueItResultEnum qire) {
        // Works on a copy of the work list, so the list can change while callbacks run.
        try {
            List<CallBack> cbList = Collections.synchronizedList(new ArrayList<CallBack>());
            cbList.addAll(waitingRoom.getWorkList());

            if (cbList.size() > 0) {
                // With an activity each callback is removed from every room before it runs, so a
                // callback that starts a new request cannot be hit twice.
                if (hasActiveActivty()) {
                    for (CallBack cb : cbList) {
                        // extra Method for Recursive call
                        removeCallBackFromWaitingRooms(cb);
                        executeCallBack(cb, qire);
                    }
                    cbList.clear();
                } else {
                    // Without an activity each callback keeps its result and is parked; it also
                    // stays in the room's work list until executeActionsAndCallbacks removes it.
                    synchronized (callBackWorkList) {
                        // wait for activty
                        for (CallBack cb : cbList) {
                            cb.setQueueItResult(qire);
                            callBackWorkList.add(cb);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Log.Type.QueueIt, "passAllSubscriber " + waitingRoom, e);
        }
    }

    /**
     * Fails whichever single target the callback holds, checked in the order subject, subscriber,
     * plain callback.
     */
    private void executeCallBackWithError(CallBack cb, QueueItException qItException) {
        if (cb.getEmitterSubject() != null) {
            cb.getEmitterSubject()
                    .onError(qItException);
            cb.getEmitterSubject()
                    .onComplete();
        } else if (cb.getSubscriber() != null) {
            cb.getSubscriber()
                    .onError(qItException);
            cb.getSubscriber()
                    .onComplete();
        } else if (cb.getCallBack() != null) {
            // if there is no app Activity there is only one way to get things finish in UI
            backPressedOrClosed = true;
            // A plain callback gets OK, not an error; the flag is raised only for this call, so
            // the callee can tell a cancel apart by reading isBackPressedOrClosed.
            cb.getCallBack()
                    .execute(QueueItResultEnum.OK);
            backPressedOrClosed = false;
        }
    }

    /**
     * Delivers one result to the callback's target; exceptions thrown by the target are logged and
     * not passed on.
     */
    private void executeCallBack(CallBack cb, QueueItResultEnum qire) {
        try {

            // On Error a subject gets the unchanged URL and completes, so the load runs and the
            // HTTP layer reports the failure.
            if (QueueItResultEnum.Error.equals(qire)) {
                if (cb.getEmitterSubject() != null) {
                    // let the HTTP Client fire the error
                    cb.getEmitterSubject()
                            .onNext(cb.getUrl());
                    cb.getEmitterSubject()
                            .onComplete();
                } else if (cb.getSubscriber() != null) {
                    // Subscriber callbacks fail with UserCancel when the engine view was closed,
                    // and with Unknown otherwise.
                    if (backPressedOrClosed) {
                        executeCallBackWithError(cb, new QueueItException("executeCallBack", QueueItException.ErrorType.UserCancel, cb.getUrl()));
                    } else {
                        executeCallBackWithError(cb, new QueueItException("executeCallBack", QueueItException.ErrorType.Unknown, cb.getUrl()));
                    }
                } else if (cb.getCallBack() != null) {
                    cb.getCallBack()
                            .execute(qire);
                }
            } else {// qire can be OK or Disabled both means we got a token
                if (cb.getEmitterSubject() != null) {
                    String url = checkAndAddQueueItParam(cb.getUrl());
                    // For OK or Disabled a loading indicator is shown first, then the URL with the
                    // token is emitted.
                    bus.post(new ShowLoadingIndicatorEvent());
                    cb.getEmitterSubject()
                            .onNext(url);
                    // we only have to SIGNAL that we are working
                    cb.getEmitterSubject()
                            .onComplete();
                } else if (cb.getSubscriber() != null) {
                    cb.getSubscriber()
                            .onComplete();
                } else if (cb.getCallBack() != null) {
                    cb.getCallBack()
                            .execute(qire);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Log.Type.QueueIt, "complete work", e);
        }
    }

    /**
     * Execute the backed up CallBacks
     */
    public void executeActionsAndCallbacks() {
        // Replays parked callbacks with the result stored at parking time; it must be called once
        // an activity is usable again, since nothing else drains the list.
        if (callBackWorkList.size() > 0) {
            synchronized (callBackWorkList) {
                for (CallBack _cb : callBackWorkList) {
                    try {
                        removeCallBackFromWaitingRooms(_cb);
                        QueueItResultEnum qire = _cb.getQueueItResult();
                        executeCallBack(_cb, qire);
                    } catch (Exception e) {
                        Log.e(TAG, Log.Type.QueueIt, "complete work", e);
                    }
                }
            }
        }
        // Cleared after the loop, so each parked callback runs once.
        callBackWorkList.clear();
    }

    /**
     * a {@link CallBack} can be attached to more then one {@link WaitingRoom},
     * we clean up for recursive calls
     *
     * @param cb CallBack
     */
    void removeCallBackFromWaitingRooms(CallBack cb) {
        // Removes the callback from the work list of every room; a failure is logged and stops the
        // loop over the remaining rooms.
        try {
            for (String key : waitingRooms.keySet()) {
                WaitingRoom wr = waitingRooms.get(key);
                wr.removeFromWorkList(cb);
            }
        } catch (Exception e) {
            Log.e(TAG, Log.Type.QueueIt, "removeCallback ", e);
        }
    }

    /**
     * In cases we wait for Internal App action
     *
     * @return Flowable
     */
    private Flowable<Section> createEmptyFlowable() {
        // Emits nothing and completes at once unless already cancelled.
        return Flowable.create(emitter -> {
            if (emitter.isCancelled())
                return;
            // cancel in case of dispose
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * @param activity activity
     * @param s        Classname
     */
    public void setActiveActivity(Activity activity, String s) {
        // Only the activity is stored; the class name argument is not used.
        activeActivity = activity;
    }

    private boolean hasActiveActivty() {
        // An activity that is finishing or destroyed counts as absent, so callbacks are parked
        // rather than run against it.
        return activeActivity != null && !activeActivity.isDestroyed() && !activeActivity.isFinishing();
    }

    /**
     * The token is added only for a known room with a non-empty token; otherwise the URL comes
     * back unchanged.
     */
    public String checkAndAddQueueItParam(String url) {
        if (!StringUtil.isEmpty(url)) {
            String _waitingRoomName = getWaitingRoomName(url);
            if (StringUtil.isNotEmpty(_waitingRoomName)) {
                WaitingRoom info = waitingRooms.get(_waitingRoomName);
                if (info != null) {
                    if (StringUtil.isNotEmpty(info.getToken())) {
                        // normalize
                        url = removeTokenFromUrl(url);
                        url += '&' + QUEUEIT_TOKEN_PARAM + '=' + info.getToken();
                    }
                }
            }
        }
        return url;
    }

    /**
     * normalize, in Android Webview we do not allow multiple parameter
     */
    public String removeTokenFromUrl(String url) {
        // Empty input returns this fixed prefix with the input appended; any other input is parsed
        // with OkHttp.
        String defUrl = "http://wrongUrl?" + url;
        if (StringUtil.isEmpty(url)) {
            return defUrl;
        } else {
            // All queueittoken values are removed, so the later append leaves exactly one.
            HttpUrl httpUrl = HttpUrl.parse(url);
            defUrl = httpUrl.newBuilder().removeAllQueryParameters(QUEUEIT_TOKEN_PARAM).toString();
            return defUrl;
        }
    }

    /**
     * Removes every URL_TAG parameter from the URL; empty input comes back as it is.
     */
    public String removeWaitingRoomNameParam(String url) {
        if (StringUtil.isEmpty(url)) {
            return url;
        } else {
            HttpUrl httpUrl = HttpUrl.parse(url);
            return httpUrl.newBuilder().removeAllQueryParameters(URL_TAG).toString();
        }
    }

    /**
     * @param url is the URL with {@link URL_TAG}
     */
    public void increaseRedirect(String url) {
        // Raises the redirect count of the room named in the URL, which isMaxRedirect and
        // getRedirectWaitTime then read; URLs without a known room are ignored.
        if (!StringUtil.isEmpty(url)) {
            String _waitingRoomName = getWaitingRoomName(url);
            if (StringUtil.isNotEmpty(_waitingRoomName)) {
                WaitingRoom info = waitingRooms.get(_waitingRoomName);
                if (info != null) {
                    info.inCreaseRedirect();
                }
            }
        }
    }

    /**
     * @param url is the URL with {@link URL_TAG}
     * @return the Redirect wait time
     */
    public int getRedirectWaitTime(String url) {
        // An empty URL gives 3, while a URL with no tag or an unknown room gives 4; a known room
        // supplies its own value.
        if (StringUtil.isEmpty(url)) {
            return 3;
        }
        String _waitingRoomName = getWaitingRoomName(url);
        if (StringUtil.isNotEmpty(_waitingRoomName)) {
            WaitingRoom info = waitingRooms.get(_waitingRoomName);
            if (info != null) {
                return info.getRedirectWaitTime();
            }
        }
        return 4;
    }

    /**
     * Reads the flag shared by all rooms, set by onWebViewClosed and briefly by
     * executeCallBackWithError.
     */
    public boolean isBackPressedOrClosed() {
        return backPressedOrClosed;
    }


    /**
     * Sends the throwable to Crashlytics, or logs it locally when no Crashlytics instance is
     * available.
     */
    private void logException2Crashlytics(Throwable throwable) {
        CrashlyticsUtils crashlytics = CrashlyticsUtils.getInstance(applicationContext);
        if (crashlytics != null) {
            crashlytics.logException(throwable);
        } else {
            Log.e(TAG, Log.Type.QueueIt, "no CrashlyticsUtils", throwable);
        }
    }

    /**
     * Sends the message as a logged Queue-it event to Crashlytics, or logs it locally when no
     * instance is available.
     */
    private void logCrashlytics(String message) {
        CrashlyticsUtils crashlytics = CrashlyticsUtils.getInstance(applicationContext);
        if (crashlytics != null) {
            crashlytics.logMessageWithException(Log.Type.QueueIt, message);
        } else {
            Log.e(TAG, Log.Type.QueueIt, "QueueIT Error msg:" + message);
        }
    }

    /**
     * Asks QueueIT whether the user has already passed the waiting room.
     * If not passed through, the waiting room is called for the given url.
     *
     * @param cbiFuture receives PassedThrough, OK or Error
     */
    public void check4PassedThrough(Activity activity, String waitingRoomField,String url,String domain, String path, final QueueItResultCallbackInterface cbiFuture) {

        // Start time for the duration logged once the pass check succeeds.
        final long start = System.currentTimeMillis();
        QueueITWaitingRoomProviderListener queueITWaitingRoomProviderListener = new QueueITWaitingRoomProviderListener() {
            @Override
            public void onSuccess(QueueTryPassResult result) {
                // A null result counts as not passed, so the full waiting room flow runs.
                if (result != null && result.isPassedThrough()) {
                    cbiFuture.execute(QueueItResultEnum.PassedThrough);
                } else {
                    // reset
                    try {

                        // Whatever result the waiting room delivers, cbiFuture gets OK; with no
                        // URL_TAG in the URL, callWaitingRoom registers nothing and cbiFuture is
                        // not called.
                        callWaitingRoom(url, queueItResultEnum -> {
                            cbiFuture.execute(QueueItResultEnum.OK);
                        });

                    } catch (Exception e) {
                        Log.e(TAG, "callWaitingRoom", e);
                        cbiFuture.execute(QueueItResultEnum.Error);
                    }
                }
                Log.logTime(TAG, "check4PassedThrough waitingRoom ", start);
            }

            @Override
            public void onFailure(String s, com.queue_it.androidsdk.Error error) {
                // Failures of the pass check give Error and are reported to Crashlytics as a
                // message.
                cbiFuture.execute(QueueItResultEnum.Error);
                logCrashlytics("check4PassedThrough Error :" + error + ", msg :" + s);
            }
        };
        try {
            // Checks the pass with the given domain and path, not the waiting room domain from
            // ContextService; errors from the constructor or tryPass give Error.
            QueueITWaitingRoomProvider provider = new QueueITWaitingRoomProvider(activity,
                    contextService.getCdnSubCustomerId(),
                    waitingRoomField,
                    null,
                    getLanguage(),
                    domain, path,
                    UserAgentInterceptor.userAgent,
                    queueITWaitingRoomProviderListener);
            provider.tryPass();
        } catch (Exception e) {
            Log.e(TAG, "tryPass", e);
            cbiFuture.execute(QueueItResultEnum.Error);
        }
    }


}
