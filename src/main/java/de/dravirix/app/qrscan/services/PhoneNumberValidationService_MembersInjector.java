/*
 * Fills the database service field of an existing PhoneNumberValidationService. injectMembers
 * fetches a value from the provider on every call. The static injectAddressDatabaseServiceJ256
 * writes a given value directly, and the factory calls it too.
 */
package de.dravirix.app.qrscan.services;

import dagger.MembersInjector;

import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;

import javax.inject.Provider;

public final class PhoneNumberValidationService_MembersInjector implements MembersInjector<PhoneNumberValidationService> {
  private final Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider;

  public PhoneNumberValidationService_MembersInjector(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider) {
    this.addressDatabaseServiceJ256Provider = addressDatabaseServiceJ256Provider;
  }

  public static MembersInjector<PhoneNumberValidationService> create(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider) {
    return new PhoneNumberValidationService_MembersInjector(addressDatabaseServiceJ256Provider);
  }

  @Override
  public void injectMembers(PhoneNumberValidationService instance) {
    injectAddressDatabaseServiceJ256(instance, addressDatabaseServiceJ256Provider.get());
  }

  public static void injectAddressDatabaseServiceJ256(
      PhoneNumberValidationService instance,
      AddressDatabaseServiceJ256 addressDatabaseServiceJ256) {
    // Assigns the package-private field directly, so this class must stay in the service's
    // package.
    instance.addressDatabaseServiceJ256 = addressDatabaseServiceJ256;
  }
}
