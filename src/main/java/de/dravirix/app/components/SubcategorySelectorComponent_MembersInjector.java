/*
 * Fills a SubcategorySelectorComponent's dependencies from a set of Providers. injectMembers takes
 * one value from each provider and assigns it, first the twelve fields set through
 * AbstractComponent_MembersInjector, then the two fields declared on SubcategorySelectorComponent
 * itself. There are two L10NService providers because that type is passed both to the parent's
 * injectL10NService and to this class's own injectL10NService. Instances come only from the static
 * create factory, and the two static inject methods write the public fields directly.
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
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class SubcategorySelectorComponent_MembersInjector
    implements MembersInjector<SubcategorySelectorComponent> {
  /**
   * Each field holds a Provider, not a value; get() runs on every injectMembers call, so whether
   * each call gets a new or a shared object depends on how the provider is bound.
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

  private final Provider<DataLoader> dataLoaderProvider;

  /**
   * Separate from l10NServiceProvider: this one fills the l10NService field declared on
   * SubcategorySelectorComponent, while the other goes through the parent's injector method.
   */
  private final Provider<L10NService> l10NServiceProvider2;

  /**
   * Private, so create is the only way to build an injector.
   */
  private SubcategorySelectorComponent_MembersInjector(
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
      Provider<HintService> hintServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<L10NService> l10NServiceProvider2) {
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
    this.dataLoaderProvider = dataLoaderProvider;
    this.l10NServiceProvider2 = l10NServiceProvider2;
  }

  @Override
  public void injectMembers(SubcategorySelectorComponent instance) {
    // Parent-level fields are assigned first, in the same order as the constructor arguments.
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
    // The subclass fields are assigned last; dataLoader and l10NService are what the component's
    // click handlers and accessibility code use.
    injectDataLoader(instance, dataLoaderProvider.get());
    injectL10NService(instance, l10NServiceProvider2.get());
  }

  /**
   * Takes the providers in the same order as the constructor and passes them through unchanged.
   */
  public static MembersInjector<SubcategorySelectorComponent> create(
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
      Provider<HintService> hintServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<L10NService> l10NServiceProvider2) {
    return new SubcategorySelectorComponent_MembersInjector(appContextProvider, resourcesProvider, deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, componentFactoryProvider, languageUtilsProvider, hintServiceProvider, dataLoaderProvider, l10NServiceProvider2);
  }

  /**
   * Assigns the public dataLoader field directly, with no check on the value.
   */
  public static void injectDataLoader(SubcategorySelectorComponent instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  /**
   * Writes the subclass's own l10NService field, not the one set through
   * AbstractComponent_MembersInjector.
   */
  public static void injectL10NService(SubcategorySelectorComponent instance,
      L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}
