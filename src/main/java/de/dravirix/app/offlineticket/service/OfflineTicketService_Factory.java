/*
 * Dagger factory for OfflineTicketService that holds one provider per dependency. Each get call
 * asks every provider for a value and builds a new service, so each call also starts that
 * service's own background DAO setup thread. create only stores the providers, and newInstance
 * only runs the constructor.
 */
package de.dravirix.app.offlineticket.service;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.dravirix.app.StyleRegistry;
import de.dravirix.app.offlineticket.j256.OfflineTicketDatabaseServiceJ256;

import okhttp3.OkHttpClient;

/**
 * Builds the service through its constructor, which takes the database service, and then sets the
 * three other fields.
 */
public final class OfflineTicketService_Factory implements Factory<OfflineTicketService> {
  /**
   * The only provider whose value goes to the constructor; the other three feed field injection.
   */
  private final Provider<OfflineTicketDatabaseServiceJ256> offlineTicketDatabaseServiceProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  private OfflineTicketService_Factory(
      Provider<OfflineTicketDatabaseServiceJ256> offlineTicketDatabaseServiceProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<StyleRegistry> styleRegistryProvider) {
    this.offlineTicketDatabaseServiceProvider = offlineTicketDatabaseServiceProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.styleRegistryProvider = styleRegistryProvider;
  }

  @Override
  public OfflineTicketService get() {
    // Instance creation comes first because the other dependencies are fields, not constructor
    // parameters.
    OfflineTicketService instance = newInstance(offlineTicketDatabaseServiceProvider.get());
    OfflineTicketService_MembersInjector.injectAssetManager(instance, assetManagerProvider.get());
    OfflineTicketService_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
    OfflineTicketService_MembersInjector.injectStyleRegistry(instance, styleRegistryProvider.get());
    return instance;
  }

  /**
   * Only stores the four providers; nothing is requested from them until get is called.
   */
  public static OfflineTicketService_Factory create(
      Provider<OfflineTicketDatabaseServiceJ256> offlineTicketDatabaseServiceProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<StyleRegistry> styleRegistryProvider) {
    return new OfflineTicketService_Factory(offlineTicketDatabaseServiceProvider, assetManagerProvider, okHttpClientProvider, styleRegistryProvider);
  }

  /**
   * Runs only the constructor, so the assetManager, okHttpClient and styleRegistry fields stay
   * null until the caller injects them.
   */
  public static OfflineTicketService newInstance(
      OfflineTicketDatabaseServiceJ256 offlineTicketDatabaseService) {
    return new OfflineTicketService(offlineTicketDatabaseService);
  }
}
