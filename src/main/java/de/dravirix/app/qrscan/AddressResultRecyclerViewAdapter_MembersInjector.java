/*
 * Sets the localization and database service fields of an AddressResultRecyclerViewAdapter.
 * injectMembers takes one value from each stored Provider, localization first, and passes it to a
 * static setter. Each setter assigns the package-visible field. The adapter asks the application
 * component to inject it from its own constructor, so both fields are filled before it builds any
 * row.
 */
package de.dravirix.app.qrscan;

import dagger.MembersInjector;

import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;

import javax.inject.Provider;

public final class AddressResultRecyclerViewAdapter_MembersInjector implements MembersInjector<AddressResultRecyclerViewAdapter> {
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  public AddressResultRecyclerViewAdapter_MembersInjector(
      Provider<L10NService> l10NServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  public static MembersInjector<AddressResultRecyclerViewAdapter> create(
      Provider<L10NService> l10NServiceProvider, Provider<DatabaseService> databaseServiceProvider) {
    return new AddressResultRecyclerViewAdapter_MembersInjector(l10NServiceProvider, databaseServiceProvider);
  }

  @Override
  public void injectMembers(AddressResultRecyclerViewAdapter instance) {
    injectL10NService(instance, l10NServiceProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
  }

  /**
   * Each static setter assigns its one field without touching the other.
   */
  public static void injectL10NService(AddressResultRecyclerViewAdapter instance,
      L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectDatabaseService(AddressResultRecyclerViewAdapter instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }
}
