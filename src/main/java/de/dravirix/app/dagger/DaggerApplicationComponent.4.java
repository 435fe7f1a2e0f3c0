package de.dravirix.app.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.activities.ComponentContentActivity_MembersInjector;
import de.dravirix.app.activities.LicenseActivity;
import de.dravirix.app.activities.LicenseActivity_MembersInjector;
import de.dravirix.app.activities.SeatMapActivity;
import de.dravirix.app.activities.SeatMapActivity_MembersInjector;
import de.dravirix.app.activities.SeatMapOpenGLPanoramaActivity;
import de.dravirix.app.activities.SeatMapOpenGLPanoramaActivity_MembersInjector;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.activities.StartActivity_MembersInjector;
import de.dravirix.app.activities.add.JavaScriptHelper;
import de.dravirix.app.activities.add.JavaScriptHelper_MembersInjector;
import de.dravirix.app.activities.overlay.OverlayActivity;
import de.dravirix.app.activities.overlay.OverlayActivity_MembersInjector;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.features.timeslots.TimeslotsActivity;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.loader.StartupLoader;
import de.dravirix.app.operations.OperationRegistry;
import de.dravirix.app.seatmap.service.SeatInfoService;
import de.dravirix.app.services.BrainTreePaymentService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.MediaSyncService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.AnimationHelper;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.NetworkUtils;

import okhttp3.OkHttpClient;

/**
 * Holds the members-injection code for the application's activities and helpers. Every dependency
 * is taken from a provider field of the nested implementation, so the scope of each instance comes
 * from how that provider is bound, not from the code here.
 */
public final class DaggerApplicationComponent {
  /**
   * Each inject method fills one kind of target through its generated MembersInjector and returns
   * the same instance it was given. The provider fields must be assigned before any of these
   * methods runs, because every method reads them directly.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Wrapped in a Lazy for StartActivity, so the client is only resolved when that activity first
     * asks for it.
     */
    Provider<OkHttpClient> providesOkHttpClientProvider;

    Provider<SharedPreferencesService> providesSharedPreferencesServiceProvider;

    Provider<TrackingService> providesTrackingServiceProvider;

    Provider<CookieService> providesCookieServiceProvider;

    Provider<MacroRegistry> providesMacroRegistryProvider;

    Provider<ComponentFactory> providesComponentFactoryProvider;

    Provider<SectionLoader> providesSectionLoaderProvider;

    Provider<ErrorHandler> providesErrorHandlerProvider;

    Provider<AnimationHelper> providesAnimationHelperProvider;

    Provider<ContextService> providesContextServiceProvider;

    Provider<L10NService> providesL10NServiceProvider;

    Provider<RegistryService> providesRegistryServiceProvider;

    Provider<PushRegistrationService> providesPushRegistrationServiceProvider;

    Provider<NativeViewBuildService> providesNativeViewBuildServiceProvider;

    Provider<StateService> providesStateServiceProvider;

    Provider<IntentBuilder> providesIntentBuilderProvider;

    Provider<GpsService> providesGpsServiceProvider;

    Provider<MediaSyncService> providesMediaSyncServiceProvider;

    Provider<InAppNavigatorService> providesInAppNavigatorServiceProvider;

    Provider<DatabaseService> providesDatabaseServiceProvider;

    Provider<NetworkUtils> providesNetworkUtilsProvider;

    Provider<DeviceInfo> providesDeviceInfoProvider;

    Provider<AndroidDeviceUtils> providesAndroidDeviceUtilsProvider;

    Provider<StartupLoader> providesStartupLoaderProvider;

    Provider<RxBus> providesRxBusProvider;

    Provider<OverlayService> providesOverlayServiceProvider;

    Provider<LanguageUtils> provicesLanguageUtilsProvider;

    Provider<BrainTreePaymentService> provicesBrainTreePaymentServiceProvider;

    Provider<ConsentService> provideConsentServiceProvider;

    Provider<OAuthService> provideOAuthServiceProvider;

    Provider<QueueITService> queueITServiceProvider;

    Provider<DataLoader> providesDataLoaderProvider;

    Provider<OperationRegistry> providesOperationRegistryProvider;

    Provider<HintService> provideHintServiceProvider;

    Provider<SeatInfoService> providesSeatInfoServiceProvider;

    Provider<QueueItContinuesWaitingRoomService> provideQueueItContinuesWaitingRoomServiceProvider;

    Provider<ABTestingService> provideABTestingServiceProvider;

    /**
     * Every dependency except the cookie service is resolved eagerly with get() while injecting. A
     * failure in any provider therefore surfaces here, before the activity uses any field.
     * Subclasses repeat this exact sequence, so a new base-class field has to be added to each of
     * them as well.
     */
    private ComponentContentActivity injectComponentContentActivity(
        ComponentContentActivity instance) {
      ComponentContentActivity_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      ComponentContentActivity_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      ComponentContentActivity_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      ComponentContentActivity_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      ComponentContentActivity_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      ComponentContentActivity_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      ComponentContentActivity_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
      ComponentContentActivity_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectOverlayService(instance, providesOverlayServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectAnimationHelper(instance, providesAnimationHelperProvider.get());
      ComponentContentActivity_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      // DoubleCheck.lazy defers the lookup until the first get() on the returned Lazy, then caches
      // the result. A new Lazy is made per injected instance, so two activities share one cookie
      // service only if its provider itself returns one.
      ComponentContentActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      return instance;
    }

    private JavaScriptHelper injectJavaScriptHelper(JavaScriptHelper instance) {
      JavaScriptHelper_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      JavaScriptHelper_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      JavaScriptHelper_MembersInjector.injectBtPaymentService(instance, provicesBrainTreePaymentServiceProvider.get());
      JavaScriptHelper_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * The base-class fields are injected first, then the fields declared by OverlayActivity. If a
     * subclass assignment overwrote a base one, the value from the later call would be the one
     * left in place.
     */
    private OverlayActivity injectOverlayActivity(OverlayActivity instance) {
      ComponentContentActivity_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      ComponentContentActivity_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      ComponentContentActivity_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      ComponentContentActivity_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      ComponentContentActivity_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      ComponentContentActivity_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      ComponentContentActivity_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
      ComponentContentActivity_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectOverlayService(instance, providesOverlayServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectAnimationHelper(instance, providesAnimationHelperProvider.get());
      ComponentContentActivity_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      ComponentContentActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      // These three go through OverlayActivity's own injector, separately from the base-class
      // calls above with the same services. Each get() here is a fresh provider call and is not
      // reused from the earlier step.
      OverlayActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      OverlayActivity_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      OverlayActivity_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      return instance;
    }

    /**
     * The base-class block runs first and the SeatMapActivity block second. The activity therefore
     * receives both a lazy cookie service from the base class and an eagerly resolved one below.
     */
    private SeatMapActivity injectSeatMapActivity(SeatMapActivity instance) {
      ComponentContentActivity_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      ComponentContentActivity_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      ComponentContentActivity_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      ComponentContentActivity_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      ComponentContentActivity_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      ComponentContentActivity_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      ComponentContentActivity_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
      ComponentContentActivity_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectOverlayService(instance, providesOverlayServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectAnimationHelper(instance, providesAnimationHelperProvider.get());
      ComponentContentActivity_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      ComponentContentActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      SeatMapActivity_MembersInjector.injectSeatInfoService(instance, providesSeatInfoServiceProvider.get());
      // Resolved immediately, unlike the Lazy injected above. Creating this activity always forces
      // the cookie service to be built.
      SeatMapActivity_MembersInjector.injectCookieService(instance, providesCookieServiceProvider.get());
      // A second DataLoader lookup. It is a separate get() call from the base-class one, so
      // whether both fields hold the same object depends on the provider's scope.
      SeatMapActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      SeatMapActivity_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
      SeatMapActivity_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      SeatMapActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      SeatMapActivity_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      SeatMapActivity_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      return instance;
    }

    /**
     * This activity does not go through the ComponentContentActivity injector. It gets only its
     * own six fields, with no bus, section loader or cookie service.
     */
    private SeatMapOpenGLPanoramaActivity injectSeatMapOpenGLPanoramaActivity(
        SeatMapOpenGLPanoramaActivity instance) {
      SeatMapOpenGLPanoramaActivity_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      SeatMapOpenGLPanoramaActivity_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      SeatMapOpenGLPanoramaActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      SeatMapOpenGLPanoramaActivity_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      SeatMapOpenGLPanoramaActivity_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      SeatMapOpenGLPanoramaActivity_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      return instance;
    }

    /**
     * StartActivity mixes eager and lazy fields. Dependencies wrapped with DoubleCheck.lazy are
     * not built while injecting, which keeps their construction out of startup until the activity
     * first calls get() on them.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      StartActivity_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      StartActivity_MembersInjector.injectDeviceUtils(instance, providesAndroidDeviceUtilsProvider.get());
      StartActivity_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      StartActivity_MembersInjector.injectStartupLoader(instance, providesStartupLoaderProvider.get());
      // The section loader, HTTP client, tracking, cookie, macro registry, error handler, consent,
      // native view build and waiting-room services are all deferred the same way. Changing any of
      // them to get() makes it resolve during injection.
      StartActivity_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.lazy(providesSectionLoaderProvider));
      StartActivity_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      StartActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      // The OkHttpClient is reached here only through this Lazy. Nothing in this method forces the
      // client to be created.
      StartActivity_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      StartActivity_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      StartActivity_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      StartActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      StartActivity_MembersInjector.injectMediaSyncService(instance, providesMediaSyncServiceProvider.get());
      StartActivity_MembersInjector.injectLazyMacroRegistry(instance, DoubleCheck.lazy(providesMacroRegistryProvider));
      StartActivity_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      StartActivity_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      StartActivity_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      // The injector method name is used as it is generated from the field. Renaming the field in
      // StartActivity changes this call.
      StartActivity_MembersInjector.injectLazyeErrorHandler(instance, DoubleCheck.lazy(providesErrorHandlerProvider));
      StartActivity_MembersInjector.injectLazyConsentService(instance, DoubleCheck.lazy(provideConsentServiceProvider));
      StartActivity_MembersInjector.injectLazyNativeViewBuildService(instance, DoubleCheck.lazy(providesNativeViewBuildServiceProvider));
      StartActivity_MembersInjector.injectAnimationHelper(instance, providesAnimationHelperProvider.get());
      StartActivity_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
      StartActivity_MembersInjector.injectOperationRegistry(instance, providesOperationRegistryProvider.get());
      StartActivity_MembersInjector.injectLazyQueueItContinuesWaitingRoomService(instance, DoubleCheck.lazy(provideQueueItContinuesWaitingRoomServiceProvider));
      StartActivity_MembersInjector.injectQueueItService(instance, queueITServiceProvider.get());
      StartActivity_MembersInjector.injectAbTestingService(instance, provideABTestingServiceProvider.get());
      return instance;
    }

    /**
     * Only the localisation service is injected. Nothing else from the graph is available to this
     * activity through injection.
     */
    private LicenseActivity injectLicenseActivity(LicenseActivity instance) {
      LicenseActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      return instance;
    }

    /**
     * TimeslotsActivity receives exactly the ComponentContentActivity field set and adds no
     * injected fields of its own. If it gains its own fields, its injector calls would have to
     * follow this block, as in the other subclasses.
     */
    private TimeslotsActivity injectTimeslotsActivity(TimeslotsActivity instance) {
      ComponentContentActivity_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      ComponentContentActivity_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      ComponentContentActivity_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      ComponentContentActivity_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      ComponentContentActivity_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      ComponentContentActivity_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      ComponentContentActivity_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
      ComponentContentActivity_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectOverlayService(instance, providesOverlayServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectAnimationHelper(instance, providesAnimationHelperProvider.get());
      ComponentContentActivity_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
      ComponentContentActivity_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      ComponentContentActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      return instance;
    }
  }
}
