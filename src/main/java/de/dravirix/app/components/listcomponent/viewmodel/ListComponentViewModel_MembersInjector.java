/*
 * Fills the injected fields of a ListComponentViewModel from twelve providers. Eleven services
 * declared by its base view model are set through AbstractViewModel_MembersInjector, then
 * sectionLoader is set directly. Instances come only from create, since the constructor is
 * private. Each injectMembers call asks every provider once with get, so whether two view models
 * share a service depends on the provider passed in.
 */
package de.dravirix.app.components.listcomponent.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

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

public final class ListComponentViewModel_MembersInjector implements MembersInjector<ListComponentViewModel> {
  /**
   * One provider per injected field, in the order injectMembers uses them.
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

  /**
   * Private, so create is the only way in; it only stores the providers and asks none of them yet.
   */
  private ListComponentViewModel_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider) {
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
  }

  @Override
  public void injectMembers(ListComponentViewModel instance) {
    // Base class fields are filled first, each with a value fetched from its provider at this
    // call.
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
    // sectionLoader is declared in the view model itself, so it is set last, through this class's
    // own helper.
    injectSectionLoader(instance, sectionLoaderProvider.get());
  }

  /**
   * Takes the providers in the same order as the fields and passes them on unchanged.
   */
  public static MembersInjector<ListComponentViewModel> create(
      Provider<DeviceInfo> deviceInfoProvider, Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider) {
    return new ListComponentViewModel_MembersInjector(deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, appContextProvider, resourcesProvider, languageUtilsProvider, hintServiceProvider, sectionLoaderProvider);
  }

  /**
   * Writes the field directly, which works because sectionLoader is not private and both classes
   * share a package; being static, it lets callers inject this one field without a full injector.
   */
  public static void injectSectionLoader(ListComponentViewModel instance,
      SectionLoader sectionLoader) {
    instance.sectionLoader = sectionLoader;
  }
}
