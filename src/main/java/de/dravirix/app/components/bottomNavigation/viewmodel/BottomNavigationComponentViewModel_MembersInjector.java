/*
 * Fills the dependency fields of a BottomNavigationComponentViewModel from the thirteen providers
 * supplied to create. injectMembers first writes the eleven fields declared on the
 * AbstractViewModel base by calling that class's static setters. It then writes sectionLoader and
 * componentFactory through the two static methods here. Every provider is asked for its value
 * during injectMembers; none is wrapped in a Lazy.
 */
package de.dravirix.app.components.bottomNavigation.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.viewmodel.AbstractViewModel_MembersInjector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class BottomNavigationComponentViewModel_MembersInjector implements MembersInjector<BottomNavigationComponentViewModel> {
  /**
   * The first eleven providers feed fields inherited from AbstractViewModel; only the last two
   * feed fields declared on the subclass.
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

  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<ComponentFactory> componentFactoryProvider;

  /**
   * Private, so only create builds instances; it stores the providers without resolving any of
   * them.
   */
  private BottomNavigationComponentViewModel_MembersInjector(
      Provider<DeviceInfo> deviceInfoProvider, Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<ComponentFactory> componentFactoryProvider) {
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
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.componentFactoryProvider = componentFactoryProvider;
  }

  @Override
  public void injectMembers(BottomNavigationComponentViewModel instance) {
    // Base-class fields go first, so inherited services such as errorHandler and bus are already
    // on the instance when sectionLoader and componentFactory are assigned.
    AbstractViewModel_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    AbstractViewModel_MembersInjector.injectStyles(instance, stylesProvider.get());
    AbstractViewModel_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
    AbstractViewModel_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AbstractViewModel_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractViewModel_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractViewModel_MembersInjector.injectBus(instance, busProvider.get());
    AbstractViewModel_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    AbstractViewModel_MembersInjector.injectLanguageUtils(instance, languageUtilsProvider.get());
    AbstractViewModel_MembersInjector.injectHintService(instance, hintServiceProvider.get());
    // These two fields are declared on BottomNavigationComponentViewModel itself and are
    // package-visible there, which allows the direct assignment in the setters below.
    injectSectionLoader(instance, sectionLoaderProvider.get());
    injectComponentFactory(instance, componentFactoryProvider.get());
  }

  /**
   * Argument order matches the constructor and the order in which injectMembers fills the fields.
   */
  public static MembersInjector<BottomNavigationComponentViewModel> create(
      Provider<DeviceInfo> deviceInfoProvider, Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<ComponentFactory> componentFactoryProvider) {
    return new BottomNavigationComponentViewModel_MembersInjector(deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, appContextProvider, resourcesProvider, languageUtilsProvider, hintServiceProvider, sectionLoaderProvider, componentFactoryProvider);
  }

  /**
   * Writes the field directly with no check, so calling this alone on an already injected view
   * model replaces its SectionLoader.
   */
  public static void injectSectionLoader(BottomNavigationComponentViewModel instance,
      SectionLoader sectionLoader) {
    instance.sectionLoader = sectionLoader;
  }

  /**
   * Makes the same direct write for the ComponentFactory the view model uses.
   */
  public static void injectComponentFactory(BottomNavigationComponentViewModel instance,
      ComponentFactory componentFactory) {
    instance.componentFactory = componentFactory;
  }
}
