/*
 * Dagger members injector that fills the package-private dataLoader field of a RefreshTokenService
 * from a provider; injectMembers asks the provider on each call, while injectDataLoader sets the
 * field directly from a given value.
 */
package de.dravirix.app.seatmap.service;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.loader.DataLoader;

public final class RefreshTokenService_MembersInjector implements MembersInjector<RefreshTokenService> {
  private final Provider<DataLoader> dataLoaderProvider;

  private RefreshTokenService_MembersInjector(Provider<DataLoader> dataLoaderProvider) {
    this.dataLoaderProvider = dataLoaderProvider;
  }

  @Override
  public void injectMembers(RefreshTokenService instance) {
    injectDataLoader(instance, dataLoaderProvider.get());
  }

  public static MembersInjector<RefreshTokenService> create(
      Provider<DataLoader> dataLoaderProvider) {
    return new RefreshTokenService_MembersInjector(dataLoaderProvider);
  }

  public static void injectDataLoader(RefreshTokenService instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }
}
