/*
 * Sets every injected field of an AbstractUserOperation from its providers. injectMembers first
 * sets the five inherited fields through AbstractOperation_MembersInjector, then the login, timer
 * and context services of the subclass. The login service is wrapped with DoubleCheck.lazy, so
 * LoginService is obtained from its provider only on the first get() and then reused. All other
 * services are fetched when injection runs. The private constructor leaves create as the only way
 * to build an instance.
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

public final class AbstractUserOperation_MembersInjector implements MembersInjector<AbstractUserOperation> {
  /**
   * Each provider except the login one is asked for a value on every injectMembers call.
   */
  private final Provider<Context> appContextProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<StateService> stateServiceProvider;
  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;
  private final Provider<LoginService> loginServiceProvider;
  private final Provider<TimerService> timerServiceProvider;
  private final Provider<ContextService> contextServiceProvider;

  private AbstractUserOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<TimerService> timerServiceProvider,
      Provider<ContextService> contextServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.timerServiceProvider = timerServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  @Override
  public void injectMembers(AbstractUserOperation instance) {
    // The inherited fields are set through the parent injector's static methods rather than
    // written directly here.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // Wrapping defers creating LoginService until lazyLoginService.get() is first called, and the
    // resulting Lazy keeps returning the same instance.
    injectLazyLoginService(instance, DoubleCheck.lazy(loginServiceProvider));
    injectTimerService(instance, timerServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
  }

  /**
   * The argument order must match the constructor: the five AbstractOperation providers first,
   * then login, timer and context.
   */
  public static MembersInjector<AbstractUserOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<LoginService> loginServiceProvider, Provider<TimerService> timerServiceProvider,
      Provider<ContextService> contextServiceProvider) {
    return new AbstractUserOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, loginServiceProvider, timerServiceProvider, contextServiceProvider);
  }

  /**
   * The static setters write the package-private fields directly, which works because this class
   * shares AbstractUserOperation's package.
   */
  public static void injectLazyLoginService(AbstractUserOperation instance,
      Lazy<LoginService> lazyLoginService) {
    instance.lazyLoginService = lazyLoginService;
  }

  /**
   * The timer service is fetched eagerly and assigned as is.
   */
  public static void injectTimerService(AbstractUserOperation instance,
      TimerService timerService) {
    instance.timerService = timerService;
  }

  /**
   * The context service is set last in injectMembers, after the timer service.
   */
  public static void injectContextService(AbstractUserOperation instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }
}
