package de.dravirix.app.services.oauth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;

import dagger.Lazy;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.R;
import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.activities.contexthandler.ContextUIInterface;
import de.dravirix.app.activities.resultlauncher.StartForResultLifecycleObserver;
import de.dravirix.app.bus.CheckSideMenuReloadEvent;
import de.dravirix.app.bus.HandleErrorEvent;
import de.dravirix.app.bus.MenuToggleEvent;
import de.dravirix.app.bus.ReloadPageEvent;
import de.dravirix.app.bus.RunEventsToDoEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.SequenceUpdateEvent;
import de.dravirix.app.bus.ShowAlertEvent;
import de.dravirix.app.bus.SignOutCompleteEvent;
import de.dravirix.app.core.oauth.OAuthHelper;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.AbstractLoader;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.result.ServiceResult;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.EndSessionRequest;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenResponse;
import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserMatcher;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import org.koin.java.KoinJavaComponent;

@Singleton
public class OAuthService {

	private static final String TAG = "OAuthService";

	public static final boolean DEBUG_VERBOSE = false;

	public static final boolean DEBUG_OAUTH = false;

	private static final String AFFILIATE_PARAM = "affiliate";
	private static final String APPLICATION_ID_PARAM = "application_id";
	private static final String SCOPE = "openid email profile";
	private static final String CLAIM_EMAIL = "email";
	private static final String CLAIM_FAMILY_NAME = "family_name";
	private static final String CLAIM_CUSTOMER_NUMBER = "customer_number";
	private static final String CLAIM_GIVEN_NAME = "given_name";

	private static final long STARTUP_INIT_NO_WAIT_TIMEOUT_MS = 0L;
	private static final long STARTUP_INIT_POLL_INTERVAL_MS = 50L;

	@Inject
	SharedPreferencesService sharedPreferencesService;
	@Inject
	NetworkUtils networkUtils;
	@Inject
	Lazy<DataLoader> dataLoader;
	@Inject
	ContextService contextService;
	@Inject
	RxBus bus;
	@Inject
	Lazy<L10NService> lazyL10NService;
	@Inject
	Context appContext;
	@Inject
	AndroidDeviceUtils deviceUtils;
	@Inject
	Lazy<TrackingService> trackingServiceLazy;
	@Inject
	TimerService timerService;
	@Inject
	Lazy<CookieService> cookieService;
	@Inject
	StateService stateService;

	private Configuration _configuration;
	private final BrowserMatcher browserMatcher = AnyBrowserMatcher.INSTANCE;
	private final AtomicReference<CustomTabsIntent> authIntent = new AtomicReference<>();
	private AuthorizationService authService;

	Subject<String> logOutEmitterSubject;

	private static final String SP_KEY_USER_UPS_ATTACH_REQUIRED = "SP_KEY_USER_UPS_ATTACH_REQUIRED";

	private AuthorizationServiceConfiguration authorizationServiceConfiguration;

	private volatile CountDownLatch authIntentLatch = new CountDownLatch(1);
	private String logOutUrl = null;
	private int loadConfigRetryCounter = 0;

	private CrashlyticsUtils crashlyticsUtils =null;

	Disposable disposable;
	Disposable authDisposable = null;
	private volatile boolean configRequestDone = false;

	/**
	 * Built lazily once and then cached. The client name lookup blocks on an Rx call, so the first
	 * call must not happen on the main thread. A missing client name leaves the client id null,
	 * and getAuthorizationRequest then throws ConfigurationException.
	 */
	private Configuration getConfiguration() {
		if (_configuration == null) {
			String clientName = getOAuthClientNameOrNull();
			if (clientName == null) {
				_configuration = Configuration.getInstance(getOAuthDiscoveryURI(), "");
				_configuration.setClientId(null);
			} else {
				_configuration = Configuration.getInstance(getOAuthDiscoveryURI(), clientName);
			}
			_configuration.setScope(SCOPE);

			AuthorizationServiceConfiguration serviceConfiguration =
					this.getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration();
			if (serviceConfiguration != null) {
				_configuration.updateConfig(serviceConfiguration);
			}
			try {
				//  schemes must be lower case in android
				_configuration.setRedirectUri(Uri.parse("appauth.sample.example://oauth2redirect"));
				_configuration.setEndSessionRedirectUri(Uri.parse("appauth.sample.example://oauth2redirect/appEndSession"));
			} catch (Exception e) {
				Log.e(TAG, Log.Type.OAuth, "set scheme 'appauth.sample.example://oauth2redirect'", e);
			}
		}
		return _configuration;
	}

	String oldHint = null;
	private AuthStateManager getAuthStateManager() {
		return AuthStateManager.getInstance(appContext, deviceUtils);
	}

	private String affiliate = null;

	/**
	 * Throws until both the stored service configuration and a client id exist. An explicit prompt
	 * overrides the configured preferred SSO provider as kc_idp_hint. The application id is only
	 * sent when an idp hint or id token hint is present, and either of the two hints forces the
	 * login page.
	 */
	private AuthorizationRequest getAuthorizationRequest(String loginHint, String prompt, @Nullable String authIdTokenHint) throws Exception {
		if (getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration() == null || this.getConfiguration().getClientId() == null) {
			throw new ConfigurationException("no config availabel");
		}
		AuthorizationRequest.Builder authorizationRequestBuilder = new AuthorizationRequest.Builder(
				getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration(),
				this.getConfiguration().getClientId(),
				ResponseTypeValues.CODE,  // grant_type
				this.getConfiguration().getRedirectUri());

		authorizationRequestBuilder.setUiLocales(Objects.requireNonNull(this.lazyL10NService.get()).appLanguage);

		authorizationRequestBuilder.setScope(this.getConfiguration().getScope());

		if (StringUtil.isNotEmpty(loginHint)) {
			authorizationRequestBuilder.setLoginHint(loginHint);
		}

		Map<String, String> additionalParameters = new HashMap<>();
		String kc_idp_hint = null;
		if (prompt != null) {
			kc_idp_hint = prompt;
		}
		else {
			kc_idp_hint = this.contextService.getString("keycloakPreferedSSOProvider");
		}

		if (StringUtil.isNotEmpty(kc_idp_hint) || StringUtil.isNotEmpty(authIdTokenHint)) {
			if (StringUtil.isNotEmpty(kc_idp_hint)) {
				additionalParameters.put("kc_idp_hint", kc_idp_hint);
			}
			if (StringUtil.isNotEmpty(authIdTokenHint)) {
				additionalParameters.put("id_token_hint", authIdTokenHint);
			}

			final String uuid = this.stateService.getUuid();
			if (!uuid.isEmpty()) {
				additionalParameters.put(APPLICATION_ID_PARAM, uuid);
			}

			// A non-empty prompt or id token hint forces prompt=login. An idp hint taken from
			// context only adds the parameter.
			if (StringUtil.isNotEmpty(prompt) || StringUtil.isNotEmpty(authIdTokenHint)) {
				// 'login' forces the login page to be shown
				authorizationRequestBuilder.setPrompt("login");
			}
		}
		addAffiliateParam(additionalParameters);

		if (!additionalParameters.isEmpty()) {
			authorizationRequestBuilder.setAdditionalParameters(additionalParameters);
		}

		return authorizationRequestBuilder.build();
	}

	/**
	 * When no affiliate is cached, it is fetched once more synchronously. A null result simply
	 * leaves the parameter out.
	 */
	private void addAffiliateParam(Map<String, String> additionalParameters) {
		if (StringUtil.isNotEmpty(this.affiliate)) {
			additionalParameters.put(AFFILIATE_PARAM, this.affiliate);
		}
		else {
			// try again
			this.updateAffiliate();
			if (StringUtil.isNotEmpty(this.affiliate)) {
				additionalParameters.put(AFFILIATE_PARAM, this.affiliate);
			}
		}
	}

	@Inject
	public OAuthService() {
		(Injector.INSTANCE.getApplicationComponent()).inject(this);
	}

	/**
	 * Any earlier subscription is disposed first, so repeated calls (including the 4 s retries)
	 * never stack discovery requests. An invalid or missing discovery URL ends init quietly.
	 * Nothing retries until this is called again.
	 */
	public void startup_initializeOAuth() {
		// Cancel any previous disposable
		if (disposable != null) {
			disposable.dispose();
		}

		// Obtain the OAuth discovery URL and subscribe
		disposable = getOAuthHelper().getOAuthDiscoveryUrlRXJavaInterop()
				.subscribeOn(Schedulers.io()) // Run on background thread
				.observeOn(Log.androidMainScheduler()) // Observe on main thread
				.subscribe(urlOAuthDiscovery -> {
					try {
						String keycloakDiscoveryUrl = urlOAuthDiscovery;
						if (!AbstractLoader.isValidUrl(keycloakDiscoveryUrl)) {
							Log.w(TAG, "No OAuth discovery url !!!!");
							return;
						}

						// The authorization service is rebuilt before each discovery fetch. The
						// cached custom tab intent is cleared with it and has to be rebuilt by the
						// browser warm-up.
						common_recreateAuthorizationService();

						// Asynchronously fetch OAuth configuration from discovery URL
						AuthorizationServiceConfiguration.fetchFromUrl(
								Uri.parse(keycloakDiscoveryUrl),
								this::startup_handleConfigurationRetrievalResult,
								// this is the default initialization when using AppAuth; Keycloak does the discovery via a URL
								DefaultConnectionBuilder.INSTANCE
						);
					} catch (Exception exception) {
						Log.e(TAG, Log.Type.OAuth, "GetConfiguration", exception);
					}
				}, throwable -> {
					Log.d(TAG, "No Keycloak discovery URL available yet; skipping OAuth init");
				});
	}

	/**
	 * True only after the startup flow set configRequestDone and the stored auth state holds a
	 * service configuration. Either one alone is not enough.
	 */
	public boolean isStartupInitialized() {
		return configRequestDone &&
				getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration() != null;
	}

	public boolean startupInitializeAndAwait(long timeoutMillis) {
		// A negative timeout is clamped to 0, which means "trigger init and report the current
		// state without waiting".
		long timeout = Math.max(STARTUP_INIT_NO_WAIT_TIMEOUT_MS, timeoutMillis);
		if (!isStartupInitialized()) {
			startup_initializeOAuth();
		}
		if (timeout == STARTUP_INIT_NO_WAIT_TIMEOUT_MS) {
			return isStartupInitialized();
		}
		// Polls every 50 ms until the configuration is present or the deadline passes. With a 1000
		// ms timeout that is about 20 checks. The calling thread is blocked the whole time, so a
		// caller on the main thread would stall the very main-thread callbacks that finish init.
		long deadline = System.currentTimeMillis() + timeout;
		while (!isStartupInitialized() && System.currentTimeMillis() < deadline) {
			try {
				Thread.sleep(STARTUP_INIT_POLL_INTERVAL_MS);
			} catch (InterruptedException exception) {
				// Restores the interrupt flag so callers further up still see the interruption.
				// The method then returns whatever state has been reached so far.
				Thread.currentThread().interrupt();
				Log.w(TAG, "startupInitializeAndAwait interrupted");
				break;
			}
		}
		return isStartupInitialized();
	}

	private void common_recreateAuthorizationService() {
		if (authService != null) {
			authService.dispose();
		}
		AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder();
		builder.setBrowserMatcher(this.browserMatcher);
		builder.setConnectionBuilder(DravirixConnectionBuilder.INSTANCE);
		authService = new AuthorizationService(appContext, builder.build());
		this.authIntent.set(null);
	}

    private Uri getOAuthDiscoveryURI() {
        String discoveryURL = this.getKeycloakDiscoveryUrlOrNull();
        if (StringUtil.isEmpty(discoveryURL)) {
            return Uri.EMPTY;
        } else {
            return Uri.parse(discoveryURL);
        }
    }

    // not call me from main tread (use bloch, it is rx)
    private String getKeycloakDiscoveryUrlOrNull() {
		// Obtain the OAuth discovery URL, blocking until it is available
		try{
            return this.getOAuthHelper().getOAuthDiscoveryUrlRXJavaInterop().blockingGet();
		} catch (Exception e) {
			return null;
		}
    }

    // not call me from main tread (use bloch, it is rx)
    private String getOAuthClientNameOrNull() {
		try {
			return this.getOAuthHelper().getOAuthClientNameRXJavaInterop().blockingGet();
		} catch (Exception e) {
			return null;
		}
    }

    private OAuthHelper getOAuthHelper() {
        return KoinJavaComponent.<OAuthHelper>get(OAuthHelper.class);
    }

    //#region startup_f functions

    /**
    * handles the configuration
	 * */
	@SuppressLint("BinaryOperationInTimber")
	@SuppressWarnings({"ObservableResultNotUsed", "CheckReturnValue", "RedundantOperatorOnPublishSubject"})
	private void startup_handleConfigurationRetrievalResult(
			@Nullable AuthorizationServiceConfiguration serviceConfiguration,
			@Nullable AuthorizationException ex) {

		// A failed or empty discovery response schedules a full restart of init after 4 seconds.
		// This repeats without limit; loadConfigRetryCounter is only logged.
		if(serviceConfiguration==null || ex!=null){
			this.loadConfigRetryCounter++;
			final String discoveryUrl = this.getKeycloakDiscoveryUrlOrNull();
			Log.e(TAG, Log.Type.OAuth, "Failed to retrieve oAuth configuration, retry in 4sec, counter :" + this.loadConfigRetryCounter +", configUrl:" + (discoveryUrl==null?"" :discoveryUrl), ex);
			Flowable.timer( 4, TimeUnit.SECONDS)
					.observeOn( Log.androidMainScheduler())
					.subscribe( l->{
						startup_initializeOAuth();
					}, e->{Log.e(TAG, Log.Type.OAuth, "Reinit oAuth", e);});

			return;
		}

		Flowable.create(emitter -> {
					if (emitter.isCancelled()) {
						return;
					}

					// Store and update the service configuration
					this.authorizationServiceConfiguration = serviceConfiguration;
					this.getConfiguration().updateConfig(serviceConfiguration);
					// try to get the affiliate also at startup - it can be null
					this.updateAffiliate();

					// Check if refresh token exists and authorization service config is present
					if (getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration() != null
							&& !StringUtil.isEmpty(getAuthStateManager().getCurrent().getRefreshToken())) {
						// If token exists, initialize the authorization request directly
						startup_initializeAuthRequest();
					} else {
						// If no refresh token, perform I/O asynchronously in the background
						startup_doItInBackground(() -> {
							// Replace the authorization state manager with the new configuration
							getAuthStateManager().replace(new AuthState(serviceConfiguration));
							// Proceed with initializing the authorization request
							startup_initializeAuthRequest();
						});
					}

					// Emit a dummy value to signal completion
					emitter.onNext( "next obj");
					emitter.onComplete(); // Signal completion
				}, BackpressureStrategy.BUFFER) // Apply buffering strategy to handle backpressure
				.subscribeOn( Schedulers.io())   // Subscribe on IO thread
				.observeOn( Log.androidMainScheduler())  // Observe on Android main thread
				.subscribe( s -> {
					// Successfully processed; no further action needed
				}, throwable -> {
					Log.e(TAG, Log.Type.OAuth, "error startup_handleConfigurationRetrievalResult: " +
							"affiliate :" + affiliate, throwable);

					Flowable.timer( 4, TimeUnit.SECONDS)
							.observeOn( Log.androidMainScheduler())
							.subscribe( l->{
								startup_initializeOAuth();
							}, e->{Log.e(TAG, Log.Type.OAuth, "Reinit oAuth", e);});
				});
	}

	private void updateAffiliate() {
		// Use runBlocking for synchronous execution of the suspend function

		String affiliateResult = null;
		try {
			// runBlocking blocks the calling thread until the suspend call returns. A failure
			// keeps the previous affiliate value.
			affiliateResult = BuildersKt.runBlocking( EmptyCoroutineContext.INSTANCE, (scp, cont) ->  {
				return (Injector.INSTANCE.getApplicationComponent()).getDaggerKoinBridgeImpl()
						.getAffiliate( cont);
			});
			this.affiliate = affiliateResult;
		}
		catch(Exception ex) {
			Log.e( TAG, "--> updateAffiliate: getAffiliate", ex);
		}
	}

	/**
	 * A reusable method for running I/O operations asynchronously in the background.
	 * @param action The action to be performed in the background.
	 */
	@SuppressWarnings("CheckReturnValue")
	private void startup_doItInBackground(Action action) {
		Flowable.just( true)
				.map( success -> {
					action.run(); // Perform the action
					return success; // Return success flag
				})
				.subscribeOn( Schedulers.io()).observeOn( Log.androidMainScheduler()) // Run on IO thread, observe on main thread
				.subscribe( success -> {}, e -> {
					Log.e(TAG, Log.Type.OAuth, "error startup_doItInBackground " + e, e);
				});
	}

	/**
	 * Initializes the authorization request if a refresh token is available.
	 */
	private void startup_initializeAuthRequest() {
		// The browser intent is prepared before configRequestDone is set. Login flows wait on
		// authIntentLatch, not on this flag.
		this.startup_warmUpBrowser(); // Warm up the browser for faster login
		this.configRequestDone = true;
		if (this.hasIdToken()) { // If the user is logged in
			if (contextService.isNotCdnEnabled()) {
				try {
					// A failed refresh is retried exactly once, and the second failure is only
					// logged.
					startup_refreshAccessToken(); // Attempt to refresh the token
				} catch (Exception e) {
					this.log2CrashlyticsException( "init refreshAccessToken", e);
					try {
						startup_refreshAccessToken();
					} catch (Exception e2) {
						this.log2CrashlyticsException( "init refreshAccessToken 2, clear didn't work", e2);
					}
				}
			}
		}
	}

	/**
	 * Warms up the browser connection for better performance.
	 */
	private void startup_warmUpBrowser() {
		// A new latch is made on each warm-up. visual_openOAuthLoginPage awaits whichever latch is
		// current, and the error path also counts down, so a failed warm-up never blocks login
		// forever. A later warm-up releases the old latch when it swaps it, and the waiter then
		// waits on the new one.
		CountDownLatch previousLatch = this.authIntentLatch;
		this.authIntentLatch = new CountDownLatch(1); // Initialize a countdown latch
		previousLatch.countDown();

		Flowable.create( flowable -> {
					if (flowable.isCancelled()) {
						return;
					}

					// Create a custom tabs intent builder for the authorization request
					CustomTabsIntent.Builder intentBuilder = authService.createCustomTabsIntentBuilder(this.getAuthorizationRequest(getEmail(),null,null).toUri());
					intentBuilder.setToolbarColor(getColorCompat(R.color.colorPrimary)); // Set toolbar color
					authIntent.set(intentBuilder.build()); // Store the intent
					this.authIntentLatch.countDown(); // Release the latch
					flowable.onNext("next obj"); // Emit completion signal
					flowable.onComplete();
				}, BackpressureStrategy.BUFFER)
				.subscribeOn( Schedulers.io()).observeOn( Log.androidMainScheduler())
				.subscribe( s -> {}, e -> {this.authIntentLatch.countDown(); Log.e(TAG, Log.Type.OAuth,"error warmUpBrowser", e);});
	}

	/**
	 * Refreshes the access token.
	 */
	private void startup_refreshAccessToken() {
		common_refreshTokenIfNeeded()
				.doOnError(throwable -> {
					this.common_handleOAuthException( "startup_refreshAccessToken", throwable);
				})
				.subscribeOn( Schedulers.io()).observeOn( Schedulers.io())
				.subscribe( s -> {
				}, e -> {
					Log.e(TAG, Log.Type.OAuth, "error startup_refreshAccessToken " + e, e);
				});
	}

	private int getColorCompat(int resId) {
		return this.appContext.getColor(resId);
	}

	/**
	 * An empty personalUrl falls back to the "userLogout" URL from context. The subject is created
	 * before endSession, so a caller that subscribes to the returned Flowable sees messages posted
	 * later by signOut. LATEST keeps only the newest message.
	 */
	public Flowable<String> doLogout(Activity activity, String personalUrl) {
		if(!StringUtil.isNotEmpty( personalUrl)) {
			logOutUrl = contextService.getUrl("userLogout");
		}
		else {
			logOutUrl = personalUrl;
		}

		logOutEmitterSubject =  PublishSubject.<String>create().toSerialized();
		Flowable<String> returnFlowAble =  logOutEmitterSubject.toFlowable( BackpressureStrategy.LATEST);
		this.endSession( activity);
		trackingServiceLazy.get().updateUserProperties(null,null);

		return returnFlowAble;
	}

	/**
	 * This is an end-session call without UI, used after a broken refresh. It sends the id token
	 * as a GET parameter and does nothing when there is no configuration, id token or end-session
	 * endpoint.
	 */
	private void endSessionWithoutActivity() {
		if (!(getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration() == null
				|| getAuthStateManager().getCurrent().getIdToken() == null)) {
			Uri endSessionEndpoint = getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration().endSessionEndpoint;
			if (endSessionEndpoint != null) {
				Map<String,String> urlParams = new HashMap<>();
				urlParams.put("id_token_hint",getAuthStateManager().getCurrent().getIdToken());
				this.dataLoader.get().apiCallWithGet(endSessionEndpoint, urlParams)
						.subscribeOn(Schedulers.io())
						.subscribe(o-> {}, e -> {
							Log.e(TAG, Log.Type.OAuth, "endSessionWithoutActivity :" + e);
						});
			}
		}
	}

	/**
	 * performing logout of the user and send a message to the server that the session has been terminated
	 * @param postEvents true send event flow
	 */
	@SuppressLint("BinaryOperationInTimber")
	@SuppressWarnings({"ObservableResultNotUsed", "CheckReturnValue"})
	public void signOut(boolean postEvents) {

		// Local state is cleared before the server logout, so the app is logged out locally even
		// if the request fails. Completion of the outer Flowable does not wait for the server
		// response, and the menu reload is posted regardless.
		Flowable.create( emitter -> {
			if(emitter.isCancelled()) return;
			clearState();
			logOutUrl = contextService.getUrl("userLogout");
			if(StringUtil.isNotEmpty( logOutUrl)) {

				LoginService loginService = Injector.INSTANCE.getApplicationComponent().getLoginService();
				loginService.doPostUserData(logOutUrl, null).subscribe( userLoginData -> {
					String message = StringUtil.isNotEmpty( userLoginData.getMsg())?userLoginData.getMsg():"";
					if (userLoginData.getCode() == ServiceResult.CODE_OK) {
						//remove saved password, clear offline Tickets
						loginService.resetPasswordFromDBandClearOfflineTickets();
						// Logout side effects (bus event, bridge logout, UPS flag reset) run only
						// on CODE_OK and only when postEvents is set. The logout subject still
						// receives the message on any code.
						if(postEvents) {
							this.bus.post(new SignOutCompleteEvent());
							Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().onLogout();
							updateShouldAttachUserToUPSAsync( false);
						}
					}
					if (logOutEmitterSubject != null) {
						logOutEmitterSubject.onNext(message);
					}
				}, e -> {
					authIntentLatch.countDown();
					Log.e(TAG, Log.Type.OAuth, "signOut error :" + this.getThrowableMessage( e), e);
					bus.post(new HandleErrorEvent(e,
							b -> Log.d(TAG, "signOut: HandleError, success:" + b)));
				});

			}
			emitter.onComplete();
		}, BackpressureStrategy.BUFFER)
				.doOnComplete( () -> {
					// post menu reload event
					Handler mainThreadHandler = new Handler(Looper.getMainLooper());
					mainThreadHandler.post( () -> {
						this.bus.post(new CheckSideMenuReloadEvent());
					});
				})
				.subscribeOn( Schedulers.io()).observeOn( Log.androidMainScheduler())
				.subscribe( o -> {
				}, e -> {
					authIntentLatch.countDown();
					Log.e(TAG, Log.Type.OAuth, "signOut error :" + this.getThrowableMessage( e), e);
				});
	}

	private String getThrowableMessage(Throwable throwable) {
		if (throwable != null) {
			return throwable.getMessage();
		}
		return "";
	}

	/**
	 * Replaces the stored state with a fresh one for the same configuration and keeps any
	 * registration response. Tokens are dropped this way. Without a stored configuration nothing
	 * is changed.
	 */
	public void clearState() {
		try {
			AuthState currentState = getAuthStateManager().getCurrent();
			if (currentState.getAuthorizationServiceConfiguration() == null) {
				return;
			}
			AuthState authState;
			if (this.authorizationServiceConfiguration != null) {
				authState = new AuthState( this.authorizationServiceConfiguration);
			}
			else {
				authState = new AuthState( currentState.getAuthorizationServiceConfiguration());
			}

			if(currentState.getLastRegistrationResponse()!=null) {
				authState.update( currentState.getLastRegistrationResponse());
			} else {
				authState.update( null);
			}
			getAuthStateManager().replace(authState);
		}
		catch( Exception e) {
			this.log2CrashlyticsException( "clear state", e);
		}
	}

	/**
	 * checking the necessary data to determine if the user is logged in
	 * @return if the user is logged in
	 */
	@SuppressWarnings({"ObservableResultNotUsed", "CheckReturnValue"})
	public Single<Boolean> isLoggedIn() {

		return this.getLoginState()
				.map( OAuthState::hasValidOAuthLogin)
				.subscribeOn( Schedulers.io());
	}

	/**
	 * @return the real state for user using the endpoints
	 */
	public Single<OAuthState> getLoginState() {

		// Deferred so both the token check and the blocking coroutine call run at subscription
		// time, on an IO thread.
		return Single.defer( () -> {
			boolean hasRefreshToken = OAuthService.this.hasRefreshToken();
			try {
				boolean loginBroken = (Boolean)  BuildersKt.runBlocking( EmptyCoroutineContext.INSTANCE, (scp, cont) ->  {
					return (Injector.INSTANCE.getApplicationComponent()).getDaggerKoinBridgeImpl().getLoginBroken( cont);
				});
				return  Single.just( new OAuthState(hasRefreshToken,loginBroken));
			}
			catch(InterruptedException ie) {
				return Single.error( ie);
			}
		}).subscribeOn( Schedulers.io());
	}

	/**
	 * Handles the process of ending the user's session by utilizing the `AuthorizationService`
	 */
	private void endSession(Activity activity) {
		if (getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration() == null) {
			return;
		}
		AuthState currentState = getAuthStateManager().getCurrent();
		AuthorizationServiceConfiguration config = currentState.getAuthorizationServiceConfiguration();
		// Only starts the browser end-session when an id token and an end-session endpoint exist.
		// Otherwise logout proceeds without it.
		if (config == null ||
				currentState.getAuthorizationServiceConfiguration() == null ||
				!StringUtil.isNotEmpty(getAuthStateManager().getCurrent().getIdToken())  ||
				config.endSessionEndpoint == null) {
			return;
		}
		try {
			Intent endSessionIntent = authService.getEndSessionRequestIntent(
					new EndSessionRequest.Builder(config)
							.setIdTokenHint(currentState.getIdToken())
							.setPostLogoutRedirectUri(this.getConfiguration().getEndSessionRedirectUri())
							.build());
			// 8111 is the request code for the end-session result.
			activity.startActivityForResult(endSessionIntent, IntentBuilder.REQUEST_CODE_OAUTH_END_SESSION);
		} catch (Exception e) {
			Log.e(TAG, Log.Type.OAuth, "endSession", e);
		}
	}

	/**
	 * handles the authentication process for the user
	 *
	 * @param activity          the context of the call
	 *
	 * @param forceLogin        Indicates whether to force the login process, even if a user is already authenticated.
	 *                          If true, the app will initiate the login flow regardless of existing login status.
	 */
	@SuppressLint({"BinaryOperationInTimber"})
	@SuppressWarnings({"ObservableResultNotUsed", "CheckReturnValue"})
	public void doLogin(Activity activity, boolean silent, @Nullable String provider, @Nullable String authIdTokenHint,
						boolean forceLogin, final boolean reloadCurrentPage) {
		// make certain we have only one running doAuth loop
		if (authDisposable != null && !authDisposable.isDisposed()) {
			authDisposable.dispose();
		}
		authDisposable = this.visual_getAuthorizationConfiguration()
				.flatMap( items ->  {
					return this.visual_doAuth2( activity, provider, authIdTokenHint, forceLogin).subscribeOn( Schedulers.io());
				})
				.doOnError( throwable -> {
					this.common_handleOAuthException( "visual_getAuthorizationConfiguration", throwable);
				})
				.flatMap( loggedIn -> {
					// Runs only when an item arrives. The already-authorized path emits false, so
					// no success snackbar is shown there.
					this.visual_afterLoginEvents(activity,loggedIn); // do only on success
					return Flowable.empty();
				})
				.doFinally(() -> {
						})
				.subscribe( event -> {}, throwable -> {
					}
				);
	}

	public Flowable<Intent> provideLoginIntentForBridge(@Nullable String provider, @Nullable String authIdTokenHint) {
		return this.visual_getAuthorizationConfiguration()
				.flatMap(items -> {
					return Flowable.fromCallable(() -> {
						AuthorizationRequest authorizationRequest = getAuthorizationRequest(getEmail(), provider, authIdTokenHint);
						try {
							return authService.getAuthorizationRequestIntent(authorizationRequest, authIntent.get());
						} catch (ActivityNotFoundException ignored) {
							throw new OAuthException( OAuthException.OAuthExceptionType.None);
						}
					});
				})
				.subscribeOn(Schedulers.io());
	}

	/**
	 * Authorizes the user within the application.
	 *
	 * @param activity The context of the calling activity.
	 * @return A flowable concerning the success or failure of the authorization process.
	 */
	@SuppressLint({"ObservableResultNotUsed", "BinaryOperationInTimber", "CheckResult"})
	private Flowable<Boolean> visual_doAuth2(Activity activity, @Nullable String idpHint, @Nullable String idToken, boolean forceLogin) {
		// Check if the device is already authorized
		boolean authorized = this.isAuthorized();

		// If already authorized and no forced login is required, refresh token if necessary
		if (authorized && !forceLogin) {
			// Important: this is maybe not the actual access token
			return this.common_refreshTokenIfNeeded().subscribeOn( Schedulers.io()).map( s -> false);
		} else {
			// Start the login process if not authorized or force login is requested
			return visual_openOAuthLoginPage(activity, idpHint,idToken)
					.flatMap(result -> {
						// If login is successful and initial authorization was false (or forced login occurred)
						if (result instanceof Boolean && (boolean) result && (!authorized || forceLogin)) {
							// Login side effects run only for a real new login: the result must be
							// true, and either the user was not authorized before or the login was
							// forced.
							Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().onLogin();

							// Update the user shouldAttachUserToUPS flag and return a flowable containing true
							return updateShouldAttachUserToUPS( true).ignoreElements().onErrorComplete()
									.andThen( Flowable.just(true));

						} else {
							// Otherwise, return a flowable containing true
							return Flowable.just(true);
						}
					})
					.subscribeOn( Schedulers.io())
					.observeOn( Log.androidMainScheduler());
		}
	}

	private Flowable visual_openOAuthLoginPage(Activity activity, @Nullable String idpHint, @Nullable String idToken) {
		return Flowable.just("")
				.flatMap(s -> {
					// Blocks the IO thread until the warm-up has either built the custom tab
					// intent or failed.
					CountDownLatch latch;
					do {
						latch = this.authIntentLatch;
						latch.await(); // Wait until the authIntent latch is released
					} while (latch != this.authIntentLatch);
					// Handle the user's action (e.g., interacting with the intent)
					return visual_handleActivity( activity, idpHint,idToken).observeOn( Log.androidMainScheduler());
				})
				.flatMap(activityResult -> {
					return this.visual_doUpdateAuthStateObs(activityResult.getData()); // Update the authentication state after the intent is handled
				})
				.observeOn( Log.androidMainScheduler())
				.doOnError(throwable -> {
					ContextUIInterface cuii = this.visual_getContextUIInterface(activity); // Get the UI interface
					if (cuii != null) {
						cuii.hideSpinnerInfo(); // Hide spinner on error
					}
				})
				.subscribeOn( Schedulers.io()); // Subscribe on IO thread
	}

	/**
	 * Handles the intent for user authorization and returns a flowable for the result.
	 *  @param activity         the context of the call
	 * @param idpHint
	 * @param authIdTokenHint
	 *  @return a flowable bounding the result of the activity
	 */
	@SuppressLint({"BinaryOperationInTimber", "CheckResult"})
	private Flowable<ActivityResult> visual_handleActivity(Activity activity, @Nullable String idpHint,
														   @Nullable String authIdTokenHint) {
		AuthorizationRequest authorizationRequest;

		try {
			// Build the authorization request to initiate the login process
			authorizationRequest = getAuthorizationRequest(getEmail(), idpHint, authIdTokenHint);
		} catch (Exception exception) {
			return Flowable.error(exception); // Handle errors during request building
		}

		Subject<ActivityResult> subject = PublishSubject.<ActivityResult>create().toSerialized();

		Intent authorizationRequestIntent;
		try {
			// Get the intent to initiate the authorization request
			authorizationRequestIntent = authService.getAuthorizationRequestIntent(
					authorizationRequest,
					this.authIntent.get()
			);
		} catch (ActivityNotFoundException ignored) {
			// Handle cases where no suitable activity is found
			Map<String, Object> mapMessage = new HashMap<>();
			mapMessage.put("title", lazyL10NService.get().getString("ux_alert_headline_information"));
			mapMessage.put("text", lazyL10NService.get().getString("ux_myeventim_error_no_browser_available"));

			Handler mainThreadHandler = new Handler(Looper.getMainLooper());
			mainThreadHandler.post(() -> bus.post(new ShowAlertEvent(mapMessage, true))); // Show alert

			return Flowable.error(new OAuthException(OAuthException.OAuthExceptionType.None)); // Return error
		} catch (Exception exception) {
			return Flowable.error(exception);
		}

		// Define the result callback for handling the activity result
		ActivityResultCallback<ActivityResult> activityResultCallback = activityResult -> {

			// Every result is tracked as an attempt. Only RESULT_OK carries data on to the code
			// exchange; cancel and other codes become distinct OAuthException types, so
			// trigger_WebSSOLogin can map them to 1 or 2.
			this.trackingServiceLazy.get().trackLoginAttempt(activityResult.getResultCode() == Activity.RESULT_OK);
			// If the intent was successful
			if (activityResult.getResultCode() == Activity.RESULT_OK) {
				if (activityResult.getData() != null) {
					this.trackKeycloakLoginParams( activityResult.getData().getData());
				}
				subject.onNext(activityResult); // Emit the result
				subject.onComplete(); // Complete the subject
			} else if (activityResult.getResultCode() == Activity.RESULT_CANCELED) {
				// Handle user cancellation
				subject.onError(new OAuthException(OAuthException.OAuthExceptionType.UserCanceled));
				subject.onComplete();
			} else {
				// Handle other errors
				subject.onError(new OAuthException(OAuthException.OAuthExceptionType.Unknown));
				subject.onComplete();
			}
		};

		// Create and start the activity for result using the registry
		StartForResultLifecycleObserver lifecycleObserver = new StartForResultLifecycleObserver(
				((ComponentContentActivity) activity).getActivityResultRegistry(),
				authorizationRequestIntent,
				activityResultCallback,
				"oauthObserver"
		);

		// Perform the actual activity start and handle results
		return Flowable.defer(() -> Flowable.just(true))
				.flatMap( success -> {
					// Register the activity for result in the UI interface
					ContextUIInterface contextUIInterface = ((ComponentContentActivity) activity).getContextUIInterface();
					if (contextUIInterface != null) {
						contextUIInterface.registerStartForResultObserver(lifecycleObserver);
					}
					// Start the activity
					this.trackingServiceLazy.get().trackLoginWebViewOpened();
					lifecycleObserver.startForResult();
					return subject.toFlowable( BackpressureStrategy.LATEST);
				})
				.doOnNext(s -> {
					// A successful result clears navigateBackAgain, and an error sets it. The
					// observer is always unregistered in doFinally.
					stateService.remove( List.of("navigateBackAgain"));

				})
				.doOnError(throwable -> {
					stateService.update( List.of("navigateBackAgain"), true);
				})
				.doFinally(() -> {
					// Cleanup the lifecycle observer and unregister from UI
					lifecycleObserver.unregister();
					ContextUIInterface contextUIInterface = ((ComponentContentActivity) activity).getContextUIInterface();
					if (contextUIInterface != null) {
						contextUIInterface.removeStartForResultObserver();
					}
				});
	}

	/**
	 * Retrieves or fetches the AuthorizationServiceConfiguration.
	 */
	private Flowable<AuthorizationServiceConfiguration> visual_getAuthorizationConfiguration() {
		// Reuses the stored configuration once startup is done. Otherwise it fetches discovery
		// again and recreates the authorization service. The stored auth state is replaced only
		// when there is no configuration or refresh token, so a logged-in user keeps their tokens.
		if(
			this.configRequestDone &&
			getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration() != null) {
			return Flowable.just(
					getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration());
		}
		String keycloakDiscoveryUrl = this.getKeycloakDiscoveryUrlOrNull();
		if (StringUtil.isEmpty(keycloakDiscoveryUrl)) {
			return Flowable.error(new ConfigurationException("No Configuration"));
		}

		return Flowable.<AuthorizationServiceConfiguration>create(flowable -> {
					if (flowable.isCancelled()) {
						return;
					}
					this.common_recreateAuthorizationService();
					AuthorizationServiceConfiguration.fetchFromUrl(Uri.parse(keycloakDiscoveryUrl), (serviceConfiguration, ex) -> {

						if (ex != null) {  // fail
							Log.e(TAG, Log.Type.OAuth, "Failed to retrieve oAuth discovery document", ex);
							flowable.onError(ex);
							flowable.onComplete();
							return;
						}

						if (serviceConfiguration != null) {
							flowable.onNext(serviceConfiguration);
							flowable.onComplete();
						} else {
							flowable.onError(new ConfigurationException("empty"));
							flowable.onComplete();
						}


					}, DefaultConnectionBuilder.INSTANCE);
				}, BackpressureStrategy.BUFFER)
				.map(serviceConfiguration -> {
					this.getConfiguration().updateConfig(serviceConfiguration);
					this.authorizationServiceConfiguration = serviceConfiguration;
					if (getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration() == null
							|| StringUtil.isEmpty(getAuthStateManager().getCurrent().getRefreshToken())) {
						getAuthStateManager().replace(new AuthState(serviceConfiguration));
					}
					this.configRequestDone = true;
					this.startup_warmUpBrowser();
					return serviceConfiguration;
				})
				.doOnError(e -> {
					Log.e(TAG, Log.Type.OAuth, "error doAuth", e);
					// A failed fetch resets the flag, so the next call fetches again instead of
					// trusting stale state.
					this.configRequestDone = false;
				});
	}
	//endregion

	//#region exception Handling

	private void common_handleOAuthException( String info, Throwable e) {
		// Everything counts as a token error except user cancel and network, OTHER or
		// ID-token-validation AuthorizationExceptions. A token error signs the user out without
		// posting logout events.
		if(this.isTokenException( e)) {
			if( this.hasIdToken()) {
				this.log2CrashlyticsException( "handleOAuthException :" + info, e);
			}
			signOut( false);
		}

		if( this.isLoginBroken( e)) {
			this.setLoginBroken( true);
		}
	}

	private boolean isTokenException(Throwable throwable) {
		if (throwable instanceof OAuthException
				&& OAuthException.OAuthExceptionType.UserCanceled
				.equals(((OAuthException) throwable).getExceptionType())) {
			return false;
		}
		if (throwable instanceof AuthorizationException) {
			AuthorizationException authorizationException  = (AuthorizationException) throwable;
			if (authorizationException.code == AuthorizationException.GeneralErrors.NETWORK_ERROR.code
					|| authorizationException.code == AuthorizationException.TokenRequestErrors.OTHER.code
					|| authorizationException.code == AuthorizationException.GeneralErrors.ID_TOKEN_VALIDATION_ERROR.code
			) {
				return false;
			}
		}
		return true;
	}

	private boolean isLoginBroken( Throwable throwable) {

		Log.d( TAG,"==> isLoginBroken, throwable.msg : " + throwable.getMessage(), throwable);
		if (throwable instanceof AuthorizationException) {
			AuthorizationException authorizationException  = (AuthorizationException) throwable;
			Log.e(TAG, Log.Type.OAuth, "==> isLoginBroken : type :" + authorizationException.type
					+ ", code :" + authorizationException.code
					+ ", errorDescription :" + authorizationException.errorDescription
			);
			// Type 2 or an ID-token-validation code marks the login as broken. Here the stored
			// tokens are considered unusable.
			return (authorizationException.type == 2 ||
					authorizationException.code == AuthorizationException.GeneralErrors.ID_TOKEN_VALIDATION_ERROR.code);
		}
		return false;
	}

	private void setLoginBroken(boolean b) {
		(Injector.INSTANCE.getApplicationComponent()).getDaggerKoinBridgeImpl().setLoginBroken( b);
	}

	private boolean isUserCanceled(Throwable throwable) {
		return (throwable instanceof OAuthException
				&& OAuthException.OAuthExceptionType.UserCanceled
				.equals(((OAuthException) throwable).getExceptionType()));
	}

	private void visual_showAuthorizationError(Throwable throwable) {
		if (!(throwable instanceof AuthorizationException)) {
			return;
		}
		String logString =  "Authorization Code exchange failed :" + throwable.getMessage();

		Log.w( TAG, logString);
		final String text;
		text = !this.networkUtils.isNetworkConnected()?
				lazyL10NService.get().getString("ux_networkerror_no_connect_short") :
				lazyL10NService.get().getString("ux_oauth_expired_token_error");

		Map<String, Object> mapOptions =  new HashMap<>();
		mapOptions.put("title", lazyL10NService.get().getString("ux_servererror_headline_error"));
		mapOptions.put("text", text);
		this.bus.post(new ShowAlertEvent(mapOptions,true));
	}
	//endregion

	//#region visual_f functions

	// Reads the authorization result from the intent, updates the auth state
	// and exchanges the authorization code for tokens.
	@SuppressWarnings("CheckReturnValue")
	public Flowable visual_doUpdateAuthStateObs(Intent intent) {

		if (intent == null) {
			return Flowable.error(new OAuthException(OAuthException.OAuthExceptionType.Unknown));
		}
		return Flowable.create(flowable -> {
					// A cancelled emitter gets an error, but execution continues; the emits that
					// follow on a cancelled emitter are dropped by RxJava.
					if (flowable.isCancelled()) {
						flowable.onError(new ConfigurationException("no subscriber"));
						flowable.onComplete();
					}
					AuthorizationResponse authorizationResponse = AuthorizationResponse.fromIntent(intent);
					AuthorizationException authorizationException = AuthorizationException.fromIntent(intent);

					// An error on a logged-in user resets the auth state to the bare
					// configuration, so tokens are dropped. When not logged in, the error is
					// recorded in the state instead.
					final boolean wasLoggedIn = OAuthService.this.isAuthorized();

					if ( authorizationException != null) {
						if( wasLoggedIn && getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration() != null) {
							AuthState authState = new AuthState(getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration());
							getAuthStateManager().replace(authState);
						} else {
							getAuthStateManager().updateAfterAuthorization(authorizationResponse, authorizationException);
						}
					}

					if (authorizationException != null) {
						log2CrashlyticsException( "doUpdateAuthState", authorizationException);
						flowable.onError(authorizationException);
						flowable.onComplete();
						return;
					}
					// Only a response with an authorization code moves on to the token exchange.
					// Anything else fails with ConfigurationException.
					if (authorizationResponse != null && authorizationResponse.authorizationCode != null) {
						getAuthStateManager().updateAfterAuthorization(authorizationResponse, null);
						flowable. onNext(authorizationResponse);
						flowable.onComplete();
					} else {
						flowable.onError(new ConfigurationException("kein authorizationCode"));
						flowable.onComplete();
					}
				}, BackpressureStrategy.BUFFER)
				.flatMap(response -> {
					return visual_performCodeExchange((AuthorizationResponse) response);
				});
	}

	private void trackKeycloakLoginParams(Uri keycloakIntentUri) {
		if (keycloakIntentUri == null) {
			return;
		}
		String eventName = null;
		String eventMethod = null;
		for (String queryName : keycloakIntentUri.getQueryParameterNames()) {
			if ("event_name".equals(queryName)) {
				eventName = keycloakIntentUri.getQueryParameter(queryName);
			} else if ("event_method".equals(queryName)) {
				eventMethod = keycloakIntentUri.getQueryParameter(queryName);
			}
		}
		// Tracks only when both event_name and event_method are present in the redirect URI.
		if (eventName != null && eventMethod != null) {
			this.trackingServiceLazy.get().trackKeycloakLoginParams(eventName, eventMethod);
		}
	}

	/**
	 * Exchanges the authorization code for tokens.
	 *
	 * @param authorizationResponse The authorization response.
	 * @return A Flowable with a boolean indicating success or failure.
	 */
	@SuppressWarnings({"CheckReturnValue", "unchecked"})
	private Flowable<Boolean> visual_performCodeExchange(AuthorizationResponse authorizationResponse) {
		return (Flowable<Boolean>) (Flowable<?>) Flowable.create(flowable -> {
					if (flowable.isCancelled()) {
						flowable.onNext("updateState");
						flowable.onComplete();
					}
					try {
						ClientAuthentication clientAuthentication = getAuthStateManager().getCurrent().getClientAuthentication();
						Map<String, String> additionalParameters = new HashMap<>();
						final String uuid = this.stateService.getUuid();
						if (!uuid.isEmpty()) {
							additionalParameters.put(APPLICATION_ID_PARAM, uuid);
						}
						this.addAffiliateParam( additionalParameters);
						// The token exchange sends the same application id and affiliate
						// parameters as the refresh. The auth state is updated before the Flowable
						// signals. Success also clears the broken-login flag.
						authService.performTokenRequest(authorizationResponse.createTokenExchangeRequest(additionalParameters), clientAuthentication, (resp, exception) -> {
							visual_mapTokenRespone(resp, exception);
							if (exception != null) {
								flowable. onError(exception);
								flowable.onComplete();
								return;
							}
							if (resp != null && resp.accessToken != null) {
								this.setLoginBroken(false);
								flowable.onNext(true);
								flowable.onComplete();
							} else {
								flowable.onError(new ConfigurationException("dont know"));
								flowable.onComplete();
							}
						});
					} catch (ClientAuthentication.UnsupportedAuthenticationMethod ex) {
						Log.e(TAG, Log.Type.OAuth,"Token request cannot be made, client authentication for the token endpoint could not be constructed (%s)", ex);
						flowable.onError(ex);
						flowable.onComplete();
						return;
					}
				}, BackpressureStrategy.BUFFER)
				.doOnError(throwable -> {
					visual_showAuthorizationError(throwable);
				});
	}

	/**
	 * Handles the events after a successful login.
	 *
	 */
	private void visual_afterLoginEvents(Activity activity, boolean logInSnackBarText) {
		// Post the login success event on the main thread
		Handler mainThreadHandler = new Handler(Looper.getMainLooper());
		mainThreadHandler.post( () -> {
			// Hide spinner and optionally show a snackbar message
			ContextUIInterface cuii = this.visual_getContextUIInterface(activity);
			if (cuii != null) {
				cuii.hideSpinnerInfo();
				if (logInSnackBarText) {
					String message = lazyL10NService.get().getString("ux_login_success");
					cuii.updateSnackbarMessage(message);
				}
			}
			this.bus.post(new MenuToggleEvent(MenuToggleEvent.MenuDisplayState.Closed));
			this.bus.post(new CheckSideMenuReloadEvent());  // post refresh menu event
			this.bus.post(new ReloadPageEvent());
			this.bus.post(new RunEventsToDoEvent());
			this.bus.post(new SequenceUpdateEvent());
		});
	}

	/**
	 * Retrieves the UI interface from the activity if it implements the ComponentContentInterface.
	 *
	 * @param activity The activity containing the interface.
	 * @return The ContextUIInterface or null if not found.
	 */
	@Nullable
	private ContextUIInterface visual_getContextUIInterface(Activity activity) {
		if (activity instanceof ComponentContentInterface) {
			return ((ComponentContentInterface) activity).getContextUIInterface();
		}
		return null;
	}
	//#endregion endregion

	public void updateShouldAttachUserToUPSAsync(boolean value) {
		updateShouldAttachUserToUPS( value)
				.observeOn( Schedulers.io())
				.subscribe();
	}

	// storing info whether the User should be attached to the UPS
	// try to do is directly
	/**
	 * Update whether the User should be attached UPS Once we update the value
	 * we try the rest Api. That means where we store whether the User should be attached UPS
	 * is just a marker of what should be tried first when networks resumes or after start...
	 *
	 * @param value true if the User should be attached to the UPS.
	 * @return A Flowable that emits nothing if it fails. There is no need to pass any value to the subscribers.
	 */
	public Flowable<Object> updateShouldAttachUserToUPS(boolean value) {
		Log.d("updateShouldAttachUserToUPS","--> updateShouldAttachUserToUPS set to "+value);
		// A true value triggers the attach call right away. A false value only stores the flag and
		// emits nothing.
		return sharedPreferencesService.putBooleanFlowable(SP_KEY_USER_UPS_ATTACH_REQUIRED, value)
				.take(1)
				.switchMap(s->{
					if(s){
						return attachUserToUPSChain();
					} else {
						return Flowable.empty();
					}
				})
				.subscribeOn(Schedulers.io());
	}

	/**
	 * The POST runs only when the stored flag is true. On any emission, including a success, the
	 * flag is cleared. retry(3) resubscribes, so the flag is read again and the POST repeated up
	 * to 3 more times, 4 attempts in all.
	 */
	public Flowable<Object> attachUserToUPSChain() {

		return sharedPreferencesService.getBooleanFlowable(SP_KEY_USER_UPS_ATTACH_REQUIRED, false)
				.take(1)
				.switchMap(b -> {
					if (b) {
						return dataLoader.get().postDataToServerAsync(contextService.getUserAttachUrl(), Collections.emptyMap())
								.flatMap(o->{
									if (o instanceof DataResponse) {
										//If there is a response, check whether we received a Profile Id and store that for future use
										DataResponse dataResponse = (DataResponse) o;
										if (dataResponse.getData() instanceof Map) {
											Map map = (Map) dataResponse.getData();
											if (map != null) {
												// A non-String upsProfileId throws
												// ClassCastException and goes into the retry path.
												String upsProfileId = (String) map.get("upsProfileId");
												contextService.storeUpsProfileId(upsProfileId);
											}
										}
									}
									return Flowable.just(o);
								});

					} else {
						return Flowable.empty();
					}
				})
				.retry(3) // retry up to three times
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.doOnNext(lo -> {
					Log.d(TAG,"--> attachUserToUPS attempt success or wasn't necessary");
					updateShouldAttachUserToUPSAsync( false);
				})
				.doOnError(throwable -> {
					Log.e(TAG,"--> attachUserToUPS failed",throwable);
				});
	}

	// /////////////////////////////////////////////////////////////////////////////////////////////
	// begin token handling
	// /////////////////////////////////////////////////////////////////////////////////////////////

	@SuppressWarnings({"ObservableResultNotUsed", "CheckReturnValue", "CheckResult"})
	public Flowable<String> getAccessToken() {
		try {
			return this.getOAuthHelper().getOAuthDiscoveryUrlRXJavaInterop()
					.subscribeOn(Schedulers.io())
					.flatMapPublisher(discoveryUrl -> {
								// An empty string is returned whenever the startup config is
								// missing, the discovery URL is invalid, or the user has no access
								// token. Refresh errors are handled and also mapped to "". Callers
								// must treat "" as "no token".
								if(
										this.configRequestDone &&
										AbstractLoader.isValidUrl(discoveryUrl) &&
										this.isAuthorized()) {
									return this.common_refreshTokenIfNeeded()
											.doOnError(throwable -> {
														Log.e(TAG, Log.Type.OAuth, "refreshTokenIfNeeded: onError 2" , throwable);
														this.common_handleOAuthException( "getAccessToken", throwable);
													}
											).onErrorResumeNext(
													throwable -> {
														Log.e(TAG, Log.Type.OAuth, "refreshTokenIfNeeded: onErrorResumeNext :" + this.getThrowableMessage( throwable));
														return Flowable.just( "");
													}
											)
											.subscribeOn( Schedulers.io());
								}
								// common code to subscribe to an empty flowable
								return Flowable.just("").subscribeOn(Schedulers.io());
							}
					)
					.onErrorResumeNext( throwable ->  {
						Log.w(TAG, "No Keycloak discovery URL available yet; returning empty access token");
						return Flowable.just( "").subscribeOn( Schedulers.io());
					});
		} catch (Exception e) {
			Log.e(TAG, Log.Type.OAuth, "Error : getAccessToken", e);
			return Flowable.just( "").subscribeOn( Schedulers.io());
		}
	}

	/**
	 * @param resp Response for Token for the Project
	 */
	private void visual_mapTokenRespone(TokenResponse resp, AuthorizationException exception) {
		// Token errors reset the state to the bare configuration and mark the login broken. Other
		// errors, such as network, are recorded in the state so the tokens survive.
		if( exception != null) {
			if(this.isTokenException( exception)
					&& getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration() != null) {
				AuthState authState = new AuthState(getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration());
				getAuthStateManager().replace(authState);
				this.setLoginBroken( true);
			} else {
				getAuthStateManager().updateAfterTokenResponse(resp, exception);
			}
		} else {
			getAuthStateManager().updateAfterTokenResponse(resp, null);
		}
	}

	private void common_persistTokenRefresh(AuthorizationException exception) {
		if (exception != null) {
			// Only broken-login errors clear the session. A network error leaves the tokens in
			// place for a later retry.
			if (this.isLoginBroken( exception)) {
				this.setLoginBroken(true);
				this.endSessionWithoutActivity();
				AuthorizationServiceConfiguration config = this.authorizationServiceConfiguration;
				if (config == null) {
					config = getAuthStateManager().getCurrent().getAuthorizationServiceConfiguration();
				}
				getAuthStateManager().replace(config != null? new AuthState(config):new AuthState());
			}
		} else {
			this.setLoginBroken( false);
			getAuthStateManager().updateAfterRefreshToken();
		}
	}


	public Flowable<String> common_refreshTokenIfNeeded() {
		return Flowable.create(flowable -> {
					if (flowable.isCancelled()) {
						return;
					}
					// The old access token is captured first, so state is persisted and the
					// refresh hook fires only on an error or when a different token was issued. An
					// unchanged cached token causes no writes.
					AuthState currentAuthState = getAuthStateManager().getCurrent();
					String oldAccessToken = currentAuthState.getAccessToken();
					Map<String, String> additionalParameters = new HashMap<>();
					final String uuid = this.stateService.getUuid();
					if (!uuid.isEmpty()) {
						additionalParameters.put(APPLICATION_ID_PARAM, uuid);
					}
					this.addAffiliateParam( additionalParameters);
					currentAuthState.performActionWithFreshTokens(authService, currentAuthState.getClientAuthentication(), additionalParameters, (accessToken, idToken, ex) -> {
						// persist only on error or when a new access token was issued
						if (ex != null || (accessToken != null && !accessToken.equals(oldAccessToken))) {
							common_persistTokenRefresh(ex);
							Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().onTokenRefresh();
						}
						if (ex != null) {
							flowable. onError(ex);
							flowable.onComplete();
							return;
						}
						if (accessToken != null) {
							flowable.onNext(accessToken);
							flowable.onComplete();
						} else {
							flowable.onError(new ConfigurationException("no fresh access token"));
							flowable.onComplete();
						}
					});
				}, BackpressureStrategy.BUFFER);
	}


	/////////////////////////////////////////////////////////////////////
	// getters
	/////////////////////////////////////////////////////////////////////

	// see, if a user has an id token
	public boolean hasIdToken() {
		return getAuthStateManager().getCurrent().getIdToken() != null;
	}

	// see, if a user has a refresh token
	public boolean hasRefreshToken() {
		return getAuthStateManager().getCurrent().getRefreshToken() != null;
	}

	// see, if a user has an access token
	public boolean isAuthorized() {
		return getAuthStateManager().getCurrent().isAuthorized();
	}

	// Get just the access token currently stored - may be invalid
	public String getActualAccessToken() {
		return getAuthStateManager().getCurrent().getAccessToken();
	}
	/////////////////////////////////////////////////////////////////////////////////////////////
	// Crashlytics
	/////////////////////////////////////////////////////////////////////////////////////////////
	private void log2CrashlyticsException( String info, Throwable exception) {
		if( crashlyticsUtils == null) {
			crashlyticsUtils = CrashlyticsUtils.getInstance( appContext);
		}

		if( crashlyticsUtils != null) {
			boolean ignoreException = false;
			if (exception instanceof AuthorizationException){
				crashlyticsUtils.log("class: " + exception.getClass().getName() +
						" info:" + info +
					   ", errorcode: " + ((AuthorizationException) exception).code +
					   ", description: " + ((AuthorizationException) exception).errorDescription +
					   " error: " + ((AuthorizationException) exception).error +
					   ", errorUri: " + ((AuthorizationException) exception).errorUri);
			}
			else {
				if( exception instanceof OAuthException ){
					info += ", " + exception;
					if( OAuthException.OAuthExceptionType.UserCanceled
							.equals(((OAuthException) exception).getExceptionType())) {
						ignoreException = true;
					}
				}
				// to know where we are in the exception
				crashlyticsUtils.log("info :" + info);
			}

			crashlyticsUtils.logException( exception);
			if( ignoreException) {
				Log.w(TAG, "logException : " + info, exception);
			} else {
				Log.e(TAG, Log.Type.OAuth, "logException : " + info, exception);
			}
		} else {
			Log.e(TAG, Log.Type.OAuth, "Error : crashlytics not initialized :" + info, exception);
		}

	}
	//endregion

	private void logStatus(String position) {
	}

	//region Userdata
	/////////////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////////////////
	// user data
	/////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * get values from the Id_token
	 *
	 * @param valueName name of value
	 * @return if the value is found on the id token
	 */
	public String getValueFromIdToken(String valueName) throws DecodeException {

		AuthState currentAuthState = getAuthStateManager().getCurrent();
		if (currentAuthState != null) {
			String authToken = currentAuthState.getIdToken();
			if( StringUtil.isNotEmpty( authToken)) {
				JWT jwt = new JWT(authToken);

				Claim claim = jwt.getClaim(valueName);
				String value = claim.asString();

				return value;
			}
		}

		return null;
	}

	/**
	 * get email from the Id_token
	 *
	 * @return if the email is defined on the id token
	 */
	public String getEmail() {

		AuthState currentAuthState = getAuthStateManager().getCurrent();
		String authToken = currentAuthState.getIdToken();
		if( StringUtil.isNotEmpty( authToken)) {
			JWT jwt = new JWT(authToken);
			// The scan returns the first email claim and caches it in oldHint. It returns null
			// when there is no id token or no claim.
			Iterator<String> stringIterator = jwt.getClaims().keySet().iterator();
			String claimName;
			while (stringIterator.hasNext()) {
				claimName = stringIterator.next();
				final Claim claim = jwt.getClaim( claimName);
				if (CLAIM_EMAIL.equals(claimName)) {
					oldHint = claim.asString();
					return oldHint;
				}
			}
		}
		return null;
	}

	/**
	 * get the customer number from the Id_token
	 *
	 * @return if the customerNumber is defined on the id token
	 */
	public String getCustomerNumber() {

		AuthState currentAuthState = getAuthStateManager().getCurrent();

		String authToken = currentAuthState.getIdToken();
		if( StringUtil.isNotEmpty( authToken)) {
			JWT jwt = new JWT(authToken);
			Iterator<String> stringIterator = jwt.getClaims().keySet().iterator();
			String claimName;
			while (stringIterator.hasNext()) {
				claimName = stringIterator.next();
				final Claim claim = jwt.getClaim( claimName);
				if (CLAIM_CUSTOMER_NUMBER.equals(claimName)) {
					return claim.asString();
				}
			}
		}
		return null;
	}

	/**
	 * get the customers given name from the Id_token
	 *
	 * @return if the given name is defined on the id token
	 */
	public String getGivenName() {

		AuthState currentAuthState = getAuthStateManager().getCurrent();

		String authToken = currentAuthState.getIdToken();
		if( StringUtil.isNotEmpty( authToken)) {
			JWT jwt = new JWT(authToken);
			Iterator<String> stringIterator = jwt.getClaims().keySet().iterator();
			String claimName;
			while (stringIterator.hasNext()) {
				claimName = stringIterator.next();
				final Claim claim = jwt.getClaim( claimName);
				if (CLAIM_GIVEN_NAME.equals(claimName)) {
					return claim.asString();
				}
			}
		}
		return null;
	}

	/**
	 * get the customers family name from the Id_token
	 *
	 * @return if the family name is defined on the id token
	 */
	public String getFamilyName() {

		AuthState currentAuthState = getAuthStateManager().getCurrent();
		String authToken = currentAuthState.getIdToken();
		if( StringUtil.isNotEmpty( authToken)) {
			JWT jwt = new JWT(authToken);
			Iterator<String> stringIterator = jwt.getClaims().keySet().iterator();
			String claimName;
			while (stringIterator.hasNext()) {
				claimName = stringIterator.next();
				final Claim claim = jwt.getClaim( claimName);
				if (CLAIM_FAMILY_NAME.equals(claimName)) {
					return claim.asString();
				}
			}
		}
		return null;
	}

	private String decode64Value(String val) {
		if( val == null) {
			// A null input returns the text "null", not null. Decode failures return null.
			return "null";
		}
		String decoded = null;
		try {
			byte[] data = Base64.decode( val, Base64.DEFAULT);
			decoded = new String( data, StandardCharsets.UTF_8);
			Log.d(TAG, "decoded RefreshToken");
		}
		catch(Exception e) {
			Log.w( TAG, "decode refresh token ", e);
		}
		return decoded;
	}

	/**
	 * get values from the access token
	 *
	 * @param valueNames names of values
	 * @return the values found on the access token
	 */
	public HashMap<String, Object> getValuesFromToken(String[] valueNames) throws DecodeException {

		AuthState currentAuthState = getAuthStateManager().getCurrent();

		HashMap<String, Object> returnMap = new HashMap<>();
		String authToken = currentAuthState.getAccessToken();
		if( StringUtil.isNotEmpty( authToken)) {

			JWT jwt = new JWT(authToken);
			// String claims are stored as text, object claims as maps. Claims that are absent or
			// of another type are left out of the result.
			for (String claimName : valueNames) {
				final Claim claim = jwt.getClaim(claimName);
				String value = claim.asString();
				if (value != null) {
					returnMap.put(claimName, value);
				} else {
					HashMap<String, Object> claimMap = claim.asObject(HashMap.class);
					if (claimMap != null) {
						returnMap.put(claimName, claimMap);
					}
				}
			}
		}
		return returnMap;
	}

	/**
	 * Forces the next performActionWithFreshTokens call to refresh, even if the current access
	 * token has not expired.
	 */
	public void setNeedsRefreshToken() {
		getAuthStateManager().getCurrent().setNeedsTokenRefresh(true);
	}

	//endregion

	////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// reusable functions
	////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Initiates a web-based login/registration flow.
     *
     * @param prompt          The identity provider hint for the login.
     * @param authIdTokenHint The id token hint.
     * @param activity        The calling activity.
     * @return A Flowable emitting 0 on success, 1 if the user canceled, 2 on any other error.
     */
	@SuppressWarnings("CheckReturnValue")
	public Flowable<Integer> trigger_WebSSOLogin(@Nullable String prompt, @Nullable String authIdTokenHint, Activity activity) {
		// Always forces login. The result maps to 0 for success, 1 for user cancel and 2 for any
		// other error, so the Flowable never errors.
		return this.visual_getAuthorizationConfiguration()
				.flatMap( items ->  {
					return this.visual_doAuth2( activity, prompt, authIdTokenHint, true).subscribeOn( Schedulers.io());
				})
				.doOnError( throwable -> {
					this.common_handleOAuthException( "trigger_WebSSOLogin", throwable);
				})
				.map(aBoolean -> 0)
				.onErrorReturn(throwable -> {
					if (isUserCanceled(throwable)) {
						return 1;
					} else {
						return 2;
					}
				});
	}
}
