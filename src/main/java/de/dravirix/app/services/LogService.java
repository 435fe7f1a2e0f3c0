/*
 * Buffers log messages in a bounded queue and posts them as JSON to a server endpoint on a
 * 30-second timer. initService reads the endpoint URL and threshold from ContextService. Only when
 * the URL is valid does it set initDone, fill the level names, install an uncaught-exception
 * handler and register with TimerService; until then every serverLog call is dropped. The
 * serverLog overloads filter by logLevel, attach the default device tags and enqueue a Message.
 * Each timer tick drains the queue into one POST, and a failed POST puts the drained messages
 * back. msgQueue, initDone and logLevel are shared between callers, the timer's main-thread
 * callbacks and the crash handler.
 */
package de.dravirix.app.services;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.AbstractLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.ExceptionHandler;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

@Singleton
public class LogService implements TimerInterface {

    private static final String TAG = LogService.class.getSimpleName();

    private static final boolean DEBUG_DEBUG = false;
    /**
     * Capacity meant for a threshold of DEBUG or lower, 128 messages.
     */
    private final int QUEUE_SIZE_DEBUG = 8 * 16;
    /**
     * Chosen by the interval: with LOG_INTERVAL_IN_SEC at 30 this evaluates to 42, the capacity
     * used unless the DEBUG branch applies.
     */
    private final int QUEUE_SIZE_ERROR = LOG_INTERVAL_IN_SEC == 60 ? 60 : LOG_INTERVAL_IN_SEC == 30 ? 42 : 8 * 3;
    private int QUEUE_SIZE = QUEUE_SIZE_ERROR;
    private static final long LOG_INTERVAL_IN_SEC = 30;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Inject
    Context applicationContext;
    @Inject
    Lazy<OkHttpClient> client;
    @Inject
    Lazy<StateService> lazySateService;

    @Inject
    ContextService contextService;
    @Inject
    TimerService timerService;
    /**
     * The capacity is fixed at creation from QUEUE_SIZE, 42 by default, so changing QUEUE_SIZE
     * later only takes effect with a new queue.
     */
    private ArrayBlockingQueue<Message> msgQueue = new ArrayBlockingQueue<>(QUEUE_SIZE, true);

    private Disposable timerSubscription;
    private PublishSubject stopSubscription;
    /**
     * Read on the timer thread by the filter in startTimer; while true, ticks are skipped without
     * draining the queue.
     */
    private final AtomicBoolean paused = new AtomicBoolean(false);

    /**
     * Copied into every message's params before the caller's params, so callers can override these
     * tags.
     */
    private final Map<String, String> defaultTagMap = new HashMap<>();
    private String logUrl = null;
    private String logThreshold = null;
    private boolean initDone = false;
    private boolean contextServiceInitDone = false;
    private static final String TIMER_NAME = "LogTimer";

    private boolean sendDevInfo = true;
    /**
     * Messages pass when their Android priority is at least this value; ERROR (6) until the server
     * threshold says otherwise.
     */
    private int logLevel = Log.ERROR;
    /**
     * Indexed by Android Log priorities, which go up to 7, so eight slots cover every constant;
     * filled only in initService.
     */
    private String[] levelStr = new String[8];

    @Inject
    public LogService() {
        // Injection runs before initService, so contextService and timerService are already set
        // when it reads them.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        defaultTagMap.put("AppVer", "6.2.0");
        defaultTagMap.put("API", "107");
        defaultTagMap.put("AndVer", Build.VERSION.SDK_INT + "");
        defaultTagMap.put("Device", Build.DEVICE);
        defaultTagMap.put("Model", Build.MODEL);
        defaultTagMap.put("Product", Build.PRODUCT);
        initService();
    }


    private void initService() {
        // If the context service is not ready yet, nothing is configured and initDone stays false;
        // isLevel retries this method later.
        if (contextService != null && contextService.isInitDone()) {
            logUrl = contextService.getUrl("logEndpoint");
            logThreshold = contextService.getUrl("logThreshold");
            if (StringUtil.isNotEmpty(logThreshold)) {
                // Upper-casing with a fixed English locale keeps the match independent of the
                // device language; an unrecognised name leaves logLevel as it was.
                logThreshold = logThreshold.toUpperCase(Locale.ENGLISH);
                switch (logThreshold) {
                    case "VERBOSE":
                        logLevel = Log.VERBOSE;
                        break;
                    case "ASSERT":
                        logLevel = Log.ASSERT;
                        break;
                    case "DEBUG":
                        logLevel = Log.DEBUG;
                        break;
                    case "INFO":
                        logLevel = Log.INFO;
                        break;
                    case "WARN":
                        logLevel = Log.WARN;
                        break;
                    case "ERROR":
                        logLevel = Log.ERROR;
                        break;
                    default:
                        Log.w(TAG, "Unknown Log level from server " + logThreshold);
                        break;
                }
            }
            // Once this is true, isLevel stops calling initService, so an invalid log URL leaves
            // logging off until reInitializeService is called.
            contextServiceInitDone = contextService.isInitDone();

            if (AbstractLoader.isValidUrl(logUrl)) {
                initDone = true;
                // Thresholds of DEBUG (3) or VERBOSE (2) are raised to INFO, so with a server
                // value of VERBOSE only INFO (4) and above are sent; ASSERT (7) is left as it is.
                if(logLevel <= Log.DEBUG){
                    logLevel = Log.INFO;
                    Log.w(TAG,"Server like DEBUG level but we are not a debug version. Set logLevel to INFO");
                }
                if(logLevel <= Log.DEBUG) {
                    QUEUE_SIZE = QUEUE_SIZE_DEBUG;
                    if (msgQueue != null)
                        msgQueue.clear();
                    msgQueue = new ArrayBlockingQueue<>(QUEUE_SIZE, true);
                }
                // Maps priorities to the server's names: VERBOSE and slots 0 and 1, which no
                // Android constant uses, become TRACE, and ASSERT is sent as ERROR.
                levelStr[Log.VERBOSE] = "TRACE";
                levelStr[1] = "TRACE";
                levelStr[0] = "TRACE";

                levelStr[Log.DEBUG] = "DEBUG";
                levelStr[Log.INFO] = "INFO";
                levelStr[Log.WARN] = "WARN";
                levelStr[Log.ASSERT] = "ERROR";
                levelStr[Log.ERROR] = "ERROR";

                initExceptionHandler();
                // Registers this object with TimerService under the name from getTimerName;
                // reInitializeService removes it by that name.
                timerService.startTimer(false, this, true);
            }
        }
    }

    public void reInitializeService() {
        Log.d(TAG, "reInitializeService msgQueue.size = " + (msgQueue != null ? msgQueue.size() : "null"));
        // The timer is removed first and initDone cleared, so serverLog calls are dropped during
        // re-initialisation and a successful initService registers the timer again.
        timerService.removeTimer(TIMER_NAME);
        initDone = false;
        initService();
    }


    /**
     * Wraps whatever default handler is installed at the moment of the call, so each successful
     * initService adds another wrapper around the current one.
     */
    private void initExceptionHandler() {
        final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            CrashlyticsUtils instance = CrashlyticsUtils.getInstance(applicationContext);
            if (instance != null) {
                instance.log("UncaughtExceptionHandler " + String.valueOf(e));
                instance.logException(e);
            }
            // logCrash posts the queued messages with a blocking call before the previous handler
            // runs, so they go out before that handler acts on the crash.
            logCrash();
            // When ExceptionHandler.shouldAbsorb returns true, the previous handler is not called
            // at all.
            if (defaultUncaughtExceptionHandler != null && !ExceptionHandler.shouldAbsorb(e)) {
                // pass the exception on to the previously installed handler
                try {
                    defaultUncaughtExceptionHandler.uncaughtException(thread, e);
                } catch (Exception x) {
                    Log.e(TAG, "uncaughtException " + (e != null ? e.toString() : "null"), x);
                }
            }
        });
    }

    /**
     * Before the context service is ready, this triggers initService and answers false.
     * Afterwards, with logLevel INFO (4), isLevel(Log.WARN) (5) is true and isLevel(Log.DEBUG) (3)
     * is false; both are false while initDone is false.
     */
    public boolean isLevel(int message) {
        if (contextServiceInitDone) {
            return logLevel <= message && initDone;
        } else {
            initService();
        }
        return false;
    }

    /**
     * The level is checked here and again in the five-argument overload.
     */
    public void serverLog(int level, String activity, String message) {
        if (initDone) {
            if (logLevel <= level) {
                serverLog(level, activity, message, null);
            }
        } else {
            Log.w(TAG, "wait for init...");
        }
    }

    /**
     * Unlike the three-argument overload, this logs nothing while waiting for init; the level is
     * checked only in the five-argument overload.
     */
    public void serverLog(int level, Map<String, String> params, String activity, String message) {
        if (initDone) {
            serverLog(level, params, activity, message, null);
        }
    }

    public void serverLog(int level, String activity, String message, Throwable throwable) {
        if (initDone) {
            serverLog(level, null, activity, message, throwable);
        }
    }

    public void serverLog(int level, Map<String, String> params, String activity, String message, Throwable throwable) {
        if (initDone) {
            if (logLevel <= level) {
                try {
                    // Stays empty when no throwable is passed.
                    String stacktrace = "";
                    if (throwable != null) {
                        StringWriter sw = new StringWriter();
                        PrintWriter pw = new PrintWriter(sw);
                        throwable.printStackTrace(pw);
                        pw.flush();
                        stacktrace = sw.toString();
                    }

                    // Built fresh per message: defaults first, then JavaClass, then the caller's
                    // params, so a params entry named JavaClass or AppVer overrides the earlier
                    // value.
                    Map<String, String> currentMap = new HashMap<>();
                    currentMap.putAll(defaultTagMap);
                    currentMap.put("JavaClass", activity);

                    if (params != null) {
                        currentMap.putAll(params);
                    }
                    String msg = message;
                    // A level outside 0 to 7 throws ArrayIndexOutOfBoundsException here, which the
                    // catch below only logs locally, so that message is lost.
                    enqueueMsg(new Message(levelStr[level], currentMap, msg, stacktrace));
                } catch (Exception e) {
                    Log.w(TAG, "log data " + message, e);
                }
            }
        } else {
            Log.w(TAG, "wait for init...");
        }
    }

    /**
     * Keeps at most QUEUE_SIZE - 1 messages and drops the oldest. With QUEUE_SIZE 42, a message
     * arriving at size 40 is simply added. One arriving at size 41 first polls the oldest, so the
     * size stays at 41 and add does not meet a full queue from this path alone.
     */
    private void enqueueMsg(Message message) {
        if (msgQueue.size() < (QUEUE_SIZE - 1)) {
            msgQueue.add(message);
        } else {
            //poll msg queue if we have not more space in the queue
            Message msg = msgQueue.poll();
            msgQueue.add(message);
        }
    }

    public void logCrash() {
        sendMsg(true);
    }

    @Override
    public String getTimerName() {
        return TIMER_NAME;
    }

    /**
     * Completing stopSubscription ends the interval through takeUntil, and the completion callback
     * in startTimer then sends what is still queued.
     */
    @Override
    public void stopTimer() {
        if (stopSubscription != null) {
            stopSubscription.onComplete();
        }
    }

    /**
     * A live subscription is reused and only unpaused. Otherwise a new interval starts, with its
     * first tick at once when start is true or after 30 seconds when false, and every further tick
     * 30 seconds apart.
     */
    @Override
    public Disposable startTimer(boolean start) {
        if (timerSubscription != null) {
            if (!timerSubscription.isDisposed()) {
                if (paused.get())
                    paused.set(false);
                return timerSubscription;
            }
            timerSubscription = null;
        }
        paused.set(false);

        stopSubscription = PublishSubject.create();

        // Ticks are produced on a new thread, dropped while the consumer lags, skipped while
        // paused, and delivered on the main scheduler, where sendMsg runs.
        timerSubscription = Flowable.interval(start ? 0 : LOG_INTERVAL_IN_SEC, LOG_INTERVAL_IN_SEC, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .filter(aLong -> !paused.get())
                .takeUntil(stopSubscription.toFlowable(BackpressureStrategy.BUFFER))
                .subscribeOn(Schedulers.newThread())
                .observeOn(de.dravirix.app.utils.Log.androidMainScheduler())
                .subscribe(
                        aLong -> sendMsg(),
                        throwable -> {
                            // On error the subscription is disposed, and no further sends happen
                            // until startTimer is called again.
                            doUnsubscribe(timerSubscription);
                        },
                        () -> {
                            // After a stop, the remaining queue is flushed once more.
                            doUnsubscribe(timerSubscription);
                            sendMsg();
                        }
                );
        return timerSubscription;
    }

    private void sendMsg() {
        sendMsg(false);
    }

    /**
     * Takes a snapshot of the current size and polls that many messages; if the queue shrank
     * meanwhile, some array entries are null, which the error handler skips.
     */
    private void sendMsg(boolean blocking) {
        if (initDone) {
            try {
                if (!msgQueue.isEmpty()) {
                    int size = msgQueue.size();
                    Message[] msgArr = new Message[size];
                    for (int i = 0; i < size; i++) {
                        msgArr[i] = msgQueue.poll();
                    }

                    // Serialised by Gson in postDataToServer as an object with the single key
                    // messages holding the drained array.
                    Map<String, Object> logData = new HashMap<>(1);
                    logData.put("messages", msgArr);
                    // On any failure the drained messages are put back through enqueueMsg, so with
                    // a full queue the oldest of them are dropped again.
                    Consumer<Throwable> onError = e -> {
                        Log.w(TAG, "post logMsg", e);
                        for (Message m : msgArr) {
                            if (m != null)
                                enqueueMsg(m);
                        }
                    };
                    Flowable<Object> post = postDataToServer(logData, size)
                            .subscribeOn(Schedulers.newThread());
                    // The crash path waits on the calling thread until the post finishes or fails;
                    // timer ticks subscribe and return at once, with the request itself running on
                    // a new thread.
                    if (blocking) {
                        post.blockingSubscribe(o -> {
                        }, onError);
                    } else {
                        post.subscribe(o -> {
                        }, onError);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Send msg ", e);
            }
        }
    }

    private void doUnsubscribe(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Without initDone or a URL this returns a single NULL_OBJ item, which sendMsg treats as
     * success, so the drained messages are discarded.
     */
    private Flowable<Object> postDataToServer(Map<String, Object> logData, int msgCount) {
        if (initDone && logUrl != null) {
            return Flowable.create(emitter -> {
                if (!emitter.isCancelled()) {
                    String json = new Gson().toJson(logData);

                    try {
                        final Request request = new Request.Builder().url(logUrl)
                                .addHeader("User-Agent", AbstractLoader.userAgent)
                                .post(RequestBody.create(JSON, json))
                                .build();
                        // Derived from the shared client, which is Lazy and so is first built on
                        // the first post, with a 16-second read timeout for these requests.
                        final OkHttpClient okHttpClient = client.get().newBuilder()
                                .readTimeout(16, TimeUnit.SECONDS)
                                .build();
                        Call call = okHttpClient.newCall(request);
                        // Disposing the subscription cancels the HTTP call still in progress.
                        emitter.setCancellable(new Cancellable() {
                            @Override
                            public void cancel() throws Exception {
                                call.cancel();
                            }
                        });
                        // Runs the call synchronously on the subscribing thread, through the
                        // Firebase Performance wrapper that records the request.
                        final Response response = FirebasePerfOkHttpClient.execute(call);
                        // If the subscriber was disposed during the call, no item or error is
                        // emitted.
                        if (!emitter.isCancelled()) {
                            if (response.isSuccessful()) {
                                ResponseBody body = response.body();
                                try {
                                    Reader charStream = body.charStream();
                                    DataResponse dataResponse = readDataResponse(charStream);
                                    // When the response is not OK, the flowable ends with an
                                    // error.
                                    if (dataResponse.isOk()) {
                                        emitter.onNext(dataResponse);
                                        emitter.onComplete();
                                    } else {
                                        emitter.tryOnError(new IOException("Log response not OK"));
                                    }
                                } finally {
                                    body.close();
                                }
                            } else {
                                // A non-success status closes the body and fails the flowable, so
                                // sendMsg re-queues the messages.
                                response.body().close();
                                Log.w(TAG, "Response code :" + response.code() + ", url :" + logUrl);
                                emitter.tryOnError(new IOException("Response code :" + response.code()));
                            }
                        }
                    } catch (Exception e) {
                        // Network and parsing failures end here, including a null DataResponse
                        // from an empty body; tryOnError does not throw when the subscriber is
                        // already gone.
                        Log.w(TAG, "Send msg ", e);
                        emitter.tryOnError(e);
                    }
                }
            }, BackpressureStrategy.BUFFER);
        }
        return Flowable.just(Environment.NULL_OBJ);
    }

    private DataResponse readDataResponse(Reader reader) {
        // Gson maps the response body onto DataResponse, whose isOk result decides success above.
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(reader, DataResponse.class);
    }

    /**
     * Returns a key-value fragment of the form "DeviceInfo" : {...} rather than a complete JSON
     * object, and an empty string if building the object fails.
     */
    private String getDeviceInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("AppBuildInfo", "Version :6.2.0");
            jsonObject.put("device", Build.DEVICE);
            jsonObject.put("brand", Build.BRAND);
            jsonObject.put("display", Build.DISPLAY);
            jsonObject.put("manufacturer", Build.MANUFACTURER);
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("product", Build.PRODUCT);
            jsonObject.put("build.type", Build.TYPE);
            jsonObject.put("android.version", Build.VERSION.SDK_INT);

            return "\"DeviceInfo\" : " + jsonObject.toString();
        } catch (Exception e) {
            Log.w(TAG, "getDeviceInfo", e);
        }
        return "";
    }

    /**
     * Gson serialises these four fields into each entry of the messages array. Null level, message
     * or stacktrace arguments fall back to empty strings, while params may stay null.
     */
    private static class Message implements Serializable {
        String level = "";
        Map<String, String> params = null;
        String message = "";
        String stacktrace = "";

        public Message(String level, String message, String stacktrace) {
            if (level != null)
                this.level = level;
            if (message != null)
                this.message = message;
            if (stacktrace != null)
                this.stacktrace = stacktrace;
        }

        public Message(String level, Map<String, String> params, String message, String stacktrace) {
            if (level != null)
                this.level = level;
            this.params = params;
            if (message != null)
                this.message = message;
            if (stacktrace != null)
                this.stacktrace = stacktrace;
        }

        /**
         * Prints params as an array of key=value entries, or null.
         */
        @Override
        public String toString() {
            return "Message{" +
                    "level='" + level + '\'' +
                    ", params=" + (params == null ? "null" : Arrays.toString(params.entrySet().toArray())) +
                    ", message='" + message + '\'' +
                    ", stacktrace='" + stacktrace + '\'' +
                    '}';
        }
    }
}
