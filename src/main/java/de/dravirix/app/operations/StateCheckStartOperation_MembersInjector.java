/*
 * Lets Dagger fill the fields of a StateCheckStartOperation from six providers. Each injectMembers
 * call resolves all six at once. Five of them go to base-class fields through
 * AbstractOperation_MembersInjector, and the timer service is assigned directly. Instances are
 * built only through create.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TimerService;

public final class StateCheckStartOperation_MembersInjector implements MembersInjector<StateCheckStartOperation> {
  /**
   * Providers for the five base-class fields; get() is called on each of them during every
   * injectMembers call.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Unlike the Lazy fields of other operations, this provider is resolved right away, so creating
   * the service cannot be put off.
   */
  private final Provider<TimerService> timerServiceProvider;

  /**
   * Private, so create is the only way to build the injector; both list the providers in the same
   * order.
   */
  private StateCheckStartOperation_MembersInjector(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<TimerService> timerServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.timerServiceProvider = timerServiceProvider;
  }

  @Override
  public void injectMembers(StateCheckStartOperation instance) {
    // Base-class fields are set first; an exception in any provider here leaves timerService
    // unset.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    injectTimerService(instance, timerServiceProvider.get());
  }

  /**
   * Keeps the providers unresolved; resolution happens only when injectMembers runs.
   */
  public static MembersInjector<StateCheckStartOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<TimerService> timerServiceProvider) {
    return new StateCheckStartOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, timerServiceProvider);
  }

  /**
   * Writes the package-visible field directly, which requires this class to share the operation's
   * package.
   */
  public static void injectTimerService(StateCheckStartOperation instance,
      TimerService timerService) {
    instance.timerService = timerService;
  }
}
