/*
 * Collects two signals, called BMP and CPR here, and records their outcome as status codes on
 * CYFMonitor's manager. It first starts CYFWebViewService with the stored configuration. If that
 * service fails, or does not report running within ten seconds, stopFlow falls back to a
 * WebViewTask run directly on the main thread. Configuration enters through the constructor or
 * configure, which both call startServiceIfReady. Service callbacks set outcome flags that
 * checkFlowCompletion reads, while WebViewTask results pass through the signal setters or the
 * report methods, which write statuses and persist data in SecureStorage. Atomic flags shared
 * across threads let each platform resolve once and let stopFlow run once until configure or
 * cprCleanup clears flowFinishing.
 */
package app.sensor;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cyberfend.cyfsecurity.CYFMonitor;
import com.cyberfend.cyfsecurity.CYFWebViewService;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;

/**
 * Fields are read from the main-thread handler and from callers on other threads, hence the
 * volatile fields and atomics.
 */
public class SensorFlowController {

    /**
     * Class.toString prefixes the kind, so the tag reads "class app.sensor.SensorFlowController"
     * rather than the bare name.
     */
    private static final String TAG = SensorFlowController.class.toString();
    /**
     * The delayed runnable in scheduleServiceCheck waits this long, 10 seconds, before treating a
     * service that has not reported running as a start failure.
     */
    private static final long SERVICE_CHECK_DELAY_MS = 10_000L;

    public static int cprGateState = 2747;
    public static int bmpGateState = 3904;
    /**
     * Status codes for both platforms: BMP codes go through setDscStatus and CPR codes through
     * setCprStatus. The report and finish helpers pick among them from the current status and from
     * network state.
     */
    public static final int DSC_NOT_INITIALIZED = 0;
    public static final int DSC_PHASE_TWO_SUCCESS = 1;
    public static final int DSC_PARAMS_FAILED = 2;
    public static final int DSC_PARAMS_FAILED_WITH_NO_INTERNET = 3;
    public static final int DSC_SERVER_SIDE_SIGNAL_NOT_FOUND = 4;
    public static final int DSC_JS_LOAD_WITH_PARAMS_FAILED = 5;
    public static final int DSC_JS_LOAD_FAILED_WITH_NO_INTERNET = 6;
    public static final int DSC_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED = 7;
    public static final int DSC_JS_LOAD_FAILED = 8;
    public static final int DSC_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL = 9;
    public static final int DSC_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED = 10;
    public static final int DSC_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED_WITH_NO_INTERNET = 11;
    public static final int DSC_SS_HASH_MISMATCH = 12;
    public static final int DSC_GET_PARAM_STARTED = 13;
    public static final int DSC_JS_LOAD_STARTED = 14;
    public static final int DSC_WEB_VIEW_INIT_FAILED = 15;
    public static final int DSC_SERVICE_START_FAILED = 16;
    public static final int DSC_GET_PARAMS_SUCCESS = 17;
    public static final int DSC_GET_INFO_STARTED = 18;
    public static final int DSC_GET_INFO_FAILED = 19;
    public static final int DSC_GET_INFO_FAILED_WITH_NO_INTERNET = 20;
    public static final int DSC_GET_INFO_SUCCESS = 21;
    public static final int DSC_JSON_PARSING_FAILED = 22;
    public static final int DSC_RETRY_PERFORMED = 23;
    public static final int DSC_SET_SDK_STATUS_PASSED = 24;

    /**
     * Transparent WebView Status Constants
     * Represents the lifecycle states of the Transparent WebView flow
     */
    public static final int TWV_NOT_TRIGGERED = 0;
    public static final int TWV_TRIGGERED = 1;
    public static final int TWV_IN_PROGRESS = 2;
    public static final int TWV_SUCCESS = 3;
    public static final int TWV_FAILED_NO_BASE_URL = 4;
    /**
     * This class itself passes only TWV_FAILED_EXCEPTION (a result callback threw) and
     * TWV_FAILED_WEBVIEW_INIT (building or running the task threw) to failTransparentWebView.
     */
    public static final int TWV_FAILED_EXCEPTION = 5;
    public static final int TWV_FAILED_WEBVIEW_INIT = 6;
    public static final int TWV_FAILED_TIMEOUT = 7;
    public static final int TWV_COOLDOWN_BLOCKED = 8;
    public static final int TWV_ALREADY_IN_PROGRESS = 9;

    // Service Configuration
    private volatile String serviceUrl;
    /**
     * Together with a non-blank serviceUrl, a non-blank configSignal enables BMP (isBmpEnabled).
     * saveServerSideHash copies it into bmpServerSideSignal.
     */
    private volatile String configSignal;
    /**
     * CPR counts as enabled only when both partnerId and clientToken are non-blank.
     */
    private volatile String partnerId;
    private volatile String clientToken;
    /**
     * These copies hold the last accepted configuration, so configure can skip identical repeats.
     * cprCleanup clears lastClientToken so that the next configure counts as a change.
     */
    private volatile String lastServiceUrl;
    private volatile String lastSignalConfig;
    private volatile String lastPartnerId;
    private volatile String lastClientToken;
    /**
     * Stays null until an initialize or configure call passes both argument checks.
     * startServiceIfReady and startWebViewFlow do nothing useful while it is null.
     */
    private Application application = null;

    // Response Data
    private volatile String bmpServerSideSignal;
    /**
     * getBmpJsSignal hides this value whenever bmpDscEnabled is false.
     */
    private volatile String bmpJsSignal;
    private volatile boolean bmpDscEnabled = true;
    private volatile String cprJsSignal;
    private volatile String cprCfiInfo;  // Truncated signal (CFI info) for CPR
    private volatile String cprJsToken;
    private volatile String twvPayload;  // Encrypted TWV payload
    private volatile String[] bmpOrder;
    /**
     * Reset to 0 when the BMP fetch fails; a result without an interval also stores 0.
     */
    private volatile int bmpRefreshInterval = 0;

    // State Tracking
    private final AtomicBoolean bmpResolved = new AtomicBoolean(false);
    private final AtomicBoolean cprResolved = new AtomicBoolean(false);
    /**
     * Set by notifyServiceStarted. Once true, the delayed service check returns without declaring
     * failure.
     */
    private final AtomicBoolean serviceRunning = new AtomicBoolean(false);
    /**
     * Lets stopFlow run only once. Only configure and cprCleanup set it back to false.
     */
    private final AtomicBoolean flowFinishing = new AtomicBoolean(false);
    /**
     * Set when stopFlow runs or when the direct flow completes. Nothing in this class sets it back
     * to false.
     */
    private final AtomicBoolean flowClosed = new AtomicBoolean(false);

    // Service Callback Flags
    private final AtomicBoolean bmpServiceSucceeded = new AtomicBoolean(false);
    private final AtomicBoolean bmpServiceFailed = new AtomicBoolean(false);
    private final AtomicBoolean cprServiceSucceeded = new AtomicBoolean(false);
    private final AtomicBoolean cprServiceFailed = new AtomicBoolean(false);

    // Threading
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the posted WebView runnable so that cancelPendingRun can pull it from the handler
     * queue before it runs.
     */
    private final AtomicReference<Runnable> pendingRun = new AtomicReference<>(null);
    /**
     * Kept so cancelServiceCheck can remove the queued check; null when no check is queued.
     */
    private Runnable pendingServiceCheck;
    /**
     * Written when the posted runnable builds a task and cleared by cleanUpWebViewTask. Both
     * happen under taskLock.
     */
    private WebViewTask webViewTask = null;
    private final Object taskLock = new Object();

    public SensorFlowController(Application application,
                                String serviceUrl,
                                String signal,
                                String partnerId,
                                String clientToken) {
        // A rejected argument leaves the instance unconfigured with application null. No exception
        // escapes the constructor, because initialize catches everything.
        initialize(application, serviceUrl, signal, partnerId, clientToken);
    }

    // ==================== Configuration ====================

    /**
     * Initializes the service configuration and starts the flow immediately if activity is visible.
     */
    private void initialize(Application application,
                            String serviceUrl,
                            String signal,
                            String partnerId,
                            String clientToken) {
        try {
            // Both checks log and return before any field is written, so a rejected call leaves
            // every field at its default.
            if (application == null) {
                Logger.e(TAG,
                        StringDecoder.decode(""));
                return;
            }

            if (!isValidUrl(serviceUrl)) {
                Logger.e(TAG,
                        StringDecoder.decode(""));
                return;
            }

            this.application = application;
            this.serviceUrl = serviceUrl;
            this.configSignal = signal;
            this.partnerId = partnerId;
            this.clientToken = clientToken;

            // Recording the accepted values makes a later configure call with identical values a
            // no-op.
            this.lastServiceUrl = serviceUrl;
            this.lastSignalConfig = signal;
            this.lastPartnerId = partnerId;
            this.lastClientToken = clientToken;

            // Clears outcomes from any earlier run, so checkFlowCompletion judges only callbacks
            // for this configuration.
            resetBmpServiceFlags();
            resetServiceFlags();

            startServiceIfReady();

        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
            CrashLogger.logException(e);
        }
    }

    /**
     * Updates configuration only if changed. Starts the service if the activity is visible.
     */
    public void configure(Application application,
                          String serviceUrl,
                          String signal,
                          String partnerId,
                          String clientToken) {
        try {
            if (application == null) {
                Logger.e(TAG,
                        StringDecoder.decode(""));
                return;
            }

            if (!isValidUrl(serviceUrl)) {
                Logger.e(TAG,
                        StringDecoder.decode(""));
                return;
            }

            // flowFinishing is cleared even when the configuration turns out unchanged, so a later
            // service failure or timeout can run stopFlow again.
            flowFinishing.set(false);

            // With identical values the running flow is left alone: no restart, and no reset of
            // the resolved flags.
            if (isSameConfig(serviceUrl, signal, partnerId, clientToken)) {
                return;
            }

            // A changed configuration starts a fresh flow. Clearing serviceRunning means the next
            // scheduled check needs a new start notification.
            bmpResolved.set(false);
            cprResolved.set(false);
            serviceRunning.set(false);

            this.application = application;
            this.serviceUrl = serviceUrl;
            this.configSignal = signal;
            this.partnerId = partnerId;
            this.clientToken = clientToken;

            this.lastServiceUrl = serviceUrl;
            this.lastSignalConfig = signal;
            this.lastPartnerId = partnerId;
            this.lastClientToken = clientToken;

            resetBmpServiceFlags();
            resetServiceFlags();

            startServiceIfReady();

        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
            CrashLogger.logException(e);
        }
    }

    private boolean isSameConfig(String serviceUrl, String signal, String partnerId,
                                 String clientToken) {
        // Comparison is field by field and case-sensitive: a stored partnerId "a" against a new
        // "A" is a change, while null against null counts as the same.
        return isSameNullable(lastServiceUrl, serviceUrl)
                && isSameNullable(lastSignalConfig, signal)
                && isSameNullable(lastPartnerId, partnerId)
                && isSameNullable(lastClientToken, clientToken);
    }

    private boolean isSameNullable(String a, String b) {
        // null matches only null, which avoids calling equals on a null receiver.
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    // ==================== Service Management ====================

    /**
     * Starts the WebView service if activity is visible and not already running.
     */
    private void startServiceIfReady() {
        try {
            // When the activity is not visible or the service flag already reports running,
            // nothing is started and no check is scheduled.
            if (!CYFMonitor.isActivityVisible() || isServiceRunning()) {
                return;
            }

            // Unlike the checks in initialize, a failure here goes through stopFlowWithStatus,
            // which marks start failure and then tries the direct WebView flow.
            if (application == null) {
                Logger.e(TAG,
                        StringDecoder.decode(""));
                stopFlowWithStatus();
                return;
            }

            if (!isValidUrl(serviceUrl)) {
                Logger.e(TAG,
                        StringDecoder.decode(""));
                stopFlowWithStatus();
                return;
            }

            // Starting the service and then scheduling the check gives the service 10 seconds to
            // report in, either through notifyServiceStarted or its own SERVICE_RUNNING flag.
            Intent intent = buildServiceIntent();
            application.startService(intent);

            scheduleServiceCheck();

        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
            CrashLogger.logException(e);
            stopFlowWithStatus();
        }
    }

    /**
     * Stops the current flow and optionally updates status before starting direct WebView.
     */
    private void stopFlow(boolean updateStatus) {
        // Only the first caller proceeds, and the rest return immediately until configure or
        // cprCleanup resets flowFinishing.
        if (!flowFinishing.compareAndSet(false, true)) {
            return;
        }

        // Removing the queued check keeps the 10-second timeout from firing after the flow has
        // already been stopped.
        cancelServiceCheck();
        flowClosed.compareAndSet(false, true);

        try {
            // The service is stopped only when this controller never received a start notification
            // while the service's own flag reports it running.
            if (!serviceRunning.get() && isServiceRunning() && application != null) {
                application.stopService(buildServiceIntent());
            }
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }

        // Existing failure statuses are kept. For example, a BMP status of 15
        // (DSC_WEB_VIEW_INIT_FAILED) stays 15, while 14 (DSC_JS_LOAD_STARTED) becomes 16
        // (DSC_SERVICE_START_FAILED).
        if (updateStatus) {
            try {
                if (isBmpEnabled()) {
                    int status = CYFMonitor.getManager().getDscStatus();
                    if (status != DSC_WEB_VIEW_INIT_FAILED && status != DSC_SERVICE_START_FAILED) {
                        CYFMonitor.getManager().setDscStatus(DSC_SERVICE_START_FAILED);
                    }
                }
                if (isCprEnabled()) {
                    int status = CYFMonitor.getManager().getCprStatus();
                    if (status != DSC_WEB_VIEW_INIT_FAILED && status != DSC_SERVICE_START_FAILED) {
                        CYFMonitor.getManager().setCprStatus(DSC_SERVICE_START_FAILED);
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG,
                        StringDecoder.decode("") + e.getMessage());
            }
        }

        // Every stop path ends here, so a stopped service flow always hands over to the direct
        // WebView flow.
        startWebViewFlow();
    }

    private void stopFlowWithStatus() {
        stopFlow(true);
    }

    private boolean isServiceRunning() {
        try {
            // Reads the service's static flag; any exception is treated as not running.
            return CYFWebViewService.SERVICE_RUNNING.get();
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
            return false;
        }
    }

    // ==================== Service Callbacks ====================

    /**
     * Called when service initialization fails. Triggers direct WebView flow.
     */
    public void onServiceInitFailed() {
        // Passes false, so status codes stay as the failing party left them. setWebViewInitFailed,
        // for example, writes DSC_WEB_VIEW_INIT_FAILED just before calling this.
        stopFlow(false);
    }

    /**
     * Called when BMP service completes successfully.
     */
    public void onBmpServiceSuccess() {
        // Only the first success callback counts; repeats return without re-checking completion.
        if (bmpServiceSucceeded.compareAndSet(false, true)) {
            checkFlowCompletion();
        }
    }

    /**
     * Called when BMP service fails.
     */
    public void onBmpServiceFailed() {
        if (bmpServiceFailed.compareAndSet(false, true)) {
            checkFlowCompletion();
        }
    }

    /**
     * Called when CPR service completes successfully.
     */
    public void onCprServiceSuccess() {
        if (cprServiceSucceeded.compareAndSet(false, true)) {
            checkFlowCompletion();
        }
    }

    /**
     * Called when CPR service fails.
     */
    public void onCprServiceFailed() {
        if (cprServiceFailed.compareAndSet(false, true)) {
            checkFlowCompletion();
        }
    }

    // ==================== Signal Management ====================

    public void setBmpJsSignal(String signal) {
        try {
            // A signal that fails validation takes the fetch-failure path. isSignalValid accepts
            // null, so a null signal reaches the success branch.
            if (!isSignalValid(signal)) {
                setBmpJsFetchFailed();
                return;
            }
            this.bmpJsSignal = signal;
            finishBmpSignal();
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    public void setBmpOrder(String[] order) {
        // The caller's array is stored by reference, and getBmpOrder returns that same array.
        this.bmpOrder = order;
    }

    public String[] getBmpOrder() {
        return bmpOrder;
    }

    public void setBmpRefreshInterval(int interval) {
        this.bmpRefreshInterval = interval;
    }

    public int getBmpRefreshInterval() {
        return bmpRefreshInterval;
    }

    public void setBmpDscEnabled(boolean enabled) {
        this.bmpDscEnabled = enabled;
    }

    public boolean isBmpDscEnabled() {
        return bmpDscEnabled;
    }

    public void setBmpJsFetchStarted() {
        try {
            // Status write failures are swallowed so that starting a fetch never throws.
            CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_STARTED);
        } catch (Exception ignored) {
        }
    }

    public void setBmpJsFetchFailed() {
        try {
            // The failure status is reported first, then the BMP data is cleared. Afterwards
            // getBmpJsSignal returns null and the refresh interval is back at 0.
            reportBmpDscStatus();
            this.bmpJsSignal = null;
            this.bmpOrder = null;
            this.bmpRefreshInterval = 0;
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    public void setCprJsSignalWithToken(String signal, String token) {
        try {
            // Checks run in order: validation, then a blank token, then a blank signal. Each
            // failure logs, reports CPR fetch failure and stores nothing.
            if (!isSignalValid(signal)) {
                Logger.w(TAG,
                        StringDecoder.decode(""));
                setCprJsFetchFailed();
                return;
            }

            if (token == null || token.trim().isEmpty()) {
                Logger.w(TAG,
                        StringDecoder.decode(""));
                setCprJsFetchFailed();
                return;
            }

            if (signal == null || signal.trim().isEmpty()) {
                Logger.w(TAG,
                        StringDecoder.decode(""));
                setCprJsFetchFailed();
                return;
            }

            // The payload is extracted only while CYFMonitor reports a transparent WebView in
            // progress. It is taken from the full signal because truncateCprSignal drops the
            // fourth part.
            if (CYFMonitor.isTwvInProgress()) {
                String payload = extractTwvPayload(signal);
                if (payload != null && !payload.isEmpty()) {
                    this.twvPayload = payload;
                    SecureStorage.getInstance().updateTwvEncryptedPayload(payload);
                }
            }

            // The CFI form keeps only the first three parts when the signal has at least four, and
            // otherwise the whole signal.
            String cfiSignal = truncateCprSignal(signal);

            // Memory keeps the full signal, while SecureStorage receives the token together with
            // the truncated form.
            this.cprJsSignal = signal;
            this.cprCfiInfo = cfiSignal;
            this.cprJsToken = token;

            SecureStorage.getInstance().updateCprPair(token, cfiSignal);

            finishCprSignal();

        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    public void setCprJsFetchStarted() {
        try {
            // Status write failures are swallowed, mirroring setBmpJsFetchStarted.
            CYFMonitor.getManager().setCprStatus(DSC_JS_LOAD_STARTED);
        } catch (Exception ignored) {
        }
    }

    public void setCprJsFetchFailed() {
        try {
            // Only the in-memory signal and token are cleared. cprCfiInfo and the stored pair
            // remain, and getCprJsToken then falls back to SecureStorage.
            reportCprDscStatus();
            this.cprJsSignal = null;
            this.cprJsToken = null;
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    public void setWebViewInitFailed() {
        try {
            // Records the server-side hash and marks each enabled platform as init-failed. It then
            // marks both resolved, tears down the task and calls onServiceInitFailed, which keeps
            // these statuses and restarts the direct flow.
            saveServerSideHash();

            if (isBmpEnabled()) {
                CYFMonitor.getManager().setDscStatus(DSC_WEB_VIEW_INIT_FAILED);
            }
            if (isCprEnabled()) {
                CYFMonitor.getManager().setCprStatus(DSC_WEB_VIEW_INIT_FAILED);
            }

            bmpResolved.set(true);
            cprResolved.set(true);

            cleanUpWebViewTask();
            onServiceInitFailed();
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    // ==================== Getters ====================

    public String getBmpServerSideSignal() {
        return bmpServerSideSignal;
    }

    private boolean isBmpEnabled() {
        // Whitespace counts as missing: a serviceUrl of "  " makes this false even with a signal
        // present.
        return serviceUrl != null && !serviceUrl.trim().isEmpty()
                && configSignal != null && !configSignal.trim().isEmpty();
    }

    private boolean isCprEnabled() {
        if (partnerId == null || partnerId.trim().isEmpty()) {
            return false;
        }
        if (clientToken == null || clientToken.trim().isEmpty()) {
            return false;
        }
        return true;
    }

    public String getBmpJsSignal() {
        return bmpDscEnabled ? bmpJsSignal : null;
    }

    public String getCprJsSignal() {
        // An empty stored signal is reported as null, so callers only need a null check.
        if (cprJsSignal == null || cprJsSignal.isEmpty()) {
            return null;
        }
        return cprJsSignal;
    }

    /**
     * Get truncated CPR signal (CFI info) from memory or storage.
     *
     * @return Truncated CPR signal, or empty string if not available
     */
    public String getCprCfiInfo() {
        // Checks memory first, then SecureStorage, and returns an empty string when neither holds
        // a value.
        if (cprCfiInfo != null && !cprCfiInfo.isEmpty() && !"".equals(cprCfiInfo)) {
            return cprCfiInfo;
        }
        String stored = SecureStorage.getInstance().getCprCfiInfo();
        if (stored != null && !stored.isEmpty() && !"".equals(stored)) {
            return stored;
        }
        return "";
    }

    public String getCprJsToken() {
        // Falls back to the stored token, which matters after setCprJsFetchFailed or cprCleanup
        // cleared the in-memory one.
        if (cprJsToken != null && !cprJsToken.isEmpty() && !"".equals(cprJsToken)) {
            return cprJsToken;
        }
        String stored = SecureStorage.getInstance().getCprToken();
        if (stored != null && !stored.isEmpty() && !"".equals(stored)) {
            return stored;
        }
        return "";
    }

    /**
     * Get TWV encrypted payload from memory or storage.
     *
     * @return Encrypted TWV payload, or empty string if not available
     */
    public String getTwvPayload() {
        // The payload is stored only during a transparent WebView run, so outside that run this
        // usually comes from storage.
        if (twvPayload != null && !twvPayload.isEmpty()) {
            return twvPayload;
        }
        String stored = SecureStorage.getInstance().getTwvEncryptedPayload();
        if (stored != null && !stored.isEmpty()) {
            return stored;
        }
        return "";
    }

    public Boolean isBmpSignalAvailable() {
        try {
            // Needs both the server-side signal set by saveServerSideHash and a visible JS signal,
            // so this is false whenever bmpDscEnabled is off.
            return bmpServerSideSignal != null && getBmpJsSignal() != null;
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
            return false;
        }
    }

    // ==================== Utility Methods ====================

    public void forceDirectWebView() {
        // Skips the service and stopFlow entirely, so flowFinishing and the status codes are left
        // untouched.
        startWebViewFlow();
    }

    public void cprCleanup() {
        try {
            // Clearing flowFinishing allows a later stopFlow to run again after the cleanup.
            flowFinishing.set(false);

            cancelServiceCheck();
            cancelPendingRun();
            cleanUpWebViewTask();

            // Removes every message this private handler holds, including any runnable no longer
            // tracked by pendingRun or pendingServiceCheck.
            mainHandler.removeCallbacksAndMessages(null);

            cprJsSignal = null;
            cprJsToken = null;
            // With clientToken null, isCprEnabled returns false until configure supplies a token.
            // Clearing lastClientToken makes that next configure count as a change. BMP state is
            // kept.
            clientToken = null;
            lastClientToken = null;

            cprResolved.set(false);
            serviceRunning.set(false);

            resetServiceFlags();

        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    public void notifyServiceStarted() {
        try {
            // Marking the service as running and removing the timeout means the delayed check can
            // no longer call stopFlowWithStatus.
            serviceRunning.set(true);
            cancelServiceCheck();
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    public boolean isFlowClosed() {
        return flowClosed.get();
    }

    // ==================== Private Helpers ====================

    private void reportBmpDscStatus() {
        // Marks BMP resolved and tells the integrity checker the fetch failed. When online it maps
        // status 2 to 5 and 4 to 7, and any other status to 8. When offline it sets 6 regardless
        // of the current status.
        bmpResolved.set(true);
        try {
            IntegrityChecker.getInstance().checkJsFetchIntegrity(false);
        } catch (Exception e) {
        }
        // The server-side hash is saved on failure as well as on success.
        saveServerSideHash();
        try {
            if (NetworkUtils2.isConnectedToInternet()) {
                int currentStatus = CYFMonitor.getManager().getDscStatus();
                if (currentStatus == DSC_PARAMS_FAILED) {
                    CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_WITH_PARAMS_FAILED);
                } else if (currentStatus == DSC_SERVER_SIDE_SIGNAL_NOT_FOUND) {
                    CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED);
                } else {
                    CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_FAILED);
                }
            } else {
                CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_FAILED_WITH_NO_INTERNET);
            }
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    private void reportCprDscStatus() {
        // CPR failure has no status mapping: 8 when online, 6 when offline.
        cprResolved.set(true);
        try {
            IntegrityChecker.getInstance().checkCprJsFetchIntegrity(false);
        } catch (Exception e) {
        }
        try {
            if (NetworkUtils2.isConnectedToInternet()) {
                CYFMonitor.getManager().setCprStatus(DSC_JS_LOAD_FAILED);
            } else {
                CYFMonitor.getManager().setCprStatus(DSC_JS_LOAD_FAILED_WITH_NO_INTERNET);
            }
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    private void finishBmpSignal() {
        // Status mapping on success: 3 becomes 11, 2 becomes 10, a null configSignal gives 9, and
        // anything else gives 1. Only the last case reaches updateSensorDataCache, because the
        // others return early.
        bmpResolved.set(true);
        try {
            IntegrityChecker.getInstance().checkJsFetchIntegrity(true);
        } catch (Exception e) {
        }
        saveServerSideHash();
        try {
            int currentStatus = CYFMonitor.getManager().getDscStatus();
            if (currentStatus == DSC_PARAMS_FAILED_WITH_NO_INTERNET) {
                CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED_WITH_NO_INTERNET);
                return;
            } else if (currentStatus == DSC_PARAMS_FAILED) {
                CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED);
                return;
            } else if (configSignal == null) {
                CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL);
                return;
            } else {
                CYFMonitor.getManager().setDscStatus(DSC_PHASE_TWO_SUCCESS);
            }
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
            return;
        }

        try {
            CYFMonitor.getManager().updateSensorDataCache();
        } catch (Exception ignored) {
        }
    }

    private void finishCprSignal() {
        // CPR success always writes status 1. If setCprStatus throws, the cache refresh in the
        // same try block is skipped.
        cprResolved.set(true);
        try {
            IntegrityChecker.getInstance().checkCprJsFetchIntegrity(true);
        } catch (Exception e) {
        }
        try {
            CYFMonitor.getManager().setCprStatus(DSC_PHASE_TWO_SUCCESS);
            CYFMonitor.getManager().updateSensorDataCache();
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    private void saveServerSideHash() {
        try {
            // bmpServerSideSignal mirrors configSignal, including null. A SHA-256 hash is stored
            // only for a non-null signal whose hash came back non-null.
            this.bmpServerSideSignal = this.configSignal;
            if (this.configSignal != null) {
                String hash = HashUtils.hashStringSHA256(this.configSignal);
                if (hash != null) {
                    SecureStorage.getInstance().saveSSHash(hash);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    private void checkFlowCompletion() {
        try {
            // A platform is complete once its service reported either outcome, or when it is
            // disabled. For example, with BMP enabled, CPR disabled and a BMP success, both are
            // complete and the transparent WebView completes.
            boolean bmpComplete = (bmpServiceSucceeded.get() || bmpServiceFailed.get()) || !isBmpEnabled();
            boolean cprComplete = (cprServiceSucceeded.get() || cprServiceFailed.get()) || !isCprEnabled();

            if (bmpComplete && cprComplete) {
                // A failure flag counts only for an enabled platform. Any counted failure stops
                // the service flow and switches to the direct WebView instead of completing.
                boolean hasBmpFailure = isBmpEnabled() && bmpServiceFailed.get();
                boolean hasCprFailure = isCprEnabled() && cprServiceFailed.get();

                if (hasBmpFailure || hasCprFailure) {
                    if (!flowFinishing.get()) {
                        stopFlow(false);
                    }
                } else {
                    CYFMonitor.completeTransparentWebView(true);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    private boolean isFlowComplete() {
        // Unlike checkFlowCompletion, this uses the resolved flags set on the direct WebView path;
        // a disabled platform counts as done.
        boolean bmpDone = bmpResolved.get() || !isBmpEnabled();
        boolean cprDone = cprResolved.get() || !isCprEnabled();
        return bmpDone && cprDone;
    }

    private boolean isValidUrl(String url) {
        if (url == null) {
            return false;
        }
        try {
            // The URL is trimmed, parsed and accepted only when its scheme matches one fixed
            // value, compared case-insensitively. A string with no scheme, such as "example",
            // yields a null scheme and is rejected.
            String candidate = url.trim();
            if (candidate.isEmpty()) {
                return false;
            }
            Uri uri = Uri.parse(candidate);
            if (uri == null) {
                return false;
            }
            String scheme = uri.getScheme();
            return scheme != null && scheme.equalsIgnoreCase(StringDecoder.decode(""));
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
            return false;
        }
    }

    private boolean isSignalValid(String signal) {
        // null is accepted as valid. Otherwise the signal is rejected if it contains any of four
        // fixed substrings or exceeds 10000 characters; 10000 passes and 10001 fails.
        if (signal == null) {
            return true;
        }
        try {
            if (signal.contains(StringDecoder.decode(""))) {
                return false;
            }
            if (signal.contains(StringDecoder.decode(""))) {
                return false;
            }
            if (signal.contains(StringDecoder.decode("")) || signal.contains(StringDecoder.decode(""))) {
                return false;
            }
            return signal.length() <= 10000;
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
            return false;
        }
    }

    private void resetServiceFlags() {
        // Only the CPR flags are reset here, so cprCleanup keeps any BMP service outcome.
        cprServiceSucceeded.set(false);
        cprServiceFailed.set(false);
    }

    private void resetBmpServiceFlags() {
        bmpServiceSucceeded.set(false);
        bmpServiceFailed.set(false);
    }

    /**
     * Extracts the encrypted payload from the fourth part of a CPR signal.
     *
     * @param cprSignal Full CPR signal
     * @return Encrypted payload or null if not found
     */
    private String extractTwvPayload(String cprSignal) {
        try {
            // The signal is split on a fixed pattern and the fourth part is returned trimmed.
            // Because String.split drops trailing empty strings, an empty trailing fourth part
            // leaves three parts and yields null.
            if (cprSignal == null || cprSignal.isEmpty() || "".equals(cprSignal)) {
                return null;
            }

            String[] parts = cprSignal.split(StringDecoder.decode(""));

            if (parts.length >= 4) {
                String payload = parts[3].trim();
                return payload.isEmpty() ? null : payload;
            }

            return null;

        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
            return null;
        }
    }

    private String truncateCprSignal(String cprSignal) {
        try {
            if (cprSignal == null || cprSignal.isEmpty() || "".equals(cprSignal)) {
                return cprSignal;
            }
            String[] parts = cprSignal.split(StringDecoder.decode(""));
            // Signals with fewer than four parts are returned unchanged. Otherwise the result is
            // rebuilt from only the first three parts, so the payload read by extractTwvPayload is
            // left out.
            if (parts.length >= 4) {
                StringBuilder truncated = new StringBuilder();
                for (int i = 0; i < 3 && i < parts.length; i++) {
                    if (i > 0) {
                        truncated.append("");
                    }
                    truncated.append(parts[i]);
                }
                return truncated.toString();
            }
            return cprSignal;
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
            return cprSignal;
        }
    }

    private Intent buildServiceIntent() {
        // The same intent shape is used to start and to stop the service. The session id travels
        // as a decimal string.
        Intent intent = new Intent(application, CYFWebViewService.class);
        intent.putExtra(StringDecoder.decode(""), serviceUrl);
        intent.putExtra(StringDecoder.decode(""), configSignal);
        intent.putExtra(StringDecoder.decode(""), partnerId);
        intent.putExtra(StringDecoder.decode(""), clientToken);
        intent.putExtra(StringDecoder.decode(""), Long.toString(SdkConfig.sessionId));
        return intent;
    }

    private void scheduleServiceCheck() {
        // Any earlier check is removed first, so at most one timeout is queued.
        cancelServiceCheck();

        pendingServiceCheck = new Runnable() {
            @Override
            public void run() {
                try {
                    // At timeout, a notification that already arrived or a set service flag counts
                    // as started; only otherwise is the start treated as failed.
                    if (serviceRunning.get()) {
                        return;
                    }
                    if (CYFWebViewService.SERVICE_RUNNING.get()) {
                        notifyServiceStarted();
                        return;
                    }
                    Logger.w(TAG, StringDecoder.decode(""));
                    stopFlowWithStatus();
                } catch (Exception e) {
                    Logger.e(TAG,
                            StringDecoder.decode("") + e.getMessage());
                }
            }
        };

        mainHandler.postDelayed(pendingServiceCheck, SERVICE_CHECK_DELAY_MS);

        // The service may already be running when the check is posted. In that case
        // notifyServiceStarted cancels the check straight away.
        if (CYFWebViewService.SERVICE_RUNNING.get()) {
            notifyServiceStarted();
        }
    }

    private void cancelServiceCheck() {
        try {
            if (pendingServiceCheck != null) {
                mainHandler.removeCallbacks(pendingServiceCheck);
                pendingServiceCheck = null;
            }
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    private void startWebViewFlow() {
        try {
            // Removes queued service checks and WebView runnables so that the new run is the only
            // one pending.
            cancelServiceCheck();
            cancelPendingRun();

            // Needs only an application and a non-blank serviceUrl; the scheme check in isValidUrl
            // is not applied on this path.
            if (application == null || serviceUrl == null || serviceUrl.trim().isEmpty()) {
                Logger.e(TAG,
                        StringDecoder.decode(""));
                return;
            }

            // The resolved flags restart at false so results from the new task are accepted, and
            // any earlier task is torn down before a new one is built.
            bmpResolved.set(false);
            cprResolved.set(false);
            cleanUpWebViewTask();

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // The task is built when the runnable executes on the main thread, so it
                        // reads field values current at that moment rather than at post time.
                        WebViewTask task = new WebViewTask(
                                application,
                                serviceUrl,
                                configSignal,
                                partnerId,
                                clientToken,
                                Long.toString(SdkConfig.sessionId),
                                new WebViewTask.Callback() {
                                    @Override
                                    public void onResult(WebViewTask.Result result) {
                                        // A null result is ignored and leaves the resolved flags
                                        // and completion untouched.
                                        if (result == null) return;

                                        try {
                                            switch (result.stage) {
                                                case SIGNAL:
                                                    // The first BMP signal applies the interval, order
                                                    // and DSC flag before the signal itself, so they are
                                                    // in place when setBmpJsSignal updates status.
                                                    // Missing values default to 0 and true.
                                                    if (result.platform == WebViewTask.Result.Platform.BMP && !bmpResolved.get()) {
                                                        bmpResolved.set(true);
                                                        try {
                                                            SensorFlowController.this.setBmpRefreshInterval(result.refreshInterval != null ? result.refreshInterval : 0);
                                                        } catch (Exception e) {
                                                            Logger.w(TAG, StringDecoder.decode("") + e.getMessage());
                                                        }
                                                        try {
                                                            SensorFlowController.this.setBmpOrder(result.order);
                                                        } catch (Exception e) {
                                                            Logger.w(TAG, StringDecoder.decode("") + e.getMessage());
                                                        }
                                                        try {
                                                            SensorFlowController.this.setBmpDscEnabled(result.dscEnabled != null ? result.dscEnabled : true);
                                                        } catch (Exception e) {
                                                            Logger.w(TAG, StringDecoder.decode("") + e.getMessage());
                                                        }
                                                        try {
                                                            setBmpJsSignal(result.signal);
                                                        } catch (Exception e) {
                                                            Logger.w(TAG, StringDecoder.decode("") + e.getMessage());
                                                        }
                                                    } else if (result.platform == WebViewTask.Result.Platform.CPR && !cprResolved.get()) {
                                                        cprResolved.set(true);
                                                        try {
                                                            // Validation, storage and status updates happen
                                                            // inside setCprJsSignalWithToken; a rejected signal
                                                            // becomes a CPR failure status.
                                                            setCprJsSignalWithToken(result.signal, result.token);
                                                        } catch (Exception e) {
                                                            Logger.w(TAG, StringDecoder.decode("") + e.getMessage());
                                                        }
                                                    }
                                                    break;
                                                case ERROR:
                                                    // Only the first error per platform reports failure;
                                                    // later errors for an already resolved platform are
                                                    // ignored.
                                                    if (result.platform == WebViewTask.Result.Platform.BMP && !bmpResolved.get()) {
                                                        bmpResolved.set(true);
                                                        reportBmpDscStatus();
                                                    } else if (result.platform == WebViewTask.Result.Platform.CPR && !cprResolved.get()) {
                                                        cprResolved.set(true);
                                                        reportCprDscStatus();
                                                    }
                                                    break;
                                                case FINAL:
                                                    // A final result for a platform still unresolved
                                                    // counts as failure if that platform is enabled. It
                                                    // also resolves the other platform when that one is
                                                    // disabled, so a BMP-only flow completes on BMP's
                                                    // final result.
                                                    if (result.platform == WebViewTask.Result.Platform.BMP) {
                                                        if (bmpResolved.compareAndSet(false, true)) {
                                                            if (isBmpEnabled()) reportBmpDscStatus();
                                                            if (!isCprEnabled()) cprResolved.set(true);
                                                        }
                                                    } else if (result.platform == WebViewTask.Result.Platform.CPR) {
                                                        if (cprResolved.compareAndSet(false, true)) {
                                                            if (isCprEnabled()) reportCprDscStatus();
                                                            if (!isBmpEnabled()) bmpResolved.set(true);
                                                        }
                                                    }
                                                    break;
                                            }

                                            // Completion passes true even when a platform failed;
                                            // the failure is visible only in the DSC or CPR
                                            // status.
                                            if (isFlowComplete()) {
                                                flowClosed.set(true);
                                                cleanUpWebViewTask();
                                                CYFMonitor.completeTransparentWebView(true);
                                            }
                                        } catch (Exception e) {
                                            Logger.e(TAG, StringDecoder.decode("") + e.getMessage());
                                            // Any exception while handling a result resolves both
                                            // platforms and reports failure for each enabled one.
                                            // It then tears down the task and fails the
                                            // transparent WebView with TWV_FAILED_EXCEPTION.
                                            bmpResolved.set(true);
                                            cprResolved.set(true);
                                            if (isBmpEnabled()) reportBmpDscStatus();
                                            if (isCprEnabled()) reportCprDscStatus();
                                            cleanUpWebViewTask();
                                            CYFMonitor.failTransparentWebView(TWV_FAILED_EXCEPTION);
                                        }
                                    }
                                }
                        );

                        // Publishing under taskLock lets cleanUpWebViewTask, called from any path,
                        // find and clean up this task.
                        synchronized (taskLock) {
                            webViewTask = task;
                        }

                        // Each enabled platform is marked with status 14 (DSC_JS_LOAD_STARTED)
                        // before the task runs, so later result handling starts from that status.
                        if (isBmpEnabled()) {
                            try {
                                setBmpJsFetchStarted();
                            } catch (Exception e) {
                                Logger.w(TAG, StringDecoder.decode("") + e.getMessage());
                            }
                        }

                        if (isCprEnabled()) {
                            try {
                                setCprJsFetchStarted();
                            } catch (Exception e) {
                                Logger.w(TAG, StringDecoder.decode("") + e.getMessage());
                            }
                        }

                        task.run();
                    } catch (Exception e) {
                        // Failure to build or run the task resolves both platforms, reports
                        // failure for each enabled one and ends with TWV_FAILED_WEBVIEW_INIT.
                        Logger.e(TAG, StringDecoder.decode("") + e.getMessage());
                        CrashLogger.logException(e);
                        bmpResolved.set(true);
                        cprResolved.set(true);
                        if (isBmpEnabled()) reportBmpDscStatus();
                        if (isCprEnabled()) reportCprDscStatus();
                        cleanUpWebViewTask();
                        CYFMonitor.failTransparentWebView(TWV_FAILED_WEBVIEW_INIT);
                    }
                }
            };

            // The runnable is posted only when the slot is empty. cancelPendingRun cleared it
            // above, so this normally succeeds.
            if (pendingRun.compareAndSet(null, runnable)) {
                mainHandler.post(runnable);
            }
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    private void cancelPendingRun() {
        try {
            // getAndSet empties the slot atomically, so each queued runnable is removed at most
            // once.
            Runnable task = pendingRun.getAndSet(null);
            if (task != null) {
                mainHandler.removeCallbacks(task);
            }
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    private void cleanUpWebViewTask() {
        try {
            // cleanUp runs under the same lock as publication, so the reference is cleared in the
            // same step as the cleanup.
            synchronized (taskLock) {
                WebViewTask task = webViewTask;
                if (task != null) {
                    task.cleanUp();
                    webViewTask = null;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG,
                    StringDecoder.decode("") + e.getMessage());
        }
    }
}
