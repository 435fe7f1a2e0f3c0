/*
 * Dagger MembersInjector that fills the eleven @Inject fields of AbstractViewModel. The static
 * create method stores one Provider per field. Each injectMembers call then asks every provider
 * for a value and assigns it through the matching static inject method. Those methods write the
 * protected fields directly, which Java allows because this class is in the same package as
 * AbstractViewModel.
 */
package de.dravirix.app.components.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class AbstractViewModel_MembersInjector implements MembersInjector<AbstractViewModel> {
  /**
   * The class holds providers rather than values, so each injectMembers call fetches its own
   * results from them. Whether those results are new or shared objects depends on how each
   * provider is bound.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Styles> stylesProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<HintService> hintServiceProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private AbstractViewModel_MembersInjector(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<RxBus> busProvider,
      Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<HintService> hintServiceProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.stylesProvider = stylesProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.busProvider = busProvider;
    this.appContextProvider = appContextProvider;
    this.resourcesProvider = resourcesProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.hintServiceProvider = hintServiceProvider;
  }

  @Override
  public void injectMembers(AbstractViewModel instance) {
    // Fields are assigned in this list's order, from device info to hint service, not in their
    // declaration order in AbstractViewModel. Each provider's get is called once per injection. If
    // one throws, the fields before it are already set and the later ones stay null.
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectStyles(instance, stylesProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
    injectHintService(instance, hintServiceProvider.get());
  }

  /**
   * Arguments are passed on to the constructor in the same order. Because each provider has a
   * distinct type parameter, a swapped argument fails to compile.
   */
  public static MembersInjector<AbstractViewModel> create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<RxBus> busProvider,
      Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<HintService> hintServiceProvider) {
    return new AbstractViewModel_MembersInjector(deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, appContextProvider, resourcesProvider, languageUtilsProvider, hintServiceProvider);
  }

  /**
   * Each static method assigns exactly one field, with no null check. It needs no injector
   * instance, so it can also set a single dependency on its own.
   */
  public static void injectDeviceInfo(AbstractViewModel instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectStyles(AbstractViewModel instance, Styles styles) {
    instance.styles = styles;
  }

  public static void injectTrackingService(AbstractViewModel instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectErrorHandler(AbstractViewModel instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectL10NService(AbstractViewModel instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectStateService(AbstractViewModel instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectBus(AbstractViewModel instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectAppContext(AbstractViewModel instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectResources(AbstractViewModel instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectLanguageUtils(AbstractViewModel instance,
      LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  public static void injectHintService(AbstractViewModel instance, HintService hintService) {
    instance.hintService = hintService;
  }
}
