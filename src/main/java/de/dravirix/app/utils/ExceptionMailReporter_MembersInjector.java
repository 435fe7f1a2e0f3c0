/*
 * A Dagger members injector for ExceptionMailReporter. create stores the localisation and database
 * providers. injectMembers fetches both eagerly and assigns them to the reporter's package-visible
 * fields, the localisation service first.
 */
package de.dravirix.app.utils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;

public final class ExceptionMailReporter_MembersInjector implements MembersInjector<ExceptionMailReporter> {
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private ExceptionMailReporter_MembersInjector(
      Provider<L10NService> l10NServiceProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public void injectMembers(ExceptionMailReporter instance) {
    injectL10NService(instance, l10NServiceProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
  }

  public static MembersInjector<ExceptionMailReporter> create(
      Provider<L10NService> l10NServiceProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    return new ExceptionMailReporter_MembersInjector(l10NServiceProvider, databaseServiceProvider);
  }

  public static void injectL10NService(ExceptionMailReporter instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  /**
   * The setter assigns directly, so the reporter's field must stay non-private and non-final.
   */
  public static void injectDatabaseService(
      ExceptionMailReporter instance, DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }
}
