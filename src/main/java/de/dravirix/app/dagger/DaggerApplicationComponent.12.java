package de.dravirix.app.dagger;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.database.DatabaseService_MembersInjector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.l10n.L10NService_MembersInjector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.loader.StartupLoader;
import de.dravirix.app.loader.StartupLoader_MembersInjector;
import de.dravirix.app.services.AccountDeleteService;
import de.dravirix.app.services.AccountDeleteService_MembersInjector;
import de.dravirix.app.services.BasketBroadcastReceiver;
import de.dravirix.app.services.BasketBroadcastReceiver_MembersInjector;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.ContextService_MembersInjector;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.CookieService_MembersInjector;
import de.dravirix.app.services.GoogleWalletService;
import de.dravirix.app.services.GoogleWalletService_MembersInjector;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.GpsService_MembersInjector;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.ImageService_MembersInjector;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.InAppNavigatorService_MembersInjector;
import de.dravirix.app.services.LifeCycleService;
import de.dravirix.app.services.LogService;
import de.dravirix.app.services.LogService_MembersInjector;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.LoginService_MembersInjector;
import de.dravirix.app.services.MediaLibService;
import de.dravirix.app.services.MediaLibService_MembersInjector;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.MediaPlayerService_MembersInjector;
import de.dravirix.app.services.MediaSyncService;
import de.dravirix.app.services.MediaSyncService_MembersInjector;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.NativeViewBuildService_MembersInjector;
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.services.OverlayService_MembersInjector;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.gcm.DravirixFirebaseMessagingService;
import de.dravirix.app.services.gcm.DravirixFirebaseMessagingService_MembersInjector;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.oauth.OAuthService_MembersInjector;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.CrunchifyInMemoryCache;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.wallet.i18n.WalletTextResourceMapper;
import de.dravirix.app.wallet.i18n.WalletTextResourceMapper_MembersInjector;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl_MembersInjector;
import de.dravirix.app.wallet.injection.WalletSDKOAuthServiceImpl;
import de.dravirix.app.wallet.injection.WalletSDKOAuthServiceImpl_MembersInjector;

import okhttp3.OkHttpClient;

/**
 * Holds the nested component implementation that injects dependencies into the app's
 * services, receivers, loaders and bridges, using the generated members-injector helpers
 * and the providers held by the component.
 */
public final class DaggerApplicationComponent {

  /**
   * Holds one provider per binding. Each inject method below pulls from these fields, so a field
   * that is still null when an inject method runs fails with a NullPointerException on its first
   * get().
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    Provider<Context> providesApplicationContextProvider;

    Provider<OkHttpClient> providesOkHttpClientProvider;

    Provider<Resources> providesResourcesProvider;

    Provider<StateService> providesStateServiceProvider;

    Provider<ContextService> providesContextServiceProvider;

    Provider<DataLoader> providesDataLoaderProvider;

    Provider<NetworkUtils> providesNetworkUtilsProvider;

    Provider<AndroidDeviceUtils> providesAndroidDeviceUtilsProvider;

    Provider<TrackingService> providesTrackingServiceProvider;

    Provider<SharedPreferencesService> providesSharedPreferencesServiceProvider;

    Provider<CookieService> providesCookieServiceProvider;

    Provider<IntentBuilder> providesIntentBuilderProvider;

    Provider<CrunchifyInMemoryCache> providesCrunchifyInMemoryCacheProvider;

    Provider<SectionLoader> providesSectionLoaderProvider;

    Provider<RxBus> providesRxBusProvider;

    Provider<TimerService> providesTimerServiceProvider;

    Provider<MediaPlayerService> providesMediaPlayerServiceProvider;

    Provider<LifeCycleService> providesLifeCycleServiceProvider;

    Provider<MediaSyncService> providesMediaSyncServiceProvider;

    Provider<DeviceInfo> providesDeviceInfoProvider;

    Provider<PushRegistrationService> providesPushRegistrationServiceProvider;

    Provider<L10NService> providesL10NServiceProvider;

    Provider<LogService> logServiceProvider;

    Provider<DatabaseService> providesDatabaseServiceProvider;

    Provider<ErrorHandler> providesErrorHandlerProvider;

    Provider<String> providesAppVersionProvider;

    Provider<QueueItContinuesWaitingRoomService> provideQueueItContinuesWaitingRoomServiceProvider;

    Provider<StartupLoader> providesStartupLoaderProvider;

    Provider<RegistryService> providesRegistryServiceProvider;

    Provider<InAppNavigatorService> providesInAppNavigatorServiceProvider;

    Provider<LoginService> providesLoginServiceProvider;

    Provider<HintService> provideHintServiceProvider;

    Provider<ABTestingService> provideABTestingServiceProvider;

    Provider<QueueITService> queueITServiceProvider;

    Provider<ConsentService> provideConsentServiceProvider;

    Provider<OAuthService> provideOAuthServiceProvider;

    /**
     * Assigns LogService's members in place and returns the same instance, so the caller can chain
     * the construction and the injection. Three dependencies are fetched eagerly with get(). The
     * client and the state service are wrapped in DoubleCheck.lazy and are resolved only on first
     * use.
     */
    @SuppressWarnings("unchecked")
    private LogService injectLogService(LogService instance) {
      LogService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      // DoubleCheck.lazy defers get() until the first call on the Lazy, then caches the result for
      // that Lazy. No HTTP client is built while LogService is being injected.
      LogService_MembersInjector.injectClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      // Kept lazy so that injecting LogService does not force the state service into existence. A
      // provider cycle through the state service is then only resolved when the Lazy is first
      // read.
      LogService_MembersInjector.injectLazySateService(instance, DoubleCheck.lazy(providesStateServiceProvider));
      LogService_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      LogService_MembersInjector.injectApplicationContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * The HTTP client, the data loader and the error handler are passed as Lazy. Only the push
     * registration service, the context service and the bus are resolved during injection.
     */
    @SuppressWarnings("unchecked")
    private OverlayService injectOverlayService(OverlayService instance) {
      OverlayService_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      OverlayService_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
      OverlayService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      OverlayService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      OverlayService_MembersInjector.injectLazyErrorHandler(instance, DoubleCheck.lazy(providesErrorHandlerProvider));
      OverlayService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * Every dependency here is resolved eagerly. The OAuth, localisation, loader and state
     * providers are therefore all called while this method runs.
     */
    @SuppressWarnings("unchecked")
    private AccountDeleteService injectAccountDeleteService(AccountDeleteService instance) {
      AccountDeleteService_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      AccountDeleteService_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AccountDeleteService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AccountDeleteService_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      AccountDeleteService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      AccountDeleteService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private WalletTextResourceMapper injectWalletTextResourceMapper(WalletTextResourceMapper instance) {
      WalletTextResourceMapper_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      return instance;
    }

    /**
     * The data loader is the only lazy member. The OAuth and database services are obtained
     * immediately, so their providers must already be usable when LoginService is injected.
     */
    @SuppressWarnings("unchecked")
    private LoginService injectLoginService(LoginService instance) {
      LoginService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      LoginService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      LoginService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      LoginService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      LoginService_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      LoginService_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private GoogleWalletService injectGoogleWalletService(GoogleWalletService instance) {
      GoogleWalletService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * Has the most members of any inject method in this class. Localisation, tracking, the data
     * loader and the cookie service are Lazy. CookieService itself receives the OAuth service
     * eagerly (see injectCookieService). Keeping the cookie service lazy here means an eager
     * OAuth-to-cookie-to-OAuth chain is never walked during injection.
     */
    @SuppressWarnings("unchecked")
    private OAuthService injectOAuthService(OAuthService instance) {
      OAuthService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      OAuthService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      OAuthService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      OAuthService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      OAuthService_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      OAuthService_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      OAuthService_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
      OAuthService_MembersInjector.injectDeviceUtils(instance, providesAndroidDeviceUtilsProvider.get());
      OAuthService_MembersInjector.injectTrackingServiceLazy(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      OAuthService_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
      // The member is named dataLoader but receives a Lazy, unlike the eager data loader that
      // CookieService and AccountDeleteService receive.
      OAuthService_MembersInjector.injectDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      // Must stay lazy while CookieService gets OAuthService eagerly. Making both eager would have
      // each provider call into the other during injection.
      OAuthService_MembersInjector.injectCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      return instance;
    }

    @SuppressWarnings("unchecked")
    private WalletSDKOAuthServiceImpl injectWalletSDKOAuthServiceImpl(WalletSDKOAuthServiceImpl instance) {
      WalletSDKOAuthServiceImpl_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      WalletSDKOAuthServiceImpl_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      return instance;
    }

    /**
     * The OAuth service and the data loader are fetched eagerly. Only the HTTP client is deferred.
     */
    @SuppressWarnings("unchecked")
    private CookieService injectCookieService(CookieService instance) {
      CookieService_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      CookieService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      CookieService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      CookieService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      CookieService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      CookieService_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private DravirixFirebaseMessagingService injectDravirixFirebaseMessagingService(DravirixFirebaseMessagingService instance) {
      DravirixFirebaseMessagingService_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      DravirixFirebaseMessagingService_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      DravirixFirebaseMessagingService_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
      return instance;
    }

    /**
     * The context service and the startup loader are passed as Lazy. StartupLoader receives
     * L10NService eagerly, so an eager startup loader here would set up a mutual dependency during
     * injection.
     */
    @SuppressWarnings("unchecked")
    private L10NService injectL10NService(L10NService instance) {
      L10NService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      L10NService_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      L10NService_MembersInjector.injectClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      L10NService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      L10NService_MembersInjector.injectContextService(instance, DoubleCheck.lazy(providesContextServiceProvider));
      // StartupLoader's own injection calls providesL10NServiceProvider.get(). Deferring this side
      // keeps that pair from recursing while being built.
      L10NService_MembersInjector.injectStartupLoader(instance, DoubleCheck.lazy(providesStartupLoaderProvider));
      return instance;
    }

    /**
     * Has the most dependencies of all. Services that depend back on startup, such as registry,
     * login, OAuth, QueueIT, the error handler and the waiting-room service, are Lazy. Everything
     * else is resolved at injection.
     */
    @SuppressWarnings("unchecked")
    private StartupLoader injectStartupLoader(StartupLoader instance) {
      // Both injectApplicationContext here and injectAppContext further down receive the same
      // provider's value, set through two distinct members.
      StartupLoader_MembersInjector.injectApplicationContext(instance, providesApplicationContextProvider.get());
      StartupLoader_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.lazy(providesSectionLoaderProvider));
      StartupLoader_MembersInjector.injectLayzDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      // Eager, while L10NService holds this loader only as Lazy, which keeps the cycle between
      // them open.
      StartupLoader_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      StartupLoader_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      StartupLoader_MembersInjector.injectLazyRegistryService(instance, DoubleCheck.lazy(providesRegistryServiceProvider));
      StartupLoader_MembersInjector.injectLazyLoginService(instance, DoubleCheck.lazy(providesLoginServiceProvider));
      StartupLoader_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      StartupLoader_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
      StartupLoader_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      StartupLoader_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
      StartupLoader_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      StartupLoader_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      StartupLoader_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      StartupLoader_MembersInjector.injectLogService(instance, logServiceProvider.get());
      StartupLoader_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      StartupLoader_MembersInjector.injectLazyErrorHandler(instance, DoubleCheck.lazy(providesErrorHandlerProvider));
      StartupLoader_MembersInjector.injectLazyQueueItContinuesWaitingRoomService(instance, DoubleCheck.lazy(provideQueueItContinuesWaitingRoomServiceProvider));
      // The app version comes from a String-typed provider, so it is a plain value fixed at
      // injection time. It is not re-read later.
      StartupLoader_MembersInjector.injectAppVersion(instance, providesAppVersionProvider.get());
      return instance;
    }

    /**
     * injectAppContext and injectApplicationContext both receive the application context
     * provider's value.
     */
    @SuppressWarnings("unchecked")
    private GpsService injectGpsService(GpsService instance) {
      GpsService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      GpsService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      GpsService_MembersInjector.injectApplicationContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private MediaLibService injectMediaLibService(MediaLibService instance) {
      MediaLibService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      MediaLibService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      MediaLibService_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private ImageService injectImageService(ImageService instance) {
      ImageService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      ImageService_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      return instance;
    }

    /**
     * Only the tracking service, the in-memory cache and localisation are deferred. The
     * localisation member takes a Lazy even though its setter name has no Lazy prefix.
     */
    @SuppressWarnings("unchecked")
    private InAppNavigatorService injectInAppNavigatorService(InAppNavigatorService instance) {
      InAppNavigatorService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      InAppNavigatorService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      InAppNavigatorService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      InAppNavigatorService_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      InAppNavigatorService_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      InAppNavigatorService_MembersInjector.injectLazyMemoryCache(instance, DoubleCheck.lazy(providesCrunchifyInMemoryCacheProvider));
      InAppNavigatorService_MembersInjector.injectL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
      return instance;
    }

    @SuppressWarnings("unchecked")
    private MediaSyncService injectMediaSyncService(MediaSyncService instance) {
      MediaSyncService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      MediaSyncService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private MediaPlayerService injectMediaPlayerService(MediaPlayerService instance) {
      MediaPlayerService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      MediaPlayerService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      MediaPlayerService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * Seven members are Lazy, including OAuth, QueueIT, consent and hint services. Only the
     * view-building context, state, bus, device info and lifecycle service are resolved during
     * injection.
     */
    @SuppressWarnings("unchecked")
    private NativeViewBuildService injectNativeViewBuildService(NativeViewBuildService instance) {
      NativeViewBuildService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      NativeViewBuildService_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      NativeViewBuildService_MembersInjector.injectLifeCycleService(instance, providesLifeCycleServiceProvider.get());
      NativeViewBuildService_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      NativeViewBuildService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      NativeViewBuildService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      NativeViewBuildService_MembersInjector.injectLazyMediaSyncService(instance, DoubleCheck.lazy(providesMediaSyncServiceProvider));
      NativeViewBuildService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      NativeViewBuildService_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      NativeViewBuildService_MembersInjector.injectLazyConsentService(instance, DoubleCheck.lazy(provideConsentServiceProvider));
      NativeViewBuildService_MembersInjector.injectLazyHintService(instance, DoubleCheck.lazy(provideHintServiceProvider));
      NativeViewBuildService_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      NativeViewBuildService_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
      // Receives the same provider as the eager L10NService a few lines above. The service holds
      // both an eager reference and a Lazy handle to localisation.
      NativeViewBuildService_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
      return instance;
    }

    /**
     * ContextService needs only the state service. Any provider wired before these fields are set
     * must not call this before the state provider exists.
     */
    @SuppressWarnings("unchecked")
    private ContextService injectContextService(ContextService instance) {
      ContextService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private DatabaseService injectDatabaseService(DatabaseService instance) {
      DatabaseService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      DatabaseService_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      DatabaseService_MembersInjector.injectDeviceUtils(instance, providesAndroidDeviceUtilsProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private BasketBroadcastReceiver injectBasketBroadcastReceiver(BasketBroadcastReceiver instance) {
      BasketBroadcastReceiver_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      return instance;
    }

    /**
     * Resolves ten services eagerly with no Lazy. Injecting the bridge therefore builds or fetches
     * OAuth, tracking, cookie, navigator, database and media player services at once. Its
     * injection must only happen after all of those providers are wired.
     */
    @SuppressWarnings("unchecked")
    private DaggerKoinBridgeImpl injectDaggerKoinBridgeImpl(DaggerKoinBridgeImpl instance) {
      DaggerKoinBridgeImpl_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectMediaPlayerService(instance, providesMediaPlayerServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectAbTestingService(instance, provideABTestingServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      DaggerKoinBridgeImpl_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      return instance;
    }
  }
}
