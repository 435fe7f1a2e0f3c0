/*
 * Fills the dependency fields of a ComponentContentViewModel from 31 Dagger providers. create() is
 * the only way to build the injector, and it stores one provider per field. Each injectMembers
 * call asks every provider for a value once and passes it to the matching static inject method,
 * which assigns it straight to the view model's field. The static methods can also be called on
 * their own to set a single field without an injector. Subclasses such as ErrorscreenViewModel
 * inherit these fields, so the fields must be filled before code like its bus subscription or
 * finish handling runs.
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
 * As a Dagger MembersInjector it only sets fields on a view model that has already been
 * constructed; it never creates the instance itself.
 */
public final class ComponentContentViewModel_MembersInjector implements MembersInjector<ComponentContentViewModel> {
  /**
   * Providers are held instead of resolved values, so nothing is fetched until injectMembers runs.
   * Each run may get a new object or a shared one, depending on how the binding behind the
   * provider is scoped.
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
   * Private, so instances come only from create(). It stores the providers and calls get() on none
   * of them, so building the injector resolves no dependency.
   */
  private ComponentContentViewModel_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<IntentBuilder> intentBuilderProvider,
      Provider<SectionLoader> sectionLoaderProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider, Provider<StateService> stateServiceProvider,
      Provider<PushRegistrationService> pushRegistrationServiceProvider,
      Provider<L10NService> l10NServiceProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<MediaLibService> mediaLibServiceProvider,
      Provider<GpsService> gpsServiceProvider, Provider<ContextService> contextServiceProvider,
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
      Provider<DatabaseService> databaseServiceProvider) {
    // No null check happens here; a null provider shows up only later, as a NullPointerException
    // when injectMembers calls get() on it.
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
  }

  /**
   * Assigns the fields in the same order they are declared. If a provider throws partway through,
   * the fields set before it keep their new values and the rest keep whatever they held, so the
   * instance can be left partly injected.
   */
  @Override
  public void injectMembers(ComponentContentViewModel instance) {
    // Each provider's get() runs once per injectMembers call, so injecting two view models asks
    // each provider twice. Whether both end up with the same object depends on the provider, not
    // on this class.
    injectAppContext(instance, appContextProvider.get());
    injectBus(instance, busProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectIntentBuilder(instance, intentBuilderProvider.get());
    injectSectionLoader(instance, sectionLoaderProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
    injectMacroRegistry(instance, macroRegistryProvider.get());
    injectStyleRegistry(instance, styleRegistryProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectPushRegistrationService(instance, pushRegistrationServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectInAppNavigatorService(instance, inAppNavigatorServiceProvider.get());
    injectMediaLibService(instance, mediaLibServiceProvider.get());
    injectGpsService(instance, gpsServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectRegistryService(instance, registryServiceProvider.get());
    injectOverlayService(instance, overlayServiceProvider.get());
    injectMediaPlayerService(instance, mediaPlayerServiceProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
    injectConsentService(instance, consentServiceProvider.get());
    injectOAuthService(instance, oAuthServiceProvider.get());
    injectQueueITService(instance, queueITServiceProvider.get());
    injectStartupLoader(instance, startupLoaderProvider.get());
    injectHttpParametersUtil(instance, httpParametersUtilProvider.get());
    injectSpotifyService(instance, spotifyServiceProvider.get());
    injectSynchronizeService(instance, synchronizeServiceProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectGoogleWalletService(instance, googleWalletServiceProvider.get());
    // Last in the sequence, so this field is set only after the other 30. A failure anywhere above
    // leaves it unset.
    injectDatabaseService(instance, databaseServiceProvider.get());
  }

  /**
   * Returns the interface type, so callers depend only on injectMembers. The arguments go to the
   * constructor positionally in the same order, and because every Provider has a distinct type
   * argument, a swapped pair fails to compile instead of wiring the wrong service.
   */
  public static MembersInjector<ComponentContentViewModel> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<IntentBuilder> intentBuilderProvider,
      Provider<SectionLoader> sectionLoaderProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider, Provider<StateService> stateServiceProvider,
      Provider<PushRegistrationService> pushRegistrationServiceProvider,
      Provider<L10NService> l10NServiceProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<MediaLibService> mediaLibServiceProvider,
      Provider<GpsService> gpsServiceProvider, Provider<ContextService> contextServiceProvider,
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
      Provider<DatabaseService> databaseServiceProvider) {
    return new ComponentContentViewModel_MembersInjector(appContextProvider, busProvider, deviceInfoProvider, intentBuilderProvider, sectionLoaderProvider, dataLoaderProvider, trackingServiceProvider, macroRegistryProvider, styleRegistryProvider, stateServiceProvider, pushRegistrationServiceProvider, l10NServiceProvider, networkUtilsProvider, inAppNavigatorServiceProvider, mediaLibServiceProvider, gpsServiceProvider, contextServiceProvider, registryServiceProvider, overlayServiceProvider, mediaPlayerServiceProvider, languageUtilsProvider, consentServiceProvider, oAuthServiceProvider, queueITServiceProvider, startupLoaderProvider, httpParametersUtilProvider, spotifyServiceProvider, synchronizeServiceProvider, sharedPreferencesServiceProvider, googleWalletServiceProvider, databaseServiceProvider);
  }

  /**
   * Public and static, so one field can be set without an injector instance. Like every setter
   * below, it assigns the reference as given, with no null check, and overwrites any earlier
   * value, so passing null clears the field.
   */
  public static void injectAppContext(ComponentContentViewModel instance, Context appContext) {
    // The field is written directly. This compiles only because the field is visible inside this
    // shared package, so making it private in ComponentContentViewModel breaks this injector.
    instance.appContext = appContext;
  }

  /**
   * ErrorscreenViewModel subscribes to FinishEvent on this bus in addBusEvents. The bus must be
   * injected before that method runs, or the subscribeFor call is made on a null field.
   */
  public static void injectBus(ComponentContentViewModel instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectDeviceInfo(ComponentContentViewModel instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  /**
   * ErrorscreenViewModel depends on this builder to read the error key from its launching intent
   * and copy it into the result intent it returns.
   */
  public static void injectIntentBuilder(ComponentContentViewModel instance,
      IntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  public static void injectSectionLoader(ComponentContentViewModel instance,
      SectionLoader sectionLoader) {
    instance.sectionLoader = sectionLoader;
  }

  /**
   * Set right after sectionLoader, so during injectMembers the two loaders are never observed with
   * only the data loader present.
   */
  public static void injectDataLoader(ComponentContentViewModel instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  /**
   * A provider that fails here leaves every later field unset, including state, push registration,
   * localisation and the rest down to the database service.
   */
  public static void injectTrackingService(ComponentContentViewModel instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectMacroRegistry(ComponentContentViewModel instance,
      MacroRegistry macroRegistry) {
    instance.macroRegistry = macroRegistry;
  }

  public static void injectStyleRegistry(ComponentContentViewModel instance,
      StyleRegistry styleRegistry) {
    instance.styleRegistry = styleRegistry;
  }

  public static void injectStateService(ComponentContentViewModel instance,
      StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectPushRegistrationService(ComponentContentViewModel instance,
      PushRegistrationService pushRegistrationService) {
    instance.pushRegistrationService = pushRegistrationService;
  }

  public static void injectL10NService(ComponentContentViewModel instance,
      L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectNetworkUtils(ComponentContentViewModel instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectInAppNavigatorService(ComponentContentViewModel instance,
      InAppNavigatorService inAppNavigatorService) {
    instance.inAppNavigatorService = inAppNavigatorService;
  }

  public static void injectMediaLibService(ComponentContentViewModel instance,
      MediaLibService mediaLibService) {
    instance.mediaLibService = mediaLibService;
  }

  /**
   * The same plain assignment as the others. Calling it twice, directly or through a second
   * injectMembers run, replaces the first reference without releasing it.
   */
  public static void injectGpsService(ComponentContentViewModel instance, GpsService gpsService) {
    instance.gpsService = gpsService;
  }

  public static void injectContextService(ComponentContentViewModel instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectRegistryService(ComponentContentViewModel instance,
      RegistryService registryService) {
    instance.registryService = registryService;
  }

  public static void injectOverlayService(ComponentContentViewModel instance,
      OverlayService overlayService) {
    instance.overlayService = overlayService;
  }

  public static void injectMediaPlayerService(ComponentContentViewModel instance,
      MediaPlayerService mediaPlayerService) {
    instance.mediaPlayerService = mediaPlayerService;
  }

  public static void injectLanguageUtils(ComponentContentViewModel instance,
      LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  /**
   * Like the other setters, this places no restriction on the caller. It can be called after
   * injectMembers to put a different consent service object into one view model without touching
   * its other fields.
   */
  public static void injectConsentService(ComponentContentViewModel instance,
      ConsentService consentService) {
    instance.consentService = consentService;
  }

  public static void injectOAuthService(ComponentContentViewModel instance,
      OAuthService oAuthService) {
    instance.oAuthService = oAuthService;
  }

  public static void injectQueueITService(ComponentContentViewModel instance,
      QueueITService queueITService) {
    instance.queueITService = queueITService;
  }

  /**
   * Assigned after the network, navigation, media, consent, OAuth and queue services, so code that
   * runs during injection cannot rely on this loader yet.
   */
  public static void injectStartupLoader(ComponentContentViewModel instance,
      StartupLoader startupLoader) {
    instance.startupLoader = startupLoader;
  }

  public static void injectHttpParametersUtil(ComponentContentViewModel instance,
      HttpParametersUtil httpParametersUtil) {
    instance.httpParametersUtil = httpParametersUtil;
  }

  public static void injectSpotifyService(ComponentContentViewModel instance,
      SpotifyService spotifyService) {
    instance.spotifyService = spotifyService;
  }

  public static void injectSynchronizeService(ComponentContentViewModel instance,
      SynchronizeService synchronizeService) {
    instance.synchronizeService = synchronizeService;
  }

  public static void injectSharedPreferencesService(ComponentContentViewModel instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectGoogleWalletService(ComponentContentViewModel instance,
      GoogleWalletService googleWalletService) {
    instance.googleWalletService = googleWalletService;
  }

  /**
   * Unlike injectMembers, calling only this method sets just the database field and leaves the
   * other 30 as they were.
   */
  public static void injectDatabaseService(ComponentContentViewModel instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }
}
