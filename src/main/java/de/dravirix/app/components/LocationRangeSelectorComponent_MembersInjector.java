/*
 * Fills the injectable fields of a LocationRangeSelectorComponent from sixteen Dagger providers.
 * create builds the injector once from the providers, and each injectMembers call asks every
 * provider for a value and writes it into the given instance. The first twelve values go through
 * AbstractComponent_MembersInjector into fields the component inherits. The last four go through
 * the static inject methods below into fields declared on LocationRangeSelectorComponent itself.
 * Because those setters assign the fields directly, the fields must be visible from this package.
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
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

import okhttp3.OkHttpClient;

public final class LocationRangeSelectorComponent_MembersInjector implements MembersInjector<LocationRangeSelectorComponent> {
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

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * A second, independent provider for L10NService. It feeds the component's own l10NService
   * field, while l10NServiceProvider feeds the field inherited from AbstractComponent. Whether
   * both fields end up with the same instance depends only on what the caller passes to create.
   */
  private final Provider<L10NService> l10NServiceProvider2;

  private final Provider<GpsService> gpsServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  /**
   * Only create calls this constructor. It stores each provider without calling it, so no
   * dependency is resolved until injectMembers runs.
   */
  private LocationRangeSelectorComponent_MembersInjector(Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<Styles> stylesProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<L10NService> l10NServiceProvider2,
      Provider<GpsService> gpsServiceProvider, Provider<DataLoader> dataLoaderProvider) {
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
    this.okHttpClientProvider = okHttpClientProvider;
    this.l10NServiceProvider2 = l10NServiceProvider2;
    this.gpsServiceProvider = gpsServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
  }

  /**
   * Arguments must keep the constructor's parameter order. The two L10NService providers share a
   * type, so swapping them would still compile but would wire each value into the other field.
   */
  public static MembersInjector<LocationRangeSelectorComponent> create(
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<Styles> stylesProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<LanguageUtils> languageUtilsProvider, Provider<HintService> hintServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<L10NService> l10NServiceProvider2,
      Provider<GpsService> gpsServiceProvider, Provider<DataLoader> dataLoaderProvider) {
    return new LocationRangeSelectorComponent_MembersInjector(appContextProvider, resourcesProvider, deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, componentFactoryProvider, languageUtilsProvider, hintServiceProvider, okHttpClientProvider, l10NServiceProvider2, gpsServiceProvider, dataLoaderProvider);
  }

  /**
   * Inherited fields are set before the component's own fields. Each provider's get is called once
   * per call to this method, and the binding's scope decides whether that returns a shared or a
   * fresh instance.
   */
  @Override
  public void injectMembers(LocationRangeSelectorComponent instance) {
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
    // From here on the targets are fields declared on LocationRangeSelectorComponent rather than
    // inherited ones.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    // The unqualified name resolves to this class's static injectL10NService, not the
    // AbstractComponent one called earlier, so it writes the component's own field.
    injectL10NService(instance, l10NServiceProvider2.get());
    injectGpsService(instance, gpsServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
  }

  /**
   * Public and static, so a single field can be set without building a whole injector. There is no
   * null check, so a null argument is stored as given.
   */
  public static void injectOkHttpClient(LocationRangeSelectorComponent instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectL10NService(LocationRangeSelectorComponent instance,
      L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectGpsService(LocationRangeSelectorComponent instance,
      GpsService gpsService) {
    instance.gpsService = gpsService;
  }

  public static void injectDataLoader(LocationRangeSelectorComponent instance,
      DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }
}
