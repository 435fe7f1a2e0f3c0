/*
 * Sets the injected fields of a ShowInLoginStateOperation from six providers. injectMembers fills
 * the five fields inherited from AbstractOperation through that class's injector helpers, then
 * sets the operation's own OAuthService. Because the constructor is private, instances come only
 * from create.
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

public final class ShowInLoginStateOperation_MembersInjector implements MembersInjector<ShowInLoginStateOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Unlike a lazy wrapper, this provider is called during injection, so the OAuth service is
   * obtained as soon as the operation is injected.
   */
  private final Provider<OAuthService> oAuthServiceProvider;

  private ShowInLoginStateOperation_MembersInjector(Provider<Context> appContextProvider,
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
  public void injectMembers(ShowInLoginStateOperation instance) {
    // The inherited fields are filled first, in the same order as the constructor's parameters.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // The own field is set last, after the inherited ones.
    injectOAuthService(instance, oAuthServiceProvider.get());
  }

  public static MembersInjector<ShowInLoginStateOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new ShowInLoginStateOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, oAuthServiceProvider);
  }

  public static void injectOAuthService(ShowInLoginStateOperation instance,
      OAuthService oAuthService) {
    // Writes the package-private field directly, which works because this class sits in the same
    // package.
    instance.oAuthService = oAuthService;
  }
}
