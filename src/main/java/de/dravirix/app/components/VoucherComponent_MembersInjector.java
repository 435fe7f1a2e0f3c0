/*
 * Fills the dependencies of a VoucherComponent after it has been constructed, drawing each value
 * from one of sixteen providers supplied once through create. injectMembers first hands twelve
 * values to the shared setters in AbstractComponent_MembersInjector. It then sets the four fields
 * that belong to VoucherComponent itself through this class's own static setters. The injector
 * keeps only the providers, never their values, so every injectMembers call asks each provider
 * again and one injector can serve many instances.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class VoucherComponent_MembersInjector implements MembersInjector<VoucherComponent> {
  private final Provider<Context> appContextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Styles> stylesProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<ComponentFactory> componentFactoryProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<HintService> hintServiceProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  /**
   * This is the second source of TrackingService. It is kept apart from trackingServiceProvider
   * because it feeds VoucherComponent's own trackingService field rather than the setter in
   * AbstractComponent_MembersInjector. The two providers may yield the same object or different
   * ones.
   */
  private final Provider<TrackingService> trackingServiceProvider2;

  private final Provider<CookieService> cookieServiceProvider;

  /**
   * The constructor is private, so instances come only from create. Its parameters must keep the
   * same order as in create: two of them share the type Provider<TrackingService>, and swapping
   * them would still compile but would route each service to the other field.
   */
  private VoucherComponent_MembersInjector(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<ImageService> imageServiceProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<TrackingService> trackingServiceProvider2,
      Provider<CookieService> cookieServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.resourcesProvider = resourcesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.stylesProvider = stylesProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.busProvider = busProvider;
    this.componentFactoryProvider = componentFactoryProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.hintServiceProvider = hintServiceProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.trackingServiceProvider2 = trackingServiceProvider2;
    this.cookieServiceProvider = cookieServiceProvider;
  }

  /**
   * Calls get() on each provider at the moment of injection, so a provider that builds new objects
   * gives each injected instance fresh values. The AbstractComponent setters run before the
   * VoucherComponent ones; trackingServiceProvider goes to the inherited setter and
   * trackingServiceProvider2 to this class's setter.
   */
  @Override
  public void injectMembers(VoucherComponent instance) {
    AbstractComponent_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractComponent_MembersInjector.injectResources(instance, resourcesProvider.get());
    AbstractComponent_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    AbstractComponent_MembersInjector.injectStyles(instance, stylesProvider.get());
    AbstractComponent_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
    AbstractComponent_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AbstractComponent_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractComponent_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractComponent_MembersInjector.injectBus(instance, busProvider.get());
    AbstractComponent_MembersInjector.injectComponentFactory(instance, componentFactoryProvider.get());
    AbstractComponent_MembersInjector.injectLanguageUtils(instance, languageUtilsProvider.get());
    AbstractComponent_MembersInjector.injectHintService(instance, hintServiceProvider.get());
    // From here on, only fields declared for VoucherComponent are set, through the static setters
    // of this class.
    injectImageService(instance, imageServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    // The unqualified name resolves to this class's injectTrackingService, not the inherited-field
    // setter called above, so this value lands in VoucherComponent's own field.
    injectTrackingService(instance, trackingServiceProvider2.get());
    injectCookieService(instance, cookieServiceProvider.get());
  }

  /**
   * This is the only public way to build the injector. It stores the providers without calling any
   * of them, so no dependency is created until injectMembers runs.
   */
  public static MembersInjector<VoucherComponent> create(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<ImageService> imageServiceProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<TrackingService> trackingServiceProvider2,
      Provider<CookieService> cookieServiceProvider) {
    return new VoucherComponent_MembersInjector(appContextProvider, resourcesProvider, deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, componentFactoryProvider, languageUtilsProvider, hintServiceProvider, imageServiceProvider, dataLoaderProvider, trackingServiceProvider2, cookieServiceProvider);
  }

  /**
   * These setters are public static, so a caller can set a single field without going through a
   * provider. Each writes the field directly, which requires the field to be visible from this
   * package, and none checks for null.
   */
  public static void injectImageService(VoucherComponent instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectDataLoader(VoucherComponent instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectTrackingService(VoucherComponent instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectCookieService(VoucherComponent instance, CookieService cookieService) {
    instance.cookieService = cookieService;
  }
}
