/*
 * Dagger member injector that fills the OAuth and tracking service fields of an existing
 * WalletSDKOAuthServiceImpl, each from its own provider.
 */
package de.dravirix.app.wallet.injection;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.oauth.OAuthService;

public final class WalletSDKOAuthServiceImpl_MembersInjector
    implements MembersInjector<WalletSDKOAuthServiceImpl> {
  /**
   * Stored providers are resolved only inside injectMembers, so the objects they supply are
   * fetched at injection time.
   */
  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private WalletSDKOAuthServiceImpl_MembersInjector(
      Provider<OAuthService> oAuthServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public void injectMembers(WalletSDKOAuthServiceImpl instance) {
    // The OAuth field is set before the tracking field; if the tracking provider throws, the OAuth
    // field is already set.
    injectOAuthService(instance, oAuthServiceProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static MembersInjector<WalletSDKOAuthServiceImpl> create(
      Provider<OAuthService> oAuthServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {
    // Returns a new injector per call; the two providers have different types, so they cannot be
    // swapped without a compile error.
    return new WalletSDKOAuthServiceImpl_MembersInjector(oAuthServiceProvider, trackingServiceProvider);
  }

  /**
   * Injects the {@link WalletSDKOAuthServiceImpl#oAuthService} field declared on
   * {@link WalletSDKOAuthServiceImpl}.
   */
  public static void injectOAuthService(WalletSDKOAuthServiceImpl instance,
      OAuthService oAuthService) {
    instance.oAuthService = oAuthService;
  }

  /**
   * Injects the {@link WalletSDKOAuthServiceImpl#trackingService} field declared on
   * {@link WalletSDKOAuthServiceImpl}.
   */
  public static void injectTrackingService(WalletSDKOAuthServiceImpl instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}
