/*
 * Runs a started Android service that takes a URL and inputs for two platforms, BMP and CPR, from
 * each start intent, runs one WebViewTask session on them, and reports what the session returns as
 * broadcasts to CYFWebViewBroadCastReceiver. Each intent is handed to the main thread, where
 * handleIntent checks the URL, skips inputs identical to the last accepted set, saves them, builds
 * the task in startSession and runs it in runSession. The task's callback marks each platform
 * handled at most once through atomic flags, then broadcasts a result or a failure flag.
 * maybeFinish stops the service once both platforms count as handled. Platforms without usable
 * credentials are marked handled up front, so a session waits only for results that can arrive.
 */
package com.cyberfend.cyfsecurity;

import sensor.StringDecoder;
import app.sensor.CrashLogger;
import app.sensor.WebViewTask;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;

public class CYFWebViewService extends Service {
    /* ==========================================================
     * Public contract
     * ========================================================== */
    public static final class Broadcast {
        /**
         * The private constructor means this holder of key constants can never be instantiated.
         */
        private Broadcast() {}

        public static final String ACTION_WEBVIEW_DATA        = "";

        public static final String EXTRA_INIT_SUCCESS   = "";
        public static final String EXTRA_INIT_FAILED    = "";

        public static final String EXTRA_BMP_FETCH_SUCCESS = "";
        public static final String EXTRA_BMP_FETCH_FAILED  = "";
        public static final String EXTRA_BMP_JS_STARTED    = "";
        public static final String EXTRA_BMP_JS_SIGNAL     = "";

        public static final String EXTRA_BMP_ORDER           = "";
        public static final String EXTRA_BMP_DSC_ENABLED     = "";
        public static final String EXTRA_BMP_REFRESH_INTERVAL= "";

        public static final String EXTRA_CPR_FETCH_SUCCESS = "";
        public static final String EXTRA_CPR_FETCH_FAILED  = "";
        public static final String EXTRA_CPR_JS_STARTED    = "";
        public static final String EXTRA_CPR_JS_SIGNAL     = "";
        public static final String EXTRA_CPR_JS_TOKEN      = "";
    }

    /**
     * Static, so it is shared by every instance: onCreate sets it true and the finally block in
     * onDestroy sets it false, letting other code check whether the service is alive.
     */
    public static final AtomicBoolean SERVICE_RUNNING = new AtomicBoolean(false);

    private static final String EMPTY_VALUE = "";

    /* ==========================================================
     * State
     * ========================================================== */
    private final AtomicBoolean bmpHandled = new AtomicBoolean(false);
    /**
     * Together with bmpHandled, records that a platform's outcome has been dealt with;
     * compareAndSet(false, true) lets only the first success, failure or credential check for a
     * platform act, and maybeFinish shuts down once both are true.
     */
    private final AtomicBoolean cprHandled = new AtomicBoolean(false);
    /**
     * Start intents are posted here, so handleIntent and session construction run on the main
     * thread; onDestroy clears any posts still pending.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the single live task; getAndSet swaps it in startSession and out in releaseSession, so
     * whichever caller takes a task out is the one that cleans it up.
     */
    private final AtomicReference<WebViewTask> currentSession = new AtomicReference<>(null);
    /**
     * One-way flag: once set, handleIntent, startSession and the result callback return early, and
     * shutdown's compareAndSet lets its body run only once.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * These five are overwritten from every accepted intent; bmpSignal and cprToken are also
     * replaced by values from successful results.
     */
    private String  targetUrl;
    private String  bmpSignal;
    private String  cprSignal;
    private String  cprToken;
    private boolean dscEnabled;

    private String[] order;                 // Order returned by BMP JS (may be null / empty)

    private Integer refreshInterval;          // BMP refreshInterval (keep Integer if value might be absent)

    private String extraData;

    /**
     * Set when a platform's success or JS failure is accepted; the broadcast methods return early
     * while their flag is false, and the callback's exception path broadcasts a failure only for a
     * platform already marked ready.
     */
    private boolean bmpReady = false;
    private boolean cprReady = false;
    // Guard counters; the branches guarded by them stay inert while they keep these initial values.
    public static int flowState = 3204;
    public static int flowCounter = 2094;

    /**
     * The last accepted input set, compared by isSameAsSaved so a repeated identical intent does
     * not build a second session.
     */
    private String savedUrl;
    private String savedBmpSignal;
    private String savedCprSignal;
    private String savedCprToken;

    /**
     * The CPR signal from a successful result, kept apart from the input cprSignal; clearCprData
     * nulls it.
     */
    private String pendingCprSignal;

    /**
     * Restores the BMP outputs to their defaults: no order, no interval, and dscEnabled true,
     * which lets getBmpSignal pass bmpSignal through until a result says otherwise.
     */
    private void resetResults() {
        try {
            order = null;
            refreshInterval = null;
            dscEnabled = true;
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }
    /**
     * Accepts only non-null, non-blank text whose parsed scheme equals one decoded value, ignoring
     * case; input of "  " trims to empty and fails, and any exception is logged and yields false.
     */
    private boolean isValidUrl(String url) {
        if (url == null) return false;
        try {
            String t = url.trim();
            if (t.isEmpty()) return false;

            Uri uri = Uri.parse(t);
            if (uri == null) return false;

            String scheme = uri.getScheme();
            return scheme != null && scheme.equalsIgnoreCase(StringDecoder.decode(""));

        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return false;
        }
    }
    /**
     * Rejects null or empty signals. Past that check, the result is always true.
     */
    private boolean isValidSignal(String signal) {
        if (signal == null || signal.isEmpty()) {
            return false;
        }
        // While flowState holds 3204 this test fails, so the method reduces to the null and empty
        // check.
        if (flowState <= 3203) {
            while (true) {
                int state = flowState;
                int stateKey = state + 26;
                if (stateKey != 56) {
                    if (stateKey != 161) {
                        if (stateKey != 267) {
                            continue;
                        }
                        do {
                            flowState = (flowState + state) % 55 ^ 0xf8a;
                        } while ((flowCounter ^ 0x82e) == 0);
                        while (true) {
                            int counter = flowCounter;
                            int counterKey = counter + 78;
                            if (counterKey != 28) {
                                if (counterKey != 157) {
                                    if (counterKey != 270) {
                                        continue;
                                    }
                                    while (true) {
                                        flowCounter = (flowCounter % 118 ^ 0xf1e) >> 39;
                                    }
                                }
                            } else {
                                flowCounter = flowCounter * 70 + counter;
                            }
                            while (true) {
                                flowCounter = flowCounter >> 116 ^ 0x1095;
                                flowCounter = flowCounter * 70 + counter;
                            }
                        }
                    }
                    flowState = state >> 120 ^ 0x1044;
                }
                while (true) {
                    int next = flowState % 16 >> 6;
                    if (flowCounter <= 2093) {
                        while (true) {
                            int counter = flowCounter;
                            int counterKey = counter + 117;
                            if (counterKey != 29) {
                                if (counterKey != 69) {
                                    continue;
                                }
                                flowCounter = counter * 61 % 115;
                            }
                            while (true) {
                                flowCounter = (flowCounter >> 54) * 11 + counter;
                            }
                        }
                    }
                    flowState = next + state;
                }
            }
        }
        return true;
    }

    /**
     * Null-safe equality: two nulls are equal, null against non-null is not, and otherwise
     * String.equals decides; the guarded blocks never change which value is returned.
     */
    private boolean sameOrBothNull(String a, String b) {
        if (a == null) {
            if (b == null) {
                if ((flowState ^ 0xc84) != 0) {
                    int state;
                    do {
                        state = flowState;
                    } while (state + 39 != 90);
                    flowState = (state * 117 ^ 0xa98) + state;
                    return true;
                }
                return true;
            }
            if ((flowCounter ^ 0x82e) != 0) {
                while (true) {
                    int counter = flowCounter;
                    if (counter + 39 != 34) {
                        continue;
                    }
                    flowCounter = counter >> 101 ^ 0x768;
                }
            }
            return false;
        }
        return a.equals(b);
    }

    /**
     * True only when all four inputs match the saved ones under sameOrBothNull. On the first
     * intent savedUrl is null while the URL has already passed isValidUrl, so the first call
     * returns false.
     */
    private boolean isSameAsSaved(
            String url,
            String bmp,
            String cpr,
            String token
    ) {
        if (sameOrBothNull(savedUrl, url)
                && sameOrBothNull(savedBmpSignal, bmp)
                && sameOrBothNull(savedCprSignal, cpr)
                && sameOrBothNull(savedCprToken, token)) {
            // While flowState is 3204 this block is skipped and the method returns true directly.
            if (flowState <= 3203) {
                while (true) {
                    int state = flowState;
                    int stateKey = state + 26;
                    guard: {
                        if (stateKey != 50) {
                            if (stateKey != 78) {
                                if (stateKey != 116) {
                                    if (stateKey != 291) {
                                        continue;
                                    }
                                    break guard;
                                }
                                do {
                                    flowState = flowState + state >> 41;
                                } while ((flowCounter ^ 0x82e) == 0);
                                while (flowCounter + 78 != 62) {}
                                while (true) {
                                    flowCounter = (flowCounter ^ 0x1282) >> 11;
                                }
                            }
                        } else {
                            flowState = (state ^ 0x1d65) % 84;
                        }
                        flowState = (flowState >> 16) + state;
                        if ((flowCounter ^ 0x82e) != 0) {
                            break;
                        }
                    }
                    do {
                        flowState ^= 0xcc4;
                    } while ((flowCounter ^ 0x82e) == 0);
                    break;
                }
                while (true) {
                    int counter = flowCounter;
                    if (counter + 91 != 76) {
                        continue;
                    }
                    flowCounter = (counter >> 54 ^ 0xf29) >> 77;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Records all four inputs as the new baseline for isSameAsSaved. The guarded block between the
     * assignments is skipped while flowCounter is 2094, because 2094 ^ 0x82e is 0.
     */
    private void saveState(
            String url,
            String bmp,
            String cpr,
            String token
    ) {
        savedUrl = url;
        savedBmpSignal = bmp;
        if ((flowCounter ^ 0x82e) != 0) {
            while (true) {
                int counter = flowCounter;
                int counterKey = counter + 13;
                if (counterKey != 96) {
                    if (counterKey != 150) {
                        continue;
                    }
                    while (true) {
                        flowCounter = flowCounter % 43 >> 124;
                    }
                }
                flowCounter = counter % 26 >> 90;
                break;
            }
        }
        savedCprSignal = cpr;
        savedCprToken = token;
    }

    /**
     * Only the first caller gets past compareAndSet to release the session and call stopSelf.
     * Because destroyed is set first, results that arrive during or after the stop are dropped by
     * the callback.
     */
    private void shutdown() {
        if (!destroyed.compareAndSet(false, true)) return;

        releaseSession();
        try {
            stopSelf();
            Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }
    /**
     * Sends a broadcast carrying one boolean extra, using the action parameter as the extra key; a
     * failure is logged and not passed on, so callers carry on regardless.
     */
    private void sendFlag(String action, boolean value) {
        try {
            Intent out = createIntent();
            out.putExtra(action, value);
            sendBroadcast(out);
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + action + StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Does nothing until bmpReady. The success extra is true only when getBmpSignal yields a
     * value, which needs dscEnabled and a non-empty bmpSignal. Order, the dsc flag and the
     * interval (0 when absent) are attached in both cases.
     */
    private void broadcastBmpResult() {
        if (!bmpReady) return;
        try {
            String bmp = getBmpSignal();
            Intent out = createIntent();

            if (bmp != null) {
                out.putExtra(StringDecoder.decode(""), true);
                out.putExtra(StringDecoder.decode(""), bmp);
            } else {
                out.putExtra(StringDecoder.decode(""), false);
            }

            out.putExtra(StringDecoder.decode(""), getOrder());
            out.putExtra(StringDecoder.decode(""), isDscEnabled());
            out.putExtra(StringDecoder.decode(""), getRefreshInterval());

            sendBroadcast(out);
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Reports success only when both the pending signal and the token are non-empty. If a signal
     * arrives but result.token is null, only the false flag is sent.
     */
    private void broadcastCprResult() {
        if (!cprReady) return;
        try {
            Intent out = createIntent();
            if (getPendingCprSignal() != null && cprToken != null && !cprToken.isEmpty()) {
                out.putExtra(StringDecoder.decode(""), true);
                out.putExtra(StringDecoder.decode(""), getPendingCprSignal());
                out.putExtra(StringDecoder.decode(""), getCprToken());
            } else {
                out.putExtra(StringDecoder.decode(""), false);
            }
            sendBroadcast(out);
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Builds an explicit intent aimed at the receiver class, so every broadcast from this service
     * targets that component with one fixed action.
     */
    private Intent createIntent() {
        Intent out = new Intent(this, CYFWebViewBroadCastReceiver.class);
        out.setAction(StringDecoder.decode(""));
        return out;
    }

    /**
     * Nulls the CPR result fields, which makes getPendingCprSignal and getCprToken return null and
     * hasCprCredentials fail until new values arrive.
     */
    private void clearCprData() {
        try {
            pendingCprSignal = null;
            cprToken = null;
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Resets the outputs first, then atomically takes the session out, so two concurrent releases
     * cannot both clean the same task; cleanUp is skipped for a task that reports itself
     * destroyed. If anything throws, the reference is still cleared.
     */
    private void releaseSession() {
        try {
            resetResults();
            clearCprData();
            WebViewTask session = currentSession.getAndSet(null);
            if (session != null && !session.isDestroyed()) {
                session.cleanUp();
            }
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            CrashLogger.logException(e);
            currentSession.set(null);
        }
    }

    /**
     * Broadcasts the general failure flag and then stops the service. It is used for a null
     * intent, a bad URL, a failed session start and exceptions in intent handling.
     */
    private void reportFailure() {
        sendFlag(StringDecoder.decode(""), true);
        shutdown();
    }

    /**
     * Marks platforms without usable credentials as handled, so maybeFinish does not wait for
     * them; when neither platform qualifies, both flags are set and the maybeFinish call in
     * startSession stops the service at once.
     */
    private void markUnavailablePlatforms() {
        try {
            if (!hasBmpCredentials()) {
                bmpHandled.compareAndSet(false, true);
            }
            if (!hasCprCredentials()) {
                cprHandled.compareAndSet(false, true);
            }
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Maps a platform to its failure flag; any other enum value sends nothing.
     */
    private void broadcastPlatformFailure(WebViewTask.Result.Platform platform) {
        try {
            switch (platform) {
                case BMP:
                    sendFlag(StringDecoder.decode(""), true);
                    break;

                case CPR:
                    sendFlag(StringDecoder.decode(""), true);
                    break;
            }
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * Logs the stage together with the two handled flags, the two ready flags and the destroyed
     * flag, in that order.
     */
    private void logState(String stage) {
        Logger.d(
                StringDecoder.decode(""),
                stage
                        + StringDecoder.decode("") + bmpHandled.get()
                        + StringDecoder.decode("") + cprHandled.get()
                        + StringDecoder.decode("") + bmpReady
                        + StringDecoder.decode("") + cprReady
                        + StringDecoder.decode("") + destroyed.get()
        );
    }

    /**
     * Stops the service only when both bmpHandled and cprHandled are true. The guarded block is
     * skipped while flowState is 3204.
     */
    private void maybeFinish() {
        if (bmpHandled.get()) {
            if (flowState <= 3203) {
                while (true) {
                    int state = flowState;
                    int stateKey = state + 26;
                    if (stateKey == 89) {
                        while (true) {
                            flowState = flowState % 65 ^ 0x6b2;
                        }
                    }
                    if (stateKey != 215) {
                        if (stateKey != 397) {
                            continue;
                        }
                        flowState = (state % 103 + state) % 32;
                        break;
                    }
                    flowState = (state + state + state) * 101;
                    if ((flowCounter ^ 0x82e) != 0) {
                        while (true) {
                            int counter = flowCounter;
                            int counterKey = counter + 39;
                            int next;
                            if (counterKey != 33) {
                                if (counterKey != 84) {
                                    if (counterKey != 236) {
                                        continue;
                                    }
                                } else {
                                    flowCounter = (counter + counter) * 113;
                                }
                                next = (flowCounter >> 41) % 24;
                            } else {
                                next = (counter >> 108) % 22 * 123;
                            }
                            flowCounter = next;
                            break;
                        }
                    }
                }
            }
            if (cprHandled.get()) {
                shutdown();
            }
        }
    }

    /**
     * Needs a non-blank targetUrl and a bmpSignal that is non-blank after trimming; a signal of "
     * " fails. Because the callback can replace bmpSignal, later calls test the result's signal.
     */
    private boolean hasBmpCredentials() {
        if (targetUrl == null || targetUrl.trim().isEmpty() || bmpSignal == null) {
            return false;
        }
        String trimmedSignal = bmpSignal.trim();
        // While flowCounter is 2094 and flowState is 3204, neither guarded block below runs.
        if (flowCounter <= 2093) {
            int next;
            while (true) {
                int counter = flowCounter;
                int counterKey = counter + 26;
                if (counterKey != 5) {
                    if (counterKey == 178) {
                        next = counter * 64 ^ 0x1017;
                        break;
                    }
                    if (counterKey != 372) {
                        if (counterKey != 446) {
                            continue;
                        }
                    } else {
                        flowCounter = (counter + counter ^ 0xda2) + counter;
                    }
                } else {
                    flowCounter = counter % 18 >> 88;
                }
                next = flowCounter * 99 % 8;
                break;
            }
            flowCounter = next;
        }
        if (trimmedSignal.isEmpty()) {
            return false;
        }
        if (flowState <= 3203) {
            int state;
            while (true) {
                state = flowState;
                int stateKey = state + 26;
                if (stateKey == 8) {
                    break;
                }
                if (stateKey != 140) {
                    if (stateKey != 234) {
                        if (stateKey != 272) {
                            continue;
                        }
                    } else {
                        flowState = (state >> 120) + state + state;
                    }
                    do {
                        flowState = flowState % 88 >> 8;
                    } while (flowCounter > 2093);
                    while (true) {
                        int counter = flowCounter;
                        int counterKey = counter + 91;
                        if (counterKey != 36) {
                            if (counterKey != 134) {
                                continue;
                            }
                            while (true) {
                                flowCounter = (flowCounter + counter ^ 0x711) + counter;
                            }
                        }
                        flowCounter = (counter + counter >> 121) * 122;
                    }
                }
                while (true) {
                    flowState = flowState % 67 % 101 >> 62;
                }
            }
            flowState = (state + state >> 52) + state;
            return true;
        }
        return true;
    }

    /**
     * Needs both cprSignal and cprToken to be non-blank after trimming. cprToken is replaced on a
     * CPR success and nulled by clearCprData, so the answer can change after a session ends.
     */
    private boolean hasCprCredentials() {
        if (cprSignal != null && !cprSignal.trim().isEmpty()
                && cprToken != null && !cprToken.trim().isEmpty()) {
            if ((flowState ^ 0xc84) != 0) {
                if ((flowCounter ^ 0x82e) != 0) {
                    while (true) {
                        int counter = flowCounter;
                        int counterKey = counter + 39;
                        if (counterKey != 87) {
                            if (counterKey == 266) {
                                break;
                            }
                            if (counterKey != 297) {
                                continue;
                            }
                            flowCounter = (counter + counter) * 19 >> 64;
                        }
                        flowCounter = (flowCounter % 90 + counter) * 19;
                        break;
                    }
                    flowCounter ^= 0x1a1e;
                }
                while (true) {
                    int state = flowState;
                    int stateKey = state + 26;
                    if (stateKey != 44) {
                        if (stateKey != 160) {
                            continue;
                        }
                        while (true) {
                            flowState = (flowState + state >> 8) + state;
                        }
                    }
                    while (true) {
                        flowState = (flowState >> 15) * 2688;
                        if ((flowCounter ^ 0x82e) != 0) {
                            while (true) {
                                int counter = flowCounter;
                                int counterKey = counter + 52;
                                if (counterKey != 45) {
                                    if (counterKey != 218) {
                                        if (counterKey == 254) {
                                            flowCounter = (counter ^ 0xdf7) >> 77 ^ 0xf7d;
                                            break;
                                        }
                                        if (counterKey != 312) {
                                            continue;
                                        }
                                    } else {
                                        flowCounter = (counter ^ 0x8c0) + counter;
                                        flowCounter = flowCounter % 126 * 20;
                                    }
                                } else {
                                    flowCounter = flowCounter % 126 * 20;
                                }
                                flowCounter = (flowCounter ^ 0xf57) % 1 ^ 0x12a6;
                            }
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds a task from the current inputs, installs it, and cleans up any task it replaces. It
     * then pre-marks unavailable platforms and may finish right away. It returns false when the
     * service is destroyed, no application context exists, or construction throws, and
     * handleIntent treats false as failure.
     */
    private boolean startSession() {
        try {
            if (destroyed.get()) {
                Logger.w(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return false;
            }
            Context context = getApplicationContext();
            if (context == null) {
                Logger.e(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }

            WebViewTask session = new WebViewTask(
                    context,
                    targetUrl,
                    bmpSignal,
                    cprSignal,
                    cprToken,
                    extraData,
                    new WebViewTask.Callback() {
                        private final String TAG = StringDecoder.decode("");

                        @Override
                        public void onResult(WebViewTask.Result result) {
                            try {
                                // Results can arrive after shutdown; dropping them here keeps them
                                // from touching flags or broadcasting.
                                if (destroyed.get()) {
                                    Logger.d(TAG, StringDecoder.decode(""));
                                    return;
                                }

                                // A null result is only logged; it claims no flag and skips
                                // maybeFinish.
                                if (result == null) {
                                    Logger.w(TAG, StringDecoder.decode(""));
                                    return;
                                }

                                switch (result.stage) {

                                    case SUCCESS:
                                        switch (result.platform) {
                                            case BMP:
                                                // The handled flag is claimed before the signal is
                                                // checked, so a success with an empty signal still
                                                // marks BMP handled but stores nothing and
                                                // broadcasts nothing.
                                                if (bmpHandled.compareAndSet(false, true) && isValidSignal(result.signal)) {
                                                    bmpReady = true;
                                                    bmpSignal = result.signal;
                                                    order = result.order;
                                                    refreshInterval = result.refreshInterval;
                                                    // Only an explicit TRUE enables dsc; a null or false
                                                    // value sets it false, which makes getBmpSignal
                                                    // return null and the success extra false.
                                                    dscEnabled = Boolean.TRUE.equals(result.dscEnabled);
                                                    broadcastBmpResult();
                                                }
                                                break;

                                            case CPR:
                                                // Same ordering as BMP: an empty CPR signal still
                                                // claims the flag but leaves cprReady false and
                                                // sends nothing.
                                                if (cprHandled.compareAndSet(false, true) && isValidSignal(result.signal)) {
                                                    cprReady = true;
                                                    pendingCprSignal = result.signal;
                                                    cprToken = result.token;
                                                    broadcastCprResult();
                                                }
                                                break;
                                        }
                                        logState(StringDecoder.decode(""));
                                        break;

                                    // A JS failure sets the ready flag and sends that platform's
                                    // failure flag, but only for the first outcome of that
                                    // platform.
                                    case JS_FAILED:
                                        switch (result.platform) {
                                            case BMP:
                                                if (bmpHandled.compareAndSet(false, true)) {
                                                    bmpReady = true;
                                                    broadcastPlatformFailure(WebViewTask.Result.Platform.BMP);
                                                }
                                                break;

                                            case CPR:
                                                if (cprHandled.compareAndSet(false, true)) {
                                                    cprReady = true;
                                                    broadcastPlatformFailure(WebViewTask.Result.Platform.CPR);
                                                }
                                                break;
                                        }
                                        logState(StringDecoder.decode(""));
                                        break;

                                    case FETCH_FAILED:
                                        if (result.platform == WebViewTask.Result.Platform.BMP) {
                                            // The flag is claimed before the credential check, so
                                            // a platform that never had credentials is still
                                            // marked handled, just without a failure broadcast;
                                            // the ready flag is left untouched here.
                                            if (bmpHandled.compareAndSet(false, true) && hasBmpCredentials()) {
                                                broadcastPlatformFailure(WebViewTask.Result.Platform.BMP);
                                            }
                                        } else if (result.platform == WebViewTask.Result.Platform.CPR) {
                                            if (cprHandled.compareAndSet(false, true) && hasCprCredentials()) {
                                                broadcastPlatformFailure(WebViewTask.Result.Platform.CPR);
                                            }
                                        }
                                        logState(StringDecoder.decode(""));
                                        break;

                                    // Other stages return before maybeFinish, so they neither
                                    // change flags nor end the service.
                                    default:
                                        return;
                                }

                                maybeFinish();

                            } catch (Exception e) {
                                Logger.e(TAG, StringDecoder.decode("") + e.getMessage());
                                CrashLogger.logException(e);

                                // Both compareAndSet calls run first in each condition, so after
                                // this block both platforms count as handled and the following
                                // maybeFinish stops the service; a failure is broadcast only for a
                                // platform that was still unhandled yet already ready.
                                if (bmpHandled.compareAndSet(false, true) && bmpReady) {
                                    broadcastPlatformFailure(WebViewTask.Result.Platform.BMP);
                                }

                                if (cprHandled.compareAndSet(false, true) && cprReady) {
                                    broadcastPlatformFailure(WebViewTask.Result.Platform.CPR);
                                }

                                logState(StringDecoder.decode(""));
                                maybeFinish();
                            }
                        }
                    }
            );

            // The new task is published before the old one is cleaned, so currentSession never
            // holds a cleaned-up task.
            var previous = currentSession.getAndSet(session);
            if (previous != null && !previous.isDestroyed()) {
                previous.cleanUp();
            }
            // This must follow installing the session: if no platform has credentials, maybeFinish
            // shuts down, and releaseSession then finds the new task to clean.
            markUnavailablePlatforms();
            logState(StringDecoder.decode(""));
            maybeFinish();
            return true;
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.getMessage());
            CrashLogger.logException(e);
            return false;
        }
    }

    /**
     * Sends a start flag for each platform with credentials, then runs the task. With no session
     * it sends one flag and returns without stopping. Exceptions are only logged, with no failure
     * broadcast.
     */
    private void runSession() {
        try {
            WebViewTask session = currentSession.get();

            if (session == null) {
                Logger.e(StringDecoder.decode(""), StringDecoder.decode(""));
                sendFlag(StringDecoder.decode(""), true);
                return;
            }

            if (hasBmpCredentials()) {
                sendFlag(StringDecoder.decode(""), true);
            }
            if (hasCprCredentials()) {
                sendFlag(StringDecoder.decode(""), true);
            }

            session.run();

        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            CrashLogger.logException(e);
        }
    }

    /**
     * Steps run in a fixed order: read the extras, check the URL, drop duplicates, save, start,
     * run. Saving comes before the start, so the inputs are recorded even if startSession then
     * fails.
     */
    private void handleIntent(Intent intent) {
        try {
            if (destroyed.get()) {
                Logger.w(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return;
            }

            // Every field is overwritten and missing extras become null, so values from an earlier
            // intent never carry over into this one.
            targetUrl = intent.getStringExtra(StringDecoder.decode(""));
            cprSignal = intent.getStringExtra(StringDecoder.decode(""));
            cprToken = intent.getStringExtra(StringDecoder.decode(""));
            bmpSignal = intent.getStringExtra(StringDecoder.decode(""));
            extraData = intent.getStringExtra(StringDecoder.decode(""));

            if (!isValidUrl(targetUrl)) {
                Logger.e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                reportFailure();
                return;
            }

            // A duplicate returns silently: no broadcast, and any running session keeps going.
            if (isSameAsSaved(targetUrl, bmpSignal, cprSignal, cprToken)) {
                return;
            }

            saveState(targetUrl, bmpSignal,cprSignal,cprToken);

            if (!startSession()) {
                reportFailure();
                return;
            }

            runSession();

        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.getMessage());
            CrashLogger.logException(e);

            reportFailure();
        }

    }

    /**
     * Folds an empty string into null, so callers need only a null check.
     */
    private String getPendingCprSignal() {
        try {
            return pendingCprSignal != null && !pendingCprSignal.isEmpty() ? pendingCprSignal : null;
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return null;
        }
    }


    /**
     * Like getPendingCprSignal, returns null for an empty token.
     */
    private String getCprToken() {
        try {
            return cprToken != null && !cprToken.isEmpty() ? cprToken : null;
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return null;
        }
    }

    /**
     * Returns bmpSignal only while dsc is enabled and the signal is non-empty; after resetResults
     * dsc is true, so the stored input passes through.
     */
    private String getBmpSignal() {
        try {
            return isDscEnabled() && bmpSignal != null && !bmpSignal.isEmpty() ? bmpSignal : null;
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return null;
        }
    }

    /**
     * Falls back to true if reading the field throws.
     */
    private boolean isDscEnabled() {
        try {
            return dscEnabled;
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return true;
        }
    }
    /**
     * Passes the stored array on as is, which may be null when no result has set it.
     */
    private String[] getOrder() {
        try {
            return order;
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return null;
        }
    }

    /**
     * Maps an absent interval to 0, so the broadcast extra is always an Integer and never null.
     */
    private Integer getRefreshInterval() {
        try {
            return refreshInterval != null ? refreshInterval : 0;
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return 0;
        }
    }

    /* ==========================================================
     * Service lifecycle
     * ========================================================== */
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The running flag is set before the started broadcast, so a receiver that reacts to that
        // broadcast sees the service as running.
        SERVICE_RUNNING.set(true);

        try {
            sendFlag(StringDecoder.decode(""), true);
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent counts as a failure and stops the service.
            if (intent == null) {
                Logger.e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                reportFailure();
                return START_NOT_STICKY;
            }
            // The work is posted rather than done inline, so this returns at once.
            // START_NOT_STICKY tells the system not to recreate the service with a null intent
            // after it is killed.
            mainHandler.post(() -> handleIntent(intent));
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.getMessage());
            CrashLogger.logException(e);

            reportFailure();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            // Removing the pending posts first keeps a queued handleIntent from building a session
            // after teardown. This path bypasses shutdown, so the finally block sets destroyed
            // itself.
            mainHandler.removeCallbacksAndMessages(null);

            releaseSession();

        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.getMessage());
            CrashLogger.logException(e);
        } finally {
            // ALWAYS reset state
            SERVICE_RUNNING.set(false);
            destroyed.set(true); // 🔒 final safety net
        }
        super.onDestroy();
    }
}
