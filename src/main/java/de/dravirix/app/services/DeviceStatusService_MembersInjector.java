/*
 * Fills the injected fields of DeviceStatusService from one Provider per field. injectMembers asks
 * every provider for a value and writes each into the matching package-private field. The static
 * inject methods let each field be set on its own, and create is a plain factory around the
 * constructor. The providers are queried on every injectMembers call, so whether instances are
 * shared depends on how they are scoped.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;

import de.dravirix.app.loader.DataLoader;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DeviceStatusService_MembersInjector implements MembersInjector<DeviceStatusService> {
  private final Provider<Context> appContextProvider;
  private final Provider<ContextService> contextServiceProvider;
  private final Provider<DataLoader> dataLoaderProvider;
  private final Provider<StateService> stateServiceProvider;
  private final Provider<GpsService> gpsServiceProvider;

  public DeviceStatusService_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<StateService> stateServiceProvider,
      Provider<GpsService> gpsServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.gpsServiceProvider = gpsServiceProvider;
  }

  public static MembersInjector<DeviceStatusService> create(
      Provider<Context> appContextProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<StateService> stateServiceProvider,
      Provider<GpsService> gpsServiceProvider) {
    return new DeviceStatusService_MembersInjector(
        appContextProvider,
        contextServiceProvider,
        dataLoaderProvider,
        stateServiceProvider,
        gpsServiceProvider);
  }

  @Override
  public void injectMembers(DeviceStatusService instance) {
    // Fields are set one after another. If a provider throws, the fields set before it keep their
    // values and the rest stay unset.
    injectAppContext(instance, appContextProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectGpsService(instance, gpsServiceProvider.get());
  }

  /**
   * Writes straight to the package-private field, which works only because this class is in the
   * same package as the service.
   */
  public static void injectAppContext(DeviceStatusService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectContextService(
      DeviceStatusService instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectDataLoader(DeviceStatusService instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectStateService(
      DeviceStatusService instance, StateService stateService) {
    instance.stateService = stateService;
  }

  /**
   * Assigns the service used for both the GPS settings check and the location reads.
   */
  public static void injectGpsService(DeviceStatusService instance, GpsService gpsService) {
    instance.gpsService = gpsService;
  }
}
