/*
 * Fills the dependency fields of an AppFrameViewModel for the Dagger graph. create takes 32
 * providers, and the private constructor keeps each one in a final field. injectMembers later
 * pulls one value from every provider and writes it into the given instance. Thirty-one of those
 * values go through static setters on ComponentContentViewModel_MembersInjector, and the last, a
 * second ContextService, goes through this class's own injectContextService. The injector keeps no
 * state beyond its providers, so one injector can serve any number of view models, asking the
 * providers again on every call.
 */
package de.dravirix.app.activities.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.loader.StartupLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.GoogleWalletService;
import de.dravirix.app.services.GpsService;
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
import de.dravirix.app.utils.HttpParametersUtil;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.NetworkUtils;

/**
 * Implements Dagger's MembersInjector contract: injectMembers receives an AppFrameViewModel that
 * has already been constructed, so none of these dependencies are set while that view model's
 * constructor runs.
 */
public final class AppFrameViewModel_MembersInjector implements MembersInjector<AppFrameViewModel> {
    /**
     * Providers are held rather than values, so nothing is resolved until injectMembers runs; the
     * fields follow the same order as the constructor and create parameters.
     */
    private final Provider<Context> appContextProvider;

    private final Provider<RxBus> busProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    private final Provider<IntentBuilder> intentBuilderProvider;

    private final Provider<SectionLoader> sectionLoaderProvider;

    private final Provider<DataLoader> dataLoaderProvider;

    private final Provider<TrackingService> trackingServiceProvider;

    private final Provider<MacroRegistry> macroRegistryProvider;

    private final Provider<StyleRegistry> styleRegistryProvider;

    private final Provider<StateService> stateServiceProvider;

    private final Provider<PushRegistrationService> pushRegistrationServiceProvider;

    private final Provider<L10NService> l10NServiceProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<InAppNavigatorService> inAppNavigatorServiceProvider;

    private final Provider<MediaLibService> mediaLibServiceProvider;

    private final Provider<GpsService> gpsServiceProvider;

    private final Provider<ContextService> contextServiceProvider;

    private final Provider<RegistryService> registryServiceProvider;

    private final Provider<OverlayService> overlayServiceProvider;

    private final Provider<MediaPlayerService> mediaPlayerServiceProvider;

    private final Provider<LanguageUtils> languageUtilsProvider;

    private final Provider<ConsentService> consentServiceProvider;

    private final Provider<OAuthService> oAuthServiceProvider;

    private final Provider<QueueITService> queueITServiceProvider;

    private final Provider<StartupLoader> startupLoaderProvider;

    private final Provider<HttpParametersUtil> httpParametersUtilProvider;

    private final Provider<SpotifyService> spotifyServiceProvider;

    private final Provider<SynchronizeService> synchronizeServiceProvider;

    private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

    private final Provider<GoogleWalletService> googleWalletServiceProvider;

    private final Provider<DatabaseService> databaseServiceProvider;

    /**
     * Second ContextService provider, kept apart from contextServiceProvider: it feeds only
     * AppFrameViewModel.contextService through this class's injectContextService, while
     * contextServiceProvider feeds the setter on ComponentContentViewModel_MembersInjector.
     */
    private final Provider<ContextService> contextServiceProvider2;

    /**
     * Private, so instances come only from create. Every parameter is stored unchanged and none is
     * checked for null, so a null provider shows up only as a NullPointerException once
     * injectMembers calls get on it.
     */
    private AppFrameViewModel_MembersInjector(Provider<Context> appContextProvider,
            Provider<RxBus> busProvider, Provider<DeviceInfo> deviceInfoProvider,
            Provider<IntentBuilder> intentBuilderProvider,
            Provider<SectionLoader> sectionLoaderProvider, Provider<DataLoader> dataLoaderProvider,
            Provider<TrackingService> trackingServiceProvider,
            Provider<MacroRegistry> macroRegistryProvider,
            Provider<StyleRegistry> styleRegistryProvider,
            Provider<StateService> stateServiceProvider,
            Provider<PushRegistrationService> pushRegistrationServiceProvider,
            Provider<L10NService> l10NServiceProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
            Provider<MediaLibService> mediaLibServiceProvider,
            Provider<GpsService> gpsServiceProvider,
            Provider<ContextService> contextServiceProvider,
            Provider<RegistryService> registryServiceProvider,
            Provider<OverlayService> overlayServiceProvider,
            Provider<MediaPlayerService> mediaPlayerServiceProvider,
            Provider<LanguageUtils> languageUtilsProvider,
            Provider<ConsentService> consentServiceProvider,
            Provider<OAuthService> oAuthServiceProvider,
            Provider<QueueITService> queueITServiceProvider,
            Provider<StartupLoader> startupLoaderProvider,
            Provider<HttpParametersUtil> httpParametersUtilProvider,
            Provider<SpotifyService> spotifyServiceProvider,
            Provider<SynchronizeService> synchronizeServiceProvider,
            Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
            Provider<GoogleWalletService> googleWalletServiceProvider,
            Provider<DatabaseService> databaseServiceProvider,
            Provider<ContextService> contextServiceProvider2) {
        this.appContextProvider = appContextProvider;
        this.busProvider = busProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.intentBuilderProvider = intentBuilderProvider;
        this.sectionLoaderProvider = sectionLoaderProvider;
        this.dataLoaderProvider = dataLoaderProvider;
        this.trackingServiceProvider = trackingServiceProvider;
        this.macroRegistryProvider = macroRegistryProvider;
        this.styleRegistryProvider = styleRegistryProvider;
        this.stateServiceProvider = stateServiceProvider;
        this.pushRegistrationServiceProvider = pushRegistrationServiceProvider;
        this.l10NServiceProvider = l10NServiceProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.inAppNavigatorServiceProvider = inAppNavigatorServiceProvider;
        this.mediaLibServiceProvider = mediaLibServiceProvider;
        this.gpsServiceProvider = gpsServiceProvider;
        // contextServiceProvider and contextServiceProvider2 share a type, so swapping them here
        // or in create would still compile but would send each provider's value to the other
        // setter.
        this.contextServiceProvider = contextServiceProvider;
        this.registryServiceProvider = registryServiceProvider;
        this.overlayServiceProvider = overlayServiceProvider;
        this.mediaPlayerServiceProvider = mediaPlayerServiceProvider;
        this.languageUtilsProvider = languageUtilsProvider;
        this.consentServiceProvider = consentServiceProvider;
        this.oAuthServiceProvider = oAuthServiceProvider;
        this.queueITServiceProvider = queueITServiceProvider;
        this.startupLoaderProvider = startupLoaderProvider;
        this.httpParametersUtilProvider = httpParametersUtilProvider;
        this.spotifyServiceProvider = spotifyServiceProvider;
        this.synchronizeServiceProvider = synchronizeServiceProvider;
        this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
        this.googleWalletServiceProvider = googleWalletServiceProvider;
        this.databaseServiceProvider = databaseServiceProvider;
        this.contextServiceProvider2 = contextServiceProvider2;
    }

    /**
     * Runs the 32 setters in field order and calls get exactly once per provider per call. A
     * provider that returns null has that null written into the instance, since nothing here
     * checks it. An exception from any get stops the run part way, leaving the earlier fields set
     * and the later ones as they were.
     */
    @Override
    public void injectMembers(AppFrameViewModel instance) {
        // No result is cached in this class, so a second injectMembers call, on the same instance
        // or another one, asks every provider again; whether that yields the same objects depends
        // on how each provider is bound.
        ComponentContentViewModel_MembersInjector.injectAppContext(instance, appContextProvider.get());
        ComponentContentViewModel_MembersInjector.injectBus(instance, busProvider.get());
        ComponentContentViewModel_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
        ComponentContentViewModel_MembersInjector.injectIntentBuilder(instance, intentBuilderProvider.get());
        ComponentContentViewModel_MembersInjector.injectSectionLoader(instance, sectionLoaderProvider.get());
        ComponentContentViewModel_MembersInjector.injectDataLoader(instance, dataLoaderProvider.get());
        ComponentContentViewModel_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectMacroRegistry(instance, macroRegistryProvider.get());
        ComponentContentViewModel_MembersInjector.injectStyleRegistry(instance, styleRegistryProvider.get());
        ComponentContentViewModel_MembersInjector.injectStateService(instance, stateServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectPushRegistrationService(instance, pushRegistrationServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        ComponentContentViewModel_MembersInjector.injectInAppNavigatorService(instance, inAppNavigatorServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectMediaLibService(instance, mediaLibServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectGpsService(instance, gpsServiceProvider.get());
        // This is the first of two ContextService writes, going through the shared setter; the
        // second write comes at the end of the method from contextServiceProvider2.
        ComponentContentViewModel_MembersInjector.injectContextService(instance, contextServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectRegistryService(instance, registryServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectOverlayService(instance, overlayServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectMediaPlayerService(instance, mediaPlayerServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectLanguageUtils(instance, languageUtilsProvider.get());
        ComponentContentViewModel_MembersInjector.injectConsentService(instance, consentServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectOAuthService(instance, oAuthServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectStartupLoader(instance, startupLoaderProvider.get());
        ComponentContentViewModel_MembersInjector.injectHttpParametersUtil(instance, httpParametersUtilProvider.get());
        ComponentContentViewModel_MembersInjector.injectSpotifyService(instance, spotifyServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectSynchronizeService(instance, synchronizeServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectGoogleWalletService(instance, googleWalletServiceProvider.get());
        ComponentContentViewModel_MembersInjector.injectDatabaseService(instance, databaseServiceProvider.get());
        // Runs last, after every shared setter, with its own get call on a different provider, so
        // whether this field and the one set through the shared ContextService setter hold the
        // same object depends on how the two providers are bound.
        injectContextService(instance, contextServiceProvider2.get());
    }

    /**
     * Factory that builds the injector. Arguments are positional and passed straight to the
     * private constructor in the same order, so every caller must keep that exact sequence, above
     * all for the two Provider<ContextService> parameters that the compiler cannot tell apart.
     */
    public static MembersInjector<AppFrameViewModel> create(Provider<Context> appContextProvider,
            Provider<RxBus> busProvider, Provider<DeviceInfo> deviceInfoProvider,
            Provider<IntentBuilder> intentBuilderProvider,
            Provider<SectionLoader> sectionLoaderProvider, Provider<DataLoader> dataLoaderProvider,
            Provider<TrackingService> trackingServiceProvider,
            Provider<MacroRegistry> macroRegistryProvider,
            Provider<StyleRegistry> styleRegistryProvider,
            Provider<StateService> stateServiceProvider,
            Provider<PushRegistrationService> pushRegistrationServiceProvider,
            Provider<L10NService> l10NServiceProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
            Provider<MediaLibService> mediaLibServiceProvider,
            Provider<GpsService> gpsServiceProvider,
            Provider<ContextService> contextServiceProvider,
            Provider<RegistryService> registryServiceProvider,
            Provider<OverlayService> overlayServiceProvider,
            Provider<MediaPlayerService> mediaPlayerServiceProvider,
            Provider<LanguageUtils> languageUtilsProvider,
            Provider<ConsentService> consentServiceProvider,
            Provider<OAuthService> oAuthServiceProvider,
            Provider<QueueITService> queueITServiceProvider,
            Provider<StartupLoader> startupLoaderProvider,
            Provider<HttpParametersUtil> httpParametersUtilProvider,
            Provider<SpotifyService> spotifyServiceProvider,
            Provider<SynchronizeService> synchronizeServiceProvider,
            Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
            Provider<GoogleWalletService> googleWalletServiceProvider,
            Provider<DatabaseService> databaseServiceProvider,
            Provider<ContextService> contextServiceProvider2) {
        // Builds a new injector on every call; nothing is shared or cached between the injectors
        // this returns.
        return new AppFrameViewModel_MembersInjector(appContextProvider, busProvider, deviceInfoProvider, intentBuilderProvider, sectionLoaderProvider, dataLoaderProvider, trackingServiceProvider, macroRegistryProvider, styleRegistryProvider, stateServiceProvider, pushRegistrationServiceProvider, l10NServiceProvider, networkUtilsProvider, inAppNavigatorServiceProvider, mediaLibServiceProvider, gpsServiceProvider, contextServiceProvider, registryServiceProvider, overlayServiceProvider, mediaPlayerServiceProvider, languageUtilsProvider, consentServiceProvider, oAuthServiceProvider, queueITServiceProvider, startupLoaderProvider, httpParametersUtilProvider, spotifyServiceProvider, synchronizeServiceProvider, sharedPreferencesServiceProvider, googleWalletServiceProvider, databaseServiceProvider, contextServiceProvider2);
    }

    /**
     * Public and static, so it can be called without an injector instance. It assigns the argument
     * to the non-private contextService field of the view model exactly as given, null included,
     * and does no other work.
     */
    public static void injectContextService(AppFrameViewModel instance, ContextService contextService) {
        instance.contextService = contextService;
    }
}
