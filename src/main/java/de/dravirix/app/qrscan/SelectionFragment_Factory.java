/*
 * Builds SelectionFragment instances for dependency injection: a fragment is made with the
 * no-argument constructor, and then each of its four service fields is set from a Provider. The
 * providers are supplied once, either directly or through create, and get() asks each of them for
 * a value on every call. Field assignment goes through the static methods of
 * SelectionFragment_MembersInjector, so this class and the injector write the same fields in the
 * same way.
 */
package de.dravirix.app.qrscan;

import dagger.internal.Factory;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;
import de.dravirix.app.qrscan.services.BarcodeValidationService;
import de.dravirix.app.services.UserAddressService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectionFragment_Factory implements Factory<SelectionFragment> {
  // One provider per injected field; whether get() hands out shared or fresh services depends on
  // how each provider is scoped.
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider;

  private final Provider<BarcodeValidationService> barcodeValidationServiceProvider;

  private final Provider<UserAddressService> userAddressServiceProvider;

  public SelectionFragment_Factory(Provider<L10NService> l10NServiceProvider,
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<BarcodeValidationService> barcodeValidationServiceProvider,
      Provider<UserAddressService> userAddressServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.addressDatabaseServiceJ256Provider = addressDatabaseServiceJ256Provider;
    this.barcodeValidationServiceProvider = barcodeValidationServiceProvider;
    this.userAddressServiceProvider = userAddressServiceProvider;
  }

  @Override
  public SelectionFragment get() {
    // Each get() call builds a separate fragment, and its fields are assigned only after the
    // constructor has returned.
    SelectionFragment instance = newInstance();
    SelectionFragment_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    SelectionFragment_MembersInjector.injectAddressDatabaseServiceJ256(instance, addressDatabaseServiceJ256Provider.get());
    SelectionFragment_MembersInjector.injectBarcodeValidationService(instance, barcodeValidationServiceProvider.get());
    SelectionFragment_MembersInjector.injectUserAddressService(instance, userAddressServiceProvider.get());
    return instance;
  }

  // Equivalent to the constructor; the providers are stored but not called, so nothing is resolved
  // until get().
  public static SelectionFragment_Factory create(Provider<L10NService> l10NServiceProvider,
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<BarcodeValidationService> barcodeValidationServiceProvider,
      Provider<UserAddressService> userAddressServiceProvider) {
    return new SelectionFragment_Factory(l10NServiceProvider, addressDatabaseServiceJ256Provider, barcodeValidationServiceProvider, userAddressServiceProvider);
  }

  // Static entry point that calls the public no-argument constructor without any injection steps.
  public static SelectionFragment newInstance() {
    return new SelectionFragment();
  }
}
