/*
 * Sets the l10NService and bus fields of an existing PhoneNumberValidTextWatcher from two
 * providers. injectMembers takes one value from each provider per call and hands it to the static
 * helpers, which the watcher factory also calls directly after construction.
 */
package de.dravirix.app.qrscan.utils;

import dagger.MembersInjector;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;

import javax.inject.Provider;

public final class PhoneNumberValidTextWatcher_MembersInjector
    implements MembersInjector<PhoneNumberValidTextWatcher> {
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<RxBus> busProvider;

  public PhoneNumberValidTextWatcher_MembersInjector(
      Provider<L10NService> l10NServiceProvider, Provider<RxBus> busProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PhoneNumberValidTextWatcher> create(
      Provider<L10NService> l10NServiceProvider, Provider<RxBus> busProvider) {
    return new PhoneNumberValidTextWatcher_MembersInjector(l10NServiceProvider, busProvider);
  }

  @Override
  public void injectMembers(PhoneNumberValidTextWatcher instance) {
    injectL10NService(instance, l10NServiceProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Writes the package-private field directly, replacing any earlier value.
   */
  public static void injectL10NService(
      PhoneNumberValidTextWatcher instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectBus(PhoneNumberValidTextWatcher instance, RxBus bus) {
    instance.bus = bus;
  }
}
