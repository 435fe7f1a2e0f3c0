/*
 * Loads UI sections as RxJava Flowables from bundled asset JSON, from macro names, from an
 * in-memory section cache or from the backend over OkHttp. A server load first passes the
 * waiting-room check and an access-token lookup, then maps the HTTP outcome either to a Section or
 * to one of several typed exceptions, following redirects and some failures by recursive loads
 * that carry a redirect count. Loaded sections go through plainExpandStylesAndMacros, which
 * collects and expands styles and macros on a four-thread pool and delivers on the main scheduler.
 * Sections served from the section cache are returned as they were stored after that expansion. A
 * separate page cache keyed by a section's loaded value hands sections back once, and a small
 * keyed store holds retry callbacks for error pages.
 */
package de.dravirix.app.loader;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rits.cloning.Cloner;

import dagger.Lazy;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.bus.ClearSubscriptionEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.SectionCacheEntry;
import de.dravirix.app.model.SectionCacheInfo;
import de.dravirix.app.model.SectionResponse;
import de.dravirix.app.model.exceptions.NetworkErrorEnum;
import de.dravirix.app.model.exceptions.ServerConnectionException;
import de.dravirix.app.model.exceptions.ServerConnectionExceptionWarn;
import de.dravirix.app.model.exceptions.ServerResponseCapacityControlExceptionWarn;
import de.dravirix.app.model.exceptions.ServerResponseException;
import de.dravirix.app.model.exceptions.ServerResponseExceptionWarn;
import de.dravirix.app.model.exceptions.ServerResponseRedirectException;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.MacroStateService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.services.utils.MacroReloadState;
import de.dravirix.app.utils.CallbackFunctionalInterface;
import de.dravirix.app.utils.CrunchifyInMemoryCache;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.SyncLruCache;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SectionLoader extends AbstractLoader {

    private static String TAG = "SectionLoader";

    /**
     * Limit on redirectCount. Redirects and attach-user retries raise the count by one, and once
     * it has reached 5 the next such response ends in an error instead of another request.
     */
    private static final int MAX_RETRY_COUNT = 5;

    private static final boolean SECTION_CACHE_ENABLED = true;
    public static final boolean CHECK_EXPIRES_TIME = true;
    public static final int CACHE_MAX_ENTRY = 40;
    public static final long CACHE_TIMEOUT_IN_SEC = 5 * 60L;
    public static final int CACHE_CLEAN_TIME_INTERVAL_IN_SEC = 60;
    public static final boolean DEBUG_CACHE = true;

    private final int MAX_ACTIONS = 10;
    /**
     * Retry callbacks stored under the keys made by addRetryAction; SyncLruCache is built with
     * MAX_ACTIONS, ten, as its size argument.
     */
    private final SyncLruCache<String, CallbackFunctionalInterface> actionLRUCache = new SyncLruCache<>(MAX_ACTIONS);

    /**
     * Four threads that run the style and macro expansion pipeline and the subscriptions that
     * reload macros after a new macro hash arrives.
     */
    private final Executor executor = Executors.newFixedThreadPool(4);

    /**
     * Chooses the page-cache store: true uses pageCache keyed by the loaded value, false uses the
     * shared in-memory cache with PC-prefixed string keys.
     */
    private static boolean PAGE_CACHE = true;
    /**
     * Holds one entry per loaded value; a second page with the same value replaces the first (see
     * persistPageInCache).
     */
    private final Map<Long, SectionCacheEntry> pageCache = new ConcurrentHashMap<>();

    public static final long PAGE_CACHE_TIMEOUT_IN_MS = 5 * 60 * 1000L;

    /**
     * Key prefix for pages in the shared cache when PAGE_CACHE is false; a page whose loaded value
     * is 42 is stored as "pageCache_42".
     */
    static final String PC = "pageCache_";

    @Inject
    MacroStateService macroStateService;

    @Inject
    ContextService contextService;

    @Inject
    StyleRegistry styleRegistry;

    @Inject
    MacroRegistry macroRegistry;

    @Inject
    RegistryService registryService;

    // pool of cloners shared between threads; get() takes one out, set() returns it
    ThreadLocal<Cloner> threadLocalCloner = new ThreadLocal<Cloner>() {
        private static final boolean C_DEBUG = false;
        private static final String TTAG = "ThreadLocal<Cloner>";

        private AtomicInteger cCount = new AtomicInteger();
        private List<Cloner> clonerList = Collections.synchronizedList(new ArrayList<>());

        // Takes the first pooled Cloner under the list lock, so two concurrent expansions never
        // hold the same instance; an empty pool or a null entry yields a new Cloner. Because get
        // and set are overridden, no per-thread value is kept and any thread may receive any
        // pooled cloner.
        @Override
        public Cloner get() {
            synchronized (clonerList) {
                if (clonerList.size() == 0) {
                    Cloner c = new Cloner();
                    return c;
                } else {
                    Cloner c = clonerList.remove(0);
                    if (c == null) {
                        c = new Cloner();
                    }
                    return c;
                }
            }
        }

        // The pool grows to the largest number of cloners out at the same time. A cloner that is
        // never handed back, for example when expansion throws, is dropped and replaced by a new
        // one on a later get.
        @Override
        public void set(Cloner value) {
            synchronized (clonerList) {
                clonerList.add(value);
            }
        }
    };

    @Inject
    Lazy<RxBus> bus;

    @Inject
    CrunchifyInMemoryCache cache;

    @Inject
    NetworkUtils networkUtils;

    @Inject
    QueueITService queueITService;

    public SectionLoader() {
        super();
        Injector.INSTANCE.getApplicationComponent().inject(this);
        if (cache == null) {
            Log.e(TAG, "no CrunchifyInMemoryCache");
        }
    }

    public Flowable<Section> loadSectionFromPOST(String url, String jsonBody) {
        Flowable<Section> loadSection;
        // A macro URL is built locally, with the JSON body as the section's model:
        // "macro:order_summary" creates a section for "order summary". Other URLs are POSTed to
        // the server with the body.
        if (url.startsWith("macro:")) {

            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            // Parsed into a raw Map by a default Gson, not by the section Gson used for server
            // responses.
            Map treeMap = gson.fromJson(jsonBody, Map.class);

            Section section =  new Section(url.replace("macro:", ""). replace("_"," "), treeMap).renumberSectionId();
            loadSection = Flowable.just(section);

        } else {
            loadSection = loadSectionFromServer(url, jsonBody);
        }
        return expandStylesAndMacros(loadSection);
    }

    /**
     * Load the section from the given url
     *
     * @param url
     * @param useCache use the cache if possible
     * @return
     */
    public Flowable<Section> loadSection(String url, boolean useCache) {
        // Chooses the source by prefix: "assets:" reads a bundled file, "macro:" builds a macro
        // section without a model, anything else goes to the server.
        Flowable<Section> loadSection;
        if (url.startsWith("assets:")) {
            loadSection = loadSectionFromAssets(url);
        } else if (url.startsWith("macro:")) {
            // Flowable.just builds the section when loadSection is called, not when the Flowable
            // is subscribed.
            Section section =  new Section(url.replace("macro:", ""). replace("_"," ")).renumberSectionId();
            loadSection = Flowable.just(section);
        } else {
            if (useCache) {
                // Returned without the outer expansion, because the cache-or-server flow already
                // expands the server result and cached sections were stored after expansion;
                // wrapping it again would expand twice.
                return loadSectionFromCacheOrServer(url);
            } else {
                loadSection = loadSectionFromServer(url, null);
            }
        }
        return expandStylesAndMacros(loadSection);
    }

    public Flowable<Section> loadSectionFromMacro(String macroUrl, Map<String, Object> model) {
        // Flowable.create delays building the section until subscription, and the cancelled check
        // skips the work for a subscriber that has already left.
        Flowable<Section> loadSection = Flowable.create(emitter -> {
            if (emitter.isCancelled()) {
                return;
            }
            Section section =  new Section(macroUrl.replace("_"," "), model).renumberSectionId();;
            emitter.onNext(section);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
        return expandStylesAndMacros(loadSection);
    }

    /**
     * Wraps an existing section so it passes through the style and macro expansion pipeline;
     * nothing is loaded.
     */
    public Flowable<Section> expandSections(Section section) {
        Flowable<Section> loadSection = Flowable.create(emitter -> {
            if (emitter.isCancelled()) {
                return;
            }
            emitter.onNext(section);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
        return expandStylesAndMacros(loadSection);
    }

    private Flowable<Section> loadSectionFromServer(String url, String jsonBody) {
        // A fresh request starts with redirect count 0.
        return loadSectionFromServer(url, jsonBody, 0);
    }

    private Flowable<Section> loadSectionFromServer(String url, String jsonBody, int redirectCount) {
        // Asks the waiting-room service first and then loads each URL it emits; the load
        // subscribes on the io scheduler.
        return queueITService.handleWaitingRoom(url)
                .flatMap(waitingRoomUrl -> loadSectionFromServerWithAccessToken(waitingRoomUrl, jsonBody, redirectCount).subscribeOn(Schedulers.io()));
    }

    private Flowable<Section> loadSectionFromServerWithAccessToken(String url, String jsonBody, int redirectCount) {
        // Gets an access token from the lazily resolved OAuth service and runs the HTTP load with
        // it on the io scheduler.
        return lazyOAuthService.get().getAccessToken()
                .flatMap(accessToken -> loadSectionFromServer(url, jsonBody, redirectCount, accessToken).subscribeOn(Schedulers.io()));
    }

    private Flowable<Section> loadSectionFromServer(String urlParam, String jsonBody, int redirectCount, String accessToken) {
        // Blocking HTTP load wrapped in a Flowable. It emits a single Section, fails with one of
        // the typed exceptions, or hands over to a recursive load for redirects and retries.
        Flowable<Section> loadSection = Flowable.create(emitter -> {
            if (emitter.isCancelled()) {
                return;
            }
            okhttp3.Response response = null;
            // Passed to modifySequenceLink and later stored in the section's cache info, so
            // whatever that call records for this request travels with the section.
            ConcurrentHashMap<String, Integer> sequenceMap = new ConcurrentHashMap<String, Integer>();

            String url = stateService.modifySequenceLink(urlParam, sequenceMap);

            String urlAbs = absoluteUrl(url);
            try {
                String tag = createTagAndCancel(urlAbs);
                Request.Builder requestBuilder;
                if (jsonBody != null) {
                    requestBuilder = new Request.Builder().url(urlAbs).post(RequestBody.create(JSON, jsonBody));
                } else {
                    requestBuilder = new Request.Builder().url(urlAbs).get();
                }
                // The Bearer header is sent only when a token is present; with an empty token the
                // request goes out without it.
                if (StringUtil.isNotEmpty(accessToken)) {
                    requestBuilder.addHeader("Authorization", "Bearer " + accessToken);
                }
                requestBuilder.addHeader("User-Agent", userAgent);
                checkAndAddAkamaiProtectionHeader(requestBuilder, urlAbs);
                addABTestingHeader(requestBuilder);
                if (StringUtil.isNotEmpty(tag)) {
                    requestBuilder.tag(tag);
                }
                Request request = requestBuilder.build();
                Call call = getOkHttpClient().newCall(request);
                // Disposing the subscriber cancels the OkHttp call, which makes the blocking
                // execute fail with an IOException that the handlers below treat as a
                // cancellation.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        call.cancel();
                    }
                });
                // Runs through the Firebase performance wrapper and blocks this io thread until
                // the response arrives.
                response = FirebasePerfOkHttpClient.execute(call);
                // If the subscriber left while the call ran, nothing is emitted and only the body
                // is closed.
                if (!emitter.isCancelled()) {

                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        try {
                            SectionResponse sectionResponse = readSectionResponse(body.charStream());

                            // The basket check and the update sequence run for every parsed
                            // response, ok or not, before its status is examined.
                            getCookieService().checkBasketCountFromCookieWithUrl(urlAbs);
                            stateService.defineUpdateSequence(sectionResponse.getUpdateSequence());

                            if (sectionResponse.isOk()) {
                                Section section = sectionResponse.getSection();

                                if (section != null) {

                                    // define next cache time stamp
                                    SectionCacheInfo cacheInfo = checkNoCache(urlAbs, sequenceMap, response);

                                    // The reload URL is the caller's URL before sequence rewriting
                                    // and absolutisation, so a reload goes through that rewriting
                                    // again.
                                    section.setReloadUrl(urlParam);
                                    section.setCacheInfo(cacheInfo);

                                    // check for macro hash
                                    String newMacroHash = sectionResponse.getStatus().getMacroHash();
                                    sectionResponse.getStatus().resetMacroHash();
                                    // A non-empty macro hash that differs from the original one
                                    // holds back the emission until macros are reloaded, so the
                                    // expansion that follows uses the new macros. Example: origin
                                    // hash "a1" and response hash "b2" trigger a reload, while a
                                    // response hash of "a1" or an empty one emits at once.
                                    if (!StringUtil.isEmpty(newMacroHash) && !newMacroHash.equals(contextService.getOriginMacroHash())) {
                                        macroStateService.addState(MacroReloadState.sectionLoaderNewHash);
                                        contextService.setNewMacroHash(newMacroHash);
                                        // The reload runs on the executor, and its completion
                                        // callback is what emits the section and completes.
                                        registryService.reloadMacros()
                                                .doOnComplete(() -> {
                                                    macroStateService.addState(MacroReloadState.sectionLoaderOK);
                                                    emitter.onNext(section);
                                                    emitter.onComplete();
                                        }).subscribeOn(Schedulers.from(executor))
                                        .subscribe((o) -> {
                                            // Do nothing
                                        }, throwableLoadError -> {
                                                // If the reload fails, the stored macro file is
                                                // tried next; when it is missing or also fails, the
                                                // section is still emitted.
                                                Log.e(TAG, "onError load macros try again with old stored macros", throwableLoadError);
                                                macroStateService.addState(MacroReloadState.sectionLoaderError);
                                                if (registryService.isStoredMacroCacheFile()) {
                                                    registryService.reloadMacrosFromCache()
                                                            .doOnComplete(() -> {
                                                                macroStateService.addState(MacroReloadState.sectionLoaderOK2);
                                                                // Marking the section no-cache keeps one expanded
                                                                // with fallback macros out of the section cache; the
                                                                // map step in loadSectionFromCacheOrServer skips
                                                                // no-cache sections.
                                                                section.getCacheInfo().setNoCache();
                                                                emitter.onNext(section);
                                                                emitter.onComplete();
                                                            }).subscribeOn(Schedulers.from(executor))
                                                            .subscribe((o) -> {
                                                                // Do nothing
                                                            }, throwableError -> {
                                                                Log.e(TAG, "onError load macros without macros", throwableError);
                                                                macroStateService.addState(MacroReloadState.sectionLoaderError1);
                                                                section.getCacheInfo().setNoCache();
                                                                emitter.onNext(section);
                                                                emitter.onComplete();
                                                            });
                                                    return;
                                                }
                                                Log.e(TAG, "onError load macros without macros ...");
                                                macroStateService.addState(MacroReloadState.sectionLoaderError2);
                                                section.getCacheInfo().setNoCache();
                                                emitter.onNext(section);
                                                emitter.onComplete();
                                        });
                                        // Returning here leaves the emitter open for the
                                        // asynchronous reload to finish it.
                                        return;
                                    }
                                    emitter.onNext(section);
                                    emitter.onComplete();
                                } else {
                                    Log.e(TAG, "Unexpected 'null' section from url " + urlAbs);
                                    // Error text when the status is not successful: the status
                                    // text, else the status error message, else the localized
                                    // unknown-error string. A successful status with a null
                                    // section keeps the generic text.
                                    String errorMsg = lazyL10NService.get().getString("ux_servererror_unknown_error");
                                    if (!sectionResponse.getStatus().isSuccessful()) {
                                        if (StringUtil.isNotEmpty(sectionResponse.getStatusText())) {
                                            errorMsg = sectionResponse.getStatusText();
                                        } else if (StringUtil.isNotEmpty(sectionResponse.getStatus().getErrorMsg())) {
                                            errorMsg = sectionResponse.getStatus().getErrorMsg();
                                        }
                                    }
                                    emitter.onError(new ServerConnectionExceptionWarn(urlAbs, null, errorMsg));
                                }
                            } else {
                                // The branches are tested in order, so a response that is both an
                                // attach-user error and a redirect is handled as an attach-user
                                // error.
                                if (sectionResponse.isAttachUserToUPSError()) {
                                    if (redirectCount < MAX_RETRY_COUNT) {
                                        // Sets the attach flag, then restarts the whole load,
                                        // waiting room and token included, with the count raised
                                        // by one. setDisposable ties the inner subscription to
                                        // this emitter, so disposing the outer one also disposes
                                        // it.
                                        emitter.setDisposable(lazyOAuthService.get().updateShouldAttachUserToUPS(true)
                                                .switchMap(sth -> loadSectionFromServer(urlParam, jsonBody, redirectCount + 1))
                                                .subscribe(emitter::onNext, emitter::onError, emitter::onComplete));
                                    } else {
                                        emitter.onError(new ServerResponseException(sectionResponse.getStatus(), urlAbs, null));
                                    }
                                } else if (sectionResponse.isRedirect()) {
                                    // Routing redirects are not followed here; their URL and
                                    // routing list go to the subscriber inside the exception.
                                    if (sectionResponse.isRedirectRouting()) {
                                        emitter.onError(new ServerResponseRedirectException(
                                                sectionResponse.getStatus(),
                                                sectionResponse.getHttpUrl(),
                                                sectionResponse.getRoutingList(), null));
                                    } else {
                                        String redirUrl = sectionResponse.getHttpUrl();

                                        // A plain redirect is followed only when the status has no
                                        // error message and the count is below the limit. The
                                        // follow-up passes a null body, so it is a GET even if
                                        // this request was a POST. With count 4 the next load runs
                                        // with 5, and any further redirect then fails.
                                        if (!sectionResponse.getStatus().hasErrorMsg() && redirectCount < MAX_RETRY_COUNT) {
                                            if (queueITService.getWaitingRoomName(redirUrl) != null) {
                                                // For a waiting-room target the bus event is posted
                                                // first, with a 200 ms pause on this io thread
                                                // before the new load starts.
                                                bus.get().post(new ClearSubscriptionEvent());

                                                Thread.sleep(200);
                                            }
                                            emitter.setDisposable(loadSectionFromServer(redirUrl, null, redirectCount + 1)
                                                    .subscribe(emitter::onNext, emitter::onError, emitter::onComplete));
                                        } else {
                                            if (sectionResponse.getStatus().hasErrorMsg()) {
                                                emitter.onError(new ServerResponseExceptionWarn(sectionResponse.getStatus(), redirUrl, null));
                                            } else {
                                                Log.e(TAG, "redirectCount " + redirectCount + ", status " + sectionResponse.getStatus() + ", url " + urlParam);
                                                emitter.onError(new ServerResponseException(sectionResponse.getStatus(), redirUrl, null));
                                            }
                                        }
                                    }
                                } else if (sectionResponse.isLoginRequired()) {
                                    // This is the only branch that passes the JSON body into the
                                    // exception.
                                    emitter.onError(new ServerResponseExceptionWarn(sectionResponse.getStatus(), urlAbs, jsonBody, null));
                                } else if (sectionResponse.isCapacityControl()) {
                                    String template = sectionResponse.getTemplate();
                                    String httpUrl = sectionResponse.getHttpUrl();
                                    Map<String, Object> model = sectionResponse.getModel();
                                    // Capacity control carries the template, URL and model from
                                    // the response inside the exception.
                                    emitter.onError(new ServerResponseCapacityControlExceptionWarn(
                                            sectionResponse.getStatus(),
                                            httpUrl,
                                            template,
                                            model, null));

                                } else if (sectionResponse.isReNewToken()) {
                                    emitter.onError(new ServerResponseExceptionWarn(sectionResponse.getStatus(), urlAbs, null));
                                } else if (sectionResponse.isReinitialize()) {
                                    // Reinitialize reuses the redirect exception with a null URL
                                    // and only the routing list.
                                    emitter.onError(new ServerResponseRedirectException(
                                            sectionResponse.getStatus(),
                                            null,
                                            sectionResponse.getRoutingList(), null));
                                } else {
                                    emitter.onError(new ServerResponseException(sectionResponse.getStatus(), urlAbs, null));
                                }
                            }
                        } catch (Exception e) {
                            // Failures while parsing or handling a 2xx response land here. When
                            // the response carries the protection reference header, the exception
                            // gets the HTTP code and that reference instead of the cause, and the
                            // block is logged.
                            Log.e(TAG, Log.Type.HttpError, "handle section response " + urlAbs, e);
                            String akamaiReference = getAkamaiReferenceFromHeader(response);
                            ServerConnectionException sce = new ServerConnectionException(urlAbs, e, null);
                            if (StringUtil.isNotEmpty(akamaiReference)) {
                                sce = new ServerConnectionException(urlAbs, response.code(), "Akamai reference while Status OK, " + akamaiReference);
                                logAkamaiBlockException(response.code(), urlAbs, "Akamai reference while Status OK", akamaiReference);
                            }
                            // tryOnError does not pass the error to the global RxJava handler when
                            // the emitter is already finished or cancelled, which can be the case
                            // if the failure came after an emission.
                            emitter.tryOnError(sce);
                        } finally {
                            // OkHttp allows a body to be closed more than once, so the later
                            // response.close() in the outer finally does no harm.
                            body.close();
                        }
                    } else {
                        String akamaiReference = getAkamaiReferenceFromHeader(response);
                        // A non-2xx body is never read, only closed.
                        response.body().close();

                        // Retryable codes carry a wait in seconds, either a random one or the
                        // digits of Retry-After: "120" gives 120 and "30 sec" gives 30. A value
                        // without digits leaves an empty string, parseInt throws, the warning is
                        // logged and the random wait stays.
                        if (ServerConnectionException.isErrorDoRetry(response.code())) {
                            int wait = getRandomWaitTime();
                            String retryAfter = response.header("Retry-After");
                            if (!StringUtil.isEmpty(retryAfter)) {
                                try {
                                    retryAfter = retryAfter.replaceAll("\\D+", "");
                                    wait = Integer.parseInt(retryAfter);
                                } catch (Exception ex) {
                                    Log.w(TAG, response.code() + " Retry-After, parseInt :'" + retryAfter + "'", ex);
                                }
                            }
                            emitter.onError(new ServerConnectionException(urlAbs, response.code(), wait));
                        } else {
                            // Other codes report the protection reference when there is one, else
                            // "no connection".
                            ServerConnectionException sce = new ServerConnectionException(urlAbs, response.code(),
                                    StringUtil.isNotEmpty(akamaiReference) ? akamaiReference : "no connection");
                            if (StringUtil.isNotEmpty(akamaiReference)) {
                                logAkamaiBlockException(response.code(), urlAbs, "", akamaiReference);
                            }
                            emitter.onError(sce);
                        }
                    }
                } else {
                    response.body().close();
                }
            } catch (SocketTimeoutException ste) {
                // A timeout is reported as a warn-level 503 with a random wait, so it is handled
                // like an unavailable server and not retried here.
                Log.w(TAG, "Timeout retry url :" + urlAbs, ste);
                emitter.onError(new ServerConnectionExceptionWarn(urlAbs, HttpURLConnection.HTTP_UNAVAILABLE, getRandomWaitTime()));
            } catch(java.io.IOException e) {
                // An IOException with the message "Canceled", or any IOException once the emitter
                // is cancelled, counts as the subscriber leaving and is only logged at debug
                // level.
                if (!"Canceled".equals(e.getMessage()) && !emitter.isCancelled()) {
                    String msg = "IOException redirectCount " + redirectCount + ", url " + urlAbs + ", error: " +e.getMessage();
                    // Only the first attempt, with the device online, is retried, once, after
                    // wait500ms() and with count 1. A failure on a later load, including one after
                    // a redirect, or while offline ends in an error.
                    if (redirectCount == 0 && networkUtils.isNetworkConnected()) {
                        Log.w(TAG, msg);
                        wait500ms();
                        emitter.setDisposable(loadSectionFromServer(urlParam, jsonBody, redirectCount + 1)
                                .subscribe(emitter::onNext, emitter::onError, emitter::onComplete));
                    } else {
                        if (networkUtils.isNetworkConnected()) {
                            // A reset stream with CANCEL is logged as a warning, other IO failures
                            // while online as HTTP errors.
                            if (msg.contains("stream was reset: CANCEL")) {
                                Log.w(TAG, msg);
                            } else {
                                Log.e(TAG, Log.Type.HttpError, msg);
                            }
                        } else {
                            Log.w(TAG, msg + "; NO Network");
                        }
                        emitter.onError(new ServerConnectionException(urlAbs, e, "TXT no connection"));
                    }
                } else {
                    Log.d(TAG, "Canceled request url " + urlAbs, e);
                }
            }  catch (Exception e) {
                // Same single retry as for IO errors, but without the "Canceled" check; any other
                // exception, such as an interrupted Thread.sleep, ends up here.
                if (!emitter.isCancelled()) {
                    String msg = "redirectCount "+ redirectCount +", url '" + urlAbs + "', error: " + e.getMessage();
                    if (redirectCount == 0 && networkUtils.isNetworkConnected()) {
                        Log.w(TAG, msg);
                        wait500ms();
                        emitter.setDisposable(loadSectionFromServer(urlParam, jsonBody, redirectCount + 1)
                                .subscribe(emitter::onNext, emitter::onError, emitter::onComplete));
                    } else {
                        if (networkUtils.isNetworkConnected()) {
                            Log.e(TAG, Log.Type.HttpError, msg);
                        } else {
                            Log.w(TAG, msg + "; NO Network");
                        }
                        emitter.onError(new ServerConnectionException(urlAbs, e, null));
                    }
                }
            } finally {
                // always close the response, otherwise the underlying socket will not be closed
                if (response != null) {

                    // Errors on close are only logged, so they cannot replace the outcome already
                    // emitted.
                    try {
                        response.close();
                    } catch (Exception e) {
                        Log.e(TAG, "close response", e);
                    }
                }
            }
        }, BackpressureStrategy.BUFFER);

        return loadSection;
    }

    private SectionCacheInfo checkNoCache(String urlAbs, Map<String, Integer> sequenceMap, Response response) {

        // Combines the expiry stamp that Type.httpExpiresDateFormat reads from the Expires header
        // with the no-cache flag from Cache-Control, and keys the cache info by the absolute URL.
        long expiresTimeStamp = Type.httpExpiresDateFormat(response.headers().get("Expires"));

        boolean noCache = response.cacheControl().noCache();
        SectionCacheInfo cacheInfo = new SectionCacheInfo(urlAbs, sequenceMap, expiresTimeStamp, noCache);
        return cacheInfo;
    }

    private Flowable<Section> loadSectionFromCacheOrServer(String url) {
        // The lookup key repeats the rewriting done at request time, without a sequence map, and
        // has to match the cacheUrl that the map step below stores entries under.
        String urlAbs = absoluteUrl(stateService.modifySequenceLink(url));
        // switchIfEmpty subscribes to the server path only when the cache emits nothing, which
        // covers a miss, an expired entry and a null cache.
        return loadSectionFromCache(urlAbs)
                .switchIfEmpty(expandStylesAndMacros(loadSectionFromServer(url, null))
                        .map((section) -> {
                            SectionCacheInfo cacheInfo = section.getCacheInfo();
                            // A section without cache info, or one marked no-cache, is returned
                            // but not stored; the stored entry holds the expanded section itself.
                            if (cacheInfo != null && !cacheInfo.isNoCache()) {
                                cache.put(cacheInfo.getCacheUrl(), new SectionCacheEntry(section, stateService));
                            }
                            return section;
                        }));
    }

    /**
     * Uses the same key derivation and validity check as the cache-or-server flow, without loading
     * anything; returns false when the cache is absent.
     */
    public boolean isSectionUrlInCache(String url) {
        if (cache != null) {
            String urlAbs = url;

            urlAbs = absoluteUrl(stateService.modifySequenceLink(url));

            SectionCacheEntry entry = cache.get(urlAbs);
            if (entry != null && entry.isValid()) {
                return true;
            }
        }
        return false;
    }

    private Flowable<Section> loadSectionFromCache(String url) {
        Flowable<Section> loadSection = Flowable.create(emitter -> {
        if (emitter.isCancelled()) {
            return;
        }
        if (cache != null) {
            // A hit emits the stored instance itself, so the subscriber shares it with the cache.
            // An entry that is no longer valid is removed, and the flow completes empty.
            SectionCacheEntry entry = cache.get(url);
            if (entry != null) {
                if (entry.isValid()) {
                    emitter.onNext(entry.section);
                } else {
                    // can remove it ...
                    cache.remove(url);
                }
            }
        }
        emitter.onComplete();
        }, BackpressureStrategy.BUFFER);

        return loadSection;
    }

    private Flowable<Section> loadSectionFromAssets(String assetUrl) {
        Flowable<Section> loadSection = Flowable.create(emitter -> {
            if (DEBUG_CACHE) System.currentTimeMillis();
            if (emitter.isCancelled()) {
                return;
            }
            try {
                // Drops the seven characters of "assets:", so "assets:safetynet_error_page.json"
                // opens safetynet_error_page.json.
                String file = assetUrl.substring(7);
                InputStreamReader streamReader = new InputStreamReader(assetManager.open(file), "utf-8");
                try {
                    SectionResponse sectionResponse = readSectionResponse(streamReader);
                    // A login-required asset becomes a warn exception; any other non-ok status is
                    // turned into an IOException so it goes through the logging path below.
                    if (sectionResponse.isOk()) {
                        emitter.onNext(sectionResponse.getSection());
                        emitter.onComplete();
                    }  else if (sectionResponse.isLoginRequired()) {
                        emitter.onError(new ServerResponseExceptionWarn(sectionResponse.getStatus(), assetUrl, null));
                    } else {
                        throw new IOException("Assets section response not ok: " + sectionResponse.getStatusText());
                    }
                } finally {
                    // The reader is closed whether parsing and emitting succeed or throw.
                    streamReader.close();
                }
            } catch (IOException ioException) {
                Log.e(TAG, "load " +assetUrl, ioException);
                emitter.onError(ioException );
            }
        }, BackpressureStrategy.BUFFER);
        return loadSection;
    }

    private SectionResponse readSectionResponse(Reader streamReader) {
        // Parses the whole stream into a SectionResponse with the Gson from createSectionGson.
        return createGson().fromJson(streamReader, SectionResponse.class);
    }

    private Gson createGson() {
        return createSectionGson();
    }

    public static String absoluteUrl(String url) {
        // Only root-relative paths change: "/home?x=1" gets the dravirix.server system property,
        // or the built-in default host, put in front. Absolute URLs and "assets:" or "macro:"
        // values pass through unchanged.
        if (url.startsWith("/")) {
            url = System.getProperty("dravirix.server", "https://app-backend.example") + url;
        }
        return url;
    }

    private Flowable<Section> expandStylesAndMacros(Flowable<Section> loadSection) {
        return plainExpandStylesAndMacros(loadSection);
    }

    private Flowable<Section> plainExpandStylesAndMacros(Flowable<Section> loadSection) {
        AtomicLong ls = new AtomicLong(System.currentTimeMillis());
        // Runs in this order: collect styles, collect macros, expand macros with a pooled cloner,
        // expand styles, renumber section IDs. expandStyles comes after expandMacros, so it sees
        // the section as macro expansion left it. The work runs on the four-thread executor and
        // results arrive on the scheduler from Log.androidMainScheduler().
        return loadSection
                .map(section -> {ls.set(System.currentTimeMillis()); return styleRegistry.collectStyles(section);})
                .map(macroRegistry::collectMacros)
                .map(section -> {
                    // The cloner goes back to the pool only after expandMacros returns normally.
                    Cloner cloner = threadLocalCloner.get();
                    Section sect = macroRegistry.expandMacros(cloner, section);
                    threadLocalCloner.set(cloner);
                    return sect;
                })
                .map(styleRegistry::expandStyles)
                .map((section) -> {
                    // Renumbering runs last, after both expansions have changed the section.
                    section.renumberSectionId();
                    return section;
                })
                .subscribeOn(Schedulers.from(executor))
                .observeOn(Log.androidMainScheduler());
    }

    /**
     * One-shot read: after reading, the entry is removed unless it is a home page, so a second
     * call with the same value returns null for any other page. A miss also returns null.
     */
    public Section loadPageFromCache(Long loaded) {
        SectionCacheEntry sectionCacheEntry;
        if (PAGE_CACHE) {
            sectionCacheEntry = pageCache.get(loaded);
        } else {
            sectionCacheEntry = cache.get(PC + loaded);
        }
        Section section = null;
        if (sectionCacheEntry != null) {
            section = sectionCacheEntry.section;
        }
        removePageFromCache(section);
        return section;
    }

    public void persistPageInCache(Section sectionIn) {
        if (sectionIn != null) {
            if (PAGE_CACHE) {
                // Only logs a warning when a section with the same loaded value but a different
                // reload URL is already stored; the new one replaces it anyway.
                SectionCacheEntry sce = pageCache.get(sectionIn.getLoaded());
                if (sce != null) {
                    Section section = sce.section;
                    if (sectionIn.getReloadUrl() != null && section != null && section.getReloadUrl() != null && !sectionIn.getReloadUrl().equals(section.getReloadUrl())) {
                        Log.w(TAG, "%% Section with diff reload url and same time stamp :" + sectionIn.toStringShort());
                        Log.w(TAG, "%% Section existing                                 :" + section.toStringShort());
                    }
                }
                // The flag is set on the instance that is stored, so the section handed back by
                // loadPageFromCache carries it.
                sectionIn.setFromCache(true);
                pageCache.put(sectionIn.getLoaded(), new SectionCacheEntry(sectionIn, null));
            } else {
                cache.put(PC + sectionIn.getLoaded(), new SectionCacheEntry(sectionIn, null));
            }
        }
    }

    private void removePageFromCache(Section section) {
        if (section != null) {
            if (!PAGE_CACHE) {
                cache.remove(PC + section.getLoaded());
            } else {
                // In pageCache mode, pages whose reload URL contains "/home?" stay stored after
                // loadPageFromCache; in shared-cache mode every page is removed.
                if (section.getReloadUrl() != null && section.getReloadUrl().contains("/home?")) {
                    // do not remove the home page from cache
                } else {
                    pageCache.remove(section.getLoaded());
                }
            }
        }
    }

    public void removeSectionFromCache(Section section) {
        if (section != null && section.getCacheInfo() != null) {
            // Uses the cacheUrl recorded at load time, which is the key the cache-or-server flow
            // stored the entry under.
            String urlAbs = section.getCacheInfo().getCacheUrl();
            cache.remove(urlAbs);
        }
    }

    public void removePageFromOkCacheCache(String stateBasedUrl) {
        if (stateBasedUrl != null) {
            String url = null;
            try {
                ConcurrentHashMap<String, Integer> sequenceMap = new ConcurrentHashMap<String, Integer>();
                // Rebuilds the absolute request URL the same way a server load does, so that it
                // can match a key in OkHttp's HTTP cache.
                url = absoluteUrl(stateService.modifySequenceLink(stateBasedUrl, sequenceMap));
                Iterator<String> iterator = getOkHttpClient().cache().urls();
                if (iterator.toString().equals(url)) {
                    iterator.remove();
                } else {
                    // Removing through OkHttp's cache URL iterator evicts that entry; the loop
                    // stops after the first match.
                    while (iterator.hasNext()) {
                        String key = iterator.next();

                        if (key.toString().equals(url)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            } catch (Exception ioe) {
                // Any failure, including a client without an HTTP cache, is logged and swallowed.
                Log.e(TAG, "remove page from http cache " + (url != null ? url : stateBasedUrl), ioe);
            }
        }
    }

    private NetworkErrorEnum exceptionToNetworkError(Throwable throwable) {
        NetworkErrorEnum networkError;
        // The checks run in order, so a timeout gives RETRY even when offline; only other
        // throwables depend on connectivity.
        if (throwable instanceof java.net.SocketTimeoutException) {
            networkError = NetworkErrorEnum.RETRY;
        } else if (throwable instanceof StartActivity.DeviceNotSupportedThrowable ) {
            networkError = NetworkErrorEnum.SAFETYNET_ERROR;
        } else if (networkUtils.isNetworkConnected()) {
            networkError = NetworkErrorEnum.UNKOWN_RETRY;
        } else {
            networkError = NetworkErrorEnum.NO_NETWORK_RETRY;
        }
        return networkError;
    }

    /**
     * returns the asset section shown when there is no network connection
     * @return a section to be displayed
     */
    public Flowable<Section> handleNetworkError() {
        // -1 is below the 10-second floor in handleErrorAndRetry, so a random wait is used.
        return handleErrorAndRetry(NetworkErrorEnum.NO_NETWORK_RETRY, -1);
    }

    public Flowable<Section> handleErrorAndRetry(Throwable throwable, int secondsToWait) {
        return handleErrorAndRetry(exceptionToNetworkError(throwable), secondsToWait);
    }

    public Flowable<Section> handleErrorAndRetry(NetworkErrorEnum networkError, int secondsToWait) {
        int finalSecondsToWait;
        // Waits under 10 seconds, -1 included, are replaced by getRandomWaitTime(): 30 stays 30,
        // while 5 becomes a random wait.
        if (secondsToWait >= 10) {
            finalSecondsToWait = secondsToWait;
        } else {
            finalSecondsToWait = secondsToWait = getRandomWaitTime();
        }
        String assetRessource = "assets:waiting_room_error_page.json";
        // An unknown value keeps the waiting-room page chosen above and is logged.
        switch (networkError) {
            case RETRY: assetRessource = "assets:waiting_room_error_page.json";break;
            case NO_NETWORK_RETRY: assetRessource = "assets:network_connection_error_page_retry.json";break;
            case UNKOWN_RETRY: assetRessource = "assets:network_error_unknown_retry_page.json";break;
            case NO_RETRY: assetRessource = "assets:server_connection_error_page.json";break;
            case SAFETYNET_ERROR: assetRessource = "assets:safetynet_error_page.json";break;
            default: Log.e(TAG, "Unknown Network error " + networkError);break;
        }

        // The no-retry page gets no "time" entry; the other pages get the wait put into their
        // model when the section has one.
        if (NetworkErrorEnum.NO_RETRY.equals(networkError)) {
            return plainExpandStylesAndMacros(loadSectionFromAssets(assetRessource));
        } else {
            return plainExpandStylesAndMacros(loadSectionFromAssets(assetRessource)
                    .map(section -> {
                        if (section != null && section.getModel() != null) {
                            if (finalSecondsToWait > -1) {
                                section.getModel().put("time", finalSecondsToWait);
                            } else {
                                section.getModel().put("time", getRandomWaitTime());
                            }
                        }
                        return section;
                    }));
        }
    }

    public CallbackFunctionalInterface getRetryAction(String key) {
        // A null key returns null without touching the store.
        if (key == null) return null;
        return actionLRUCache.get(key);
    }

    public void removeRetryAction(String key) {
        if (key != null) actionLRUCache.remove(key);
    }

    public String addRetryAction(String baseKey, CallbackFunctionalInterface action) {

        // Builds the key from the base key and the current milliseconds: "checkout" becomes
        // "checkout_1234567" when the clock reads 1234567. Two calls with the same base key in the
        // same millisecond produce the same key, and the later action replaces the earlier one.
        String key = new String(baseKey + "_" + System.currentTimeMillis());
        actionLRUCache.put(key, action);
        return key;
    }

    public static void printSection(String message, String url, Section section) {
    }
}
