/*
 * Fills the bus field of a DravirixRecyclerView. create wraps a provider, and injectMembers
 * fetches a bus from it on each call and assigns it through injectBus, which writes the
 * package-private field directly.
 */
package de.dravirix.app.views;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;

public final class DravirixRecyclerView_MembersInjector implements MembersInjector<DravirixRecyclerView> {
  private final Provider<RxBus> busProvider;

  private DravirixRecyclerView_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(DravirixRecyclerView instance) {
    // The provider is asked again for every injected view.
    injectBus(instance, busProvider.get());
  }

  public static MembersInjector<DravirixRecyclerView> create(Provider<RxBus> busProvider) {
    return new DravirixRecyclerView_MembersInjector(busProvider);
  }

  public static void injectBus(DravirixRecyclerView instance, RxBus bus) {
    instance.bus = bus;
  }
}
