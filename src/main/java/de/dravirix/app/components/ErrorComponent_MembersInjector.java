/*
 * A Dagger MembersInjector for ErrorComponent that keeps one Provider for each injected field
 * across the class hierarchy. On injectMembers it pulls a value from each provider and writes it
 * into the instance. create wraps the fourteen providers in a new injector. The inherited fields
 * are set through AbstractComponent_MembersInjector and
 * AbstractContainerComponent_MembersInjector, and the one field ErrorComponent declares is set
 * through injectMacroStateService. Writes go in this order: the AbstractComponent fields, then the
 * container's factory, then the macro state service.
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
import de.dravirix.app.services.MacroStateService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class ErrorComponent_MembersInjector implements MembersInjector<ErrorComponent> {
  /**
   * The first twelve providers feed fields of AbstractComponent, in the same order injectMembers
   * uses them.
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
   * A second ComponentFactory provider is needed because AbstractContainerComponent has its own
   * componentFactory field, separate from the one set through AbstractComponent_MembersInjector.
   */
  private final Provider<ComponentFactory> componentFactoryProvider2;

  private final Provider<MacroStateService> macroStateServiceProvider;

  /**
   * The constructor is private, so instances come only from create; it just stores the providers
   * and resolves nothing until injectMembers runs.
   */
  private ErrorComponent_MembersInjector(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<ComponentFactory> componentFactoryProvider2,
      Provider<MacroStateService> macroStateServiceProvider) {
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
    this.componentFactoryProvider2 = componentFactoryProvider2;
    this.macroStateServiceProvider = macroStateServiceProvider;
  }

  @Override
  public void injectMembers(ErrorComponent instance) {
    // Each get() is called at injection time, so whether the instance receives a shared or a fresh
    // object depends on how that binding is scoped in the Dagger graph.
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
    // This targets AbstractContainerComponent's field, not the AbstractComponent one set two lines
    // above, and draws from the second factory provider.
    AbstractContainerComponent_MembersInjector.injectComponentFactory(instance, componentFactoryProvider2.get());
    // ErrorComponent.createView reads macroStateService, so this write has to happen before the
    // view is created.
    injectMacroStateService(instance, macroStateServiceProvider.get());
  }

  /**
   * The parameters come in the same order as the constructor's, so swapping the two
   * ComponentFactory arguments would swap which field each one feeds.
   */
  public static MembersInjector<ErrorComponent> create(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<ComponentFactory> componentFactoryProvider2,
      Provider<MacroStateService> macroStateServiceProvider) {
    return new ErrorComponent_MembersInjector(appContextProvider, resourcesProvider, deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, componentFactoryProvider, languageUtilsProvider, hintServiceProvider, componentFactoryProvider2, macroStateServiceProvider);
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the same
   * package as ErrorComponent.
   */
  public static void injectMacroStateService(ErrorComponent instance,
      MacroStateService macroStateService) {
    instance.macroStateService = macroStateService;
  }
}
