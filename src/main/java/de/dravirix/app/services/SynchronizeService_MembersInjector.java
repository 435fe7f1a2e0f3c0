/*
 * Sets SynchronizeService's seven @Inject fields from Dagger Providers. create stores one provider
 * per dependency. injectMembers calls get on each provider and passes the value to the matching
 * static inject method, which writes straight into the package-private field. That is why those
 * fields in SynchronizeService cannot be private. Each call of injectMembers sets every field
 * once, in declaration order, without checking any value.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.utils.ErrorHandler;

public final class SynchronizeService_MembersInjector implements MembersInjector<SynchronizeService> {
  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<InAppNavigatorService> inAppNavigatorServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private SynchronizeService_MembersInjector(Provider<MacroRegistry> macroRegistryProvider,
      Provider<RxBus> rxBusProvider, Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Context> applicationContextProvider) {
    this.macroRegistryProvider = macroRegistryProvider;
    this.rxBusProvider = rxBusProvider;
    this.inAppNavigatorServiceProvider = inAppNavigatorServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<SynchronizeService> create(
      Provider<MacroRegistry> macroRegistryProvider, Provider<RxBus> rxBusProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Context> applicationContextProvider) {
    return new SynchronizeService_MembersInjector(macroRegistryProvider, rxBusProvider, inAppNavigatorServiceProvider, stateServiceProvider, dataLoaderProvider, errorHandlerProvider, applicationContextProvider);
  }

  /**
   * Each provider is asked once per call. Whether get returns a shared or a new object depends on
   * that provider's binding, not on this class.
   */
  @Override
  public void injectMembers(SynchronizeService instance) {
    injectMacroRegistry(instance, macroRegistryProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectInAppNavigatorService(instance, inAppNavigatorServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  /**
   * The static inject methods can set one field on their own, without building a full injector.
   */
  public static void injectMacroRegistry(SynchronizeService instance, MacroRegistry macroRegistry) {
    instance.macroRegistry = macroRegistry;
  }

  public static void injectRxBus(SynchronizeService instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectInAppNavigatorService(SynchronizeService instance,
      InAppNavigatorService inAppNavigatorService) {
    instance.inAppNavigatorService = inAppNavigatorService;
  }

  public static void injectStateService(SynchronizeService instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectDataLoader(SynchronizeService instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectErrorHandler(SynchronizeService instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplicationContext(SynchronizeService instance,
      Context applicationContext) {
    // There is no null check here or in the other inject methods; a null from a provider is stored
    // as it is.
    instance.applicationContext = applicationContext;
  }
}
