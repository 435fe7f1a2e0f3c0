/*
 * Fills the injected fields of a BasketCountChangedOperation from six Dagger providers. create
 * stores the providers once, and each injectMembers call takes one fresh value from every
 * provider. The five fields the operation inherits are set through the static helpers of
 * AbstractOperation_MembersInjector, and its own cookie service is set last by
 * injectCookieService. No provider is wrapped in a Lazy here, so the cookie service is resolved
 * when the operation is injected, not when it first runs.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class BasketCountChangedOperation_MembersInjector implements MembersInjector<BasketCountChangedOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<CookieService> cookieServiceProvider;

  /**
   * Private, so instances come only from create; each provider parameter lands in the field of the
   * same name.
   */
  private BasketCountChangedOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<CookieService> cookieServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.cookieServiceProvider = cookieServiceProvider;
  }

  @Override
  public void injectMembers(BasketCountChangedOperation instance) {
    // The base-class fields are filled first and in a fixed order; each helper assigns one field,
    // so none of them depends on another being set.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // Direct assignment of an already resolved CookieService, unlike operations that receive a
    // Lazy and resolve the service on first use.
    injectCookieService(instance, cookieServiceProvider.get());
  }

  public static MembersInjector<BasketCountChangedOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<CookieService> cookieServiceProvider) {
    return new BasketCountChangedOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, cookieServiceProvider);
  }

  /**
   * Static so other generated code can set this one field alone; it writes the instance field
   * directly, which works because both classes share a package.
   */
  public static void injectCookieService(BasketCountChangedOperation instance,
      CookieService cookieService) {
    instance.cookieService = cookieService;
  }
}
