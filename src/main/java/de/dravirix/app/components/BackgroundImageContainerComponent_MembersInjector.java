/*
 * Fills the injected fields of a BackgroundImageContainerComponent from fourteen Dagger providers.
 * create wraps them in an injector without resolving any. injectMembers then calls get() on each
 * provider and writes the results in three layers: twelve shared component fields through
 * AbstractComponent_MembersInjector, the container's component factory through
 * AbstractContainerComponent_MembersInjector, and finally imageService through this class. Two of
 * the providers share the type Provider<ComponentFactory>, one for the base component layer and
 * one for the container layer.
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

public final class BackgroundImageContainerComponent_MembersInjector implements MembersInjector<BackgroundImageContainerComponent> {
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

  /**
   * Kept separate from componentFactoryProvider although it has the same type: this one feeds the
   * container-level setter, the other feeds the base component setter.
   */
  private final Provider<ComponentFactory> containerComponentFactoryProvider;

  private final Provider<ImageService> imageServiceProvider;

  /**
   * Private so that instances come only from create; the providers are stored unresolved until
   * injectMembers runs.
   */
  private BackgroundImageContainerComponent_MembersInjector(
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<ComponentFactory> containerComponentFactoryProvider,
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
    this.containerComponentFactoryProvider = containerComponentFactoryProvider;
    this.imageServiceProvider = imageServiceProvider;
  }

  /**
   * Every call asks each provider again, so repeated injection takes whatever the providers give
   * at that moment. An exception from a provider stops the sequence and leaves the later fields,
   * including imageService, unassigned.
   */
  @Override
  public void injectMembers(BackgroundImageContainerComponent instance) {
    AbstractComponent_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractComponent_MembersInjector.injectResources(instance, resourcesProvider.get());
    AbstractComponent_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    AbstractComponent_MembersInjector.injectStyles(instance, stylesProvider.get());
    AbstractComponent_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
    AbstractComponent_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AbstractComponent_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractComponent_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractComponent_MembersInjector.injectBus(instance, busProvider.get());
    // The base component factory is set first and the container factory later, each from its own
    // provider. They may be the same object or different ones, depending on how the two providers
    // are bound.
    AbstractComponent_MembersInjector.injectComponentFactory(instance, componentFactoryProvider.get());
    AbstractComponent_MembersInjector.injectLanguageUtils(instance, languageUtilsProvider.get());
    AbstractComponent_MembersInjector.injectHintService(instance, hintServiceProvider.get());
    AbstractContainerComponent_MembersInjector.injectComponentFactory(instance, containerComponentFactoryProvider.get());
    // imageService is written last, after every inherited field.
    injectImageService(instance, imageServiceProvider.get());
  }

  /**
   * componentFactoryProvider and containerComponentFactoryProvider share a type, so passing them
   * in swapped order still compiles and gives each layer the other's factory. Every other argument
   * has a distinct type.
   */
  public static MembersInjector<BackgroundImageContainerComponent> create(
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<ComponentFactory> containerComponentFactoryProvider,
      Provider<ImageService> imageServiceProvider) {
    return new BackgroundImageContainerComponent_MembersInjector(appContextProvider, resourcesProvider, deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, componentFactoryProvider, languageUtilsProvider, hintServiceProvider, containerComponentFactoryProvider, imageServiceProvider);
  }

  /**
   * Writes the field directly, which needs imageService to be visible from this package; the given
   * value, null included, is assigned with no check.
   */
  public static void injectImageService(BackgroundImageContainerComponent instance,
      ImageService imageService) {
    instance.imageService = imageService;
  }
}
