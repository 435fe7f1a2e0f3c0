/*
 * Dagger members injector for SeatMapService that fills its client and refreshTokenService fields
 * from two providers on each injectMembers call; the static methods set one field directly, and
 * create is the only way to build an injector since the constructor is private.
 */
package de.dravirix.app.seatmap.service;

import dagger.MembersInjector;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class SeatMapService_MembersInjector implements MembersInjector<SeatMapService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RefreshTokenService> refreshTokenServiceProvider;

  private SeatMapService_MembersInjector(Provider<OkHttpClient> clientProvider,
      Provider<RefreshTokenService> refreshTokenServiceProvider) {
    this.clientProvider = clientProvider;
    this.refreshTokenServiceProvider = refreshTokenServiceProvider;
  }

  @Override
  public void injectMembers(SeatMapService instance) {
    // The client is set first, then the refresh service, each fetched from its provider on this
    // call.
    injectClient(instance, clientProvider.get());
    injectRefreshTokenService(instance, refreshTokenServiceProvider.get());
  }

  public static MembersInjector<SeatMapService> create(Provider<OkHttpClient> clientProvider,
      Provider<RefreshTokenService> refreshTokenServiceProvider) {
    return new SeatMapService_MembersInjector(clientProvider, refreshTokenServiceProvider);
  }

  public static void injectClient(SeatMapService instance, OkHttpClient client) {
    instance.client = client;
  }

  public static void injectRefreshTokenService(SeatMapService instance,
      RefreshTokenService refreshTokenService) {
    instance.refreshTokenService = refreshTokenService;
  }
}
