/*
 * Builds MediaSyncService instances: get() constructs one through newInstance() and then sets its
 * data loader, wrapped as a Lazy, and its context service using MediaSyncService_MembersInjector's
 * static setters.
 */
package de.dravirix.app.services;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import de.dravirix.app.loader.DataLoader;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaSyncService_Factory implements Factory<MediaSyncService> {
  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<ContextService> contextServiceProvider;

  private MediaSyncService_Factory(Provider<DataLoader> dataLoaderProvider,
      Provider<ContextService> contextServiceProvider) {
    this.dataLoaderProvider = dataLoaderProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  @Override
  public MediaSyncService get() {
    MediaSyncService instance = newInstance();
    // DoubleCheck.lazy defers the DataLoader provider until the first get() on the Lazy and caches
    // that result, while the context service is fetched at once.
    MediaSyncService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
    MediaSyncService_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    return instance;
  }

  public static MediaSyncService_Factory create(Provider<DataLoader> dataLoaderProvider,
      Provider<ContextService> contextServiceProvider) {
    return new MediaSyncService_Factory(dataLoaderProvider, contextServiceProvider);
  }

  public static MediaSyncService newInstance() {
    return new MediaSyncService();
  }
}
