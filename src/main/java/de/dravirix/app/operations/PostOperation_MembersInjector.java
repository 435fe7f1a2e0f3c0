/*
 * Fills the injectable fields of a PostOperation from six Dagger providers. create stores the
 * providers, and each injectMembers call pulls a fresh value from five of them for the fields
 * inherited from AbstractOperation. The sixth provider is wrapped in a Lazy, so the DataLoader is
 * only obtained when the operation first asks for it. The static injectLazyDataLoader setter
 * assigns that field directly.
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
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class PostOperation_MembersInjector implements MembersInjector<PostOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  /**
   * Private so instances come only through create; the providers themselves are kept rather than
   * their values, so every injectMembers call asks each provider again.
   */
  private PostOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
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
  public void injectMembers(PostOperation instance) {
    // The inherited fields go through the AbstractOperation injector's static setters, the same
    // ones the other operation injectors here use, so this class only handles what PostOperation
    // adds.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy defers the provider call until the first get() on the Lazy and then returns
    // that same instance on later calls, so a PostOperation that never touches its loader never
    // creates one.
    injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
  }

  public static MembersInjector<PostOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<DataLoader> dataLoaderProvider) {
    return new PostOperation_MembersInjector(
        appContextProvider, 
        busProvider, 
        l10NServiceProvider, 
        stateServiceProvider, 
        nativeViewBuildServiceProvider, 
        dataLoaderProvider);
  }

  public static void injectLazyDataLoader(PostOperation instance, Lazy<DataLoader> lazyDataLoader) {
    instance.lazyDataLoader = lazyDataLoader;
  }
}
