/*
 * Fills the six injected service fields of an AddressUploadFragment. One Provider is stored per
 * service. injectMembers calls get() on each in a fixed order: address database service, data
 * loader, database, context, barcode validation, localization. It assigns each value through a
 * static setter that writes the package-visible field. The fragment reads DAOs from its address
 * database service right after injection returns, so that field must be among those set.
 */
package de.dravirix.app.qrscan;

import dagger.MembersInjector;

import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;
import de.dravirix.app.qrscan.services.BarcodeValidationService;
import de.dravirix.app.services.ContextService;

import javax.inject.Provider;

/**
 * Keeps only the providers, so one injector can serve any number of fragments.
 */
public final class AddressUploadFragment_MembersInjector implements MembersInjector<AddressUploadFragment> {
  private final Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<BarcodeValidationService> barcodeValidationServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  /**
   * The constructor parameter order must match the order used by create, since both take the same
   * six providers positionally.
   */
  public AddressUploadFragment_MembersInjector(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<DataLoader> dataLoaderProvider, Provider<DatabaseService> databaseServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<BarcodeValidationService> barcodeValidationServiceProvider,
      Provider<L10NService> l10NServiceProvider) {
    this.addressDatabaseServiceJ256Provider = addressDatabaseServiceJ256Provider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.barcodeValidationServiceProvider = barcodeValidationServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
  }

  /**
   * Same as the constructor; it returns the injector typed as MembersInjector.
   */
  public static MembersInjector<AddressUploadFragment> create(
      Provider<AddressDatabaseServiceJ256> addressDatabaseServiceJ256Provider,
      Provider<DataLoader> dataLoaderProvider, Provider<DatabaseService> databaseServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<BarcodeValidationService> barcodeValidationServiceProvider,
      Provider<L10NService> l10NServiceProvider) {
    return new AddressUploadFragment_MembersInjector(addressDatabaseServiceJ256Provider, dataLoaderProvider, databaseServiceProvider, contextServiceProvider, barcodeValidationServiceProvider, l10NServiceProvider);
  }

  @Override
  public void injectMembers(AddressUploadFragment instance) {
    // The address database service is set first, but all six fields are assigned before
    // injectMembers returns. Order matters only if a provider's get() has side effects.
    injectAddressDatabaseServiceJ256(instance, addressDatabaseServiceJ256Provider.get());
    // If any get() throws, the remaining fields stay unset and the exception reaches the caller.
    injectDataLoader(instance, dataLoaderProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectBarcodeValidationService(instance, barcodeValidationServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
  }

  /**
   * Each static setter takes a ready value instead of a provider, so one field can be replaced
   * without touching the other five.
   */
  public static void injectAddressDatabaseServiceJ256(AddressUploadFragment instance,
      AddressDatabaseServiceJ256 addressDatabaseServiceJ256) {
    instance.addressDatabaseServiceJ256 = addressDatabaseServiceJ256;
  }

  /**
   * Assigns the loader that the fragment uses for its upload post.
   */
  public static void injectDataLoader(AddressUploadFragment instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectDatabaseService(AddressUploadFragment instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  /**
   * Assigns the service the fragment asks for the visitor data URL.
   */
  public static void injectContextService(AddressUploadFragment instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  /**
   * Assigns the service the fragment reads the stored QR code from in upload mode.
   */
  public static void injectBarcodeValidationService(AddressUploadFragment instance,
      BarcodeValidationService barcodeValidationService) {
    instance.barcodeValidationService = barcodeValidationService;
  }

  public static void injectL10NService(AddressUploadFragment instance,
      L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}
