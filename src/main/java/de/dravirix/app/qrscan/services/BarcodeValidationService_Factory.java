/*
 * Builds a BarcodeValidationService through its no-argument constructor and then sets its database
 * field from the provider. Each get call creates a new service and asks the provider again. create
 * only wraps the provider, and newInstance skips field injection.
 */
package de.dravirix.app.qrscan.services;

import dagger.internal.Factory;

import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;

import javax.inject.Provider;

public final class BarcodeValidationService_Factory implements Factory<BarcodeValidationService> {
  private final Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider;

  public BarcodeValidationService_Factory(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider) {
    this.addressDatabaseServiceJ256Provider = addressDatabaseServiceJ256Provider;
  }

  @Override
  public BarcodeValidationService get() {
    BarcodeValidationService instance = newInstance();
    // This runs after the constructor, which has already injected through the application
    // component, so the value from this provider is the one kept.
    BarcodeValidationService_MembersInjector.injectAddressDatabaseServiceJ256(instance, addressDatabaseServiceJ256Provider.get());
    return instance;
  }

  public static BarcodeValidationService_Factory create(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider) {
    return new BarcodeValidationService_Factory(addressDatabaseServiceJ256Provider);
  }

  public static BarcodeValidationService newInstance() {
    return new BarcodeValidationService();
  }
}
