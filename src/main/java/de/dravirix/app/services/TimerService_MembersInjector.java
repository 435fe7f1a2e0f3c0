/*
 * Sets TimerService's RxBus field from a Dagger Provider. injectMembers fetches the bus once and
 * writes it into the package-private field, which TimerService's constructor then uses to
 * subscribe for lifecycle events.
 */
package de.dravirix.app.services;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;

public final class TimerService_MembersInjector implements MembersInjector<TimerService> {
  private final Provider<RxBus> busProvider;

  private TimerService_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<TimerService> create(Provider<RxBus> busProvider) {
    return new TimerService_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(TimerService instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(TimerService instance, RxBus bus) {
    instance.bus = bus;
  }
}
