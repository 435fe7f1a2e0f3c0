/*
 * Injects the dependencies of a CountdownTimerComponent through the dagger MembersInjector
 * contract. It holds one provider for each of sixteen dependencies. injectMembers asks every
 * provider for a value and stores it on the instance. The first twelve go through the static
 * setters of AbstractComponent_MembersInjector, which fill the fields the component inherits. The
 * last four go through this class's own static setters, which fill fields declared on
 * CountdownTimerComponent itself.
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
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.Styles;

public final class CountdownTimerComponent_MembersInjector implements MembersInjector<CountdownTimerComponent> {
  /**
   * Each provider field is set once in the constructor and never reassigned. Its get() is called
   * again on every injectMembers call, so one injector can serve many component instances.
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

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  /**
   * The constructor is private, so instances come only from create. The argument order must match
   * the field list: base-class dependencies first, then the four the component declares itself.
   */
  private CountdownTimerComponent_MembersInjector(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<LoginService> loginServiceProvider) {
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
    this.networkUtilsProvider = networkUtilsProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(CountdownTimerComponent instance) {
    // The base-class fields are assigned first, through AbstractComponent_MembersInjector, so that
    // setters for the shared fields are not duplicated here. Every get() call happens right before
    // its assignment. Whether a get() returns a shared or a fresh object depends on how each
    // provider was bound.
    AbstractComponent_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractComponent_MembersInjector.injectResources(instance, resourcesProvider.get());
    AbstractComponent_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    AbstractComponent_MembersInjector.injectStyles(instance, stylesProvider.get());
    AbstractComponent_MembersInjector.injectTrackingService(instance,
        trackingServiceProvider.get());
    AbstractComponent_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AbstractComponent_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractComponent_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractComponent_MembersInjector.injectBus(instance, busProvider.get());
    AbstractComponent_MembersInjector.injectComponentFactory(instance,
        componentFactoryProvider.get());
    AbstractComponent_MembersInjector.injectLanguageUtils(instance, languageUtilsProvider.get());
    AbstractComponent_MembersInjector.injectHintService(instance, hintServiceProvider.get());
    // These four fields belong to CountdownTimerComponent rather than to AbstractComponent, so
    // they use the static setters defined below instead of the base injector.
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  /**
   * Static factory that passes the sixteen providers through unchanged, in the same order, to the
   * private constructor.
   */
  public static MembersInjector<CountdownTimerComponent> create(
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<LoginService> loginServiceProvider) {
    return new CountdownTimerComponent_MembersInjector(appContextProvider, resourcesProvider, deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, componentFactoryProvider, languageUtilsProvider, hintServiceProvider, networkUtilsProvider, dataLoaderProvider, nativeViewBuildServiceProvider, loginServiceProvider);
  }

  /**
   * The static setters only assign a field and do nothing else, so they can also be called on
   * their own to set a single dependency, for example in a test, without running injectMembers.
   */
  public static void injectNetworkUtils(CountdownTimerComponent instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectDataLoader(CountdownTimerComponent instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectNativeViewBuildService(CountdownTimerComponent instance,
      NativeViewBuildService nativeViewBuildService) {
    instance.nativeViewBuildService = nativeViewBuildService;
  }

  public static void injectLoginService(CountdownTimerComponent instance,
      LoginService loginService) {
    instance.loginService = loginService;
  }
}
