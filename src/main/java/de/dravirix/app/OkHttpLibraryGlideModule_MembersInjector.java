/*
 * Gives an OkHttpLibraryGlideModule its OkHttpClient. injectMembers takes one client from the
 * provider and stores it in the module's field, and create is the only way to build the injector
 * because the constructor is private.
 */
package de.dravirix.app;

import dagger.MembersInjector;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpLibraryGlideModule_MembersInjector implements MembersInjector<OkHttpLibraryGlideModule> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private OkHttpLibraryGlideModule_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public void injectMembers(OkHttpLibraryGlideModule instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static MembersInjector<OkHttpLibraryGlideModule> create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OkHttpLibraryGlideModule_MembersInjector(okHttpClientProvider);
  }

  public static void injectOkHttpClient(OkHttpLibraryGlideModule instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
