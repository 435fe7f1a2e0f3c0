/*
 * Fills the dependency fields of a ComponentContentActivity from twenty-one Dagger providers.
 * create stores the providers in a new injector. injectMembers then, for each activity handed to
 * it, calls get() on twenty of them in a fixed order and writes each result through the matching
 * static injectX setter. The cookie service provider is wrapped in a Lazy instead of being
 * resolved. The stored providers are shared by every injection this injector performs, and each
 * setter writes exactly one field, so the setters also work on their own without an injector
 * instance.
 */
package de.dravirix.app.activities;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.AnimationHelper;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;

/**
 * Injects the @Inject fields of ComponentContentActivity by writing them directly, so those fields
 * must not be private.
 */
public final class ComponentContentActivity_MembersInjector implements MembersInjector<ComponentContentActivity> {
  /**
   * Each provider field is read only inside injectMembers, once per injected activity. Whether two
   * activities get the same RxBus or separate ones depends on how the provider passed to create
   * resolves, not on this class.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ComponentFactory> componentFactoryProvider;

  private final Provider<IntentBuilder> intentBuilderProvider;

  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<RegistryService> registryServiceProvider;

  private final Provider<PushRegistrationService> pushRegistrationServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<OverlayService> overlayServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<AnimationHelper> animationHelperProvider;

  private final Provider<GpsService> gpsServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<QueueITService> queueITServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  /**
   * Unlike the other twenty providers, this one is never asked for a value here. It is only handed
   * to DoubleCheck.lazy, so no CookieService is built while the activity is being injected.
   */
  private final Provider<CookieService> lazyCookieServiceProvider;

  /**
   * Private, so create is the only way to obtain an injector. The parameter list must stay in the
   * same order as create's arguments and as the field assignments below.
   */
  private ComponentContentActivity_MembersInjector(
      Provider<RxBus> busProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<IntentBuilder> intentBuilderProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<RegistryService> registryServiceProvider,
      Provider<PushRegistrationService> pushRegistrationServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<OverlayService> overlayServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<GpsService> gpsServiceProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<CookieService> lazyCookieServiceProvider) {
    // The providers are stored without any null check. A null provider passed to create is
    // therefore accepted here and only fails with a NullPointerException once injectMembers calls
    // get() on it.
    this.busProvider = busProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.componentFactoryProvider = componentFactoryProvider;
    this.intentBuilderProvider = intentBuilderProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.macroRegistryProvider = macroRegistryProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.registryServiceProvider = registryServiceProvider;
    this.pushRegistrationServiceProvider = pushRegistrationServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.overlayServiceProvider = overlayServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.animationHelperProvider = animationHelperProvider;
    this.gpsServiceProvider = gpsServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.queueITServiceProvider = queueITServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.lazyCookieServiceProvider = lazyCookieServiceProvider;
  }

  @Override
  public void injectMembers(ComponentContentActivity instance) {
    injectBus(instance, busProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectComponentFactory(instance, componentFactoryProvider.get());
    injectIntentBuilder(instance, intentBuilderProvider.get());
    injectSectionLoader(instance, sectionLoaderProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectMacroRegistry(instance, macroRegistryProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectRegistryService(instance, registryServiceProvider.get());
    injectPushRegistrationService(instance, pushRegistrationServiceProvider.get());
    injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectOverlayService(instance, overlayServiceProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
    injectAnimationHelper(instance, animationHelperProvider.get());
    injectGpsService(instance, gpsServiceProvider.get());
    injectOAuthService(instance, oAuthServiceProvider.get());
    injectQueueITService(instance, queueITServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and hands back
    // that same object on later calls. A new Lazy is made on every injectMembers call, so each
    // activity caches its own CookieService rather than sharing one through this injector.
    injectLazyCookieService(instance, DoubleCheck.lazy(lazyCookieServiceProvider));
  }

  /**
   * Static factory that passes its arguments to the constructor unchanged. Each parameter has a
   * different Provider type, so swapping two arguments at a call site fails to compile rather than
   * wiring the wrong service into a field.
   */
  public static MembersInjector<ComponentContentActivity> create(
      Provider<RxBus> busProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<IntentBuilder> intentBuilderProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<RegistryService> registryServiceProvider,
      Provider<PushRegistrationService> pushRegistrationServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<OverlayService> overlayServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<GpsService> gpsServiceProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<CookieService> lazyCookieServiceProvider) {
    return new ComponentContentActivity_MembersInjector(
        busProvider,
        deviceInfoProvider,
        componentFactoryProvider,
        intentBuilderProvider,
        sectionLoaderProvider,
        errorHandlerProvider,
        macroRegistryProvider,
        contextServiceProvider,
        l10NServiceProvider,
        registryServiceProvider,
        pushRegistrationServiceProvider,
        nativeViewBuildServiceProvider,
        stateServiceProvider,
        overlayServiceProvider,
        trackingServiceProvider,
        animationHelperProvider,
        gpsServiceProvider,
        oAuthServiceProvider,
        queueITServiceProvider,
        dataLoaderProvider,
        lazyCookieServiceProvider);
  }

  /**
   * Each static setter only assigns its argument to the matching field. It does no null check, so
   * passing null clears the field, and a second call simply overwrites the first value.
   */
  public static void injectBus(ComponentContentActivity instance, RxBus bus) {
    instance.bus = bus;
  }

  /**
   * Usable without an injector instance, for example to set just the DeviceInfo on an activity
   * that was built by other means.
   */
  public static void injectDeviceInfo(ComponentContentActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectComponentFactory(ComponentContentActivity instance,
      ComponentFactory componentFactory) {
    instance.componentFactory = componentFactory;
  }

  public static void injectIntentBuilder(ComponentContentActivity instance,
      IntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  public static void injectSectionLoader(ComponentContentActivity instance,
      SectionLoader sectionLoader) {
    instance.sectionLoader = sectionLoader;
  }

  public static void injectErrorHandler(ComponentContentActivity instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectMacroRegistry(ComponentContentActivity instance,
      MacroRegistry macroRegistry) {
    instance.macroRegistry = macroRegistry;
  }

  public static void injectContextService(ComponentContentActivity instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  /**
   * The parameter and field are spelled l10NService, matching the type L10NService, and this
   * spelling is kept by injectMembers as well.
   */
  public static void injectL10NService(ComponentContentActivity instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectRegistryService(ComponentContentActivity instance,
      RegistryService registryService) {
    instance.registryService = registryService;
  }

  public static void injectPushRegistrationService(ComponentContentActivity instance,
      PushRegistrationService pushRegistrationService) {
    instance.pushRegistrationService = pushRegistrationService;
  }

  public static void injectNativeViewBuildService(ComponentContentActivity instance,
      NativeViewBuildService nativeViewBuildService) {
    instance.nativeViewBuildService = nativeViewBuildService;
  }

  public static void injectStateService(ComponentContentActivity instance,
      StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectOverlayService(ComponentContentActivity instance,
      OverlayService overlayService) {
    instance.overlayService = overlayService;
  }

  public static void injectTrackingService(ComponentContentActivity instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectAnimationHelper(ComponentContentActivity instance,
      AnimationHelper animationHelper) {
    instance.animationHelper = animationHelper;
  }

  /**
   * Stores whatever GpsService the caller passes. Here nothing is started or registered on it, so
   * any setup must happen in the provider or in the activity.
   */
  public static void injectGpsService(ComponentContentActivity instance, GpsService gpsService) {
    instance.gpsService = gpsService;
  }

  public static void injectOAuthService(ComponentContentActivity instance,
      OAuthService oAuthService) {
    instance.oAuthService = oAuthService;
  }

  public static void injectQueueITService(ComponentContentActivity instance,
      QueueITService queueITService) {
    instance.queueITService = queueITService;
  }

  /**
   * Last of the directly resolved fields. It is set before lazyCookieService, so by the time the
   * Lazy is assigned, all twenty eager fields hold their values.
   */
  public static void injectDataLoader(ComponentContentActivity instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  /**
   * Takes a Lazy rather than a CookieService. A caller using this setter directly must wrap its
   * own provider, for example with DoubleCheck.lazy as injectMembers does, to get the same
   * deferred, cached behaviour.
   */
  public static void injectLazyCookieService(ComponentContentActivity instance,
      Lazy<CookieService> lazyCookieService) {
    instance.lazyCookieService = lazyCookieService;
  }
}
