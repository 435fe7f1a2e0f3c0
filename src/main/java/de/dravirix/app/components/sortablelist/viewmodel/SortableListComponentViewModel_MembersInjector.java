/*
 * Fills the dependencies of a SortableListComponentViewModel from fifteen providers through
 * Dagger's MembersInjector contract. The constructor is private, so create is the way to build an
 * instance. injectMembers then pulls one value from each provider per call and hands eleven of
 * them to the AbstractViewModel_MembersInjector setters for inherited fields. After that it
 * assigns the four loaders and registries declared on the view model itself. The static inject
 * methods can also be called alone to set a single field.
 */
package de.dravirix.app.components.sortablelist.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.viewmodel.AbstractViewModel_MembersInjector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SortableListComponentViewModel_MembersInjector implements MembersInjector<SortableListComponentViewModel> {
  // Each provider is kept as given and queried only inside injectMembers. Every injection calls
  // get() anew, and whether that returns a fresh or a shared object depends on the provider.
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

  // The last four providers feed fields declared on SortableListComponentViewModel itself rather
  // than on its base class.
  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  private final Provider<MacroRegistry> macroRegistryProvider;

  // Only stores the providers without calling them, so no dependency is obtained until
  // injectMembers runs.
  private SortableListComponentViewModel_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<StyleRegistry> styleRegistryProvider, Provider<MacroRegistry> macroRegistryProvider) {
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
    this.dataLoaderProvider = dataLoaderProvider;
    this.styleRegistryProvider = styleRegistryProvider;
    this.macroRegistryProvider = macroRegistryProvider;
  }

  // Inherited fields are set first, then this class's own fields. Each provider's get() runs once
  // per call, so calling injectMembers again on the same instance reassigns every field with
  // whatever the providers then return.
  @Override
  public void injectMembers(SortableListComponentViewModel instance) {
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
    injectSectionLoader(instance, sectionLoaderProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectStyleRegistry(instance, styleRegistryProvider.get());
    injectMacroRegistry(instance, macroRegistryProvider.get());
  }

  // Arguments must follow the same order as the constructor's parameters. The returned injector
  // can be reused for any number of view model instances.
  public static MembersInjector<SortableListComponentViewModel> create(
      Provider<DeviceInfo> deviceInfoProvider, Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<StyleRegistry> styleRegistryProvider, Provider<MacroRegistry> macroRegistryProvider) {
    return new SortableListComponentViewModel_MembersInjector(deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, appContextProvider, resourcesProvider, languageUtilsProvider, hintServiceProvider, sectionLoaderProvider, dataLoaderProvider, styleRegistryProvider, macroRegistryProvider);
  }

  // Writes the field directly, which works because this class shares the view model's package.
  // There is no null check, so a null loader is stored as is.
  public static void injectSectionLoader(SortableListComponentViewModel instance,
      SectionLoader sectionLoader) {
    instance.sectionLoader = sectionLoader;
  }

  // Same direct assignment as injectSectionLoader, for the data loader.
  public static void injectDataLoader(SortableListComponentViewModel instance,
      DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  // Same direct assignment, for the style registry; it can be called on its own to replace just
  // this field.
  public static void injectStyleRegistry(SortableListComponentViewModel instance,
      StyleRegistry styleRegistry) {
    instance.styleRegistry = styleRegistry;
  }

  // Same direct assignment, for the macro registry; injectMembers calls it last.
  public static void injectMacroRegistry(SortableListComponentViewModel instance,
      MacroRegistry macroRegistry) {
    instance.macroRegistry = macroRegistry;
  }
}
