/*
 * Drives application startup and later reinitialization by chaining server and registry calls into
 * RxJava flowables. Startup registers the bundled macros, loads the init context, stores it in the
 * context service, waits in the background for OAuth readiness before starting the app components,
 * and then starts text-resource downloads. Reinitialization can first pass through a waiting room,
 * then replaces the stored context, restarts logging, login and location state, and posts
 * menu-reset and home-section events on the bus. Endpoint URLs are built by filling one shared
 * placeholder map into path templates. All fields are injected by the constructor, so every method
 * relies on an instance created through it.
 */
package de.dravirix.app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.dravirix.moa.shared.features.profile.sdk.ProfileSDK;

import dagger.Lazy;

import de.dravirix.app.AsyncRegisterMacroStyleObject;
import de.dravirix.app.bus.ResetMenuEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ShowSectionEvent;
import de.dravirix.app.core.oauth.OAuthHelper;
import de.dravirix.app.core.oauth.OAuthHelperImpl;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.exceptions.InitException;
import de.dravirix.app.model.exceptions.ServerConnectionException;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.LogService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.StringWithProperties;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.koin.java.KoinJavaComponent;

/**
 * Loader that load required startup infos from server.<br/>
 * It loads the init-context and registers macros.
 */
public class StartupLoader {

	private static final String TAG = "StartupLoader";
	/**
	 * These keys must match the ${...} names in the URL templates below; a template name without a
	 * matching key is reported by getMissingProperties and makes the URL builders throw.
	 */
	private static final String PLACEHOLDER_DEVICE_ID = "deviceId";
	private static final String PLACEHOLDER_LANG = "lang";
	private static final String PLACEHOLDER_APP_VERSION = "appversion";
	private static final String PLACEHOLDER_OS_VERSION = "osVersion";
	private static final String PLACEHOLDER_HARDWARE = "hardware";
	/**
	 * Both contexts are injected; appContext is used by the URL builders for crash reporting,
	 * applicationContext by reinitialization and the error handler.
	 */
	@Inject
	Context appContext;
	@Inject
	Context applicationContext;
	@Inject
	TimerService timerService;
	@Inject
	ContextService contextService;
	@Inject
	PushRegistrationService pushRegistrationService;
	@Inject
	DatabaseService databaseService;
	/**
	 * Lazy wrappers create their service only on the first get(), so startup does not build
	 * services that a given path never uses.
	 */
	@Inject
	Lazy<LoginService> lazyLoginService;
	@Inject
	L10NService l10NService;
	@Inject
	@Named("appVersion")
	String appVersion;
	@Inject
	RxBus rxBus;
	@Inject
	LogService logService;
	@Inject
	StateService stateService;
	@Inject
	Lazy<DataLoader> layzDataLoader;
	@Inject
	Lazy<SectionLoader> lazySectionLoader;
	@Inject
	Lazy<ErrorHandler> lazyErrorHandler;
	@Inject
	Lazy<RegistryService> lazyRegistryService;
	@Inject
	Lazy<QueueITService> lazyQueueITService;
	@Inject
	Lazy<QueueItContinuesWaitingRoomService> lazyQueueItContinuesWaitingRoomService;
	@Inject
	Lazy<OAuthService> lazyOAuthService;
	/**
	 * Upper bound in milliseconds for the OAuth readiness wait in startKMPAfterOAuthInit; when it
	 * is exceeded the wait reports false and startup goes on without OAuth.
	 */
	private static final long OAUTH_STARTUP_READINESS_TIMEOUT_MS = 10_000L;

	public StartupLoader() {
		// Fills every @Inject field; until this runs all of them are null.
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}


	/**
	 * Main method to start initializing the whole application.<br/>
	 * This method loads the init-context and the macros. The main workflow as follows:
	 * <ol>
	 * <li>load internal Macros from file <code>/assets/macros.json</code></li>
	 * <li>load init context from server</li>
	 * <li>set attributes in context service</li>
	 * <li>start init oAuth service (when needed)</li>
	 * <li>start preloading text resources from server</li>
	 * </ol>
	 *
	 * @param refreshUrl
	 * 		the url to load fresh init (maybe null) context from server.
	 * @return the flowable to observe to init context (never <code>null</code>)
	 */
	public Flowable<Object> initAndLoadInitContext(String refreshUrl) {
		// The start time is taken when the chain is built, and both the start and end log entries
		// use this same instant.
		final long timeStart = System.currentTimeMillis();
		// A null or empty refreshUrl falls back to the URL built from the device placeholders.
		final String initUrl = StringUtil.isEmpty(refreshUrl) ? getInitContextUrl() : refreshUrl;
		// concatMap keeps macro registration in emission order, and flatMap then loads the init
		// context once for each item the registration emits. The map steps come before observeOn,
		// so they run on the background thread that emits; this is why startKMPAfterOAuthInit may
		// call blockingGet. Nothing happens until the caller subscribes.
		return layzDataLoader.get().loadData("assets:macros.json")
				.concatMap(macroNode -> lazyRegistryService.get().registerInternalMacros(macroNode))
				.flatMap(isInternalMacrosReady -> layzDataLoader.get().loadData(initUrl))
				.map(this::initializeContextService)
				.map(this::startKMPAfterOAuthInit)
				.map(ok -> startL10NDownload(ok))
				.subscribeOn(Schedulers.io()).observeOn(Log.androidMainScheduler()) //
				.doOnSubscribe(subscription -> Log.logTime(TAG, "initContext started ", timeStart))
				.doOnComplete(() -> Log.logTime(TAG, "initContext ended", timeStart));
	}

	/**
	 * Loads and stores the init context without macros, OAuth or text resources, and sets no
	 * schedulers, so it runs on whatever thread the caller subscribes from.
	 */
	public Flowable<Object> loadInitContextAndInitContextService() {
		String url = getInitContextUrl();

		return layzDataLoader.get().loadData(url).map(this::initializeContextService);
	}


	/**
	 * A suspicious URL is only logged and reported; reinitialization continues with it either way.
	 * The log service timer is removed here and the service is restarted in doReint after the new
	 * context is stored.
	 */
	public void reInitContext(String refreshUrl, String queueItId) {
		CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(applicationContext);
		// For example, a URL containing "/iOS/", or lang=en while the app language is de, counts
		// as wrong.
		if (checkInitContextUrlIsWrong(refreshUrl)) {
			String errorMessage = "InitContext Url is wrong, appLanguage :" + l10NService.appLanguage + ", url :"
					+ refreshUrl;
			Log.e(TAG, errorMessage);
			if (crashlyticsUtils != null) {
				crashlyticsUtils.logException(new Throwable(errorMessage));
			}
		} else {
			if (crashlyticsUtils != null) {
				crashlyticsUtils.log("reInitContext " + refreshUrl);
			}
		}
		// stop loggingService
		timerService.removeTimer(logService.getTimerName());

		if (StringUtil.isNotEmpty(queueItId)) {
			String queueItUrl = "https://host.domain.de/warten?QITWR=" + queueItId;
			try {
				// The callback passes a null queue id, so a retry started by the error handler in
				// doReint does not enter the waiting room again.
				lazyQueueITService.get().callWaitingRoom(queueItUrl, result -> doReint(refreshUrl, null));
			} catch (Exception e) {
				Log.e(TAG, "call QueueItService", e);
				if (crashlyticsUtils != null) {
					crashlyticsUtils.log("reInitContext QueueIt problem");
					crashlyticsUtils.logException(e);
				}
				// If the waiting room call throws, the original id is kept, so a later retry tries
				// the waiting room again.
				doReint(refreshUrl, queueItId);
			}
		} else {
			// without any queue ID we will not show the queueIt, but continue
			doReint(refreshUrl, queueItId);
		}
	}

	/**
	 * Steps run in order: store the new context, restart logging, run the OAuth login check, then
	 * set the location state. loginUser blocks on the discovery URL, which is why the chain runs
	 * on the IO scheduler. Unlike initAndLoadInitContext, refreshUrl is used as given, with no
	 * fallback when it is empty.
	 */
	private void doReint(String refreshUrl, String queueItId) {
		final long timeStart = System.currentTimeMillis();

		layzDataLoader.get().loadData(refreshUrl)
				.map(this::reInitializeContextService)
			.map(onNextString -> {
				logService.reInitializeService();
				return "next";
			})
			.map(this::loginUser)
				.map(this::reInitGpsService)
				.subscribeOn(Schedulers.io())
				.observeOn(Log.androidMainScheduler())
			.doOnComplete(() -> {
				Log.logTime(TAG, "reInitContext ended", timeStart);
				// The menu is reset before the home section is shown; the home target is chosen
				// the same way as in loadHomeSection.
				rxBus.post(new ResetMenuEvent());
				if (contextService.isBottomNavigation()) {
					rxBus.post(new ShowSectionEvent(contextService.getBottomHome()));
				} else {
					rxBus.post(new ShowSectionEvent(contextService.getHomeUrl()));
				}
			}).subscribe(success -> {
					// init is done, but nothing to do here
				}, throwable -> {
					Log.e(TAG, "reInitContext ERROR", throwable);
				// When the handler reports a retry, the whole flow runs again through
				// reInitContext with the same URL and queue id, including the URL check and the
				// waiting room.
				lazyErrorHandler.get().handleError(applicationContext, throwable, (hasRetry) -> {
						if (hasRetry) {
							reInitContext(refreshUrl, queueItId);
						}
					});
				});
	}

	/**
	 * Update the current location state from the init context setting.
	 * @param success
	 * @return true
	 */
	private Object reInitGpsService(Object success) {

		// The context flag is passed straight to the state service; the returned true only keeps
		// the map chain going.
		boolean gpsEnabled = contextService.getBoolean("send_current_location");
		if (gpsEnabled) {
			stateService.updateCurrentLocationState(true);
		} else {
			stateService.updateCurrentLocationState(false);
		}
		return true;
	}


	/**
	 * Check init context url, it can happen by wrong app language
	 * @param refreshUrl
	 */

	private boolean checkInitContextUrlIsWrong(String refreshUrl) {
		// An empty URL is never reported as wrong.
		if (StringUtil.isEmpty(refreshUrl)) return false;
		if (refreshUrl.contains("/iOS/")) {
			return true;
		}
		try {
			Uri uri = Uri.parse(refreshUrl);
			// Only a non-empty lang query parameter that differs from the app language marks the
			// URL as wrong; a parse failure is logged at debug level and treated as correct.
			String lang = uri.getQueryParameter(PLACEHOLDER_LANG);
			if (StringUtil.isNotEmpty(lang) && !l10NService.appLanguage.equals(lang)) {
				return true;
			}
		} catch (Exception e) {
			Log.d(TAG, "check app language " + refreshUrl, e);
		}
		return false;
	}


	/**
	 * Reads cached macros on the IO scheduler; the caller reports the outcome through
	 * setLoadMacroFromCacheOK or setLoadMacroFromCacheNOK.
	 */
	public Flowable<AsyncRegisterMacroStyleObject> loadCachedMacros() {
		final long timeStart = System.currentTimeMillis();

		return lazyRegistryService.get().readMacrosFromCache()

				.subscribeOn(Schedulers.io())
				.observeOn(Log.androidMainScheduler()).doOnSubscribe(subscription -> Log.logTime(TAG,
						"load cached Macro started ",
						timeStart)).doOnComplete(() -> Log.logTime(TAG, "load cached Macro ended", timeStart));


	}


	public void setLoadMacroFromCacheOK() {
		lazyRegistryService.get().setLoadMacroFromCacheOK();
	}

	public void setLoadMacroFromCacheNOK() {
		lazyRegistryService.get().setLoadMacroFromCacheNOK();
	}

	/**
	 * The URL is built when this method is called, so a missing placeholder throws at once instead
	 * of reaching the subscriber as an error. Any response that is not a DataResponse is turned
	 * into a ServerConnectionException with HTTP 503, which ends the flowable with an error.
	 */
	public Flowable<DataResponse> createContext(Map<String, Object> jsonMap) {
		final long timeStart = System.currentTimeMillis();
		String macroUrl = getCreateContextUrl();
		return layzDataLoader.get().postDataToServer(macroUrl, jsonMap).map(onNext -> {
			if (onNext instanceof DataResponse) {
				return (DataResponse)onNext;
			}
			else{
				throw new ServerConnectionException(macroUrl, HttpURLConnection.HTTP_UNAVAILABLE, null);
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(Log.androidMainScheduler()).doOnSubscribe(subscription -> Log.logTime(TAG,
						"createContext started ",
						timeStart)).doOnComplete(() -> Log.logTime(TAG, "createContext ended", timeStart));
	}

	public Flowable<AsyncRegisterMacroStyleObject> loadMacros() {
		final long timeStart = System.currentTimeMillis();

		// A new Object is passed as the argument, and concatMap registers each server macro node
		// in the order it arrives.
		return lazyRegistryService.get().loadServerMacros(new Object())
				.concatMap(macroNode -> lazyRegistryService.get().registerServerMacros(macroNode))

				.subscribeOn(Schedulers.io())
				.observeOn(Log.androidMainScheduler()).doOnSubscribe(subscription -> Log.logTime(TAG,
						"loadMacro started ",
						timeStart)).doOnComplete(() -> Log.logTime(TAG, "loadMacro ended", timeStart));

	}


	/**
	 * Flowable for loading home screen from background thread.<br/>
	 * You need to subscribe on this flowable in order to load the home screen.
	 *
	 * @return
	 */
	public Flowable<? extends Section> loadHomeSectionFromServer() {
		final long timeStart = System.currentTimeMillis();
		// loadHomeSection runs at once, so the home URL is read when this method is called; an
		// empty URL gives an error flowable instead of an exception.
		return loadHomeSection(null).map(o -> o).subscribeOn(Schedulers.io()).//
				observeOn(Log.androidMainScheduler()).doOnSubscribe(subscription -> Log.logTime(TAG,
						"load HomeSection started ",
						timeStart)).doOnComplete(() -> Log.logTime(TAG, "HomeSection ended", timeStart));
	}

	private Object startL10NDownload(Object ok) {
		// Local translation files are fetched first; the server update runs only when the context
		// holds a textResources URL.
		l10NService.fetchLocalTranslationFiles();
		String startUrl = contextService.getUrl("textResources");
		if (startUrl != null) {
			l10NService.updateResourceStringsInBackground(startUrl);
		}

		return true;
	}

	private Object loginUser(Object pushInitIsReady) {
		// The OAuth helper comes from Koin while the other services come from Dagger. A failing or
		// empty discovery URL skips OAuth but still returns true, so reinitialization never stops
		// here.
		OAuthHelper oAuthHelper = KoinJavaComponent.get(OAuthHelperImpl.class);
		String discoverUrl;
		try {
			discoverUrl = oAuthHelper.getOAuthDiscoveryUrlRXJavaInterop().blockingGet();
		} catch (Exception e) {
			Log.d(TAG, "No Keycloak discovery URL available yet; skipping OAuth init");
			return true;
		}
		if(StringUtil.isEmpty(discoverUrl)) {
			Log.w(TAG, "Empty Keycloak discovery URL; skipping OAuth init");
			return true;
		}
		long timeStart = System.currentTimeMillis();
		// The logged time covers only this startup call, because timeStart is taken just before
		// it.
		lazyOAuthService.get().startup_initializeOAuth();
		Log.logTime(TAG, "init oAuth start", timeStart);
		return true;

	}

	/**
	 * Initialize Profile SDK when available
	 * Continue on error without blocking app startup
	 */
	private void initializeProfileSdk() {
		try {
			ProfileSDK.INSTANCE.initialize();
		} catch (final Exception e) {
			Log.e(TAG, "Failed to initialize ProfileSDK", e);
		}
	}

	/**
	 * Load home section of the application.<br/>
	 * Uses the bottom navigation home when bottom navigation is active, otherwise the home url.
	 *
	 * @param oAuthServiceInterop
	 * 		not used
	 * @return
	 */
	private Flowable<? extends Section> loadHomeSection(Object oAuthServiceInterop) {


		String homeUrl;
		// The bottom-navigation home takes priority whenever bottom navigation is active.
		if (contextService.isBottomNavigation()) {
			homeUrl = contextService.getBottomHome();
		} else {
			homeUrl = contextService.getHomeUrl();
		}
		if (StringUtil.isNotEmpty(homeUrl)) {
			return lazySectionLoader.get().loadSection(homeUrl, true);
		} else {
			// The context service text is added to the error to show which values were missing.
			return Flowable
					.error(new InitException("Cannot load home url. " + contextService.toString()));
		}

	}

	private Object initializeContextService(Object onNextString) {
		if (onNextString == null) {
			return Flowable.error(new Error("No init context data given"));
		} else {

			// The payload becomes the initial context before the stored URLs are refreshed, and
			// true is passed on to the next map step.
			contextService.setInitialContext(onNextString);

			saveCheckInUrlsInSharedPreferences();
			return true;
		}
	}

	/**
	 * Starts KMP after the OAuth startup has reported readiness.
	 * If OAuth startup is not ready in time, Android endpoint init continues
	 * without OAuth readiness so app startup does not hang forever.
	 */
	private Object startKMPAfterOAuthInit(Object initContext) {
		// All four paths (error, empty URL, ready or not ready, wait failed) call
		// initializeProfileSdk and then startKMP in that order. Only a usable discovery URL starts
		// the timed wait.
		OAuthHelper oAuthHelper = KoinJavaComponent.get(OAuthHelperImpl.class);
		String discoverUrl;
		try {
			discoverUrl = oAuthHelper.getOAuthDiscoveryUrlRXJavaInterop().blockingGet();
		} catch (Exception e) {
			Log.d(TAG, "No Keycloak discovery URL available yet; continue app init without OAuth readiness wait");
			initializeProfileSdk();
			startKMP();
			return true;
		}
		if (StringUtil.isEmpty(discoverUrl)) {
			Log.w(TAG, "Empty Keycloak discovery URL; continue app init without OAuth readiness wait");
			initializeProfileSdk();
			startKMP();
			return true;
		}

		// The wait runs on the IO scheduler and is subscribed here, so this method returns true
		// without waiting. For example, if OAuth is not ready after 10000 ms, ready is false, a
		// warning is logged and startup still continues.
		Flowable.fromCallable(() -> lazyOAuthService.get().startupInitializeAndAwait(OAUTH_STARTUP_READINESS_TIMEOUT_MS))
				.subscribeOn(Schedulers.io())
				.observeOn(Log.androidMainScheduler())
				.subscribe(ready -> {
							if (!ready) {
								Log.w(TAG, "OAuth startup was not ready within " + OAUTH_STARTUP_READINESS_TIMEOUT_MS
										+ "ms, continuing app init");
							}
							initializeProfileSdk();
							startKMP();
						},
						throwable -> {
							Log.w(TAG, "OAuth startup readiness wait failed, continuing app init", throwable);
							initializeProfileSdk();
							startKMP();
						});
		return true;
	}

	public Object reInitializeContextService(Object onNextString) {
		// The old context and state are cleared first so that no value from the previous context
		// survives next to the new one.
		contextService.clearInitContextAndState();
		contextService.setInitialContext(onNextString);
		saveCheckInUrlsInSharedPreferences();
		return true;
	}

	private void startKMP() {
		// startKMP can be reached from a background callback; if the context is not stored yet,
		// foregrounding is skipped with only a warning and is not retried here.
		if (!contextService.isInitDone()) {
			Log.w(TAG, "ContextService is not initialized yet, skip initializeAppWithContext()");
			return;
		}
		Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().appForegrounding();
	}

	public String getInitContextUrl() {
		// The device id is also set as the crash reporter's user identifier before the URL is
		// built.
		String deviceId = databaseService.getDeviceId();
		CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);
		if (crashlyticsUtils != null) {
			crashlyticsUtils.setUserIdentifier(deviceId);
		}

		Map<String, String> placeholder = createPlaceholderMap();
		placeholder.put(PLACEHOLDER_DEVICE_ID, deviceId);
		StringWithProperties url = new StringWithProperties(
				"/biz-war/deviceUX/Android/${osVersion}/107/${deviceId}/initContext?lang=${lang}&hardware=${hardware}&appversion=${appversion}");
		// For example, if the template gained ${region}, the exception message would list
		// [region].
		List<String> unknownPlaceHolder = url.getMissingProperties(placeholder);
		if (!unknownPlaceHolder.isEmpty()) {
			String unknowns = Arrays.deepToString(unknownPlaceHolder.toArray());
			throw new IllegalArgumentException("Unknown properties in start url: " + unknowns);
		}
		return url.evaluate(placeholder);
	}

	/**
	 * Same steps as getInitContextUrl, but with the createContext path; the device id comes from
	 * the shared placeholder map.
	 */
	private String getCreateContextUrl() {
		String deviceId = databaseService.getDeviceId();
		CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);
		if (crashlyticsUtils != null) {
			crashlyticsUtils.setUserIdentifier(deviceId);
		}

		Map<String, String> placeholder = createPlaceholderMap();

		StringWithProperties url = new StringWithProperties(
				"/biz-war/deviceUX/rld/Android/${osVersion}/107/${deviceId}/createContext?lang=${lang}&hardware=${hardware}&appversion=${appversion}");
		List<String> unknownPlaceHolder = url.getMissingProperties(placeholder);
		if (!unknownPlaceHolder.isEmpty()) {
			String unknowns = Arrays.deepToString(unknownPlaceHolder.toArray());
			throw new IllegalArgumentException("Unknown properties in start url: " + unknowns);
		}
		return url.evaluate(placeholder);
	}

	/**
	 * Create the url to init queue-it
	 * @return the evaluated url
	 */
	public String createQueueItUrl() {
		// This template has no device id segment and does not touch crash reporting, but it still
		// fails on any unknown placeholder.
		Map<String, String> placeholder = createPlaceholderMap();
		StringWithProperties url = new StringWithProperties(
				"/biz-war/deviceUX/Android/${osVersion}/107/initQueueit?lang=${lang}&hardware=${hardware}&appversion=${appversion}");
		List<String> unknownPlaceHolder = url.getMissingProperties(placeholder);
		if (!unknownPlaceHolder.isEmpty()) {
			String unknowns = Arrays.deepToString(unknownPlaceHolder.toArray());
			throw new IllegalArgumentException("Unknown properties in init context url: " + unknowns);
		}

		return url.evaluate(placeholder);
	}

	/**
	 * Create the place holder to create initContext
	 */
	private Map<String, String> createPlaceholderMap() {
		// All three URL builders share this map. Every value is read when the method is called, so
		// a change to the app language appears in the next URL that is built.
		String deviceId = databaseService.getDeviceId();

		Map<String, String> placeholder = new HashMap<>();
		placeholder.put(PLACEHOLDER_DEVICE_ID, deviceId);
		placeholder.put(PLACEHOLDER_LANG, l10NService.appLanguage);
		placeholder.put(PLACEHOLDER_OS_VERSION, Build.VERSION.RELEASE);
		placeholder.put(PLACEHOLDER_HARDWARE, Build.DEVICE);
		placeholder.put(PLACEHOLDER_APP_VERSION, appVersion);
		return placeholder;
	}

	private void saveCheckInUrlsInSharedPreferences() {
		// emits a single placeholder item in the background; nothing is stored yet
		Flowable<Object> checkInUrlFlowable = Flowable.create(emitter -> {
			// Nothing is emitted when the subscriber has already cancelled.
			if (emitter.isCancelled()) {
				return;
			}
			Object result = new Object();
			emitter.onNext(result);
			emitter.onComplete();
		}, BackpressureStrategy.BUFFER);

		// The error consumer logs failures, so RxJava does not treat them as unhandled errors.
		checkInUrlFlowable.subscribeOn(Schedulers.io()).observeOn(Log.androidMainScheduler())
				.subscribe(result -> {
				}, throwable -> Log.e(TAG, "save shared url preferences", throwable));
	}




}
