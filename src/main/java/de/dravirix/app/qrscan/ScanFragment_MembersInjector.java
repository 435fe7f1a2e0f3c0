/*
 * Fills a ScanFragment's two injected fields from providers for a Dagger component: create wraps
 * the providers, and injectMembers takes one value from each, database service first, then
 * localization service, and passes them to the static setters.
 */
package de.dravirix.app.qrscan;

import dagger.MembersInjector;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;

import javax.inject.Provider;

public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  private final Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider;

  private final Provider<L10NService> l10NServiceProvider;

  public ScanFragment_MembersInjector(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<L10NService> l10NServiceProvider) {
    this.addressDatabaseServiceJ256Provider = addressDatabaseServiceJ256Provider;
    this.l10NServiceProvider = l10NServiceProvider;
  }

  public static MembersInjector<ScanFragment> create(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<L10NService> l10NServiceProvider) {
    return new ScanFragment_MembersInjector(addressDatabaseServiceJ256Provider, l10NServiceProvider);
  }

  @Override
  public void injectMembers(ScanFragment instance) {
    // Each get call asks the provider anew, so whether instances are shared depends on the
    // binding's scope.
    injectAddressDatabaseServiceJ256(instance, addressDatabaseServiceJ256Provider.get());
    injectL10NService(instance, l10NServiceProvider.get());
  }

  public static void injectAddressDatabaseServiceJ256(ScanFragment instance,
      AddressDatabaseServiceJ256 addressDatabaseServiceJ256) {
    // The setter writes the field directly, so that field must stay non-private and in this
    // package.
    instance.addressDatabaseServiceJ256 = addressDatabaseServiceJ256;
  }

  public static void injectL10NService(ScanFragment instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}
