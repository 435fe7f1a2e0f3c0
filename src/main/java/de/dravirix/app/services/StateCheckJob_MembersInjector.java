/*
 * Fills the four package-private service fields of StateCheckJob from providers. create stores one
 * provider per service. injectMembers asks each provider for an instance and passes it to the
 * matching static setter, in the order state service, data loader, bus, timer service. The setters
 * assign the fields directly, which works because they share StateCheckJob's package.
 */
package de.dravirix.app.services;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.loader.DataLoader;

public final class StateCheckJob_MembersInjector
    implements MembersInjector<StateCheckJob> {
  private final Provider<StateService> stateServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<TimerService> timerServiceProvider;

  private StateCheckJob_MembersInjector(Provider<StateService> stateServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<RxBus> busProvider,
      Provider<TimerService> timerServiceProvider) {
    this.stateServiceProvider = stateServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.busProvider = busProvider;
    this.timerServiceProvider = timerServiceProvider;
  }

  /**
   * Each call fetches from the providers again, so whether instances are shared depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(StateCheckJob instance) {
    injectStateService(instance, stateServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectBus(instance, busProvider.get());
    injectTimerService(instance, timerServiceProvider.get());
  }

  public static MembersInjector<StateCheckJob> create(
      Provider<StateService> stateServiceProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<RxBus> busProvider, Provider<TimerService> timerServiceProvider) {
    return new StateCheckJob_MembersInjector(stateServiceProvider, dataLoaderProvider, busProvider,
        timerServiceProvider);
  }

  /**
   * Each static setter can also be called on its own to set a single dependency on an existing
   * instance.
   */
  public static void injectStateService(StateCheckJob instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectDataLoader(StateCheckJob instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectBus(StateCheckJob instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectTimerService(StateCheckJob instance, TimerService timerService) {
    instance.timerService = timerService;
  }
}
