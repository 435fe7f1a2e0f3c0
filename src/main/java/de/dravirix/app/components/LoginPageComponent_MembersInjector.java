/*
 * Sets the injectable fields of a LoginPageComponent from fourteen Dagger providers, following the
 * class hierarchy from the top down. The first twelve values go into fields inherited from
 * AbstractComponent. The next goes into PageComponent's own component factory field, and the last
 * into the LoginService field declared on LoginPageComponent. create stores the providers once,
 * and each injectMembers call resolves them and assigns the results.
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
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class LoginPageComponent_MembersInjector implements MembersInjector<LoginPageComponent> {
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
   * Separate from componentFactoryProvider. This one fills the ComponentFactory field that
   * PageComponent declares, while the other fills the field AbstractComponent declares. A page
   * component therefore holds two factory references, which may or may not be the same object.
   */
  private final Provider<ComponentFactory> pageComponentFactoryProvider;

  private final Provider<LoginService> loginServiceProvider;

  /**
   * Only create calls this constructor. It stores the providers without resolving any of them.
   */
  private LoginPageComponent_MembersInjector(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<ComponentFactory> pageComponentFactoryProvider,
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
    this.pageComponentFactoryProvider = pageComponentFactoryProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Parameter order must match the constructor. componentFactoryProvider and
   * pageComponentFactoryProvider share a type, so swapping them compiles but sends each factory to
   * the other field.
   */
  public static MembersInjector<LoginPageComponent> create(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<ComponentFactory> pageComponentFactoryProvider,
      Provider<LoginService> loginServiceProvider) {
    return new LoginPageComponent_MembersInjector(appContextProvider, resourcesProvider, deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, componentFactoryProvider, languageUtilsProvider, hintServiceProvider, pageComponentFactoryProvider, loginServiceProvider);
  }

  /**
   * Calls run from AbstractComponent down to LoginPageComponent, so a superclass's fields are set
   * before a subclass's. Each get happens once per call, and the binding's scope decides whether
   * the instance is shared.
   */
  @Override
  public void injectMembers(LoginPageComponent instance) {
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
    // Qualified with PageComponent_MembersInjector because the AbstractComponent method of the
    // same name, called earlier, writes a different field.
    PageComponent_MembersInjector.injectComponentFactory(instance, pageComponentFactoryProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  /**
   * Public static, so the field can be set directly. It assigns without checks, and a null
   * argument is stored as given.
   */
  public static void injectLoginService(LoginPageComponent instance, LoginService loginService) {
    instance.loginService = loginService;
  }
}
