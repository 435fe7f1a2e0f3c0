package de.dravirix.app.dagger;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.ComponentFactory_MembersInjector;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.scripting.runtime.DefaultEnvironment;
import de.dravirix.app.seatmap.service.RefreshTokenService;
import de.dravirix.app.seatmap.service.RefreshTokenService_MembersInjector;
import de.dravirix.app.seatmap.service.SeatInfoService;
import de.dravirix.app.seatmap.service.SeatInfoService_MembersInjector;
import de.dravirix.app.seatmap.service.SeatMapService;
import de.dravirix.app.seatmap.service.SeatMapService_MembersInjector;
import de.dravirix.app.services.BrainTreePaymentService;
import de.dravirix.app.services.BrainTreePaymentService_MembersInjector;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.HintService_MembersInjector;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.MacroStateService;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.services.PersistService_MembersInjector;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.PushRegistrationService_MembersInjector;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService_MembersInjector;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.RegistryService_MembersInjector;
import de.dravirix.app.services.RxSharedPreferences;
import de.dravirix.app.services.RxSharedPreferences_MembersInjector;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.SharedPreferencesService_MembersInjector;
import de.dravirix.app.services.SpotifyService;
import de.dravirix.app.services.SpotifyService_MembersInjector;
import de.dravirix.app.services.StateCheckJob;
import de.dravirix.app.services.StateCheckJob_MembersInjector;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.StateService_MembersInjector;
import de.dravirix.app.services.SynchronizeService;
import de.dravirix.app.services.SynchronizeService_MembersInjector;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.TimerService_MembersInjector;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.TrackingService_MembersInjector;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.consent.ConsentService_MembersInjector;
import de.dravirix.app.services.gcm.PushStartAppService;
import de.dravirix.app.services.gcm.PushStartAppService_MembersInjector;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.services.queueit.QueueITService_MembersInjector;
import de.dravirix.app.services.utils.DravirixNotification;
import de.dravirix.app.services.utils.DravirixNotification_Builder_MembersInjector;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.AndroidDeviceUtils_MembersInjector;
import de.dravirix.app.utils.AnimationHelper;
import de.dravirix.app.utils.AnimationHelper_MembersInjector;
import de.dravirix.app.utils.CrunchifyInMemoryCache;
import de.dravirix.app.utils.CrunchifyInMemoryCache_MembersInjector;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.DeviceInfo_MembersInjector;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.ErrorHandler_MembersInjector;
import de.dravirix.app.utils.ExceptionHandler;
import de.dravirix.app.utils.ExceptionHandler_MembersInjector;
import de.dravirix.app.utils.ExceptionMailReporter;
import de.dravirix.app.utils.ExceptionMailReporter_MembersInjector;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.LanguageUtils_MembersInjector;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.NetworkUtils_MembersInjector;
import de.dravirix.app.utils.Styles;
import de.dravirix.app.utils.Styles_MembersInjector;
import de.dravirix.app.utils.documentation.ComponentDocumenter;
import de.dravirix.app.utils.documentation.ComponentDocumenter_MembersInjector;
import de.dravirix.app.utils.html.HtmlTagHandler;
import de.dravirix.app.utils.html.HtmlTagHandler_MembersInjector;
import de.dravirix.app.views.CalendarDayFramelayout;
import de.dravirix.app.views.CalendarDayFramelayout_MembersInjector;
import de.dravirix.app.views.CalendarView;
import de.dravirix.app.views.CalendarView_MembersInjector;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;

import okhttp3.OkHttpClient;

/**
 * Holds the generated object graph for the app. Every service below gets its fields set by member
 * injection rather than through its constructor, so each instance must already exist when its
 * inject method is called.
 */
public final class DaggerApplicationComponent {
  /**
   * Each Provider field is one node of the graph. The inject methods call get() on these fields,
   * so every field must be assigned before any inject method runs, or the call fails with a null
   * pointer.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    Provider<Context> providesApplicationContextProvider;

    Provider<ErrorHandler> providesErrorHandlerProvider;

    Provider<RxBus> providesRxBusProvider;

    Provider<IntentBuilder> providesIntentBuilderProvider;

    Provider<QueueITService> queueITServiceProvider;

    Provider<SectionLoader> providesSectionLoaderProvider;

    Provider<RegistryService> providesRegistryServiceProvider;

    Provider<DataLoader> providesDataLoaderProvider;

    Provider<MacroRegistry> providesMacroRegistryProvider;

    Provider<MacroStateService> providesMacroStateServiceProvider;

    Provider<StateService> providesStateServiceProvider;

    Provider<DatabaseService> providesDatabaseServiceProvider;

    Provider<Resources> providesResourcesProvider;

    Provider<AndroidDeviceUtils> providesAndroidDeviceUtilsProvider;

    Provider<L10NService> providesL10NServiceProvider;

    Provider<HtmlUtils> providesHtmlUtilsProvider;

    Provider<CookieService> providesCookieServiceProvider;

    Provider<NetworkUtils> providesNetworkUtilsProvider;

    Provider<TimerService> providesTimerServiceProvider;

    Provider<ContextService> providesContextServiceProvider;

    Provider<TrackingService> providesTrackingServiceProvider;

    Provider<RefreshTokenService> providesRefreshTokenServiceProvider;

    Provider<RxSharedPreferences> providesRxSharedPreferencesProvider;

    Provider<SharedPreferencesService> providesSharedPreferencesServiceProvider;

    Provider<StyleRegistry> providesStyleRegistryProvider;

    Provider<DeviceInfo> providesDeviceInfoProvider;

    Provider<OkHttpClient> providesOkHttpClientProvider;

    Provider<ComponentFactory> providesComponentFactoryProvider;

    Provider<DefaultEnvironment> providesDefaultEnvironmentProvider;

    Provider<ABTestingService> provideABTestingServiceProvider;

    Provider<ConsentService> provideConsentServiceProvider;

    Provider<DaggerKoinBridgeImpl> providegetDaggerKoinBridgeImplProvider;

    Provider<QueueItContinuesWaitingRoomService> provideQueueItContinuesWaitingRoomServiceProvider;

    Provider<OAuthService> provideOAuthServiceProvider;

    Provider<InAppNavigatorService> providesInAppNavigatorServiceProvider;

    /**
     * Sets the fields of an already built PersistService. It returns the same instance it was
     * given, so callers can chain the call.
     */
    private PersistService injectPersistService(PersistService instance) {
      PersistService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      PersistService_MembersInjector.injectDeviceUtils(instance, providesAndroidDeviceUtilsProvider.get());
      return instance;
    }

    private PushStartAppService injectPushStartAppService(PushStartAppService instance) {
      PushStartAppService_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      return instance;
    }

    /**
     * Most dependencies here are resolved eagerly with get(). The DataLoader is the exception and
     * is handed over as a Lazy, so it is only resolved when PushRegistrationService first uses it.
     */
    private PushRegistrationService injectPushRegistrationService(PushRegistrationService instance) {
      PushRegistrationService_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      PushRegistrationService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      PushRegistrationService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      PushRegistrationService_MembersInjector.injectContext(instance, providesApplicationContextProvider.get());
      // DoubleCheck.lazy wraps the provider so the DataLoader is not created while this service is
      // being injected. It is created on the first get() call and then reused, which lets a
      // service depend on something that may in turn depend on it.
      PushRegistrationService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      PushRegistrationService_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      PushRegistrationService_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      PushRegistrationService_MembersInjector.injectEnvironment(instance, providesDefaultEnvironmentProvider.get());
      return instance;
    }

    private RefreshTokenService injectRefreshTokenService(RefreshTokenService instance) {
      RefreshTokenService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      return instance;
    }

    /**
     * Both injectAppContext and injectApplicationContext get their value from the same
     * application-context provider. The two fields therefore always hold the same Context.
     */
    private RegistryService injectRegistryService(RegistryService instance) {
      RegistryService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      RegistryService_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
      RegistryService_MembersInjector.injectMacroStateService(instance, providesMacroStateServiceProvider.get());
      RegistryService_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
      // The DataLoader stays lazy here because building it through the graph while the registry is
      // being injected could lead back to this registry.
      RegistryService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      RegistryService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      RegistryService_MembersInjector.injectApplicationContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * SeatInfoService and SeatMapService share the same OkHttpClient provider and refresh-token
     * provider. Whether they receive one shared instance depends on how those providers are
     * scoped.
     */
    private SeatInfoService injectSeatInfoService(SeatInfoService instance) {
      SeatInfoService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      SeatInfoService_MembersInjector.injectClient(instance, providesOkHttpClientProvider.get());
      SeatInfoService_MembersInjector.injectRefreshTokenService(instance, providesRefreshTokenServiceProvider.get());
      SeatInfoService_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      return instance;
    }

    private SeatMapService injectSeatMapService(SeatMapService instance) {
      SeatMapService_MembersInjector.injectClient(instance, providesOkHttpClientProvider.get());
      SeatMapService_MembersInjector.injectRefreshTokenService(instance, providesRefreshTokenServiceProvider.get());
      return instance;
    }

    /**
     * StateCheckJob receives the state service, loader, bus and timer all eagerly. None of them is
     * deferred, unlike the lazy loader used in the registry and push services.
     */
    private StateCheckJob injectStateCheckJob(StateCheckJob instance) {
      StateCheckJob_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      StateCheckJob_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      StateCheckJob_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      StateCheckJob_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      return instance;
    }

    private StateService injectStateService(StateService instance) {
      StateService_MembersInjector.injectDefaultEnvironment(instance, providesDefaultEnvironmentProvider.get());
      return instance;
    }

    private TimerService injectTimerService(TimerService instance) {
      TimerService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      return instance;
    }

    /**
     * Cookie, database and consent services are passed as Lazy, so they are only built when
     * tracking needs them. ABTestingService and the bus are resolved right away.
     */
    private TrackingService injectTrackingService(TrackingService instance) {
      TrackingService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      TrackingService_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      TrackingService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      TrackingService_MembersInjector.injectLazyDatabaseService(instance, DoubleCheck.lazy(providesDatabaseServiceProvider));
      // ConsentService is lazy here, and its own injection eagerly pulls the DataLoader and the
      // state service. Calling get() on it eagerly would create those during tracking setup.
      TrackingService_MembersInjector.injectLazyConsentService(instance, DoubleCheck.lazy(provideConsentServiceProvider));
      TrackingService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      TrackingService_MembersInjector.injectAbTestingService(instance, provideABTestingServiceProvider.get());
      return instance;
    }

    private BrainTreePaymentService injectBrainTreePaymentService(
        BrainTreePaymentService instance) {
      BrainTreePaymentService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * SharedPreferencesService is given an RxSharedPreferences. That object needs only the
     * application context to be injected.
     */
    private SharedPreferencesService injectSharedPreferencesService(
        SharedPreferencesService instance) {
      SharedPreferencesService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      SharedPreferencesService_MembersInjector.injectRxShared(instance, providesRxSharedPreferencesProvider.get());
      return instance;
    }

    private RxSharedPreferences injectRxSharedPreferences(RxSharedPreferences instance) {
      RxSharedPreferences_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    private HintService injectHintService(HintService instance) {
      HintService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      HintService_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      return instance;
    }

    private QueueItContinuesWaitingRoomService injectQueueItContinuesWaitingRoomService(
        QueueItContinuesWaitingRoomService instance) {
      QueueItContinuesWaitingRoomService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      QueueItContinuesWaitingRoomService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * The SectionLoader and the DaggerKoinBridgeImpl are both passed as Lazy. The other six
     * dependencies are resolved at injection time.
     */
    private ConsentService injectConsentService(ConsentService instance) {
      ConsentService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      ConsentService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      ConsentService_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
      ConsentService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      ConsentService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      ConsentService_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      ConsentService_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.lazy(providesSectionLoaderProvider));
      // The Koin bridge is handed over lazily, so the other DI container is not reached until
      // ConsentService first uses it.
      ConsentService_MembersInjector.injectDaggerKoinBridge(instance, DoubleCheck.lazy(providegetDaggerKoinBridgeImplProvider));
      return instance;
    }

    private SpotifyService injectSpotifyService(SpotifyService instance) {
      SpotifyService_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      SpotifyService_MembersInjector.injectDeviceUtils(instance, providesAndroidDeviceUtilsProvider.get());
      return instance;
    }

    /**
     * SynchronizeService takes seven eager dependencies, including ErrorHandler. ErrorHandler in
     * turn eagerly needs the L10N, context, network, state, bus, style registry and OAuth
     * services.
     */
    private SynchronizeService injectSynchronizeService(SynchronizeService instance) {
      SynchronizeService_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
      SynchronizeService_MembersInjector.injectRxBus(instance, providesRxBusProvider.get());
      SynchronizeService_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
      SynchronizeService_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      SynchronizeService_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      SynchronizeService_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      SynchronizeService_MembersInjector.injectApplicationContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    private QueueITService injectQueueITService(QueueITService instance) {
      QueueITService_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      QueueITService_MembersInjector.injectApplicationContext(instance, providesApplicationContextProvider.get());
      QueueITService_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      QueueITService_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
      QueueITService_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      // The waiting-room service is lazy, and it in turn holds a lazy DataLoader. Neither is built
      // while QueueITService is being injected.
      QueueITService_MembersInjector.injectLazyQueueItContinuesWaitingRoomService(instance, DoubleCheck.lazy(provideQueueItContinuesWaitingRoomServiceProvider));
      return instance;
    }

    private AndroidDeviceUtils injectAndroidDeviceUtils(AndroidDeviceUtils instance) {
      AndroidDeviceUtils_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    private ComponentFactory injectComponentFactory(ComponentFactory instance) {
      ComponentFactory_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    private AnimationHelper injectAnimationHelper(AnimationHelper instance) {
      AnimationHelper_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      return instance;
    }

    private CrunchifyInMemoryCache injectCrunchifyInMemoryCache(CrunchifyInMemoryCache instance) {
      CrunchifyInMemoryCache_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      return instance;
    }

    private ComponentDocumenter injectComponentDocumenter(ComponentDocumenter instance) {
      ComponentDocumenter_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      return instance;
    }

    private DeviceInfo injectDeviceInfo(DeviceInfo instance) {
      DeviceInfo_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * ErrorHandler has the widest fan-in of all the inject methods. SectionLoader,
     * TrackingService, MacroRegistry and QueueITService are lazy, so an error handler can exist
     * before those heavier services, and so it can be reached from them without recursion during
     * construction.
     */
    private ErrorHandler injectErrorHandler(ErrorHandler instance) {
      ErrorHandler_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      ErrorHandler_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      ErrorHandler_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      ErrorHandler_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      ErrorHandler_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.lazy(providesSectionLoaderProvider));
      ErrorHandler_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      // TrackingService is lazy here but eager in injectExceptionHandler. Only the exception
      // handler forces the tracking service to be built up front.
      ErrorHandler_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      ErrorHandler_MembersInjector.injectLazyMacroRegistry(instance, DoubleCheck.lazy(providesMacroRegistryProvider));
      ErrorHandler_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
      // This uses queueITServiceProvider, the only field whose name lacks the "provides" prefix.
      // Keep the name as it is when wiring it in elsewhere.
      ErrorHandler_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
      // OAuthService is resolved eagerly. Building an ErrorHandler therefore builds the OAuth
      // service too.
      ErrorHandler_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
      return instance;
    }

    /**
     * This injects the nested DravirixNotification.Builder type, not DravirixNotification itself.
     */
    private DravirixNotification.Builder injectBuilder(DravirixNotification.Builder instance) {
      DravirixNotification_Builder_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
      DravirixNotification_Builder_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      return instance;
    }

    /**
     * ExceptionHandler resolves all of its dependencies eagerly, including the registry and
     * tracking services. Injecting it therefore builds those services and their own eager
     * dependencies at that point.
     */
    private ExceptionHandler injectExceptionHandler(ExceptionHandler instance) {
      ExceptionHandler_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      ExceptionHandler_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      ExceptionHandler_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      ExceptionHandler_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
      ExceptionHandler_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      return instance;
    }

    private ExceptionMailReporter injectExceptionMailReporter(ExceptionMailReporter instance) {
      ExceptionMailReporter_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      ExceptionMailReporter_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
      return instance;
    }

    private NetworkUtils injectNetworkUtils(NetworkUtils instance) {
      NetworkUtils_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    private Styles injectStyles(Styles instance) {
      Styles_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      return instance;
    }

    /**
     * LanguageUtils reads from Resources and not from the Context directly. The Resources come
     * from their own provider.
     */
    private LanguageUtils injectLanguageUtils(LanguageUtils instance) {
      LanguageUtils_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      LanguageUtils_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      return instance;
    }

    private HtmlTagHandler injectHtmlTagHandler(HtmlTagHandler instance) {
      HtmlTagHandler_MembersInjector.injectHtmlUtils(instance, providesHtmlUtilsProvider.get());
      return instance;
    }

    private CalendarDayFramelayout injectCalendarDayFramelayout(CalendarDayFramelayout instance) {
      CalendarDayFramelayout_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      return instance;
    }

    private CalendarView injectCalendarView(CalendarView instance) {
      CalendarView_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      return instance;
    }
  }
}
