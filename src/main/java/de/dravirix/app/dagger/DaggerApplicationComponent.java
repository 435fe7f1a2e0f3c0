package de.dravirix.app.dagger;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.activities.BasicWebViewActivity;
import de.dravirix.app.activities.BasketWebViewActivity;
import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.activities.LicenseActivity;
import de.dravirix.app.activities.SeatMapActivity;
import de.dravirix.app.activities.SeatMapOpenGLPanoramaActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.activities.add.BasicWebViewClient;
import de.dravirix.app.activities.add.JavaScriptHelper;
import de.dravirix.app.activities.overlay.OverlayActivity;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.AbstractComponent;
import de.dravirix.app.components.AbstractContainerComponent;
import de.dravirix.app.components.AsyncSectionComponent;
import de.dravirix.app.components.AutoCompleteSearchComponent;
import de.dravirix.app.components.BackgroundImageContainerComponent;
import de.dravirix.app.components.CountdownTimerComponent;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.features.timeslots.TimeslotsActivity;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.AbstractLoader;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.loader.StartupLoader;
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
import de.dravirix.app.services.LogService;
import de.dravirix.app.services.LogService_Factory;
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
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.services.queueit.QueueITService_Factory;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.AnimationHelper;
import de.dravirix.app.utils.CrunchifyInMemoryCache;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.HttpParametersUtil;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.Styles;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;
import de.dravirix.app.widget.model.NewsDataService;
import de.dravirix.app.widget.model.NewsDataService_Factory;

import okhttp3.OkHttpClient;

/**
 * Entry point that assembles the application-wide object graph. Each component built from it owns
 * its own set of cached singletons. Two components built separately never share instances.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  /**
   * Returns a fresh builder each time. Nothing is cached between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required module before the graph can be created.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * A null module is rejected here immediately instead of failing later inside a factory.
     * Calling this method again replaces the module set earlier.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Throws if applicationModule was never set, so a component cannot exist without its module.
     * Calling build twice yields two independent components with separate singletons.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  /**
   * Holds one lazily created, cached provider per binding. All bindings are scoped to this
   * instance, so the accessor methods return the same object on every call for the component's
   * lifetime.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    Provider<OkHttpClient> providesOkHttpClientProvider;

    Provider<Context> providesApplicationContextProvider;

    Provider<LogService> logServiceProvider;

    Provider<L10NService> providesL10NServiceProvider;

    Provider<ContextService> providesContextServiceProvider;

    Provider<SharedPreferencesService> providesSharedPreferencesServiceProvider;

    Provider<ErrorHandler> providesErrorHandlerProvider;

    Provider<RxBus> providesRxBusProvider;

    Provider<InAppNavigatorService> providesInAppNavigatorServiceProvider;

    Provider<HintService> provideHintServiceProvider;

    Provider<CookieService> providesCookieServiceProvider;

    Provider<StateService> providesStateServiceProvider;

    Provider<TimerService> providesTimerServiceProvider;

    Provider<DeviceInfo> providesDeviceInfoProvider;

    Provider<ComponentFactory> providesComponentFactoryProvider;

    Provider<IntentBuilder> providesIntentBuilderProvider;

    Provider<SectionLoader> providesSectionLoaderProvider;

    Provider<MacroRegistry> providesMacroRegistryProvider;

    Provider<RegistryService> providesRegistryServiceProvider;

    Provider<PushRegistrationService> providesPushRegistrationServiceProvider;

    Provider<NativeViewBuildService> providesNativeViewBuildServiceProvider;

    Provider<OverlayService> providesOverlayServiceProvider;

    Provider<TrackingService> providesTrackingServiceProvider;

    Provider<AnimationHelper> providesAnimationHelperProvider;

    Provider<GpsService> providesGpsServiceProvider;

    Provider<OAuthService> provideOAuthServiceProvider;

    Provider<QueueItContinuesWaitingRoomService> provideQueueItContinuesWaitingRoomServiceProvider;

    Provider<QueueITService> queueITServiceProvider;

    Provider<DataLoader> providesDataLoaderProvider;

    Provider<ImageService> providesImageServiceProvider;

    Provider<LoginService> providesLoginServiceProvider;

    Provider<BrainTreePaymentService> provicesBrainTreePaymentServiceProvider;

    Provider<SeatInfoService> providesSeatInfoServiceProvider;

    Provider<LanguageUtils> provicesLanguageUtilsProvider;

    Provider<NetworkUtils> providesNetworkUtilsProvider;

    Provider<AndroidDeviceUtils> providesAndroidDeviceUtilsProvider;

    Provider<StartupLoader> providesStartupLoaderProvider;

    Provider<DatabaseService> providesDatabaseServiceProvider;

    Provider<MediaSyncService> providesMediaSyncServiceProvider;

    Provider<ConsentService> provideConsentServiceProvider;

    Provider<OperationRegistry> providesOperationRegistryProvider;

    Provider<ABTestingService> provideABTestingServiceProvider;

    Provider<AssetManager> providesAssetManagerProvider;

    Provider<MacroStateService> providesMacroStateServiceProvider;

    Provider<StyleRegistry> providesStyleRegistryProvider;

    Provider<CrunchifyInMemoryCache> providesCrunchifyInMemoryCacheProvider;

    Provider<Resources> providesResourcesProvider;

    Provider<Styles> providesStylesProvider;

    Provider<HtmlUtils> providesHtmlUtilsProvider;

    Provider<GoogleWalletService> provideGoogleWalletServiceProvider;

    Provider<MediaPlayerService> providesMediaPlayerServiceProvider;

    Provider<MediaLibService> providesMediaLibServiceProvider;

    Provider<HttpParametersUtil> provideHttpParametersUtilProvider;

    Provider<SpotifyService> provideSpotifyServiceProvider;

    Provider<SynchronizeService> provideSynchronizeServiceProvider;

    Provider<AccountDeleteService> provideGetAccountDeleteServiceProvider;

    Provider<PersistService> providesPersistServiceProvider;

    /**
     * The app version is bound as a plain String. Any other unqualified String binding would
     * collide with it.
     */
    Provider<String> providesAppVersionProvider;

    Provider<LifeCycleService> providesLifeCycleServiceProvider;

    Provider<DefaultEnvironment> providesDefaultEnvironmentProvider;

    Provider<RefreshTokenService> providesRefreshTokenServiceProvider;

    Provider<RxSharedPreferences> providesRxSharedPreferencesProvider;

    Provider<DaggerKoinBridgeImpl> providegetDaggerKoinBridgeImplProvider;

    Provider<SeatMapService> providesSeatMapServiceProvider;

    Provider<NewsDataService> newsDataServiceProvider;

    /**
     * Construction happens in three steps because later steps read provider fields set by earlier
     * ones. initialize2 passes fields from initialize into QueueITService_Factory, and initialize3
     * passes fields from initialize2 into NewsDataService_Factory. Reordering these calls would
     * hand those factories null providers.
     */
    ApplicationComponentImpl(ApplicationModule applicationModuleParam) {

      initialize(applicationModuleParam);
      initialize2(applicationModuleParam);
      initialize3(applicationModuleParam);

    }

    /**
     * The first third of the provider setup. It only needs the module, except for LogService,
     * which is built from providers assigned earlier in this method.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam) {
      // Each DoubleCheck wrapper creates its value lazily, on the first get(), and then caches it.
      // So every service below is a single instance per component, and creation is synchronized
      // across threads. The module's provides method therefore runs at most once per binding, not
      // once at construction.
      this.providesOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvidesOkHttpClientFactory.create(applicationModuleParam));
      this.providesContextServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesContextServiceFactory.create(applicationModuleParam));
      this.providesStateServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesStateServiceFactory.create(applicationModuleParam));
      this.providesTimerServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesTimerServiceFactory.create(applicationModuleParam));
      this.providesApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationContextFactory.create(applicationModuleParam));
      // This must stay after the five provider assignments above it. A factory created here
      // captures whatever the fields hold at this moment, so a field assigned later would be
      // captured as null. Every other provider in this method is built from the module alone and
      // has no ordering constraint.
      this.logServiceProvider = DoubleCheck.provider(LogService_Factory.create(providesContextServiceProvider, providesOkHttpClientProvider, providesStateServiceProvider, providesTimerServiceProvider, providesApplicationContextProvider));
      this.providesL10NServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesL10NServiceFactory.create(applicationModuleParam));
      this.providesSharedPreferencesServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesSharedPreferencesServiceFactory.create(applicationModuleParam));
      this.providesErrorHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidesErrorHandlerFactory.create(applicationModuleParam));
      this.providesRxBusProvider = DoubleCheck.provider(ApplicationModule_ProvidesRxBusFactory.create(applicationModuleParam));
      this.providesInAppNavigatorServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesInAppNavigatorServiceFactory.create(applicationModuleParam));
      this.provideHintServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideHintServiceFactory.create(applicationModuleParam));
      this.providesCookieServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesCookieServiceFactory.create(applicationModuleParam));
      this.providesDeviceInfoProvider = DoubleCheck.provider(ApplicationModule_ProvidesDeviceInfoFactory.create(applicationModuleParam));
      this.providesComponentFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvidesComponentFactoryFactory.create(applicationModuleParam));
      this.providesIntentBuilderProvider = DoubleCheck.provider(ApplicationModule_ProvidesIntentBuilderFactory.create(applicationModuleParam));
      this.providesSectionLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvidesSectionLoaderFactory.create(applicationModuleParam));
      this.providesMacroRegistryProvider = DoubleCheck.provider(ApplicationModule_ProvidesMacroRegistryFactory.create(applicationModuleParam));
      this.providesRegistryServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesRegistryServiceFactory.create(applicationModuleParam));
      this.providesPushRegistrationServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesPushRegistrationServiceFactory.create(applicationModuleParam));
      this.providesNativeViewBuildServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesNativeViewBuildServiceFactory.create(applicationModuleParam));
      this.providesOverlayServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesOverlayServiceFactory.create(applicationModuleParam));
      this.providesTrackingServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesTrackingServiceFactory.create(applicationModuleParam));
      this.providesAnimationHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidesAnimationHelperFactory.create(applicationModuleParam));
      this.providesGpsServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesGpsServiceFactory.create(applicationModuleParam));
    }

    /**
     * The second third. It relies on fields set by initialize being non-null already.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationModule applicationModuleParam) {
      this.provideOAuthServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideOAuthServiceFactory.create(applicationModuleParam));
      this.provideQueueItContinuesWaitingRoomServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideQueueItContinuesWaitingRoomServiceFactory.create(applicationModuleParam));
      // This depends on the waiting-room provider assigned on the line above and on four providers
      // assigned in initialize. Keep it below all of them.
      this.queueITServiceProvider = DoubleCheck.provider(QueueITService_Factory.create(providesContextServiceProvider, providesApplicationContextProvider, providesL10NServiceProvider, providesSharedPreferencesServiceProvider, providesRxBusProvider, provideQueueItContinuesWaitingRoomServiceProvider));
      this.providesDataLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvidesDataLoaderFactory.create(applicationModuleParam));
      this.providesImageServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesImageServiceFactory.create(applicationModuleParam));
      this.providesLoginServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesLoginServiceFactory.create(applicationModuleParam));
      this.provicesBrainTreePaymentServiceProvider = DoubleCheck.provider(ApplicationModule_ProvicesBrainTreePaymentServiceFactory.create(applicationModuleParam));
      this.providesSeatInfoServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesSeatInfoServiceFactory.create(applicationModuleParam));
      this.provicesLanguageUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvicesLanguageUtilsFactory.create(applicationModuleParam));
      this.providesNetworkUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesNetworkUtilsFactory.create(applicationModuleParam));
      this.providesAndroidDeviceUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesAndroidDeviceUtilsFactory.create(applicationModuleParam));
      this.providesStartupLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvidesStartupLoaderFactory.create(applicationModuleParam));
      this.providesDatabaseServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesDatabaseServiceFactory.create(applicationModuleParam));
      this.providesMediaSyncServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesMediaSyncServiceFactory.create(applicationModuleParam));
      this.provideConsentServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideConsentServiceFactory.create(applicationModuleParam));
      this.providesOperationRegistryProvider = DoubleCheck.provider(ApplicationModule_ProvidesOperationRegistryFactory.create(applicationModuleParam));
      this.provideABTestingServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideABTestingServiceFactory.create(applicationModuleParam));
      this.providesAssetManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesAssetManagerFactory.create(applicationModuleParam));
      this.providesMacroStateServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesMacroStateServiceFactory.create(applicationModuleParam));
      this.providesStyleRegistryProvider = DoubleCheck.provider(ApplicationModule_ProvidesStyleRegistryFactory.create(applicationModuleParam));
      this.providesCrunchifyInMemoryCacheProvider = DoubleCheck.provider(ApplicationModule_ProvidesCrunchifyInMemoryCacheFactory.create(applicationModuleParam));
      this.providesResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvidesResourcesFactory.create(applicationModuleParam));
      this.providesStylesProvider = DoubleCheck.provider(ApplicationModule_ProvidesStylesFactory.create(applicationModuleParam));
      this.providesHtmlUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesHtmlUtilsFactory.create(applicationModuleParam));
      this.provideGoogleWalletServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideGoogleWalletServiceFactory.create(applicationModuleParam));
    }

    /**
     * The final third. It relies on fields from both earlier methods.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationModule applicationModuleParam) {
      this.providesMediaPlayerServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesMediaPlayerServiceFactory.create(applicationModuleParam));
      this.providesMediaLibServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesMediaLibServiceFactory.create(applicationModuleParam));
      this.provideHttpParametersUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideHttpParametersUtilFactory.create(applicationModuleParam));
      this.provideSpotifyServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideSpotifyServiceFactory.create(applicationModuleParam));
      this.provideSynchronizeServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideSynchronizeServiceFactory.create(applicationModuleParam));
      this.provideGetAccountDeleteServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideGetAccountDeleteServiceFactory.create(applicationModuleParam));
      this.providesPersistServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesPersistServiceFactory.create(applicationModuleParam));
      this.providesAppVersionProvider = DoubleCheck.provider(ApplicationModule_ProvidesAppVersionFactory.create(applicationModuleParam));
      this.providesLifeCycleServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesLifeCycleServiceFactory.create(applicationModuleParam));
      this.providesDefaultEnvironmentProvider = DoubleCheck.provider(ApplicationModule_ProvidesDefaultEnvironmentFactory.create(applicationModuleParam));
      this.providesRefreshTokenServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesRefreshTokenServiceFactory.create(applicationModuleParam));
      this.providesRxSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidesRxSharedPreferencesFactory.create(applicationModuleParam));
      this.providegetDaggerKoinBridgeImplProvider = DoubleCheck.provider(ApplicationModule_ProvidegetDaggerKoinBridgeImplFactory.create(applicationModuleParam));
      this.providesSeatMapServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesSeatMapServiceFactory.create(applicationModuleParam));
      // This reads providesAndroidDeviceUtilsProvider and providesDatabaseServiceProvider, which
      // are set in initialize2. That is why initialize3 must run last.
      this.newsDataServiceProvider = DoubleCheck.provider(NewsDataService_Factory.create(providesApplicationContextProvider, providesApplicationContextProvider, providesAndroidDeviceUtilsProvider, providesDatabaseServiceProvider));
    }

    /**
     * The same client instance is returned on every call for this component. It is created on the
     * first call, not when the component is built.
     */
    @Override
    public OkHttpClient okHttpClient() {
      return providesOkHttpClientProvider.get();
    }

    /**
     * LogService is assembled from the context service, HTTP client, state service, timer service
     * and application context providers. The first call here can therefore trigger creation of any
     * of those that are not yet cached.
     */
    @Override
    public LogService logService() {
      return logServiceProvider.get();
    }

    @Override
    public L10NService l10NService() {
      return providesL10NServiceProvider.get();
    }

    @Override
    public ContextService contextService() {
      return providesContextServiceProvider.get();
    }

    /**
     * The method names here do not match the provider names, for example
     * getSharedPreferencesService versus providesSharedPreferencesServiceProvider. Renaming either
     * side has to keep the interface method intact.
     */
    @Override
    public SharedPreferencesService getSharedPreferencesService() {
      return providesSharedPreferencesServiceProvider.get();
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return providesErrorHandlerProvider.get();
    }

    @Override
    public RxBus rxBus() {
      return providesRxBusProvider.get();
    }

    @Override
    public InAppNavigatorService inAppNavigatorService() {
      return providesInAppNavigatorServiceProvider.get();
    }

    @Override
    public HintService hintService() {
      return provideHintServiceProvider.get();
    }

    @Override
    public CookieService cookieService() {
      return providesCookieServiceProvider.get();
    }

    @Override
    public StateService stateService() {
      return providesStateServiceProvider.get();
    }

    /**
     * Each inject overload delegates to a matching helper that fills the target's injected
     * members. Overload resolution uses the static type at the call site. So a subclass passed as
     * its declared base type, such as AbstractComponent, receives only the base type's injections.
     */
    @Override
    public void inject(BasicWebViewActivity basicWebViewActivity) {
      injectBasicWebViewActivity(basicWebViewActivity);
    }

    @Override
    public void inject(BasicWebViewClient basicWebViewClient) {
      injectBasicWebViewClient(basicWebViewClient);
    }

    @Override
    public void inject(BasketWebViewActivity basketWebViewActivity) {
      injectBasketWebViewActivity(basketWebViewActivity);
    }

    @Override
    public void inject(ComponentContentActivity componentContentActivity) {
      injectComponentContentActivity(componentContentActivity);
    }

    @Override
    public void inject(JavaScriptHelper javaScriptHelper) {
      injectJavaScriptHelper(javaScriptHelper);
    }

    @Override
    public void inject(OverlayActivity overlayActivity) {
      injectOverlayActivity(overlayActivity);
    }

    @Override
    public void inject(SeatMapActivity seatMapActivity) {
      injectSeatMapActivity(seatMapActivity);
    }

    @Override
    public void inject(SeatMapOpenGLPanoramaActivity seatMapOpenGLPanoramaActivity) {
      injectSeatMapOpenGLPanoramaActivity(seatMapOpenGLPanoramaActivity);
    }

    @Override
    public void inject(StartActivity startActivity) {
      injectStartActivity(startActivity);
    }

    @Override
    public void inject(LicenseActivity licenseActivity) {
      injectLicenseActivity(licenseActivity);
    }

    @Override
    public void inject(TimeslotsActivity timeslotsActivity) {
      injectTimeslotsActivity(timeslotsActivity);
    }

    /**
     * Because of static overload resolution, a DataLoader or SectionLoader typed as AbstractLoader
     * at the call site reaches this overload, not the more specific one.
     */
    @Override
    public void inject(AbstractLoader abstractLoader) {
      injectAbstractLoader(abstractLoader);
    }

    @Override
    public void inject(DataLoader dataLoader) {
      injectDataLoader(dataLoader);
    }

    @Override
    public void inject(SectionLoader sectionLoader) {
      injectSectionLoader(sectionLoader);
    }

    /**
     * Receives any component typed as AbstractComponent at the call site, even when the runtime
     * class has its own overload below.
     */
    @Override
    public void inject(AbstractComponent abstractComponent) {
      injectAbstractComponent(abstractComponent);
    }

    @Override
    public void inject(AbstractContainerComponent abstractContainerComponent) {
      injectAbstractContainerComponent(abstractContainerComponent);
    }

    @Override
    public void inject(AsyncSectionComponent asyncSectionComponent) {
      injectAsyncSectionComponent(asyncSectionComponent);
    }

    @Override
    public void inject(AutoCompleteSearchComponent autoCompleteSearchComponent) {
      injectAutoCompleteSearchComponent(autoCompleteSearchComponent);
    }

    @Override
    public void inject(BackgroundImageContainerComponent backgroundImageContainerComponent) {
      injectBackgroundImageContainerComponent(backgroundImageContainerComponent);
    }

    @Override
    public void inject(CountdownTimerComponent countdownTimerComponent) {
      injectCountdownTimerComponent(countdownTimerComponent);
    }

  }
}
