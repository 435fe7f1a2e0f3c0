/*
 * Builds a PhoneNumberValidationService through its no-argument constructor and then sets its
 * database field from the provider. Each get call creates a new service and asks the provider
 * again. create only wraps the provider, and newInstance skips field injection.
 */
package de.dravirix.app.qrscan.services;

import dagger.internal.Factory;

import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;

import javax.inject.Provider;

public final class PhoneNumberValidationService_Factory implements Factory<PhoneNumberValidationService> {
  private final Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider;

  public PhoneNumberValidationService_Factory(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider) {
    this.addressDatabaseServiceJ256Provider = addressDatabaseServiceJ256Provider;
  }

  @Override
  public PhoneNumberValidationService get() {
    PhoneNumberValidationService instance = newInstance();
    // This runs after the constructor, which has already injected through the application
    // component, so the value from this provider is the one kept.
    PhoneNumberValidationService_MembersInjector.injectAddressDatabaseServiceJ256(instance, addressDatabaseServiceJ256Provider.get());
    return instance;
  }

  public static PhoneNumberValidationService_Factory create(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider) {
    return new PhoneNumberValidationService_Factory(addressDatabaseServiceJ256Provider);
  }

  public static PhoneNumberValidationService newInstance() {
    return new PhoneNumberValidationService();
  }
}
