/*
 * Fills the injected fields of a ClearCookiesOperation from six Dagger providers. The five fields
 * the operation inherits are resolved and set through AbstractOperation_MembersInjector. The
 * cookie service is only wrapped by DoubleCheck.lazy and assigned by injectLazyCookieService, so
 * building it waits until the operation calls get(). create is the sole way to build this
 * injector, and injectMembers can run once per new operation instance.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class ClearCookiesOperation_MembersInjector implements MembersInjector<ClearCookiesOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<CookieService> cookieServiceProvider;

  /**
   * Private constructor used only by create; it keeps each provider for every later injectMembers
   * call.
   */
  private ClearCookiesOperation_MembersInjector(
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
  public void injectMembers(ClearCookiesOperation instance) {
    // Base fields are set first through the shared static helpers; each get() resolves its
    // dependency right away.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // The Lazy made here resolves the cookie provider once, on its first get(), and caches the
    // result for that operation only.
    injectLazyCookieService(instance, DoubleCheck.lazy(cookieServiceProvider));
  }

  /**
   * Static factory; the provider order must match the constructor, since swapped providers of this
   * kind would still compile.
   */
  public static MembersInjector<ClearCookiesOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<CookieService> cookieServiceProvider) {
    return new ClearCookiesOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, cookieServiceProvider);
  }

  /**
   * Assigns the Lazy wrapper directly to the package-visible field, without resolving the service.
   */
  public static void injectLazyCookieService(ClearCookiesOperation instance,
      Lazy<CookieService> lazyCookieService) {
    instance.lazyCookieService = lazyCookieService;
  }
}
