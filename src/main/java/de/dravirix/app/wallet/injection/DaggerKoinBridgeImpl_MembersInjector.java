/*
 * Dagger member injector for DaggerKoinBridgeImpl: it holds ten providers, one per service field,
 * and on injectMembers pulls a value from each and writes it straight into the matching field of
 * the instance passed in. The static create method is the only way to build it. Each static inject
 * method sets one field, so callers that already hold a value can set that field alone without a
 * provider.
 */
package de.dravirix.app.wallet.injection;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.oauth.OAuthService;

public final class DaggerKoinBridgeImpl_MembersInjector
    implements MembersInjector<DaggerKoinBridgeImpl> {
  /**
   * Providers are only stored here; none is queried until injectMembers runs.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<MediaPlayerService> mediaPlayerServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<CookieService> cookieServiceProvider;

  private final Provider<InAppNavigatorService> inAppNavigatorServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ABTestingService> abTestingServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * Private, so instances come only from create, which passes its arguments through in the same
   * order.
   */
  private DaggerKoinBridgeImpl_MembersInjector(
      Provider<RxBus> busProvider,
      Provider<MediaPlayerService> mediaPlayerServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.busProvider = busProvider;
    this.mediaPlayerServiceProvider = mediaPlayerServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.cookieServiceProvider = cookieServiceProvider;
    this.inAppNavigatorServiceProvider = inAppNavigatorServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.abTestingServiceProvider = abTestingServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  @Override
  public void injectMembers(DaggerKoinBridgeImpl instance) {
    // Fields are filled in this fixed order, each provider queried just before its write; if one
    // get throws, the fields above it are already set and those below keep their previous values.
    injectBus(instance, busProvider.get());
    injectMediaPlayerService(instance, mediaPlayerServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectCookieService(instance, cookieServiceProvider.get());
    injectInAppNavigatorService(instance, inAppNavigatorServiceProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
    injectAbTestingService(instance, abTestingServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectOAuthService(instance, oAuthServiceProvider.get());
  }

  /**
   * Does no validation and returns a fresh injector on each call, so two calls with the same
   * providers give two separate injectors.
   */
  public static MembersInjector<DaggerKoinBridgeImpl> create(
      Provider<RxBus> busProvider,
      Provider<MediaPlayerService> mediaPlayerServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    // Every parameter has a different provider type, so passing them in the wrong order fails to
    // compile rather than wiring the wrong service.
    return new DaggerKoinBridgeImpl_MembersInjector(
        busProvider,
        mediaPlayerServiceProvider,
        l10NServiceProvider,
        databaseServiceProvider,
        cookieServiceProvider,
        inAppNavigatorServiceProvider,
        trackingServiceProvider,
        abTestingServiceProvider,
        contextServiceProvider,
        oAuthServiceProvider);
  }

  /**
   * Injects the {@link DaggerKoinBridgeImpl#bus} field declared on {@link DaggerKoinBridgeImpl}.
   */
  public static void injectBus(DaggerKoinBridgeImpl instance, RxBus bus) {
    // Writes the field directly, so the field must stay visible to this class in the same package;
    // a null argument is stored as is.
    instance.bus = bus;
  }

  /**
   * Injects the {@link DaggerKoinBridgeImpl#mediaPlayerService} field declared on
   * {@link DaggerKoinBridgeImpl}.
   */
  public static void injectMediaPlayerService(DaggerKoinBridgeImpl instance,
      MediaPlayerService mediaPlayerService) {
    // Overwrites any earlier value; calling it after injectMembers replaces the service that
    // injectMembers set.
    instance.mediaPlayerService = mediaPlayerService;
  }

  /**
   * Injects the {@link DaggerKoinBridgeImpl#l10NService} field declared on {@link DaggerKoinBridgeImpl}.
   */
  public static void injectL10NService(DaggerKoinBridgeImpl instance, L10NService l10NService) {
    // Can be called alone to set just this field; the other nine stay as they are.
    instance.l10NService = l10NService;
  }

  /**
   * Injects the {@link DaggerKoinBridgeImpl#databaseService} field declared on
   * {@link DaggerKoinBridgeImpl}.
   */
  public static void injectDatabaseService(DaggerKoinBridgeImpl instance,
      DatabaseService databaseService) {
    // Takes the value already resolved, so no provider is involved and no lookup happens here.
    instance.databaseService = databaseService;
  }

  /**
   * Injects the {@link DaggerKoinBridgeImpl#cookieService} field declared on
   * {@link DaggerKoinBridgeImpl}.
   */
  public static void injectCookieService(DaggerKoinBridgeImpl instance,
      CookieService cookieService) {
    // Called fifth by injectMembers, after the database service field is set.
    instance.cookieService = cookieService;
  }

  /**
   * Injects the {@link DaggerKoinBridgeImpl#inAppNavigatorService} field declared on
   * {@link DaggerKoinBridgeImpl}.
   */
  public static void injectInAppNavigatorService(DaggerKoinBridgeImpl instance,
      InAppNavigatorService inAppNavigatorService) {
    instance.inAppNavigatorService = inAppNavigatorService;
  }

  /**
   * Injects the {@link DaggerKoinBridgeImpl#trackingService} field declared on
   * {@link DaggerKoinBridgeImpl}.
   */
  public static void injectTrackingService(DaggerKoinBridgeImpl instance,
      TrackingService trackingService) {
    // The instance passed here is the one the bridge sees in its field; nothing is wrapped or
    // copied.
    instance.trackingService = trackingService;
  }

  /**
   * Injects the {@link DaggerKoinBridgeImpl#abTestingService} field declared on
   * {@link DaggerKoinBridgeImpl}.
   */
  public static void injectAbTestingService(DaggerKoinBridgeImpl instance,
      ABTestingService abTestingService) {
    instance.abTestingService = abTestingService;
  }

  /**
   * Injects the {@link DaggerKoinBridgeImpl#contextService} field declared on
   * {@link DaggerKoinBridgeImpl}.
   */
  public static void injectContextService(DaggerKoinBridgeImpl instance,
      ContextService contextService) {
    // Static, so it needs no injector instance; injectMembers reaches it with the value from the
    // context service provider.
    instance.contextService = contextService;
  }

  /**
   * Injects the {@link DaggerKoinBridgeImpl#oAuthService} field declared on
   * {@link DaggerKoinBridgeImpl}.
   */
  public static void injectOAuthService(DaggerKoinBridgeImpl instance, OAuthService oAuthService) {
    // Last write in injectMembers, so when it runs every other field has been set from its
    // provider.
    instance.oAuthService = oAuthService;
  }
}
