/*
 * Fills a BatchPostOperation's dependencies from Dagger providers. create stores the six
 * providers. Each injectMembers call takes one instance from each of the five providers for fields
 * declared on AbstractOperation and sets them through AbstractOperation_MembersInjector. It then
 * sets lazyDataLoader separately.
 */
package de.dravirix.app.operations.unused;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class BatchPostOperation_MembersInjector implements MembersInjector<BatchPostOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * This provider is not called during injection. It is only wrapped, so a DataLoader is requested
   * on first use.
   */
  private final Provider<DataLoader> dataLoaderProvider;

  private BatchPostOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<DataLoader> dataLoaderProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
  }

  @Override
  public void injectMembers(BatchPostOperation instance) {
    // Each provider's get() runs on every injection, so whether two operations share an instance
    // depends on how the providers are scoped.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy calls dataLoaderProvider at most once, on the first get(), and returns the
    // cached instance after that. An operation that never reaches extractAndPost's map branch
    // never obtains a DataLoader.
    injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
  }

  public static MembersInjector<BatchPostOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<DataLoader> dataLoaderProvider) {
    return new BatchPostOperation_MembersInjector(
        appContextProvider,
        busProvider,
        l10NServiceProvider,
        stateServiceProvider,
        nativeViewBuildServiceProvider,
        dataLoaderProvider);
  }

  /**
   * Assigns the package-private field directly, which works only because this class shares
   * BatchPostOperation's package.
   */
  public static void injectLazyDataLoader(
      BatchPostOperation instance, Lazy<DataLoader> lazyDataLoader) {
    instance.lazyDataLoader = lazyDataLoader;
  }
}
