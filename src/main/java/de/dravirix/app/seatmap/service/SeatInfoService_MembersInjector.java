/*
 * Dagger members injector for SeatInfoService: it keeps one provider per @Inject field and, in
 * injectMembers, pulls a value from each and writes it into the package-private field. The static
 * inject methods set a single field from a given value and need no injector instance.
 * SeatInfoService reads appContext right after its own inject call, so that call must have filled
 * these fields first.
 */
package de.dravirix.app.seatmap.service;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.services.TrackingService;

import okhttp3.OkHttpClient;

public final class SeatInfoService_MembersInjector implements MembersInjector<SeatInfoService> {
  private final Provider<Context> appContextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RefreshTokenService> refreshTokenServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * The constructor is private, so create is the only way to obtain an injector.
   */
  private SeatInfoService_MembersInjector(Provider<Context> appContextProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<RefreshTokenService> refreshTokenServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.clientProvider = clientProvider;
    this.refreshTokenServiceProvider = refreshTokenServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public void injectMembers(SeatInfoService instance) {
    // Fields are set in this fixed order; each provider is asked on every call, so whether
    // instances are shared depends on how the provider is scoped.
    injectAppContext(instance, appContextProvider.get());
    injectClient(instance, clientProvider.get());
    injectRefreshTokenService(instance, refreshTokenServiceProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static MembersInjector<SeatInfoService> create(Provider<Context> appContextProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<RefreshTokenService> refreshTokenServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new SeatInfoService_MembersInjector(appContextProvider, clientProvider, refreshTokenServiceProvider, trackingServiceProvider);
  }

  public static void injectAppContext(SeatInfoService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectClient(SeatInfoService instance, OkHttpClient client) {
    instance.client = client;
  }

  public static void injectRefreshTokenService(SeatInfoService instance,
      RefreshTokenService refreshTokenService) {
    instance.refreshTokenService = refreshTokenService;
  }

  public static void injectTrackingService(SeatInfoService instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}
