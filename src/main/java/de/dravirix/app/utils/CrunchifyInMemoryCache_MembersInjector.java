/*
 * Fills the cache's package-visible timerService field. create wraps a Provider, and each
 * injectMembers call takes one TimerService from it and assigns it through injectTimerService.
 */
package de.dravirix.app.utils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.services.TimerService;

public final class CrunchifyInMemoryCache_MembersInjector implements MembersInjector<CrunchifyInMemoryCache> {
  private final Provider<TimerService> timerServiceProvider;

  private CrunchifyInMemoryCache_MembersInjector(Provider<TimerService> timerServiceProvider) {
    this.timerServiceProvider = timerServiceProvider;
  }

  @Override
  public void injectMembers(CrunchifyInMemoryCache instance) {
    injectTimerService(instance, timerServiceProvider.get());
  }

  public static MembersInjector<CrunchifyInMemoryCache> create(
      Provider<TimerService> timerServiceProvider) {
    return new CrunchifyInMemoryCache_MembersInjector(timerServiceProvider);
  }

  public static void injectTimerService(CrunchifyInMemoryCache instance, TimerService timerService) {
    instance.timerService = timerService;
  }
}
