/*
 * Fills the injected fields of a CheckAndPostGPSOperation from seven Dagger providers. The five
 * fields the operation inherits (context, bus, localisation, state and view-building services) get
 * concrete values through AbstractOperation_MembersInjector. The data loader and the GPS service
 * are instead wrapped by DoubleCheck.lazy, so neither is built until the operation calls get()
 * while executing. create is the only way to build this injector, and every injectMembers call
 * hands out new Lazy wrappers.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class CheckAndPostGPSOperation_MembersInjector implements MembersInjector<CheckAndPostGPSOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<GpsService> gpsServiceProvider;

  /**
   * Private constructor used only by create; it just keeps the seven providers for later
   * injectMembers calls.
   */
  private CheckAndPostGPSOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<GpsService> gpsServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.gpsServiceProvider = gpsServiceProvider;
  }

  @Override
  public void injectMembers(CheckAndPostGPSOperation instance) {
    // Each get() here resolves its dependency right away, so these five must be obtainable
    // whenever the operation is injected.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy resolves the provider on the first get() and returns that cached instance
    // afterwards; because a new wrapper is made on each call, every injected operation keeps its
    // own cache.
    injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
    // The GPS service is injected after the data loader, but neither wrapper touches its provider
    // yet, so their order has no effect.
    injectLazyGpsService(instance, DoubleCheck.lazy(gpsServiceProvider));
  }

  public static MembersInjector<CheckAndPostGPSOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<GpsService> gpsServiceProvider) {
    return new CheckAndPostGPSOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, dataLoaderProvider, gpsServiceProvider);
  }

  /**
   * Static setter that other generated code can call alone; it assigns the Lazy field directly
   * within the package.
   */
  public static void injectLazyDataLoader(CheckAndPostGPSOperation instance,
      Lazy<DataLoader> lazyDataLoader) {
    instance.lazyDataLoader = lazyDataLoader;
  }

  /**
   * Same pattern for the GPS service: stores the wrapper, not a resolved service.
   */
  public static void injectLazyGpsService(CheckAndPostGPSOperation instance,
      Lazy<GpsService> lazyGpsService) {
    instance.lazyGpsService = lazyGpsService;
  }
}
