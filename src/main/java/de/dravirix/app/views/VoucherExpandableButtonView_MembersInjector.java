/*
 * Fills the localization service and RxBus fields of a VoucherExpandableButtonView from two
 * providers. create wraps the providers in a new injector. injectMembers takes one value from each
 * provider per call and writes it through a static setter. The static setters assign the
 * package-visible fields directly and can also be used on their own.
 */
package de.dravirix.app.views;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;

public final class VoucherExpandableButtonView_MembersInjector implements MembersInjector<VoucherExpandableButtonView> {
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<RxBus> rxBusProvider;

  private VoucherExpandableButtonView_MembersInjector(Provider<L10NService> l10NServiceProvider,
      Provider<RxBus> rxBusProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public void injectMembers(VoucherExpandableButtonView instance) {
    injectL10NService(instance, l10NServiceProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static MembersInjector<VoucherExpandableButtonView> create(
      Provider<L10NService> l10NServiceProvider, Provider<RxBus> rxBusProvider) {
    return new VoucherExpandableButtonView_MembersInjector(l10NServiceProvider, rxBusProvider);
  }

  public static void injectL10NService(VoucherExpandableButtonView instance,
      L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectRxBus(VoucherExpandableButtonView instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
