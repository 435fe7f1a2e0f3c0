/*
 * Fills a BasicWebViewActivity's injected fields from 23 Dagger providers, which the static create
 * factory hands to the private constructor in one fixed order. injectMembers reads each provider
 * at injection time and writes the values. The twenty-one inherited values go through
 * ComponentContentActivity_MembersInjector, then the activity's own two go through this class's
 * static methods. The cookie service reaches the activity twice: once deferred as a Lazy and once
 * resolved at once. Between calls the injector holds nothing but its final provider references.
 */
package de.dravirix.app.activities;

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
 * Injects the @Inject fields of BasicWebViewActivity by writing them directly, so those fields must
 * not be private. The fields inherited from ComponentContentActivity are filled first, then the
 * ones BasicWebViewActivity declares itself.
 */
public final class BasicWebViewActivity_MembersInjector implements MembersInjector<BasicWebViewActivity> {
  /**
   * One provider per injected value. The field order mirrors the constructor and create
   * parameters, and callers must keep exactly that order. Two NativeViewBuildService and two
   * CookieService providers share a type, so swapping them would still compile.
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
   * Kept as a provider, not a value. injectMembers wraps it with DoubleCheck.lazy, so the
   * CookieService is obtained on the first Lazy.get() and that Lazy then returns the same
   * instance.
   */
  private final Provider<CookieService> lazyCookieServiceProvider;

  /**
   * A second NativeViewBuildService provider, separate from nativeViewBuildServiceProvider. It
   * feeds the field that this class's own injectNativeViewBuildService writes.
   */
  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider2;

  /**
   * The eager counterpart of lazyCookieServiceProvider, resolved inside injectMembers rather than
   * on first use.
   */
  private final Provider<CookieService> cookieServiceProvider;

  /**
   * Private, so instances come only from create, which forwards its parameters unchanged.
   */
  private BasicWebViewActivity_MembersInjector(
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
      Provider<CookieService> lazyCookieServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider2,
      Provider<CookieService> cookieServiceProvider) {
    // Only stores references and calls no provider, so building the injector resolves no
    // dependency; everything is fetched later in injectMembers.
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
    this.nativeViewBuildServiceProvider2 = nativeViewBuildServiceProvider2;
    this.cookieServiceProvider = cookieServiceProvider;
  }

  @Override
  public void injectMembers(BasicWebViewActivity instance) {
    // Inherited fields come first, in the order their providers were passed. Each get() happens
    // here, so a provider that throws leaves the fields written before it set and all later ones
    // untouched.
    ComponentContentActivity_MembersInjector.injectBus(instance, busProvider.get());
    ComponentContentActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    ComponentContentActivity_MembersInjector.injectComponentFactory(instance, componentFactoryProvider.get());
    ComponentContentActivity_MembersInjector.injectIntentBuilder(instance, intentBuilderProvider.get());
    ComponentContentActivity_MembersInjector.injectSectionLoader(instance, sectionLoaderProvider.get());
    ComponentContentActivity_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ComponentContentActivity_MembersInjector.injectMacroRegistry(instance, macroRegistryProvider.get());
    ComponentContentActivity_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    ComponentContentActivity_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    ComponentContentActivity_MembersInjector.injectRegistryService(instance, registryServiceProvider.get());
    ComponentContentActivity_MembersInjector.injectPushRegistrationService(instance, pushRegistrationServiceProvider.get());
    ComponentContentActivity_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    ComponentContentActivity_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    ComponentContentActivity_MembersInjector.injectOverlayService(instance, overlayServiceProvider.get());
    ComponentContentActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
    ComponentContentActivity_MembersInjector.injectAnimationHelper(instance, animationHelperProvider.get());
    ComponentContentActivity_MembersInjector.injectGpsService(instance, gpsServiceProvider.get());
    ComponentContentActivity_MembersInjector.injectOAuthService(instance, oAuthServiceProvider.get());
    ComponentContentActivity_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
    ComponentContentActivity_MembersInjector.injectDataLoader(instance, dataLoaderProvider.get());
    // Wraps the provider rather than calling it. Each injection gets a new Lazy that fetches the
    // CookieService on its first get and returns that same instance afterwards.
    ComponentContentActivity_MembersInjector.injectLazyCookieService(instance, DoubleCheck.lazy(lazyCookieServiceProvider));
    // The activity's own fields follow the inherited ones. nativeViewBuildServiceProvider2.get()
    // is a separate call from the inherited write above, so the two writes may receive different
    // instances unless the binding is scoped.
    injectNativeViewBuildService(instance, nativeViewBuildServiceProvider2.get());
    // Eager CookieService, fetched now next to the Lazy one above; the two are independent
    // requests to the graph.
    injectCookieService(instance, cookieServiceProvider.get());
  }

  /**
   * The entry point for the component. The argument order is passed straight to the constructor
   * and must match the field meanings one to one.
   */
  public static MembersInjector<BasicWebViewActivity> create(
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
      Provider<CookieService> lazyCookieServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider2,
      Provider<CookieService> cookieServiceProvider) {
    return new BasicWebViewActivity_MembersInjector(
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
        lazyCookieServiceProvider,
        nativeViewBuildServiceProvider2,
        cookieServiceProvider);
  }

  /**
   * Writes the field directly, so the field must be visible from this package. There is no null
   * check, and a null argument is stored as it is.
   */
  public static void injectNativeViewBuildService(BasicWebViewActivity instance,
      NativeViewBuildService nativeViewBuildService) {
    instance.nativeViewBuildService = nativeViewBuildService;
  }

  /**
   * The same direct write for cookieService, done eagerly during injectMembers after all inherited
   * fields are set.
   */
  public static void injectCookieService(BasicWebViewActivity instance,
      CookieService cookieService) {
    instance.cookieService = cookieService;
  }
}
