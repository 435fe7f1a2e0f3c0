/*
 * Fills the three injected fields of a MediaLibService from Dagger providers. injectMembers
 * resolves the context, data loader and database service immediately, with no Lazy wrapping, so
 * all three dependencies are built when injection runs. The static inject methods assign the
 * package-visible fields directly and can be called one by one.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.loader.DataLoader;

public final class MediaLibService_MembersInjector implements MembersInjector<MediaLibService> {
  private final Provider<Context> appContextProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  /**
   * Private, so create is the only way to build an injector, and it stores each provider as given.
   */
  private MediaLibService_MembersInjector(Provider<Context> appContextProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<DatabaseService> databaseServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  public static MembersInjector<MediaLibService> create(Provider<Context> appContextProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<DatabaseService> databaseServiceProvider) {
    return new MediaLibService_MembersInjector(appContextProvider, dataLoaderProvider, databaseServiceProvider);
  }

  @Override
  public void injectMembers(MediaLibService instance) {
    // Fields are assigned in this order. If a provider throws, earlier fields stay set and later
    // ones stay unset.
    injectAppContext(instance, appContextProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
  }

  @InjectedFieldSignature("de.dravirix.app.services.MediaLibService.appContext")
  public static void injectAppContext(MediaLibService instance, Context appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("de.dravirix.app.services.MediaLibService.dataLoader")
  public static void injectDataLoader(MediaLibService instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  @InjectedFieldSignature("de.dravirix.app.services.MediaLibService.databaseService")
  public static void injectDatabaseService(MediaLibService instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }
}
