/*
 * A Dagger MembersInjector that fills every injectable field of an existing UserLoginSSOOperation
 * from eleven stored providers. injectMembers calls get() on each provider once per call. It
 * writes the seven AbstractOperation fields first, then the three AbstractUserOperation fields,
 * and the operation's own contextService last. UserLoginSSOOperation's constructor calls the
 * application component's inject on itself, which is how these fields are set at construction
 * time.
 */
package de.dravirix.app.operations.forms;

import android.content.Context;

import dagger.MembersInjector;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.FacebookService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TimerService;

import javax.inject.Provider;

/**
 * Keeps providers rather than instances, so each injection gets whatever the bindings return at
 * that moment.
 */
public final class UserLoginSSOOperation_MembersInjector implements MembersInjector<UserLoginSSOOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  private final Provider<FacebookService> facebookServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<TimerService> timerServiceProvider;

  /**
   * This is the only provider for a field declared on UserLoginSSOOperation itself; it supplies
   * the URL lookup used by execute.
   */
  private final Provider<ContextService> contextServiceProvider;

  /**
   * Stores each provider unchanged; the parameter order must match create and the order used in
   * injectMembers.
   */
  public UserLoginSSOOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider, Provider<StyleRegistry> styleRegistryProvider,
      Provider<FacebookService> facebookServiceProvider, Provider<LoginService> loginServiceProvider,
      Provider<TimerService> timerServiceProvider,
      Provider<ContextService> contextServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.macroRegistryProvider = macroRegistryProvider;
    this.styleRegistryProvider = styleRegistryProvider;
    this.facebookServiceProvider = facebookServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.timerServiceProvider = timerServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  /**
   * Static factory with the same eleven providers in the same order; it only delegates to the
   * constructor.
   */
  public static MembersInjector<UserLoginSSOOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider, Provider<StyleRegistry> styleRegistryProvider,
      Provider<FacebookService> facebookServiceProvider, Provider<LoginService> loginServiceProvider,
      Provider<TimerService> timerServiceProvider,
      Provider<ContextService> contextServiceProvider) {
    return new UserLoginSSOOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, macroRegistryProvider, styleRegistryProvider, facebookServiceProvider, loginServiceProvider, timerServiceProvider, contextServiceProvider);
  }

  /**
   * Each call asks every provider again, so running it twice on one instance may replace existing
   * fields with new objects.
   */
  @Override
  public void injectMembers(UserLoginSSOOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    AbstractOperation_MembersInjector.injectMacroRegistry(instance, macroRegistryProvider.get());
    AbstractOperation_MembersInjector.injectStyleRegistry(instance, styleRegistryProvider.get());
    // From here the fields belong to AbstractUserOperation: the facebook service used to start the
    // SSO sequence, plus the login and timer services.
    AbstractUserOperation_MembersInjector.injectFacebookService(instance, facebookServiceProvider.get());
    AbstractUserOperation_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AbstractUserOperation_MembersInjector.injectTimerService(instance, timerServiceProvider.get());
    // Set last through the static helper, which assigns the package-visible field directly.
    injectContextService(instance, contextServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null from the provider is stored as is.
   */
  public static void injectContextService(UserLoginSSOOperation instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }
}
