/*
 * Fills an ImageGalleryComponent's injectable fields from thirteen providers supplied through
 * create. injectMembers takes one value from each provider per call. It passes the twelve fields
 * shared by all components to the AbstractComponent_MembersInjector helpers and sets the gallery's
 * own imageService field last. The injector holds nothing but its providers, so the same instance
 * can inject any number of galleries.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class ImageGalleryComponent_MembersInjector implements MembersInjector<ImageGalleryComponent> {
  /**
   * Kept for the injector's lifetime; every injectMembers call asks these providers again, so
   * sharing of objects between galleries is decided by the providers' bindings.
   */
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

  /**
   * Reachable only through create; the thirteen provider types are all different, so a misordered
   * argument list is a compile error rather than a silent swap.
   */
  private ImageGalleryComponent_MembersInjector(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<ImageService> imageServiceProvider) {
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
  }

  @Override
  public void injectMembers(ImageGalleryComponent instance) {
    // Values are taken from the providers at the moment of injection, one get() call each, and the
    // base-class fields are written before the gallery's own field.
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
    // imageService is a package-private field declared on ImageGalleryComponent, so it is set by
    // this class's own helper rather than by a base-class one.
    injectImageService(instance, imageServiceProvider.get());
  }

  /**
   * Thin factory over the private constructor, with the same thirteen providers in the same order.
   */
  public static MembersInjector<ImageGalleryComponent> create(
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<ImageService> imageServiceProvider) {
    return new ImageGalleryComponent_MembersInjector(appContextProvider, resourcesProvider, deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, componentFactoryProvider, languageUtilsProvider, hintServiceProvider, imageServiceProvider);
  }

  /**
   * Assigns just this field directly, which works only because the injector lives in the same
   * package as the gallery; it lets callers set the service without running the other twelve
   * injections.
   */
  public static void injectImageService(ImageGalleryComponent instance, ImageService imageService) {
    instance.imageService = imageService;
  }
}
