/*
 * Dagger members injector for EnsureLoggedInOperation. Six providers are captured at creation, and
 * injectMembers asks each for a value and writes it into the given instance. The five inherited
 * AbstractOperation fields go through AbstractOperation_MembersInjector, and oAuthService then
 * goes through injectOAuthService. No value is cached here, so every injection call goes back to
 * the providers.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.oauth.OAuthService;

public final class EnsureLoggedInOperation_MembersInjector implements MembersInjector<EnsureLoggedInOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Source of the OAuthService, the one dependency this injector sets outside the
   * AbstractOperation helpers.
   */
  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private EnsureLoggedInOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  @Override
  public void injectMembers(EnsureLoggedInOperation instance) {
    // The same five helper calls open each of the operation injectors here, always in the same
    // order.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // The subclass field is written after all the inherited ones.
    injectOAuthService(instance, oAuthServiceProvider.get());
  }

  /**
   * This factory takes the providers in the order the fields are declared and hands them to the
   * private constructor unchanged.
   */
  public static MembersInjector<EnsureLoggedInOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new EnsureLoggedInOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, oAuthServiceProvider);
  }

  /**
   * This is a direct assignment to oAuthService, which requires that field to be visible from this
   * package.
   */
  public static void injectOAuthService(EnsureLoggedInOperation instance,
      OAuthService oAuthService) {
    instance.oAuthService = oAuthService;
  }
}
