/*
 * Fills the three @Inject fields of OfflineTicketService by direct assignment, which works because
 * those fields are package-private and this class is in the same package. injectMembers requests
 * one value from each provider per call and assigns them. The static inject methods let the
 * factory set each field with a value it already holds. The constructor's database service is not
 * handled here.
 */
package de.dravirix.app.offlineticket.service;

import android.content.res.AssetManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.StyleRegistry;

import okhttp3.OkHttpClient;

public final class OfflineTicketService_MembersInjector implements MembersInjector<OfflineTicketService> {
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  private OfflineTicketService_MembersInjector(Provider<AssetManager> assetManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<StyleRegistry> styleRegistryProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.styleRegistryProvider = styleRegistryProvider;
  }

  /**
   * Overwrites the fields on each call, so injecting the same instance twice replaces the earlier
   * values with new provider results.
   */
  @Override
  public void injectMembers(OfflineTicketService instance) {
    injectAssetManager(instance, assetManagerProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectStyleRegistry(instance, styleRegistryProvider.get());
  }

  public static MembersInjector<OfflineTicketService> create(
      Provider<AssetManager> assetManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<StyleRegistry> styleRegistryProvider) {
    return new OfflineTicketService_MembersInjector(assetManagerProvider, okHttpClientProvider, styleRegistryProvider);
  }

  public static void injectAssetManager(OfflineTicketService instance, AssetManager assetManager) {
    instance.assetManager = assetManager;
  }

  public static void injectOkHttpClient(OfflineTicketService instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectStyleRegistry(OfflineTicketService instance,
      StyleRegistry styleRegistry) {
    instance.styleRegistry = styleRegistry;
  }
}
