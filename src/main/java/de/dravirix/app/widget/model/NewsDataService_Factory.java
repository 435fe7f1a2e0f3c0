/*
 * Builds NewsDataService instances for Dagger. get calls the Context constructor and then sets the
 * three injected fields from their own providers through NewsDataService_MembersInjector. Each
 * provider is asked for a value on every get call, so whether values are shared depends on its
 * binding. Instances come only from create, and newInstance calls just the constructor.
 */
package de.dravirix.app.widget.model;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.utils.AndroidDeviceUtils;

public final class NewsDataService_Factory implements Factory<NewsDataService> {
  private final Provider<Context> contextProvider;

  /**
   * Kept apart from contextProvider: this one feeds the appContext field, while the other supplies
   * the constructor argument.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AndroidDeviceUtils> deviceUtilsProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private NewsDataService_Factory(
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    this.contextProvider = contextProvider;
    this.appContextProvider = appContextProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public NewsDataService get() {
    NewsDataService instance = newInstance(contextProvider.get());
    // The constructor has already injected fields through Injector, so these calls assign
    // appContext, deviceUtils and databaseService a second time, replacing the values set there.
    NewsDataService_MembersInjector.injectAppContext(instance, appContextProvider.get());
    NewsDataService_MembersInjector.injectDeviceUtils(instance, deviceUtilsProvider.get());
    NewsDataService_MembersInjector.injectDatabaseService(instance, databaseServiceProvider.get());
    return instance;
  }

  public static NewsDataService_Factory create(
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    return new NewsDataService_Factory(contextProvider, appContextProvider, deviceUtilsProvider, databaseServiceProvider);
  }

  public static NewsDataService newInstance(Context context) {
    return new NewsDataService(context);
  }
}
