/*
 * Sets the two injectable fields of QueueItContinuesWaitingRoomService. create stores the
 * providers, and injectMembers fetches the Context at once. The DataLoader provider is wrapped in
 * DoubleCheck.lazy, so the loader is only resolved on the first lazyDataLoader.get() in
 * loadQueueItConfig and is reused after that.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.loader.DataLoader;

public final class QueueItContinuesWaitingRoomService_MembersInjector
    implements MembersInjector<QueueItContinuesWaitingRoomService> {
  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<Context> appContextProvider;

  private QueueItContinuesWaitingRoomService_MembersInjector(
      Provider<DataLoader> dataLoaderProvider, Provider<Context> appContextProvider) {
    this.dataLoaderProvider = dataLoaderProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public void injectMembers(QueueItContinuesWaitingRoomService instance) {
    injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
    injectAppContext(instance, appContextProvider.get());
  }

  public static MembersInjector<QueueItContinuesWaitingRoomService> create(
      Provider<DataLoader> dataLoaderProvider, Provider<Context> appContextProvider) {
    return new QueueItContinuesWaitingRoomService_MembersInjector(dataLoaderProvider, appContextProvider);
  }

  /**
   * These setters assign the package-private fields directly, so this class must share the
   * service's package.
   */
  public static void injectLazyDataLoader(QueueItContinuesWaitingRoomService instance,
      Lazy<DataLoader> lazyDataLoader) {
    instance.lazyDataLoader = lazyDataLoader;
  }

  public static void injectAppContext(QueueItContinuesWaitingRoomService instance,
      Context appContext) {
    instance.appContext = appContext;
  }
}
