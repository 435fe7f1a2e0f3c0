/*
 * Sets the three package-visible injected fields of NewsDataService: appContext, deviceUtils and
 * databaseService. injectMembers takes one value from each provider and passes it to the matching
 * static setter. NewsDataService_Factory.get also calls those setters directly after construction.
 * Because the setters assign the fields without accessors, this class must stay in the same
 * package as NewsDataService and the fields must not become private.
 */
package de.dravirix.app.widget.model;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.utils.AndroidDeviceUtils;

public final class NewsDataService_MembersInjector implements MembersInjector<NewsDataService> {
  private final Provider<Context> appContextProvider;

  private final Provider<AndroidDeviceUtils> deviceUtilsProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private NewsDataService_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers can fill the fields of an instance that
   * was constructed elsewhere.
   */
  public static MembersInjector<NewsDataService> create(
      Provider<Context> appContextProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    return new NewsDataService_MembersInjector(appContextProvider, deviceUtilsProvider, databaseServiceProvider);
  }

  @Override
  public void injectMembers(NewsDataService instance) {
    // Each setter writes an independent field, so the order of these three calls does not change
    // the result.
    injectAppContext(instance, appContextProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument is stored as is.
   */
  public static void injectAppContext(NewsDataService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceUtils(NewsDataService instance, AndroidDeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  public static void injectDatabaseService(NewsDataService instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }
}
