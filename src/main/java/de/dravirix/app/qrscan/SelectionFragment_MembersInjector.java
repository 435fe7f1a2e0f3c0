/*
 * Writes the four service fields of an existing SelectionFragment, either all together through
 * injectMembers or one at a time through the static inject methods that SelectionFragment_Factory
 * also calls. Each Provider is queried once per injectMembers call, and its result is assigned
 * straight to the field. Direct assignment works because the fields are package-private and this
 * class sits in the same package. Nothing here checks for null, so whatever a provider returns is
 * stored.
 */
package de.dravirix.app.qrscan;

import dagger.MembersInjector;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;
import de.dravirix.app.qrscan.services.BarcodeValidationService;
import de.dravirix.app.services.UserAddressService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectionFragment_MembersInjector implements MembersInjector<SelectionFragment> {
  // The providers are kept unresolved until injectMembers runs.
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider;

  private final Provider<BarcodeValidationService> barcodeValidationServiceProvider;

  private final Provider<UserAddressService> userAddressServiceProvider;

  public SelectionFragment_MembersInjector(Provider<L10NService> l10NServiceProvider,
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<BarcodeValidationService> barcodeValidationServiceProvider,
      Provider<UserAddressService> userAddressServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.addressDatabaseServiceJ256Provider = addressDatabaseServiceJ256Provider;
    this.barcodeValidationServiceProvider = barcodeValidationServiceProvider;
    this.userAddressServiceProvider = userAddressServiceProvider;
  }

  // Equivalent to the constructor; the injector keeps no fragment state, so one instance can serve
  // many fragments.
  public static MembersInjector<SelectionFragment> create(
      Provider<L10NService> l10NServiceProvider,
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<BarcodeValidationService> barcodeValidationServiceProvider,
      Provider<UserAddressService> userAddressServiceProvider) {
    return new SelectionFragment_MembersInjector(l10NServiceProvider, addressDatabaseServiceJ256Provider, barcodeValidationServiceProvider, userAddressServiceProvider);
  }

  @Override
  public void injectMembers(SelectionFragment instance) {
    // Each call overwrites its field, so injecting the same fragment twice leaves the values from
    // the latest call.
    injectL10NService(instance, l10NServiceProvider.get());
    injectAddressDatabaseServiceJ256(instance, addressDatabaseServiceJ256Provider.get());
    injectBarcodeValidationService(instance, barcodeValidationServiceProvider.get());
    injectUserAddressService(instance, userAddressServiceProvider.get());
  }

  // Static so that the factory can set a single field without building an injector.
  public static void injectL10NService(SelectionFragment instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectAddressDatabaseServiceJ256(SelectionFragment instance,
      AddressDatabaseServiceJ256 addressDatabaseServiceJ256) {
    instance.addressDatabaseServiceJ256 = addressDatabaseServiceJ256;
  }

  public static void injectBarcodeValidationService(SelectionFragment instance,
      BarcodeValidationService barcodeValidationService) {
    instance.barcodeValidationService = barcodeValidationService;
  }

  public static void injectUserAddressService(SelectionFragment instance,
      UserAddressService userAddressService) {
    instance.userAddressService = userAddressService;
  }
}
