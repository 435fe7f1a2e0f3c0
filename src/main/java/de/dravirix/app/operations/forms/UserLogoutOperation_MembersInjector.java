/*
 * Fills every injectable field of a UserLogoutOperation from the ten providers handed to create.
 * injectMembers first sets the members inherited from AbstractOperation and AbstractUserOperation
 * through their own injectors. It then sets the two fields declared on UserLogoutOperation through
 * the static helpers at the bottom. Most services are fetched from their provider at injection
 * time. The login and OAuth services are wrapped with DoubleCheck.lazy instead, so each is
 * resolved on its first get and that instance is reused afterwards. The static helpers assign the
 * package-visible fields directly and can be called on their own.
 */
package de.dravirix.app.operations.forms;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.oauth.OAuthService;

public final class UserLogoutOperation_MembersInjector implements MembersInjector<UserLogoutOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<TimerService> timerServiceProvider;

  /**
   * Feeds the contextService set through AbstractUserOperation_MembersInjector.
   */
  private final Provider<ContextService> contextServiceProvider;

  /**
   * Feeds the contextService field declared on UserLogoutOperation itself; it need not be the same
   * provider as contextServiceProvider.
   */
  private final Provider<ContextService> secondContextServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private UserLogoutOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<LoginService> loginServiceProvider, Provider<TimerService> timerServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<ContextService> secondContextServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.timerServiceProvider = timerServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.secondContextServiceProvider = secondContextServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  /**
   * Every non-lazy provider is called here, so those services must already be obtainable when the
   * operation is injected.
   */
  @Override
  public void injectMembers(UserLogoutOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy calls loginServiceProvider at most once, on the first get of the Lazy, and
    // caches that instance for later calls.
    AbstractUserOperation_MembersInjector.injectLazyLoginService(instance, DoubleCheck.lazy(loginServiceProvider));
    AbstractUserOperation_MembersInjector.injectTimerService(instance, timerServiceProvider.get());
    AbstractUserOperation_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    injectContextService(instance, secondContextServiceProvider.get());
    injectLazyOAuthService(instance, DoubleCheck.lazy(oAuthServiceProvider));
  }

  /**
   * Arguments must keep this order. The two ContextService providers share a type, so swapping
   * them still compiles but fills the wrong fields.
   */
  public static MembersInjector<UserLogoutOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<LoginService> loginServiceProvider, Provider<TimerService> timerServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<ContextService> secondContextServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new UserLogoutOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, loginServiceProvider, timerServiceProvider, contextServiceProvider, secondContextServiceProvider, oAuthServiceProvider);
  }

  /**
   * Stores the value as given, null included, replacing whatever the field held.
   */
  public static void injectContextService(UserLogoutOperation instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectLazyOAuthService(UserLogoutOperation instance,
      Lazy<OAuthService> lazyOAuthService) {
    instance.lazyOAuthService = lazyOAuthService;
  }
}
