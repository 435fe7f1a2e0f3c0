/*
 * Supplies Dagger with the application-wide objects: each @Provides method builds one instance,
 * and the @Singleton scope lets the component keep and reuse that first instance. The Context
 * passed to the constructor is the only state the module holds. It is returned as the Context
 * binding and also feeds the Resources, AssetManager, app-version and HTTP-client providers. The
 * HTTP client keeps cookies in the platform CookieManager, caches responses on disk and uses fixed
 * timeouts. Building the module also installs a process-wide RxJava error handler, so that hook is
 * in place before any binding can be requested.
 */
package de.dravirix.app.dagger;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import dagger.Provides;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.loader.StartupLoader;
import de.dravirix.app.model.exceptions.ExceptionWarn;
import de.dravirix.app.model.exceptions.ServerResponseRedirectException;
import de.dravirix.app.operations.OperationRegistry;
import de.dravirix.app.scripting.runtime.DefaultEnvironment;
import de.dravirix.app.seatmap.service.RefreshTokenService;
import de.dravirix.app.seatmap.service.SeatInfoService;
import de.dravirix.app.seatmap.service.SeatMapService;
import de.dravirix.app.services.AccountDeleteService;
import de.dravirix.app.services.BrainTreePaymentService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.GoogleWalletService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.LifeCycleService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.MacroStateService;
import de.dravirix.app.services.MediaLibService;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.MediaSyncService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.RxSharedPreferences;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.SpotifyService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.SynchronizeService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.AndroidWebKitCookieJar2;
import de.dravirix.app.utils.AnimationHelper;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.CrunchifyInMemoryCache;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.HttpParametersUtil;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.Styles;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

@dagger.Module
public class ApplicationModule {

    /**
     * Log tag for the cookie, cache and version-lookup messages; the RxJava handler logs under its
     * own fixed tag instead.
     */
    private static final String TAG = ApplicationModule.class.getSimpleName();

    /**
     * Held for the module's whole life: it is returned unchanged as the singleton Context and read
     * by the resource, asset, version and HTTP client providers, so whatever Context is passed in
     * is retained as long as the component is.
     */
    private final Context context;
    /**
     * Compile-time switch: while true, providesOkHttpClient attaches the 25 MB disk cache; set to
     * false, the client is built with no cache at all.
     */
    private static final boolean USE_HTTP_CACHE = true;
    public static final boolean HTTP_HEADER_LOG = false;
    /**
     * Value in seconds, applied to both the connect and the read timeout of the shared client.
     */
    private static final int CONNECTION_TIMEOUT_SEC = 32; // around 32 seconds

    /**
     * Installing the RxJava handler here ties it to module creation; RxJavaPlugins holds a single
     * static handler, so creating a second module replaces the first handler with an identical
     * one.
     */
    public ApplicationModule(Context context) {
        this.context = context;
        setupGlobalRxJavaErrorHandler();
    }

    /**
     * Returns the constructor's Context as is, with no conversion to an application context, so
     * the code that builds the module decides which Context every consumer gets.
     */
    @Provides
    @Singleton
    public Context providesApplicationContext() {
        return context;
    }

    /**
     * Looked up once from the held Context; the singleton scope hands that same Resources object
     * to every later request.
     */
    @Provides
    @Singleton
    public Resources providesResources() {
        return context.getResources();
    }

    @Provides
    @Singleton
    AssetManager providesAssetManager() {
        return context.getAssets();
    }

    /**
     * Builds the one shared HTTP client in three steps: cookie storage on the platform
     * CookieManager, an optional disk cache, then equal connect and read timeouts. A failure in
     * the cookie step is reported but does not stop the client from being built.
     */
    @Provides
    @Singleton
    public okhttp3.OkHttpClient providesOkHttpClient() {

        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        try {
            // Sets up the legacy sync manager for this Context before the CookieManager singleton
            // is fetched.
            CookieSyncManager.createInstance(context);
            final CookieManager cookieManager = CookieManager.getInstance();
            // Clears every stored cookie, including those used by WebViews, each time this
            // provider runs; with the singleton scope that is once per component, so each new
            // component starts from an empty cookie store. The null argument means no callback is
            // told when removal finishes, and flush writes the emptied store to disk.
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
            // The jar wraps the same CookieManager instance that was just cleared, so OkHttp
            // requests read and write cookies through it.
            builder.cookieJar(new AndroidWebKitCookieJar2(cookieManager));
        } catch (Exception ex) {
            // Reached if any cookie setup step throws; the builder then keeps OkHttp's default of
            // storing no cookies, but the client is still built. Crashlytics reporting is skipped
            // when getInstance returns null, while the error is always written to the log.
            CrashlyticsUtils crashlyticsUtils = CrashlyticsUtils.getInstance(context);
            if (crashlyticsUtils != null)
                crashlyticsUtils.logException(ex);
            Log.e(TAG, "Failed to initialize CookieManager :", ex);
        }

        if(USE_HTTP_CACHE){
            Log.i(TAG," Use OkHttpClient Cache");
            // getDir creates the directory when it is absent, and MODE_PRIVATE keeps it in the
            // app's private storage, so cached responses survive restarts but not a clearing of
            // app data.
            File appWebViewDir = context.getDir("service_api_cache", Context.MODE_PRIVATE);
            // Size limit in bytes: 1024L * 1024 * 25 = 26,214,400. The L suffix makes the whole
            // product a long, which is the type the Cache constructor takes, and OkHttp evicts
            // older entries once the directory grows past this size.
            builder = builder.cache(new okhttp3.Cache(appWebViewDir,  1024L * 1024 * 25));   // up to 25 MB
        }

        // The same 32-second value goes to both timeouts; write and call timeouts are not set
        // here, so OkHttp's own defaults apply to them.
        final int connectionTimeout = CONNECTION_TIMEOUT_SEC;
        builder.readTimeout(connectionTimeout, TimeUnit.SECONDS);
        builder.connectTimeout(connectionTimeout, TimeUnit.SECONDS);  // around 32 seconds

        return builder.build();
    }

    /**
     * Like most providers in this module, this one only calls a no-argument constructor; the
     * singleton scope makes Dagger run it at most once per component and hand the same object to
     * every consumer.
     */
    @Provides
    @Singleton
    public GpsService providesGpsService() {
        return new GpsService();
    }

    @Provides
    @Singleton
    public DatabaseService providesDatabaseService() {
        return new DatabaseService();
    }

    @Provides
    @Singleton
    public StartupLoader providesStartupLoader() {
        return new StartupLoader();
    }

    /**
     * Read once from PackageManager and then cached by the singleton scope. There are three
     * outcomes: the manifest's versionName, an empty string if no PackageInfo comes back, or
     * "NotSet" if the lookup throws, for example a NameNotFoundException.
     */
    @Provides
    @Named("appVersion")
    @Singleton
    String providesAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info == null) {
                return "";
            }
            // versionName is null when the manifest declares none, so consumers of the
            // "appVersion" binding can also receive null.
            return info.versionName;
        } catch (Exception ex) {
            Log.w(TAG, "get build number", ex);
            return "NotSet";
        }
    }

    /**
     * One empty, mutable map is shared by everything that injects the "urlAliases" name, so an
     * alias added by one consumer is visible to all of them; it is a plain HashMap with no
     * synchronization of its own.
     */
    @Provides
    @Named("urlAliases")
    @Singleton
    Map<String, String> providesUrlAliases() {
        return new HashMap<String, String>();
    }

    @Provides
    @Singleton
    public AnimationHelper providesAnimationHelper() {
        return new AnimationHelper();
    }

    @Provides
    @Singleton
    public MacroStateService providesMacroStateService() {
        return new MacroStateService();
    }

    @Provides
    @Singleton
    public LifeCycleService providesLifeCycleService() {
        return new LifeCycleService();
    }

    @Provides
    @Singleton
    public RefreshTokenService providesRefreshTokenService() {
        return new RefreshTokenService();
    }

    @Provides
    @Singleton
    public L10NService providesL10NService() {
        return new L10NService();
    }

    @Provides
    @Singleton
    public DefaultEnvironment providesDefaultEnvironment() {
        return new DefaultEnvironment();
    }

    @Provides
    @Singleton
    public StateService providesStateService() {
        return new StateService();
    }

    @Provides
    @Singleton
    public NetworkUtils providesNetworkUtils() {
        return new NetworkUtils();
    }

    @Provides
    @Singleton
    public ErrorHandler providesErrorHandler() {
        return new ErrorHandler();
    }

    @Provides
    @Singleton
    public OperationRegistry providesOperationRegistry() {
        return new OperationRegistry();
    }

    @Provides
    @Singleton
    public PersistService providesPersistService() {
        return new PersistService();
    }

    @Provides
    @Singleton
    public CookieService providesCookieService() {
        return new CookieService();
    }

    @Provides
    @Singleton
    public ContextService providesContextService() {
        return new ContextService();
    }

    @Provides
    @Singleton
    public MediaLibService providesMediaLibService() {
        return new MediaLibService();
    }

    @Provides
    @Singleton
    public MediaSyncService providesMediaSyncService() {
        return new MediaSyncService();
    }

    /**
     * The three numeric arguments are fixed here and cannot be set from outside; as a singleton,
     * this one cache instance is shared by every consumer.
     */
    @Provides
    @Singleton
    public CrunchifyInMemoryCache providesCrunchifyInMemoryCache() {
        return new CrunchifyInMemoryCache(300, 60, 40);
    }

    @Provides
    @Singleton
    public SectionLoader providesSectionLoader() {
        return new SectionLoader();
    }

    @Provides
    @Singleton
    public RegistryService providesRegistryService() {
        return new RegistryService();
    }

    @Provides
    @Singleton
    public StyleRegistry providesStyleRegistry() {
        return new StyleRegistry();
    }

    @Provides
    @Singleton
    public MacroRegistry providesMacroRegistry() {
        return new MacroRegistry();
    }

    @Provides
    @Singleton
    public DataLoader providesDataLoader() {
        return new DataLoader();
    }

    @Provides
    @Singleton
    public RxBus providesRxBus() {
        return new RxBus();
    }

    @Provides
    @Singleton
    public ImageService providesImageService() {
        return new ImageService();
    }

    @Provides
    @Singleton
    public PushRegistrationService providesPushRegistrationService() {
        return new PushRegistrationService();
    }

    @Provides
    @Singleton
    public SeatMapService providesSeatMapService() {
        return new SeatMapService();
    }

    @Provides
    @Singleton
    public SeatInfoService providesSeatInfoService() {
        return new SeatInfoService();
    }

    @Provides
    @Singleton
    public InAppNavigatorService providesInAppNavigatorService() {
        return new InAppNavigatorService();
    }

    @Provides
    @Singleton
    public NativeViewBuildService providesNativeViewBuildService() {
        return new NativeViewBuildService();
    }

    @Provides
    @Singleton
    public LoginService providesLoginService() {
        return new LoginService();
    }

    @Provides
    @Singleton
    public TimerService providesTimerService() {
        return new TimerService();
    }

    @Provides
    @Singleton
    public DeviceInfo providesDeviceInfo() {
        return new DeviceInfo();
    }

    @Provides
    @Singleton
    public Styles providesStyles(){
        return new Styles();
    }

    @Provides
    @Singleton
    public AndroidDeviceUtils providesAndroidDeviceUtils() {
        return new AndroidDeviceUtils();
    }

    @Provides
    @Singleton
    public IntentBuilder providesIntentBuilder() {
        return new IntentBuilder();
    }

    @Provides
    @Singleton
    public TrackingService providesTrackingService() {
        return new TrackingService();
    }

    @Provides
    @Singleton
    public ComponentFactory providesComponentFactory() {
        return new ComponentFactory();
    }

    @Provides
    @Singleton
    public OverlayService providesOverlayService() {
        return new OverlayService();
    }

    @Provides
    @Singleton
    public MediaPlayerService providesMediaPlayerService() {
        return new MediaPlayerService();
    }

    @Provides
    @Singleton
    public BrainTreePaymentService provicesBrainTreePaymentService() {
        return new BrainTreePaymentService();
    }

    @Provides
    @Singleton
    public LanguageUtils provicesLanguageUtils() {
        return new LanguageUtils();
    }

    @Provides
    @Singleton
    public HtmlUtils providesHtmlUtils() {
        return new HtmlUtils();
    }

    @Provides
    @Singleton
    public SharedPreferencesService providesSharedPreferencesService() {
        return new SharedPreferencesService();
    }

    @Provides
    @Singleton
    public RxSharedPreferences providesRxSharedPreferences() {
        return new RxSharedPreferences();
    }

    @Provides
    @Singleton
    public HttpParametersUtil provideHttpParametersUtil() {
        return new HttpParametersUtil();
    }

    @Provides
    @Singleton
    public HintService provideHintService() {
        return new HintService();
    }

    @Provides
    @Singleton
    public SpotifyService provideSpotifyService() {
        return new SpotifyService();
    }

    @Provides
    @Singleton
    public SynchronizeService provideSynchronizeService() {return new SynchronizeService(); }

    @Provides
    @Singleton
    public ConsentService provideConsentService() {
        return new ConsentService();
    }

    @Provides
    @Singleton
    public OAuthService provideOAuthService() {
        return new OAuthService();
    }

    @Provides
    @Singleton
    public GoogleWalletService provideGoogleWalletService() {
        return new GoogleWalletService();
    }

    @Provides
    @Singleton
    public DaggerKoinBridgeImpl providegetDaggerKoinBridgeImpl() {
        return new DaggerKoinBridgeImpl();
    }

    @Provides
    @Singleton
    public AccountDeleteService provideGetAccountDeleteService() {
        return new AccountDeleteService();
    }

    @Provides
    @Singleton
    public QueueItContinuesWaitingRoomService provideQueueItContinuesWaitingRoomService() {
        return new QueueItContinuesWaitingRoomService();
    }

    @Provides
    @Singleton
    public ABTestingService provideABTestingService() {
        return new ABTestingService();
    }


    /**
     * Replaces RxJava's default handling of errors that cannot reach a subscriber, which otherwise
     * goes to the thread's uncaught-exception handler and can crash the app. Three exception types
     * are dropped silently. Every other throwable is logged with its full stack trace and then
     * swallowed, so none of these errors ends the process from here.
     */
    private static void setupGlobalRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(e -> {
            // RxJava passes an UndeliverableException when an error occurs after the stream has
            // already ended or been disposed; it and the two app exception types are ignored
            // without logging.
            if (e instanceof UndeliverableException) {
                // nothing to do here
            } else if (e instanceof ServerResponseRedirectException) {
                // nothing to do here
            } else if (e instanceof ExceptionWarn) {
                // nothing to do here
            } else {
                // catch any other exception
                StringWriter writer = new StringWriter();
                // Prints the stack trace into an in-memory buffer so the whole trace goes into one
                // log entry after the "Global Error" line; flush makes sure everything written has
                // reached the StringWriter before toString reads it.
                PrintWriter printWriter = new PrintWriter(writer);
                e.printStackTrace(printWriter);
                printWriter.flush();
                // Logged at error level under the fixed tag "RxJava", not the module's TAG.
                Log.e("RxJava", "Global Error: \n" + writer.toString());

            }
        });
    }

    /**
     * Allow self-signed ssl certificates
     * @param builder the client builder to configure
     */
    private void allowUntrustedSSL(OkHttpClient.Builder builder){
        try {
            // Create a trust manager that does not validate certificate chains
            final TrustManager[] trustAllCerts = new TrustManager[] {
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) {
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) {
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return new java.security.cert.X509Certificate[]{};
                        }
                    }
            };

            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());

            // Create an ssl socket factory with our all-trusting manager
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            builder.sslSocketFactory(sslSocketFactory);
            builder.hostnameVerifier((hostname, session) -> true);

        } catch (Exception e) {
            Log.w(TAG, "allowUntrustedSSL", e);
        }

    }

}
