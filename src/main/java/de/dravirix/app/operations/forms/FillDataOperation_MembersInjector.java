/*
 * Sets the injected fields of a FillDataOperation. The five inherited fields are set through
 * AbstractOperation_MembersInjector. The login service and data loader follow, both wrapped with
 * DoubleCheck.lazy so neither provider is queried until the first get(). The constructor is
 * private, so instances come only from create.
 */
package de.dravirix.app.operations.forms;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class FillDataOperation_MembersInjector implements MembersInjector<FillDataOperation> {
  /**
   * The five providers up to nativeViewBuildServiceProvider serve the inherited fields and are
   * queried on each injectMembers call.
   */
  private final Provider<Context> appContextProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<StateService> stateServiceProvider;
  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;
  /**
   * These two providers are never queried directly, only through the Lazy wrappers built in
   * injectMembers.
   */
  private final Provider<LoginService> loginServiceProvider;
  private final Provider<DataLoader> dataLoaderProvider;

  private FillDataOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<DataLoader> dataLoaderProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
  }

  @Override
  public void injectMembers(FillDataOperation instance) {
    // The inherited fields are set before the two Lazy fields of the subclass.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    injectLazyLoginService(instance, DoubleCheck.lazy(loginServiceProvider));
    // DataLoader is wrapped the same way, so its provider is first queried only when getLoadedData
    // calls get() on the accountData path.
    injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
  }

  /**
   * The argument order follows the constructor: the five AbstractOperation providers, then login
   * service, then data loader.
   */
  public static MembersInjector<FillDataOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<LoginService> loginServiceProvider, Provider<DataLoader> dataLoaderProvider) {
    return new FillDataOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, loginServiceProvider, dataLoaderProvider);
  }

  /**
   * The static setters assign the package-private fields directly, which works because this class
   * shares FillDataOperation's package.
   */
  public static void injectLazyLoginService(FillDataOperation instance,
      Lazy<LoginService> lazyLoginService) {
    instance.lazyLoginService = lazyLoginService;
  }

  /**
   * Replaces whatever lazyDataLoader held before, so a second injection swaps in a fresh Lazy.
   */
  public static void injectLazyDataLoader(FillDataOperation instance,
      Lazy<DataLoader> lazyDataLoader) {
    instance.lazyDataLoader = lazyDataLoader;
  }
}
