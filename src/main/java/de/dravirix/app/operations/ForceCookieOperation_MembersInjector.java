/*
 * Dagger members injector for ForceCookieOperation. It records six providers at creation and, on
 * each injectMembers call, asks every one for a value and writes it into the operation. The five
 * values shared with the base class go through AbstractOperation_MembersInjector's static setters.
 * The CookieService goes through injectCookieService, the only setter defined here.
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

public final class ForceCookieOperation_MembersInjector implements MembersInjector<ForceCookieOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Source for the cookieService field, the single dependency this injector sets on its own.
   */
  private final Provider<CookieService> cookieServiceProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private ForceCookieOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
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
  public void injectMembers(ForceCookieOperation instance) {
    // Inherited fields are filled in the fixed order context, bus, l10n, state and view-build, all
    // resolved eagerly.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // Set after every inherited field.
    injectCookieService(instance, cookieServiceProvider.get());
  }

  /**
   * The arguments arrive in declaration order and are passed through without calling any provider.
   */
  public static MembersInjector<ForceCookieOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<CookieService> cookieServiceProvider) {
    return new ForceCookieOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, cookieServiceProvider);
  }

  /**
   * This setter is static, so code in this package can put a CookieService into an existing
   * operation without a full injectMembers pass.
   */
  public static void injectCookieService(ForceCookieOperation instance,
      CookieService cookieService) {
    instance.cookieService = cookieService;
  }
}
