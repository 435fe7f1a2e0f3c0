/*
 * Sets MediaSyncService's two fields from providers: the data loader as a Lazy built by
 * DoubleCheck.lazy, the context service directly. injectMembers() applies both through the static
 * setters, which MediaSyncService_Factory also calls.
 */
package de.dravirix.app.services;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.loader.DataLoader;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaSyncService_MembersInjector implements MembersInjector<MediaSyncService> {
  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<ContextService> contextServiceProvider;

  private MediaSyncService_MembersInjector(Provider<DataLoader> dataLoaderProvider,
      Provider<ContextService> contextServiceProvider) {
    this.dataLoaderProvider = dataLoaderProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  @Override
  public void injectMembers(MediaSyncService instance) {
    // A new Lazy is made per call, so each injected instance reaches the provider on its own first
    // get().
    injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
    injectContextService(instance, contextServiceProvider.get());
  }

  public static MembersInjector<MediaSyncService> create(Provider<DataLoader> dataLoaderProvider,
      Provider<ContextService> contextServiceProvider) {
    return new MediaSyncService_MembersInjector(dataLoaderProvider, contextServiceProvider);
  }

  public static void injectLazyDataLoader(MediaSyncService instance,
      Lazy<DataLoader> lazyDataLoader) {
    instance.lazyDataLoader = lazyDataLoader;
  }

  public static void injectContextService(MediaSyncService instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }
}
