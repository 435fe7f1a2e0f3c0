package de.dravirix.app.dagger;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.activities.viewmodel.AppFrameViewModel;
import de.dravirix.app.activities.viewmodel.AppFrameViewModel_MembersInjector;
import de.dravirix.app.activities.viewmodel.ComponentContentViewModel;
import de.dravirix.app.activities.viewmodel.ComponentContentViewModel_MembersInjector;
import de.dravirix.app.activities.viewmodel.HomeAppFrameViewModel;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.AbstractComponent_MembersInjector;
import de.dravirix.app.components.GoogleWalletComponent;
import de.dravirix.app.components.GoogleWalletComponent_MembersInjector;
import de.dravirix.app.components.bottomNavigation.BottomNavigationComponent;
import de.dravirix.app.components.bottomNavigation.BottomNavigationComponent_MembersInjector;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.AbstractViewModel_MembersInjector;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.loader.StartupLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.GoogleWalletService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.MediaLibService;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.SpotifyService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.SynchronizeService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.HttpParametersUtil;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.Styles;

/**
 * Holds the wiring for the application-wide dependency graph. Only the nested component
 * implementation is shown here; it keeps one provider per injectable type and copies their values
 * into fields of the objects handed to its inject methods.
 */
public final class DaggerApplicationComponent {

    private static final class ApplicationComponentImpl implements ApplicationComponent {
        Provider<Resources> providesResourcesProvider;

        Provider<Context> providesApplicationContextProvider;

        Provider<Styles> providesStylesProvider;

        Provider<NetworkUtils> providesNetworkUtilsProvider;

        /**
         * The field name is spelled this way and is used as such by every injector that reads the
         * language utilities.
         */
        Provider<LanguageUtils> provicesLanguageUtilsProvider;

        Provider<TrackingService> providesTrackingServiceProvider;

        Provider<RegistryService> providesRegistryServiceProvider;

        Provider<StateService> providesStateServiceProvider;

        Provider<OverlayService> providesOverlayServiceProvider;

        Provider<GpsService> providesGpsServiceProvider;

        Provider<StyleRegistry> providesStyleRegistryProvider;

        Provider<MacroRegistry> providesMacroRegistryProvider;

        Provider<DeviceInfo> providesDeviceInfoProvider;

        Provider<IntentBuilder> providesIntentBuilderProvider;

        Provider<SectionLoader> providesSectionLoaderProvider;

        Provider<InAppNavigatorService> providesInAppNavigatorServiceProvider;

        Provider<RxBus> providesRxBusProvider;

        Provider<MediaLibService> providesMediaLibServiceProvider;

        Provider<L10NService> providesL10NServiceProvider;

        Provider<ComponentFactory> providesComponentFactoryProvider;

        Provider<ErrorHandler> providesErrorHandlerProvider;

        Provider<StartupLoader> providesStartupLoaderProvider;

        Provider<DataLoader> providesDataLoaderProvider;

        Provider<ContextService> providesContextServiceProvider;

        Provider<MediaPlayerService> providesMediaPlayerServiceProvider;

        Provider<PushRegistrationService> providesPushRegistrationServiceProvider;

        Provider<SharedPreferencesService> providesSharedPreferencesServiceProvider;

        Provider<HintService> provideHintServiceProvider;

        Provider<DatabaseService> providesDatabaseServiceProvider;
        /**
         * Unlike the other fields, this provider has no provides or provide prefix. Every QueueIT
         * injection reads this field.
         */
        Provider<QueueITService> queueITServiceProvider;

        Provider<ConsentService> provideConsentServiceProvider;

        Provider<OAuthService> provideOAuthServiceProvider;

        Provider<HttpParametersUtil> provideHttpParametersUtilProvider;

        Provider<SpotifyService> provideSpotifyServiceProvider;

        Provider<SynchronizeService> provideSynchronizeServiceProvider;

        Provider<GoogleWalletService> provideGoogleWalletServiceProvider;

        /**
         * Injects the base component fields first, then the fields specific to
         * GoogleWalletComponent. The object passed in is modified and returned as is. Any provider
         * left unset in this graph makes the matching get() call fail.
         */
        private GoogleWalletComponent injectGoogleWalletComponent(GoogleWalletComponent instance) {
            // The order of these base injections matches the other component injectors. Each call
            // takes a fresh get() from its provider, so what each field receives depends on how
            // that provider is bound.
            AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
            AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
            AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
            AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
            AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
            AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
            AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
            AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
            AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
            AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
            AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
            AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
            GoogleWalletComponent_MembersInjector.injectGoogleWalletService(instance, provideGoogleWalletServiceProvider.get());
            // The tracking service is injected a second time, through the GoogleWalletComponent
            // injector. This sets a field declared on the subclass, so it is not covered by the
            // AbstractComponent injection above. Both injections read from the same provider.
            GoogleWalletComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
            return instance;
        }

        /**
         * Same base component injection as for the other components, followed by the fields
         * specific to bottom navigation. These fields are the lazily resolved media player
         * service, the in-app navigator service and the context service.
         */
        private BottomNavigationComponent injectBottomNavigationComponent(BottomNavigationComponent instance) {
            AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
            AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
            AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
            AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
            AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
            AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
            AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
            AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
            AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
            AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
            AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
            AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
            // The media player service is wrapped in DoubleCheck.lazy rather than fetched with
            // get(), so the provider is not called while the bottom navigation component is
            // injected. It is called on the first get() of the Lazy, and that result is cached and
            // returned on every later call. If this is changed to an eager get(), the media player
            // service is created whenever a bottom navigation component is injected, even if it is
            // never used.
            BottomNavigationComponent_MembersInjector.injectLazyMediaPlayerService(instance, DoubleCheck.lazy(providesMediaPlayerServiceProvider));
            BottomNavigationComponent_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
            BottomNavigationComponent_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
            return instance;
        }

        /**
         * Fills every injected field of a content view model from the graph's providers. Each
         * get() is made at injection time, so every provider named here must already be set before
         * this runs; a provider that is still null throws a NullPointerException. The same
         * instance is returned after being filled.
         */
        private ComponentContentViewModel injectComponentContentViewModel(ComponentContentViewModel instance) {
            ComponentContentViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
            ComponentContentViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
            ComponentContentViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
            ComponentContentViewModel_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
            ComponentContentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
            ComponentContentViewModel_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
            ComponentContentViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
            ComponentContentViewModel_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
            ComponentContentViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
            ComponentContentViewModel_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectMediaLibService(instance, providesMediaLibServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectOverlayService(instance, providesOverlayServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectMediaPlayerService(instance, providesMediaPlayerServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
            ComponentContentViewModel_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectStartupLoader(instance, providesStartupLoaderProvider.get());
            ComponentContentViewModel_MembersInjector.injectHttpParametersUtil(instance, provideHttpParametersUtilProvider.get());
            ComponentContentViewModel_MembersInjector.injectSpotifyService(instance, provideSpotifyServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectSynchronizeService(instance, provideSynchronizeServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectGoogleWalletService(instance, provideGoogleWalletServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
            return instance;
        }

        /**
         * Runs the full ComponentContentViewModel injection sequence on an AppFrameViewModel
         * first, then the injection for its own class. The instance is filled in place and
         * returned, so callers can chain on the result.
         */
        private AppFrameViewModel injectAppFrameViewModel(AppFrameViewModel instance) {
            ComponentContentViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
            ComponentContentViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
            ComponentContentViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
            ComponentContentViewModel_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
            ComponentContentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
            ComponentContentViewModel_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
            ComponentContentViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
            ComponentContentViewModel_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
            ComponentContentViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
            ComponentContentViewModel_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectMediaLibService(instance, providesMediaLibServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectOverlayService(instance, providesOverlayServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectMediaPlayerService(instance, providesMediaPlayerServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
            ComponentContentViewModel_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectStartupLoader(instance, providesStartupLoaderProvider.get());
            ComponentContentViewModel_MembersInjector.injectHttpParametersUtil(instance, provideHttpParametersUtilProvider.get());
            ComponentContentViewModel_MembersInjector.injectSpotifyService(instance, provideSpotifyServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectSynchronizeService(instance, provideSynchronizeServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectGoogleWalletService(instance, provideGoogleWalletServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
            // The context service is set twice on an AppFrameViewModel: once through the base view
            // model injector and once here through AppFrameViewModel_MembersInjector. The two
            // calls fill the field of each class separately. Removing either call leaves one of
            // the two fields unset.
            AppFrameViewModel_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
            return instance;
        }

        /**
         * HomeAppFrameViewModel gets exactly the same injections as AppFrameViewModel, in the same
         * order. A dependency added to either view model hierarchy has to be added to every one of
         * these methods, or the new field stays null.
         */
        private HomeAppFrameViewModel injectHomeAppFrameViewModel(HomeAppFrameViewModel instance) {
            ComponentContentViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
            ComponentContentViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
            ComponentContentViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
            ComponentContentViewModel_MembersInjector.injectIntentBuilder(instance, providesIntentBuilderProvider.get());
            ComponentContentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
            ComponentContentViewModel_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
            ComponentContentViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
            ComponentContentViewModel_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
            ComponentContentViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectPushRegistrationService(instance, providesPushRegistrationServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
            ComponentContentViewModel_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectMediaLibService(instance, providesMediaLibServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectGpsService(instance, providesGpsServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectOverlayService(instance, providesOverlayServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectMediaPlayerService(instance, providesMediaPlayerServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
            ComponentContentViewModel_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectStartupLoader(instance, providesStartupLoaderProvider.get());
            ComponentContentViewModel_MembersInjector.injectHttpParametersUtil(instance, provideHttpParametersUtilProvider.get());
            ComponentContentViewModel_MembersInjector.injectSpotifyService(instance, provideSpotifyServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectSynchronizeService(instance, provideSynchronizeServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectSharedPreferencesService(instance, providesSharedPreferencesServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectGoogleWalletService(instance, provideGoogleWalletServiceProvider.get());
            ComponentContentViewModel_MembersInjector.injectDatabaseService(instance, providesDatabaseServiceProvider.get());
            // As with AppFrameViewModel, this second context service injection fills the field
            // declared by AppFrameViewModel. HomeAppFrameViewModel is passed to that injector, so
            // it must stay assignable to AppFrameViewModel.
            AppFrameViewModel_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
            return instance;
        }

        /**
         * Injects only the base view model fields. This view model receives no component factory
         * and no loaders, unlike the component injectors above.
         */
        private AbstractViewModel injectAbstractViewModel(AbstractViewModel instance) {
            AbstractViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
            AbstractViewModel_MembersInjector.injectStyles(instance, providesStylesProvider.get());
            AbstractViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
            AbstractViewModel_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
            AbstractViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
            AbstractViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
            AbstractViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
            AbstractViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
            AbstractViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
            AbstractViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
            AbstractViewModel_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
            return instance;
        }

    }
}
