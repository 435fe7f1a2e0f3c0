/*
 * Sets the three service fields of an AddressResultFragment from Dagger providers. One Provider is
 * kept per dependency. injectMembers asks each provider for a value with get() and hands it to the
 * matching static setter. Each setter writes the field directly, so those fields must be visible
 * within the package.
 */
package de.dravirix.app.qrscan;

import dagger.MembersInjector;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;
import de.dravirix.app.services.NativeViewBuildService;

import javax.inject.Provider;

/**
 * Holds no state beyond the three providers, so one instance can inject any number of fragments.
 */
public final class AddressResultFragment_MembersInjector implements MembersInjector<AddressResultFragment> {
  private final Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  public AddressResultFragment_MembersInjector(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<L10NService> l10NServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider) {
    this.addressDatabaseServiceJ256Provider = addressDatabaseServiceJ256Provider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
  }

  /**
   * Same as calling the constructor; it only returns the injector as its MembersInjector interface
   * type.
   */
  public static MembersInjector<AddressResultFragment> create(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<L10NService> l10NServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider) {
    return new AddressResultFragment_MembersInjector(addressDatabaseServiceJ256Provider, l10NServiceProvider, nativeViewBuildServiceProvider);
  }

  @Override
  public void injectMembers(AddressResultFragment instance) {
    // The fields are filled in the order database service, localization, view builder. Whether
    // get() makes a new object or returns a shared one depends on how each type is bound in the
    // component.
    injectAddressDatabaseServiceJ256(instance, addressDatabaseServiceJ256Provider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
  }

  /**
   * The static setters take a ready value instead of a provider, so a single field can be set
   * without the others.
   */
  public static void injectAddressDatabaseServiceJ256(AddressResultFragment instance,
      AddressDatabaseServiceJ256 addressDatabaseServiceJ256) {
    instance.addressDatabaseServiceJ256 = addressDatabaseServiceJ256;
  }

  public static void injectL10NService(AddressResultFragment instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectNativeViewBuildService(AddressResultFragment instance,
      NativeViewBuildService nativeViewBuildService) {
    instance.nativeViewBuildService = nativeViewBuildService;
  }
}
