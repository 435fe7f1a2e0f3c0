/*
 * Coordinates the SDK's behavioural and device signal trackers and turns their output into the
 * sensor-data string returned to callers. Lifecycle methods create the motion, orientation, touch,
 * text, focus, activity-event, system-info, additional-info and DSC components, several of them
 * behind static once-only flags, and report to CYFMonitor.sdkListener through onInitSuccess and
 * onInitFailure at most once. getSensorData starts from the value cached in SecureStorage. When
 * both sensor managers exist, it replaces that value with a fresh result from buildSensorData,
 * which collects every tracker's snapshot into ordered tagged pairs, enciphers them through
 * SensorDataBuilder, resets the trackers and queues a listener restart. updateSensorDataCache
 * repeats the collection on one background thread only to refresh the cached payload, and
 * buildFallbackSensorData serves that cache when too few sensor events have been seen.
 */
package com.cyberfend.cyfsecurity;

import encoding.Codec;

import app.sensor.CollectionListener;
import app.sensor.IntegrityChecker;
import app.sensor.PerformanceMeter;
import app.sensor.TokenProvider;
import app.sensor.TextChangeTracker;
import app.sensor.SensorDataProvider;
import app.sensor.SystemInfoCollector;
import app.sensor.CallbackObservable;
import app.sensor.HashUtils;
import app.sensor.FocusTracker;
import app.sensor.CrashLogger;
import app.sensor.MotionSensorManager;
import app.sensor.FocusChangeListener;
import sensor.StringDecoder;
import app.sensor.TouchSensorRecorder;
import app.sensor.SensorDataCollector;
import app.sensor.ViewTreeUtils;
import app.sensor.SecureStorage;
import sensor.AdditionalDeviceInfoManager;
import app.sensor.TaskExecutor;
import app.sensor.ActivityEventTracker;
import app.sensor.ExtraSensorProvider;
import sensor.DeviceStateStore;
import app.sensor.SensorFlowController;
import app.sensor.SdkConfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import util.SdkLog;
import util.EventStats;

/**
 * Passed as the CollectionListener to MotionSensorManager and SensorDataCollector when they are
 * built. Its onInitSuccess and onInitFailure are also called from inside this class after each
 * component's setup.
 */
public class CYFManager implements CollectionListener {

    /**
     * Runs the listener restart queued by scheduleSensorRefresh. It is separate from
     * sensorExecutor, and shutdown does not stop it.
     */
    private final TaskExecutor taskRunner = new TaskExecutor();

    /**
     * Created lazily by the first setTextListener call and never replaced afterwards, because
     * textListenerCreated guards it. It stays null until an EditText is seen, and setFocusListener
     * does nothing while it is null.
     */
    private TextChangeTracker textChangeManager = null;

    /**
     * Created by setFocusListener only once a text tracker exists. It is reset after each build
     * and cleared by clearFocusListener.
     */
    private FocusTracker focusManager = null;

    /**
     * Created once by createMotionListener. Until both this field and orientationManager exist,
     * getSensorData builds nothing and returns only the cached value.
     */
    private MotionSensorManager motionManager = null;

    /**
     * Orientation counterpart to motionManager, created once by createOrientationListener. Its
     * event counts share the 16 and 128 thresholds with motionManager.
     */
    private SensorDataCollector orientationManager = null;

    /**
     * Created lazily by setTouchListener. While it is null, touch data is an empty-string pair
     * with a zero count.
     */
    private TouchSensorRecorder touchManager = null;

    /**
     * Registered with the Application for activity lifecycle callbacks. It supplies the event
     * string placed in the payload.
     */
    private ActivityEventTracker backgroundEventManager = null;

    /**
     * Each of its two getters is called twice per build, once for the null test and once for the
     * value. An exception from either leaves that part at its default.
     */
    private AdditionalDeviceInfoManager additionalDeviceInfoManager = null;

    /**
     * When present, it supplies the JS and server-side signals, the CPR values and an optional tag
     * order. When null, the CPR values come from SecureStorage instead.
     */
    private SensorFlowController dscManager = null;

    /**
     * Filled by setAll during initializeSystemInfoManager. It is also the first source for the
     * device id in buildCprInfo.
     */
    private SystemInfoCollector systemInfoManager = null;

    /**
     * True while a delayed getSensorData posted by buildFallbackSensorData is pending, so repeated
     * fallbacks post at most one. It is cleared when that retry runs, when posting fails, and by
     * shutdown.
     */
    private final AtomicBoolean sensorDataScheduled = new AtomicBoolean(false);

    /**
     * Main-looper handler for the delayed retry. It is recreated on demand if the constructor
     * could not build it.
     */
    private Handler mainHandler = null;

    /**
     * Set by onInitFailure. A sensor failure is reported only after both motion and orientation
     * have failed.
     */
    private boolean motionFailed;

    private boolean orientationFailed;

    /**
     * Default DSC refresh interval in seconds. canRefreshDSC uses it when the DSC controller gives
     * no positive interval of its own.
     */
    public static final int DSC_REFRESH_INTERVAL = 3600;

    private String baseUrl = null;

    private boolean textListenerCreated = false;

    /**
     * Starts at -1 so that the first maybeEncryptKey call brings it to 0 and re-encrypts.
     */
    private int encryptCounter = -1;

    /**
     * Set once either an init-success or an init-failure callback has been delivered. After that,
     * neither callback fires again.
     */
    private boolean initSuccessNotified;

    /**
     * Volatile because the setters may run on other threads while a build, possibly on
     * sensorExecutor, reads these statuses into the signal string.
     */
    private volatile int dscStatus = 0;

    private volatile int cprStatus = 0;

    private volatile int twvStatus = 0;

    /**
     * Set when the DSC controller is created or reconfigured. While it is null, canRefreshDSC
     * answers false.
     */
    public Date dscRefreshTime = null;

    private static final String emptyStringOne = "";
    private static final String emptyStringTwo = "";

    /**
     * Static, so every instance shares it. It holds the hashCode values of windows seen by
     * checkRep, so two windows with equal hash codes count as one.
     */
    private static final ArrayList<Integer> windowHashes = new ArrayList<>();
    /**
     * Used in place of a null EventStats from either sensor manager. Its first field is a Pair and
     * its counts are 0L, so the later casts to Pair and Long still succeed.
     */
    private static final EventStats EMPTY_STATS = new EventStats<>(new Pair<>(emptyStringOne, emptyStringTwo), 0L, 0L);
    /**
     * Delay in milliseconds before the retry posted by buildFallbackSensorData calls
     * getSensorData.
     */
    private static final int SENSOR_DELAY_MS = 5000;
    /**
     * When either sensor manager's third count reaches this value, buildSensorData also resets
     * both sensor managers after building.
     */
    private static final int EVENT_FLUSH_THRESHOLD = 128;

    /**
     * A single thread, so updateSensorDataCache tasks run one at a time in submission order. After
     * shutdown, new submissions are rejected and updateSensorDataCache logs the exception.
     */
    private final ExecutorService sensorExecutor = Executors.newSingleThreadExecutor();
    private static final int LARGE_EVENT_THRESHOLD = 128;
    /**
     * These flags are static, so once any instance has set up a component, later instances skip
     * that step. onInitSuccess requires the first three of them.
     */
    private static boolean systemInfoInitialized = false;
    private static boolean backgroundEventInitialized = false;
    private static boolean additionalManagerInitialized = false;
    private static boolean dscInitialized = false;

    /**
     * Package-private, so only code in this package creates instances.
     */
    CYFManager() {
        try {
            // If this throws, mainHandler stays null, and buildSensorData and
            // buildFallbackSensorData create it when they need it.
            this.mainHandler = new Handler(Looper.getMainLooper());
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    /**
     * Called after each live build so the next payload carries only new touch, text and focus
     * data. It also resets DeviceStateStore and SdkConfig. An exception skips the remaining resets
     * and is logged.
     */
    private void resetTrackers() {
        try {
            if (touchManager != null) touchManager.reset();
            if (textChangeManager != null) textChangeManager.reset();
            if (focusManager != null) focusManager.reset();
            DeviceStateStore.reset();
            SdkConfig.reset();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Its only caller is initializeDSCManager, which already holds the lock. It does nothing
     * without both an application and an existing controller.
     */
    private synchronized void reconfigureDsc(Application application, String url, String jsUrl, String cprJS, String tokenJS) {
        try {
            if (application == null || dscManager == null) return;
            // Set before configure, so canRefreshDSC measures from this attempt even if configure
            // throws.
            dscRefreshTime = new Date();
            dscManager.configure(application, url, jsUrl, cprJS, tokenJS);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    // Packs a into the high and b into the low 32 bits, then encodes the result with c.
    private static long encodeStats(int a, int b, int c) {
        // The mask stops sign extension of b. For example, a = 3 and b = -1 give 0x3FFFFFFFF.
        // Without the mask, -1 would set all 64 bits and erase a.
        long val = ((long) a << 32) | ((long) b & 0xffffffffL);
        return Codec.encode(val, c);
    }

    /**
     * Builds a reply from cached state when live sensor data is too sparse, and posts one delayed
     * getSensorData to try again. The cached payload comes first, followed by the sensor-data
     * provider value, the token, the server signal and the CPR info. Any exception yields
     * StringDecoder.decode("") instead.
     */
    private String buildFallbackSensorData() {
        StringBuilder builder = new StringBuilder();
        try {
            String cachedData = SecureStorage.getInstance().get();
            // A null or empty cache is replaced so that the remaining parts still follow in their
            // places.
            if (cachedData == null || cachedData.isEmpty()) {
                cachedData = emptyStringTwo;
            }
            builder.append(cachedData);

            try {
                // compareAndSet lets only the first caller post. Later fallbacks within the 5000
                // ms window find the flag set and skip posting.
                if (sensorDataScheduled.compareAndSet(false, true)) {
                    if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Runs on the main thread. Because getSensorData is synchronized,
                                // it waits for any build already in progress.
                                getSensorData();
                            } catch (Exception e) {
                                SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                            } finally {
                                // Clears the flag whether the retry succeeds or throws, so the
                                // next fallback can post again.
                                sensorDataScheduled.compareAndSet(true, false);
                            }
                        }
                    }, SENSOR_DELAY_MS);
                }
            } catch (Exception e) {
                SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                // If posting throws, the flag is cleared so that later retries are not blocked.
                sensorDataScheduled.set(false);
            }

            String cprInfo = buildCprInfo();

            String serverSignal = SecureStorage.getInstance().getServerSignal();
            // The parts follow the cached data in a fixed order. A null sensor-data value, token
            // or server signal becomes emptyStringTwo, and a null CPR info becomes a decoded
            // default.
            builder.append(emptyStringTwo).append(nullToEmpty(SensorDataProvider.getInstance().getSensorData()))
                    .append(emptyStringTwo).append(nullToEmpty(TokenProvider.getInstance().getToken()))
                    .append(emptyStringTwo).append((serverSignal != null ? serverSignal : emptyStringTwo))
                    .append(emptyStringTwo).append(cprInfo == null ? StringDecoder.decode("") : cprInfo);

            return builder.toString();
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
            return StringDecoder.decode("");
        }
    }

    /**
     * Both managers must exist. Orientation is reset first, so a failure there also skips the
     * motion reset.
     */
    private void resetSensorManagers() {
        try {
            orientationManager.reset();
            motionManager.reset();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Joins the CFI info, the device id, the JS token and an optional TWV part into one string.
     * The values come from the DSC controller when present and from SecureStorage otherwise. The
     * method also keeps the cached device id current: a usable id from systemInfoManager is
     * written back, and an unusable one is replaced by the cached id.
     */
    private String buildCprInfo() {
        try {
            String cfiInfo;
            String jsToken;
            String twvPayload;
            if (dscManager != null) {
                cfiInfo = dscManager.getCprCfiInfo();
                jsToken = dscManager.getCprJsToken();
                twvPayload = dscManager.getTwvPayload();
            } else {
                cfiInfo = SecureStorage.getInstance().getCprCfiInfo();
                jsToken = SecureStorage.getInstance().getCprToken();
                twvPayload = SecureStorage.getInstance().getTwvEncryptedPayload();
            }

            String deviceId = emptyStringTwo; 
            try { 
                deviceId = systemInfoManager != null ? systemInfoManager.getDeviceId() : null; 
                // The id counts as missing when it is null, empty or equal to either comparison
                // string. In that case the cached id is used.
                if (deviceId == null || deviceId.isEmpty() || StringDecoder.decode("").equals(deviceId) || "".equals(deviceId)) { 
                    deviceId = SecureStorage.getInstance().getCachedDeviceId(); 
                } else { 
                    // Failures while updating the cache are ignored so that they cannot cost the
                    // caller its id.
                    try { SecureStorage.getInstance().updateDeviceId(deviceId); } catch (Throwable t) {} 
                } 
            } catch (Throwable t) { deviceId = emptyStringTwo; }

            // The TWV part is added only when a non-empty payload exists. Otherwise a decoded
            // default takes its place.
            String finalTokenString = (twvPayload != null && !twvPayload.isEmpty()) ?
                StringDecoder.decode("") + StringDecoder.decode("") + twvPayload :
                StringDecoder.decode("");

            return cfiInfo + StringDecoder.decode("") + deviceId + StringDecoder.decode("") + jsToken + StringDecoder.decode("") + finalTokenString;
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            String deviceId = emptyStringTwo; 
            try { 
                deviceId = systemInfoManager != null ? systemInfoManager.getDeviceId() : null; 
                if (deviceId == null || deviceId.isEmpty() || StringDecoder.decode("").equals(deviceId) || "".equals(deviceId)) { 
                    deviceId = SecureStorage.getInstance().getCachedDeviceId(); 
                } else { 
                    try { SecureStorage.getInstance().updateDeviceId(deviceId); } catch (Throwable t) {} 
                } 
            } catch (Throwable t) { deviceId = emptyStringTwo; }
            // Keeps the device id even when the CPR sources failed. The other parts are decoded
            // defaults.
            return StringDecoder.decode("") + deviceId + StringDecoder.decode("") + StringDecoder.decode("");
        }
    }

    /**
     * Chooses its source the same way buildCprInfo does, but for the CFI value alone. It returns
     * emptyStringTwo on error, so building the tag list never has to handle an exception from this
     * read.
     */
    private String getCprCfiInfoSafe() {
        try {
            if (dscManager != null) {
                return dscManager.getCprCfiInfo();
            } else {
                return SecureStorage.getInstance().getCprCfiInfo();
            }
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return emptyStringTwo;
        }
    }

    // Re-encrypts the key on every fifth sensor refresh.
    private void maybeEncryptKey() {
        encryptCounter++;
        // The counter reaches 0, 5 and 10 on calls 1, 6 and 11, so those calls trigger
        // encryptString.
        if (encryptCounter % 5 != 0) return;
        encryptString();
    }

    private String nullToEmpty(String value) {
        return value != null ? value : emptyStringTwo;
    }

    /**
     * Fallback applies only when both sensor managers have fewer than 16 events and SecureStorage
     * reports its data valid. For example, 10 motion and 20 orientation events give false, so a
     * live build runs. Both managers must be non-null.
     */
    private boolean shouldUseFallback() {
        if (motionManager.getTotalEventsCount() < 16 && orientationManager.getTotalEventsCount() < 16) {
            var stored = SecureStorage.getInstance();
            return stored.isValid();
        }
        return false;
    }

    // Returns true if the window was already registered, otherwise registers it.
    static synchronized boolean checkRep(Window w) {
        // Windows are compared by hashCode alone in a linear scan, so the cost grows with the
        // number of registered windows.
        int hash = w.hashCode();
        for (int i = 0; i < windowHashes.size(); i++) {
            if (hash == windowHashes.get(i)) return true;
        }
        windowHashes.add(hash);
        return false;
    }

    /**
     * Drops the window's hash from windowHashes. Any exception during removal is ignored.
     */
    public static void removeRep(Window w) {
        int hash = w.hashCode();
        try {
            for (int i = 0; i < windowHashes.size(); i++) {
                if (hash == windowHashes.get(i)) {
                    windowHashes.remove(Integer.valueOf(hash));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Queues a restart of both sensor listeners on taskRunner. It is skipped while CYFMonitor
     * reports the activity as not visible. Both managers are stopped before being started again,
     * and maybeEncryptKey runs in between, while both are stopped.
     */
    private void scheduleSensorRefresh() {
        taskRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (CYFMonitor.isActivityVisible()) {
                        stopMotionListener();
                        stopOrientationListener();
                        maybeEncryptKey();
                        startMotionListener();
                        startOrientationListener();
                    }
                } catch (Exception e) {
                    SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
            }
        });
    }

    /**
     * Builds the live payload and enciphers it through SensorDataBuilder, first measuring device
     * performance if it is still unset and falling back to cached data when sensors are sparse.
     * When either sensor's third count reaches 16, it also enciphers a second variant and caches
     * it in SecureStorage. Afterwards it resets the trackers and queues a listener restart. The
     * method is not synchronized itself; getSensorData holds the lock around it.
     */
    String buildSensorData() {
        try {
            SdkLog.i(StringDecoder.decode(""), StringDecoder.decode("") + Thread.currentThread());
            long startTime = SystemClock.uptimeMillis();
            // Performance is measured only while the stored value equals the decoded default, so
            // the cost is paid once until DeviceStateStore is reset.
            if (DeviceStateStore.getDevicePerformance().equals(StringDecoder.decode(""))) {
                DeviceStateStore.setDevicePerformance(PerformanceMeter.measurePerformance());
            }

            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
            String sensorDataSigs = StringDecoder.decode("");
            String deviceInfo = StringDecoder.decode("");
            String flexCommonDeviceInfo = StringDecoder.decode("");
            String flexAndroidSpecificDeviceInfo = StringDecoder.decode("");
            String newDeviceInfo = emptyStringTwo;
            String accessibilityFallback = StringDecoder.decode("");
            String extraSensorDataHash = (CYFMonitor.sdkListener == null ? CYFManager.emptyStringTwo : CYFManager.emptyStringTwo);
            // The fallback path skips every tracker read and reset below, but it still queues the
            // listener restart.
            if (shouldUseFallback()) {
                String fb = buildFallbackSensorData();
                scheduleSensorRefresh();
                return fb;
            }

            if (systemInfoManager != null) {
                sensorDataSigs = systemInfoManager.getSensorData();
                deviceInfo = systemInfoManager.getDeviceInfo();
                newDeviceInfo = systemInfoManager.getNewDeviceInfo();
            }

            if (additionalDeviceInfoManager != null) {
                try {
                    flexCommonDeviceInfo = additionalDeviceInfoManager.getCommonDeviceInfo() != null ? additionalDeviceInfoManager.getCommonDeviceInfo() : emptyStringTwo;
                } catch (Exception ex) {
                }
                try {
                    flexAndroidSpecificDeviceInfo = additionalDeviceInfoManager.getAndroidSpecificDeviceInfo(true) != null ? additionalDeviceInfoManager.getAndroidSpecificDeviceInfo(true) : emptyStringTwo;
                } catch (Exception ex) {
                }
            }

            // Combines the system signatures with their integer hash, a fresh random int and half
            // of SdkConfig.startTime. The random part makes each build differ even when the inputs
            // are identical.
            String sensorData = (sensorDataSigs + emptyStringTwo + HashUtils.stringToInt(sensorDataSigs) + emptyStringTwo + new Random().nextInt() + emptyStringTwo + (SdkConfig.startTime / 2));
            // Each EventStats is used with first as a Pair of two strings and with second and
            // third as Long counts, as the casts below require.
            EventStats o = orientationManager.getSensorData();
            EventStats m = motionManager.getSensorData();

            if (o == null) {
                SdkLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
                o = EMPTY_STATS;
            }
            if (m == null) {
                SdkLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
                m = EMPTY_STATS;
            }

            String obs = orientationManager.getBackgroundEvent();
            String abs = motionManager.getBackgroundEvent();

            // Defaults to an empty-string pair with a zero count when no touch recorder exists.
            // The text pair below follows the same rule.
            Pair<String, Long> t = new Pair<>(emptyStringTwo, 0L);
            if (touchManager != null) {
                t = touchManager.getSensorData();
            }

            Pair<String, Long> e = new Pair<>(emptyStringTwo, 0L);
            if (textChangeManager != null) {
                e = textChangeManager.getSensorData();
            }
            String te = e.first;
            String tt = t.first;

            String focusData = StringDecoder.decode("");

            if (focusManager != null) {
                focusData = focusManager.getEditFieldMetaData();
            }

            String bgeString = emptyStringTwo;
            if (backgroundEventManager != null) {
                bgeString = backgroundEventManager.getEventString();
            }

            // Each flag starts at a default and takes one value when data is unreliable, another
            // when no data is available, and another if the check throws. Unreliable is tested
            // first, so it wins when both hold.
            String isOrientationUnreliable = StringDecoder.decode("");
            try {
                if (orientationManager.isDataUnreliable())
                    isOrientationUnreliable = StringDecoder.decode("");
                else if (!orientationManager.isDataAvailable())
                    isOrientationUnreliable = StringDecoder.decode("");
            } catch (Exception ex) {
                isOrientationUnreliable = StringDecoder.decode("");
            }
            String isMotionUnreliable = StringDecoder.decode("");
            try {
                if (motionManager.isDataUnreliable())
                    isMotionUnreliable = StringDecoder.decode("");
                else if (!motionManager.isDataAvailable())
                    isMotionUnreliable = StringDecoder.decode("");
            } catch (Exception ex) {
                isMotionUnreliable = StringDecoder.decode("");
            }

            String isKeypadUnreliable = StringDecoder.decode("");
            String isBiometricUnreliable = StringDecoder.decode("");
            String isFingerprintUnreliable = StringDecoder.decode("");
            boolean isBiometricEnabled = false;
            boolean isFingerprintEnabled = false;
            // The biometric and fingerprint states are appended only when each feature is present,
            // so the state string has three to five parts.
            if (systemInfoManager != null) {
                isBiometricEnabled = systemInfoManager.isBiometricEnabled();
                isFingerprintEnabled = systemInfoManager.isFingerprintAvailableAndEnrolled();
            }
            String stateString = isOrientationUnreliable + emptyStringTwo + isMotionUnreliable + emptyStringTwo + isKeypadUnreliable;
            if (isBiometricEnabled) {
                stateString = stateString + emptyStringTwo + isBiometricUnreliable;
            }
            if (isFingerprintEnabled) {
                stateString = stateString + emptyStringTwo + isFingerprintUnreliable;
            }

            long endTime = SystemClock.uptimeMillis();
            // The uptimeMillis difference is in milliseconds and is multiplied by 1000, so 7 ms
            // becomes 7000.
            long latency = (endTime - startTime) * 1000;

            // The value is 0 on the delayed handler path, which runs on the main thread, and 1
            // when the method is called from a worker thread.
            int isBackground = Looper.myLooper() != Looper.getMainLooper() ? 1 : 0;
            int isBackgroundEvent = CallbackObservable.isBackgroundProcess() ? 1 : 0;

            // Sum of the four second counts. For example, text 3, touch 5, orientation 40 and
            // motion 12 give 60.
            long totalInternalEvents = e.second + t.second + (Long) o.second + (Long) m.second;

            // Milliseconds since SdkConfig.startTime. Once cast to int below, the value turns
            // negative after 2^31 ms, about 24.8 days.
            long timeSinceStart = System.currentTimeMillis() - SdkConfig.startTime;

            long textEventCount = (textChangeManager != null) ? textChangeManager.getTotalEventsCount() : 0;
            long touchEventCount = (touchManager != null) ? touchManager.getTotalTouchEventsCount() : 0;
            // Adds the text and touch total counts to both sensors' third counts.
            long totalLargeEvents = textEventCount + touchEventCount + (Long) o.third + (Long) m.third;

            int sensorLoad = (int) totalInternalEvents;
            int systemLoad = (int) totalLargeEvents;
            int stabilityMetric = (int) timeSinceStart;
            // sensorLoad goes into the high 32 bits and systemLoad into the low 32, then the
            // result is encoded with the truncated elapsed time. For instance, 60 and 200 pack to
            // 60·2^32 + 200 before Codec.encode.
            long packedMetrics = encodeStats(sensorLoad, systemLoad, stabilityMetric);
            long encodedAnalytics = packedMetrics;

            long refreshIntervalMs = SdkConfig.refreshIntervalSeconds * 1000L;

            long encodedLatency = latency;

            // The concatenation fixes the field order here. updateSensorDataCache builds the same
            // sequence, so both must change together.
            String baseSignalString = e.second + emptyStringTwo + t.second + emptyStringTwo + o.second + emptyStringTwo + m.second + emptyStringTwo + totalInternalEvents + emptyStringTwo + timeSinceStart + emptyStringTwo + textEventCount + emptyStringTwo + touchEventCount + emptyStringTwo + o.third + emptyStringTwo + m.third + emptyStringTwo + refreshIntervalMs + emptyStringTwo + encodedLatency + emptyStringTwo + SdkConfig.sampleCount + emptyStringTwo + encodedAnalytics + emptyStringTwo + SdkConfig.startTime + emptyStringTwo + getDscStatus() + emptyStringTwo + getCprStatus() + emptyStringTwo + getTwvStatus() ;
            // These are two variants of the signal string. dynamicDataPart goes only into the
            // cached second payload, and fullKeypadSignal goes into the main tag list.
            String dynamicDataPart = baseSignalString + StringDecoder.decode("");
            String fullKeypadSignal = baseSignalString + StringDecoder.decode("") ;

            String context = isBackground + emptyStringTwo + isBackgroundEvent;
            // Unpacks the two string pairs from the orientation and motion stats. EMPTY_STATS
            // keeps these casts valid when a manager returned null.
            String topLayoutData = (String) ((Pair) o.first).first;
            String topViewMetaData = (String) ((Pair) o.first).second;
            String topWindowMetaData = (String) ((Pair) m.first).first;
            String topRefokToMeta = (String) ((Pair) m.first).second;

            // Ordered list passed to buildN. It holds a leading fixed pair, the JS signal if
            // present, the CFI info, and then the tagged values.
            ArrayList<Pair<String, String>> twinPartsToSend = new ArrayList<>();
            String cprCfiInfo = emptyStringTwo; 
            twinPartsToSend.add(new Pair<>(emptyStringOne, StringDecoder.decode("")));
            if (dscManager != null && dscManager.getBmpJsSignal() != null)
                twinPartsToSend.add(new Pair<>(StringDecoder.decode(""), dscManager.getBmpJsSignal()));

            cprCfiInfo = getCprCfiInfoSafe();
            twinPartsToSend.add(new Pair<>(StringDecoder.decode(""), cprCfiInfo));

            String cprAuthToken = buildCprInfo();
            String bmpServerSide = emptyStringTwo;

            // A server-side signal whose SHA-256 differs from the last stored hash sets DSC status
            // 12. baseSignalString was already built, so the new status first appears in the next
            // build's signal string.
            if (getDscManager() != null && getDscManager().getBmpServerSideSignal() != null) {
                bmpServerSide = getDscManager().getBmpServerSideSignal();
                String currentSSHash = HashUtils.hashStringSHA256(bmpServerSide);
                String lastSSHash = SecureStorage.getInstance().getLastSSHash();
                if (!currentSSHash.equals(lastSSHash)) {
                    setDscStatus(12);
                }
            }

            String accessibilityServices = systemInfoManager != null && systemInfoManager.getEnabledAccessibilityServiceList() != null
                    ? systemInfoManager.getEnabledAccessibilityServiceList() : accessibilityFallback;

            // LinkedHashMap keeps insertion order, which becomes the send order when the DSC
            // controller gives no bmpOrder.
            LinkedHashMap<String, Pair<String, String>> uIDataTags = new LinkedHashMap<>();
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), emptyStringTwo));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), emptyStringTwo));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), emptyStringTwo));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), sensorData));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), stateString));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), focusData));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), bgeString));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), newDeviceInfo));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), te));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), DeviceStateStore.getDevicePerformance()));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), fullKeypadSignal));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), tt));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), DeviceStateStore.getExceptionInfo()));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), topViewMetaData));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), obs));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), topLayoutData));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), topRefokToMeta));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), abs));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), topWindowMetaData));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), context));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), deviceInfo));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), flexCommonDeviceInfo));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), flexAndroidSpecificDeviceInfo));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), baseUrl != null ? baseUrl : emptyStringTwo));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), extraSensorDataHash));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ExtraSensorProvider.getInstance().getSensorData()));
            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), accessibilityServices));

            // The copy feeds the main payload. The second map puts dynamicDataPart under the
            // signal key for the cached payload. LinkedHashMap.put on an existing key keeps that
            // key's original position, while a new key is appended at the end.
            LinkedHashMap<String, Pair<String, String>> uidataTagsCopy = new LinkedHashMap<>(uIDataTags);
            LinkedHashMap<String, Pair<String, String>> uidataTagswithOnlySignal = new LinkedHashMap<>(uIDataTags);
            uidataTagswithOnlySignal.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), dynamicDataPart));

            String[] bmpOrder = null;
            if (dscManager != null && dscManager.getBmpOrder() != null)
                bmpOrder = dscManager.getBmpOrder();
            // With a bmpOrder, only listed keys that are present with non-null values are sent, in
            // the listed order. Unlisted tags are dropped and unknown keys are skipped.
            if (bmpOrder != null) {
                for (String key : bmpOrder) {
                    if (uidataTagsCopy.containsKey(key) && uidataTagsCopy.get(key) != null)
                        twinPartsToSend.add(uidataTagsCopy.get(key));
                }
            } else {
                twinPartsToSend.addAll(uidataTagsCopy.values());
            }

            long finalLatency = (SystemClock.uptimeMillis() - startTime);
            SdkLog.i(StringDecoder.decode(""), StringDecoder.decode("") + finalLatency + StringDecoder.decode(""));
            // When SensorDataBuilder.isLoadLibraryFailure is set, the method returns the decoded
            // default before any tracker reset or listener restart is queued.
            if (SensorDataBuilder.isLoadLibraryFailure) return StringDecoder.decode("");
            String encipheredData1 = SensorDataBuilder.getInstance().buildN(twinPartsToSend);
            String encipheredData2 = null;
            // The second payload is built only when either sensor's third count reaches 16. For
            // example, counts of 15 and 15 skip it, while 16 and 0 build it.
            if ((Long) o.third >= 16L || (Long) m.third >= 16L) {
                ArrayList<Pair<String, String>> finalTwinPartsToSend = new ArrayList<>();
                finalTwinPartsToSend.add(new Pair<>("", StringDecoder.decode("")));
                if (dscManager != null && dscManager.getBmpJsSignal() != null)
                    finalTwinPartsToSend.add(new Pair<>(StringDecoder.decode(""), dscManager.getBmpJsSignal()));
                finalTwinPartsToSend.add(new Pair<>(StringDecoder.decode(""), cprCfiInfo));
                if (bmpOrder != null) {
                    for (String key : bmpOrder) {
                        if (uidataTagswithOnlySignal.containsKey(key) && uidataTagswithOnlySignal.get(key) != null)
                            finalTwinPartsToSend.add(uidataTagswithOnlySignal.get(key));
                    }
                } else {
                    for (Pair<String, String> tag : uidataTagswithOnlySignal.values()) {
                        finalTwinPartsToSend.add(tag);
                    }
                }
                if (!SensorDataBuilder.isLoadLibraryFailure)
                    encipheredData2 = SensorDataBuilder.getInstance().buildN(finalTwinPartsToSend);
                String cprToken = dscManager != null ? dscManager.getCprJsToken() : SecureStorage.getInstance().getCprToken();
                // Stores the second payload together with the server-side signal, the CPR token
                // and the CFI info taken in this same build.
                SecureStorage.getInstance().put(encipheredData2, bmpServerSide, cprToken, cprCfiInfo);
            }

            String udid = SensorDataProvider.getInstance().getSensorData();

            // Joins, in this order, the main payload, the SensorDataProvider value kept as udid,
            // the token, the server-side signal and the CPR info.
            String finalSensorData = encipheredData1 + emptyStringTwo + udid + emptyStringTwo + TokenProvider.getInstance().getToken() + emptyStringTwo + bmpServerSide + emptyStringTwo + cprAuthToken;

            // The reset comes after every read, so this payload still contains the data being
            // cleared.
            resetTrackers();
            // At 128 or more events in either sensor's third count, both sensor managers are reset
            // as well. Below that, they are left as they are.
            if ((Long) o.third >= EVENT_FLUSH_THRESHOLD || (Long) m.third >= EVENT_FLUSH_THRESHOLD) {
                resetSensorManagers();
            }
            scheduleSensorRefresh();

            return finalSensorData;
        } catch (OutOfMemoryError oom) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), oom);
            try {
                if (shouldUseFallback()) {
                    String fb = buildFallbackSensorData();
                    scheduleSensorRefresh();
                    return fb;
                }
            } catch (Exception ex) {
                SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), ex);
            }
            return StringDecoder.decode("");
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
            try {
                String fallback = buildFallbackSensorData();
                scheduleSensorRefresh();
                return fallback;
            } catch (Exception fallbackEx) {
                SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), fallbackEx);
                return StringDecoder.decode("");
            }
        } catch (Throwable t) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), t);
            return StringDecoder.decode("");
        }
    }

    /**
     * Compares whole seconds since dscRefreshTime with the interval, which is 3600 or the
     * controller's positive value. The test is strict, so 3601 s elapsed gives true and exactly
     * 3600 gives false. Integer division drops the fraction, so 3600.9 s counts as 3600.
     */
    public synchronized Boolean canRefreshDSC() {
        if (dscRefreshTime == null)
            return false;
        Date now = new Date();
        long elapsed = (now.getTime() - dscRefreshTime.getTime()) / 1000;

        int refreshInterval = CYFManager.DSC_REFRESH_INTERVAL;
        if (dscManager != null && dscManager.getBmpRefreshInterval() > 0)
            refreshInterval = dscManager.getBmpRefreshInterval();

        return elapsed > refreshInterval;
    }

    /**
     * The focus tracker is cleared even when the observer is no longer alive and the listener
     * therefore stays attached.
     */
    public void clearFocusListener(Activity activity) {
        try {
            if (focusManager != null) {
                ViewTreeObserver obs = activity.getWindow().getDecorView().getRootView().getViewTreeObserver();
                FocusChangeListener fl = focusManager.getFocusListener();
                if (fl != null && obs.isAlive()) {
                    obs.removeOnGlobalFocusChangeListener(fl);
                }
                focusManager.clear();
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Later calls keep the first manager, whichever Application they pass.
     * createOrientationListener follows the same rule.
     */
    public synchronized void createMotionListener(Application app) {
        if (motionManager != null) return;
        motionManager = new MotionSensorManager(app, this);
    }

    public synchronized void createOrientationListener(Application app) {
        if (orientationManager != null) return;
        orientationManager = new SensorDataCollector(app, this);
    }

    /**
     * Each call starts a new thread that runs decryptN unless SensorDataBuilder reports a library
     * load failure. The call returns without waiting, and errors are only logged.
     */
    public void decryptString() {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!SensorDataBuilder.isLoadLibraryFailure)
                            SensorDataBuilder.getInstance().decryptN();
                    } catch (Exception e) {
                        SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                    }
                }
            });
            thread.start();
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    public void enableBackgroundTouchEvent() {
        CallbackObservable.enableBackgroundTouchEvent();
    }

    /**
     * Follows the same pattern with encryptKeyN. Through maybeEncryptKey, re-encryption runs on
     * its own thread instead of holding up the listener restart.
     */
    public void encryptString() {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!SensorDataBuilder.isLoadLibraryFailure)
                            SensorDataBuilder.getInstance().encryptKeyN();
                    } catch (Exception e) {
                        SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                    }
                }
            });
            thread.start();
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    public int getCprStatus() {
        return cprStatus;
    }

    /**
     * getDSCManager is synchronized. getDscManager reads the same field without the lock and is
     * package-private.
     */
    public synchronized SensorFlowController getDSCManager() {
        return this.dscManager;
    }

    SensorFlowController getDscManager() {
        return this.dscManager;
    }

    public int getDscStatus() {
        return this.dscStatus;
    }

    MotionSensorManager getMotionManager() {
        return this.motionManager;
    }

    SensorDataCollector getOrientationManager() {
        return this.orientationManager;
    }

    /**
     * Begins from the final sensor data cached in SecureStorage and replaces it only with a
     * non-empty live build. Without both sensor managers, it logs and returns the cached value.
     * After a build that did not throw, it runs the final integrity check; otherwise it records a
     * sensor-data integrity failure. A null result becomes the decoded default.
     */
    synchronized String getSensorData() {
        String finalSensorData = emptyStringTwo;
        try {
            SdkLog.i(StringDecoder.decode(""), StringDecoder.decode(""));
            finalSensorData = SecureStorage.getInstance().getFinalSensorData();

            if (motionManager != null && orientationManager != null) {
                try {
                    String built = buildSensorData();
                    if (built != null && !built.isEmpty()) {
                        finalSensorData = built; 
                    }
                    IntegrityChecker.getInstance().checkForFinalIntegrity();
                } catch (Exception e) {
                    SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                    CrashLogger.logException(e);
                    IntegrityChecker.getInstance().checkForSensorDataIntegrity(false);
                }
                SdkLog.i(StringDecoder.decode(""), StringDecoder.decode("") + finalSensorData);
            } else {
                SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            return finalSensorData == null ? StringDecoder.decode("") : finalSensorData;

        } catch (Throwable t) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), t);
            return StringDecoder.decode("");
        }
    }

    public SystemInfoCollector getSystemInfoManager() {
        return this.systemInfoManager;
    }

    TextChangeTracker getTextChangeManager() {
        return this.textChangeManager;
    }

    TouchSensorRecorder getTouchManager() {
        return this.touchManager;
    }

    int getTwvStatus() {
        return this.twvStatus;
    }

    /**
     * On failure, the flag stays false so a later call can retry, and the failure is reported as
     * COMMON_ADDITIONAL_DEVICE_INFO_FAILURE. A null app does nothing.
     */
    public synchronized void initializeAdditionalManager(Application app) {
        try {
            if (!additionalManagerInitialized && app != null) {
                additionalDeviceInfoManager = new AdditionalDeviceInfoManager(app);
                additionalManagerInitialized = true;
                onInitSuccess();
            }
        } catch (Exception e) {
            IntegrityChecker.getInstance().checkForEventListenerIntegrity(false);
            CrashLogger.logException(e);
            onInitFailure(e.getMessage(), SDKInitFailure.COMMON_ADDITIONAL_DEVICE_INFO_FAILURE);
        }
    }

    /**
     * Needs a non-null app. The tracker is registered before the flag is set, so a registration
     * that throws leaves the flag false.
     */
    public synchronized void initializeBackgroundEventManager(Application app) {
        if (!backgroundEventInitialized) {
            backgroundEventManager = new ActivityEventTracker();
            app.registerActivityLifecycleCallbacks(backgroundEventManager);
            backgroundEventInitialized = true;
            onInitSuccess();
        }
    }

    /**
     * The first call with an application creates the controller and starts the refresh clock.
     * Later calls, while the controller exists, reconfigure it with the same four strings in the
     * same order. If another instance set the static flag, or the application is null on the first
     * call, only a warning with the three conditions is logged.
     */
    public synchronized void initializeDSCManager(Application application, String url, String cprJS, String cprInfo, String tokenJS) {
        if (application != null && !dscInitialized) {
            if (dscManager != null) return;
            dscRefreshTime = new Date();
            dscManager = new SensorFlowController(application, url, cprJS, cprInfo, tokenJS);
            dscInitialized = true;
            onInitSuccess();
        } else if (dscInitialized && dscManager != null) {
            reconfigureDsc(application, url, cprJS, cprInfo, tokenJS);
        } else {
            SdkLog.w(StringDecoder.decode(""), (new StringBuilder()).append(StringDecoder.decode("")).append(application != null).append(StringDecoder.decode("")).append(dscInitialized).append(StringDecoder.decode("")).append(dscManager != null).toString());
        }
    }

    /**
     * The collector is stored before setAll runs. A failure in setAll leaves the partly filled
     * collector in place and the flag false, so a later call can try again.
     */
    public synchronized void initializeSystemInfoManager(Application app) {
        if (!systemInfoInitialized && app != null) {
            try {
                systemInfoManager = new SystemInfoCollector();
                systemInfoManager.setAll(app);
                systemInfoInitialized = true;
                onInitSuccess();
            } catch (Exception e) {
                CrashLogger.logException(e);
                onInitFailure(e.getMessage(), SDKInitFailure.SYSTEM_INFO_FAILURE);
                IntegrityChecker.getInstance().checkForEventListenerIntegrity(false);
            }
        }
    }

    /**
     * Returns false when no controller exists; otherwise the controller decides.
     */
    public synchronized Boolean isDSCAvailable() {
        return (this.dscManager != null) ? this.dscManager.isBmpSignalAvailable() : false;
    }

    @Override
    public synchronized void onInitFailure(String message, SDKInitFailure type) {
        if (CYFMonitor.sdkListener != null && !initSuccessNotified) {
            switch (type) {
                case MOTION_SENSOR_FAILURE:
                    motionFailed = true;
                    if (orientationFailed) {
                        initSuccessNotified = true;
                        CYFMonitor.sdkListener.onSDKInitFailure(message);
                    }
                    break;
                case ORIENTATION_SENSOR_FAILURE:
                    orientationFailed = true;
                    if (motionFailed) {
                        initSuccessNotified = true;
                        CYFMonitor.sdkListener.onSDKInitFailure(message);
                    }
                    break;
                default:
                    initSuccessNotified = true;
                    CYFMonitor.sdkListener.onSDKInitFailure(message);
            }
        }
    }

    @Override
    public synchronized void onInitSuccess() {
        if (CYFMonitor.sdkListener != null && !initSuccessNotified) {
            if (motionManager != null && motionManager.updateHasMinEventCaptured() ||
                    orientationManager != null && orientationManager.updateHasMinEventCaptured()) {
                if (backgroundEventInitialized && systemInfoInitialized &&
                        additionalManagerInitialized) {
                    CYFMonitor.sdkListener.onSDKInitSuccess();
                    initSuccessNotified = true;
                }
            }
        }
    }

    /**
     * Walks every descendant of the group and releases the text tracker from each EditText it
     * finds.
     */
    public void removeTextListener(ViewGroup v) {
        try {
            List<View> childrenViews = ViewTreeUtils.getAllChildren(v);
            for (int i = 0; i < childrenViews.size(); i++) {
                View childrenView = childrenViews.get(i);
                if (childrenView instanceof EditText) {
                    textChangeManager.cleanup(childrenView);
                }
            }
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), e.getMessage());
            CrashLogger.logException(e);
        }
    }

    /**
     * The Activity is not used; the window alone identifies the listener.
     */
    public void removeTouchListener(Activity a, Window w) {
        removeTouchListener(w);
    }

    public void removeTouchListener(Window w) {
        try {
            if (touchManager != null) {
                touchManager.stopListening(w);
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    public void setBaseUrl(String url) {
        this.baseUrl = url;
    }

    public void setCprStatus(int status) {
        cprStatus = status;
    }

    public void setDscStatus(int dscStatus) {
        this.dscStatus = dscStatus;
    }

    /**
     * Requires a text tracker, so setTextListener must be called first. The same
     * FocusChangeListener is added to the window's observer and handed to the text tracker, which
     * links the two.
     */
    public void setFocusListener(Activity a) {
        try {
            if (textChangeManager != null) {
                if (focusManager == null) focusManager = new FocusTracker();

                ViewTreeObserver obs = a.getWindow().getDecorView().getRootView().getViewTreeObserver();
                if (obs.isAlive()) {
                    FocusChangeListener fl = focusManager.getFocusListener();
                    if (fl != null) {
                        obs.addOnGlobalFocusChangeListener(fl);
                        textChangeManager.setFocusListenerObserver(fl);
                    } else {
                        SdkLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            }
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
            IntegrityChecker.getInstance().checkForEventListenerIntegrity(false);
        }
    }
    
    /**
     * Traverses the whole view tree. The tracker is created with the Context of the first call
     * that finds an EditText, and later Contexts are ignored.
     */
    public void setTextListener(ViewGroup v, Context ctx) {
        try {
            List<View> childrenViews = ViewTreeUtils.getAllChildren(v);
            for (View childrenView : childrenViews) {
                if (childrenView instanceof EditText) {
                    if (!textListenerCreated) {
                        textChangeManager = new TextChangeTracker(ctx);
                        textListenerCreated = true;
                    }
                    SdkLog.d(StringDecoder.decode(""), StringDecoder.decode("") + childrenView);
                    textChangeManager.listen((EditText) childrenView);
                }
            }
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
            IntegrityChecker.getInstance().checkForEventListenerIntegrity(false);
        }
    }

    /**
     * Unlike the ViewGroup overload, this one creates the tracker outside the try, so an exception
     * from the constructor reaches the caller.
     */
    public void setTextListener(EditText e, Context ctx) {
        if (!textListenerCreated) {
            textChangeManager = new TextChangeTracker(ctx);
            textListenerCreated = true;
        }
        try {
            textChangeManager.listen(e);
        } catch (Exception ex) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), ex);
            CrashLogger.logException(ex);
        }
    }

    /**
     * One recorder serves every window, and each call asks it to listen to one more window.
     */
    public void setTouchListener(Window w) {
        try {
            if (touchManager == null) touchManager = new TouchSensorRecorder();
            touchManager.listen(w);
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
            IntegrityChecker.getInstance().checkForEventListenerIntegrity(false);
        }
    }

    void setTwvStatus(int status) {
        this.twvStatus = status;
    }

    /**
     * Removes every pending callback posted through mainHandler, including a delayed retry, and
     * stops sensorExecutor with interruption. taskRunner is not stopped here. After this,
     * updateSensorDataCache submissions fail and are logged.
     */
    public void shutdown() {
        try {
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            sensorDataScheduled.set(false);
            sensorExecutor.shutdownNow();
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    /**
     * On success, integrity is marked true on every start. On failure, the error goes to
     * onInitFailure as a motion failure and integrity is marked false. startOrientationListener
     * follows the same rule for orientation.
     */
    public synchronized void startMotionListener() {
        try {
            if (motionManager == null) return;
            motionManager.start();
            IntegrityChecker.getInstance().checkForDeviceMotionIntegrity(true);
        } catch (Exception e) {
            onInitFailure(e.getMessage(), SDKInitFailure.MOTION_SENSOR_FAILURE);
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
            IntegrityChecker.getInstance().checkForDeviceMotionIntegrity(false);
        }
    }

    public synchronized void startOrientationListener() {
        try {
            if (orientationManager == null) return;
            orientationManager.start();
            IntegrityChecker.getInstance().checkForDeviceOrientationIntegrity(true);
        } catch (Exception e) {
            onInitFailure(e.getMessage(), SDKInitFailure.ORIENTATION_SENSOR_FAILURE);
            IntegrityChecker.getInstance().checkForDeviceOrientationIntegrity(false);
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
        }
    }

    public synchronized void stopMotionListener() {
        try {
            if (motionManager == null) return;
            motionManager.stop();
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
        }
    }

    public synchronized void stopOrientationListener() {
        try {
            if (orientationManager == null) return;
            orientationManager.stop();
        } catch (Exception e) {
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            CrashLogger.logException(e);
        }
    }

    /**
     * Refreshes only the cached second payload in SecureStorage, working on sensorExecutor rather
     * than the caller's thread. Unlike buildSensorData, it returns nothing, resets no trackers and
     * queues no listener restart. It skips the work when either manager is missing or both have
     * fewer than 16 events. The lock is held only while queuing, so the task reads the shared
     * fields without it.
     */
    public synchronized void updateSensorDataCache() {
        try {
            if (motionManager == null || orientationManager == null) {
                SdkLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }

            if (motionManager.getTotalEventsCount() < 16 && orientationManager.getTotalEventsCount() < 16) {
                return;
            }

            sensorExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                            SdkLog.i(StringDecoder.decode(""), StringDecoder.decode("") + Thread.currentThread());
                            long startTime = SystemClock.uptimeMillis();
                            // As in buildSensorData, performance is measured only while the stored
                            // value is still the decoded default.
                            if (DeviceStateStore.getDevicePerformance().equals(StringDecoder.decode(""))) {
                                DeviceStateStore.setDevicePerformance(PerformanceMeter.measurePerformance());
                            }

                            String defaultValue = StringDecoder.decode("");
                            String sensorDataSigs = defaultValue;
                            String deviceInfo = defaultValue;
                            String flexCommonDeviceInfo = defaultValue;
                            String flexAndroidSpecificDeviceInfo = defaultValue;
                            String newDeviceInfo = emptyStringTwo;
                            String extraSensorDataHash = (CYFMonitor.sdkListener == null ? emptyStringTwo : emptyStringTwo);
                            if (systemInfoManager != null) {
                                sensorDataSigs = systemInfoManager.getSensorData();
                                deviceInfo = systemInfoManager.getDeviceInfo();
                                newDeviceInfo = systemInfoManager.getNewDeviceInfo();
                            }

                            if (additionalDeviceInfoManager != null) {
                                try {
                                    flexCommonDeviceInfo = additionalDeviceInfoManager.getCommonDeviceInfo() != null ? additionalDeviceInfoManager.getCommonDeviceInfo() : emptyStringTwo;
                                } catch (Exception ex) {
                                }
                                try {
                                    flexAndroidSpecificDeviceInfo = additionalDeviceInfoManager.getAndroidSpecificDeviceInfo(true) != null ? additionalDeviceInfoManager.getAndroidSpecificDeviceInfo(true) : emptyStringTwo;
                                } catch (Exception ex) {
                                }
                            }

                            // Combines the signatures, their hash, a fresh random int and half the
                            // start time, matching the line built in buildSensorData.
                            String sensorData = (sensorDataSigs + emptyStringTwo + HashUtils.stringToInt(sensorDataSigs) + emptyStringTwo + new Random().nextInt() + emptyStringTwo + (SdkConfig.startTime / 2));
                            EventStats o = orientationManager.getSensorData();
                            EventStats m = motionManager.getSensorData();

                            if (o == null) {
                                SdkLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
                                o = EMPTY_STATS;
                            }
                            if (m == null) {
                                SdkLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
                                m = EMPTY_STATS;
                            }

                            String obs = orientationManager.getBackgroundEvent();
                            String abs = motionManager.getBackgroundEvent();

                            Pair<String, Long> t = new Pair<>(emptyStringTwo, 0L);
                            if (touchManager != null) {
                                t = touchManager.getSensorData();
                            }

                            Pair<String, Long> e = new Pair<>(emptyStringTwo, 0L);
                            if (textChangeManager != null) {
                                e = textChangeManager.getSensorData();
                            }
                            // These null guards let the task continue when a tracker returns a
                            // null pair, where a field access would otherwise throw.
                            String te = e != null ? e.first : defaultValue; 
                            String tt = t != null ? t.first : defaultValue; 

                            String focusData = defaultValue;
                            if (focusManager != null) {
                                focusData = focusManager.getEditFieldMetaData();
                            }
                            String bgeString = emptyStringTwo;
                            if (backgroundEventManager != null) {
                                bgeString = backgroundEventManager.getEventString();
                            }

                            String isOrientationUnreliable = StringDecoder.decode("");
                            try {
                                if (orientationManager.isDataUnreliable())
                                    isOrientationUnreliable = StringDecoder.decode("");
                                else if (!orientationManager.isDataAvailable())
                                    isOrientationUnreliable = StringDecoder.decode("");
                            } catch (Exception ex) {
                                isOrientationUnreliable = StringDecoder.decode("");
                            }
                            String isMotionUnreliable = StringDecoder.decode("");
                            try {
                                if (motionManager.isDataUnreliable())
                                    isMotionUnreliable = StringDecoder.decode("");
                                else if (!motionManager.isDataAvailable())
                                    isMotionUnreliable = StringDecoder.decode("");
                            } catch (Exception ex) {
                                isMotionUnreliable = StringDecoder.decode("");
                            }

                            String isKeypadUnreliable = StringDecoder.decode("");
                            String isBiometricUnreliable = StringDecoder.decode("");
                            String isFingerprintUnreliable = StringDecoder.decode("");

                            boolean isBiometricEnabled = false;
                            boolean isFingerprintEnabled = false;
                            if (systemInfoManager != null) {
                                isBiometricEnabled = systemInfoManager.isBiometricEnabled();
                                isFingerprintEnabled = systemInfoManager.isFingerprintAvailableAndEnrolled();
                            }

                            String stateString = isOrientationUnreliable + emptyStringTwo + isMotionUnreliable + emptyStringTwo + isKeypadUnreliable;
                            if (isBiometricEnabled) {stateString = stateString + emptyStringTwo + isBiometricUnreliable;}
                            if (isFingerprintEnabled) {stateString = stateString + emptyStringTwo + isFingerprintUnreliable;}

                            long endTime = SystemClock.uptimeMillis();
                            long latency = (endTime - startTime) * 1000;

                            int isBackground = Looper.myLooper() != Looper.getMainLooper() ? 1 : 0;
                            int isBackgroundEvent = CallbackObservable.isBackgroundProcess() ? 1 : 0;

                            // Adds only the non-null parts. Because of the EMPTY_STATS
                            // substitution above, o and m are never null here.
                            long sensorSummaryLoad = 0;
                            if (e != null) sensorSummaryLoad += e.second;
                            if (t != null) sensorSummaryLoad += t.second;
                            if (o != null) sensorSummaryLoad += (Long) o.second;
                            if (m != null) sensorSummaryLoad += (Long) m.second;

                            long timeSinceStart = System.currentTimeMillis() - SdkConfig.startTime;

                            long textEventCount = (textChangeManager != null) ? textChangeManager.getTotalEventsCount() : 0;
                            long touchEventCountUC = (touchManager != null) ? touchManager.getTotalTouchEventsCount() : 0; 
                            // intValue truncates counts above Integer.MAX_VALUE before they are
                            // summed.
                            int orientationEventCount = o != null && o.third != null ? ((Long) o.third).intValue() : 0;
                            int motionEventCount = m != null && m.third != null ? ((Long) m.third).intValue() : 0;
                            long totalLargeEvents = textEventCount + touchEventCountUC + orientationEventCount + motionEventCount;

                            var sensorLoad = (int) sensorSummaryLoad;
                            var systemLoad = (int) totalLargeEvents;
                            var stabilityMetric = (int) timeSinceStart;
                            long packedMetrics = (encodeStats(sensorLoad, systemLoad, stabilityMetric));
                            long encodedAnalytics = packedMetrics;

                            long refreshIntervalMs = SdkConfig.refreshIntervalSeconds * 1000L;

                            long encodedLatency = latency;

                            // Must keep the same field order as baseSignalString in
                            // buildSensorData. Missing values become defaultValue.
                            String baseSignalString = (e != null && e.second != null ? String.valueOf(e.second) : defaultValue) + emptyStringTwo + (t != null && t.second != null ? String.valueOf(t.second) : defaultValue) + emptyStringTwo + (o != null && o.second != null ? String.valueOf(o.second) : defaultValue) + emptyStringTwo + (m != null && m.second != null ? String.valueOf(m.second) : defaultValue) + emptyStringTwo + sensorSummaryLoad + emptyStringTwo + timeSinceStart + emptyStringTwo + textEventCount + emptyStringTwo + touchEventCountUC + emptyStringTwo + (o != null && o.third != null ? String.valueOf(o.third) : defaultValue) + emptyStringTwo + (m != null && m.third != null ? String.valueOf(m.third) : defaultValue) + emptyStringTwo + refreshIntervalMs + emptyStringTwo + encodedLatency + emptyStringTwo + SdkConfig.sampleCount + emptyStringTwo + encodedAnalytics + emptyStringTwo + SdkConfig.startTime + emptyStringTwo + getDscStatus() + emptyStringTwo + getCprStatus() + emptyStringTwo + getTwvStatus();
                            String dynamicDataPart = baseSignalString + StringDecoder.decode("");

                            String context = isBackground + emptyStringTwo + isBackgroundEvent;
                            String topLayoutData = (o != null && o.first != null) ? (String) ((Pair) o.first).first : null;
                            String topViewMetaData = (o != null && o.first != null) ? (String) ((Pair) o.first).second : null;
                            String topWindowMetaData = (m != null && m.first != null) ? (String) ((Pair) m.first).first : null;
                            String topRefokToMeta = (m != null && m.first != null) ? (String) ((Pair) m.first).second : null;

                            ArrayList<Pair<String, String>> twinPartsToSend = new ArrayList<>();
                            String cprCfiInfo = emptyStringTwo; 
                            twinPartsToSend.add(new Pair<>("", StringDecoder.decode("")));
                            if (dscManager != null && dscManager.getBmpJsSignal() != null)
                                twinPartsToSend.add(new Pair<>(StringDecoder.decode(""), dscManager.getBmpJsSignal()));

                            String bmpServerSide = emptyStringTwo; 
                            if (dscManager != null && dscManager.getBmpServerSideSignal() != null) {
                                bmpServerSide = dscManager.getBmpServerSideSignal();
                                String currentSSHash = HashUtils.hashStringSHA256(bmpServerSide);
                                String lastSSHash = SecureStorage.getInstance().getLastSSHash();
                                // Same rule as in buildSensorData: a changed server-side hash sets
                                // DSC status 12, which first appears in a later signal string.
                                if (!currentSSHash.equals(lastSSHash)) {
                                    setDscStatus(12);
                                }
                            }

                            String accessibilityServices = systemInfoManager != null && systemInfoManager.getEnabledAccessibilityServiceList() != null
                                    ? systemInfoManager.getEnabledAccessibilityServiceList() : defaultValue;

                            // Read through the helper that catches errors, so a failing source
                            // still yields a value for the cached payload.
                            cprCfiInfo = getCprCfiInfoSafe();

                            LinkedHashMap<String, Pair<String, String>> uIDataTags = new LinkedHashMap<>();
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), emptyStringTwo));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), emptyStringTwo));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), emptyStringTwo));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), sensorData));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), stateString));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), focusData));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), bgeString));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), newDeviceInfo));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), te));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), DeviceStateStore.getDevicePerformance()));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), tt));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), DeviceStateStore.getExceptionInfo()));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), topViewMetaData));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), obs));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), topLayoutData));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), topRefokToMeta));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), abs));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), topWindowMetaData));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), context));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), deviceInfo));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), flexCommonDeviceInfo));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), flexAndroidSpecificDeviceInfo));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), baseUrl != null ? baseUrl : emptyStringTwo));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), extraSensorDataHash));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ExtraSensorProvider.getInstance().getSensorData()));
                            uIDataTags.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), accessibilityServices));

                            // Only the map with the signal entry is needed, because this task
                            // builds no main payload.
                            LinkedHashMap<String, Pair<String, String>> uidataTagswithOnlySignal = new LinkedHashMap<>(uIDataTags);
                            uidataTagswithOnlySignal.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), dynamicDataPart));

                            String[] bmpOrder = null;
                            if (dscManager != null && dscManager.getBmpOrder() != null)
                                bmpOrder = dscManager.getBmpOrder();

                            // Uses the same 16-event threshold as buildSensorData. Below it, the
                            // task ends without touching the cache.
                            if (o != null && m != null && ((Long) o.third >= 16L || (Long) m.third >= 16L)) {
                                ArrayList<Pair<String, String>> finalTwinPartsToSend = new ArrayList<>();
                                finalTwinPartsToSend.add(new Pair<>("", StringDecoder.decode("")));
                                if (dscManager != null && dscManager.getBmpJsSignal() != null)
                                    finalTwinPartsToSend.add(new Pair<>(StringDecoder.decode(""), dscManager.getBmpJsSignal()));
                                finalTwinPartsToSend.add(new Pair<>(StringDecoder.decode(""), cprCfiInfo));

                                if (bmpOrder != null) {
                                    for (String key : bmpOrder) {
                                        if (uidataTagswithOnlySignal.containsKey(key) && uidataTagswithOnlySignal.get(key) != null)
                                            finalTwinPartsToSend.add(uidataTagswithOnlySignal.get(key));
                                    }
                                } else {
                                    for (Pair<String, String> tag : uidataTagswithOnlySignal.values()) {
                                        finalTwinPartsToSend.add(tag);
                                    }
                                }

                                // If the builder is flagged as failed, this is null, and null is
                                // what gets stored.
                                String encipheredDataSg2 = 
                                    (!SensorDataBuilder.isLoadLibraryFailure ? SensorDataBuilder.getInstance().buildN(finalTwinPartsToSend) : null);

                                String cprToken = dscManager != null ? dscManager.getCprJsToken() : SecureStorage.getInstance().getCprToken();
                                // Caches the payload with the server-side signal, CPR token and
                                // CFI info read during this task.
                                SecureStorage.getInstance().put(encipheredDataSg2, bmpServerSide, cprToken, cprCfiInfo);
                            }

                    } catch (Exception e) {
                        // Errors inside the task are logged here, on the executor thread.
                        SdkLog.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                        CrashLogger.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while queuing, including rejection after shutdown.
            SdkLog.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            CrashLogger.logException(e);
        }
    }
}
