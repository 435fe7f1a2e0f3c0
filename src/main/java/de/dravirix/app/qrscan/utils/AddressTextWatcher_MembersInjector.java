/*
 * Sets AddressTextWatcher's l10NService and bus fields from two Providers. injectMembers sets both
 * at once, while the static helpers set one field each and are also called by the factory.
 */
package de.dravirix.app.qrscan.utils;

import dagger.MembersInjector;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;

import javax.inject.Provider;

public final class AddressTextWatcher_MembersInjector implements MembersInjector<AddressTextWatcher> {
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<RxBus> busProvider;

  public AddressTextWatcher_MembersInjector(Provider<L10NService> l10NServiceProvider,
      Provider<RxBus> busProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AddressTextWatcher> create(
      Provider<L10NService> l10NServiceProvider, Provider<RxBus> busProvider) {
    return new AddressTextWatcher_MembersInjector(l10NServiceProvider, busProvider);
  }

  @Override
  public void injectMembers(AddressTextWatcher instance) {
    injectL10NService(instance, l10NServiceProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the watcher's package.
   */
  public static void injectL10NService(AddressTextWatcher instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectBus(AddressTextWatcher instance, RxBus bus) {
    instance.bus = bus;
  }
}
