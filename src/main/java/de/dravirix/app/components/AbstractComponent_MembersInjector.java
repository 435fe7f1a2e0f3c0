/*
 * Fills the injectable fields of an AbstractComponent from twelve Dagger providers. create stores
 * one provider per field, and injectMembers asks each provider for a value and hands it to the
 * matching static injectX method. Each injectX method only assigns that value to the field. The
 * static setters can also be called alone to set one dependency without touching the others.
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
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class AbstractComponent_MembersInjector implements MembersInjector<AbstractComponent> {
  /**
   * One provider per injected field. Each is queried again on every injectMembers call, so whether
   * components share an instance depends on how the provider is bound, not on this class.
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

  /**
   * Private so that instances come only through create. The providers are stored exactly as given,
   * with no null check here.
   */
  private AbstractComponent_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<HintService> hintServiceProvider) {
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
  }

  /**
   * Calls get() on each provider once and assigns the result, in the fixed order appContext,
   * resources, deviceInfo and so on through hintService. If a provider throws, the remaining
   * assignments do not happen and the later fields keep their previous values.
   */
  @Override
  public void injectMembers(AbstractComponent instance) {
    injectAppContext(instance, appContextProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectStyles(instance, stylesProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectComponentFactory(instance, componentFactoryProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
    injectHintService(instance, hintServiceProvider.get());
  }

  /**
   * Static entry point for obtaining the injector. It forwards the providers unchanged, in the
   * same order, to the private constructor.
   */
  public static MembersInjector<AbstractComponent> create(
      Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<HintService> hintServiceProvider) {
    return new AbstractComponent_MembersInjector(appContextProvider, resourcesProvider, deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, componentFactoryProvider, languageUtilsProvider, hintServiceProvider);
  }

  /**
   * Writes the field directly, so the field must be accessible from this package. Each injectX
   * method below follows the same pattern for its own field.
   */
  public static void injectAppContext(AbstractComponent instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectResources(AbstractComponent instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectDeviceInfo(AbstractComponent instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectStyles(AbstractComponent instance, Styles styles) {
    instance.styles = styles;
  }

  public static void injectTrackingService(AbstractComponent instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectErrorHandler(AbstractComponent instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectL10NService(AbstractComponent instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectStateService(AbstractComponent instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectBus(AbstractComponent instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectComponentFactory(AbstractComponent instance,
      ComponentFactory componentFactory) {
    instance.componentFactory = componentFactory;
  }

  public static void injectLanguageUtils(AbstractComponent instance,
      LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  public static void injectHintService(AbstractComponent instance, HintService hintService) {
    instance.hintService = hintService;
  }
}
