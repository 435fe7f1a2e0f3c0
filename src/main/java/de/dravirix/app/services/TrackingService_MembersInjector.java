/*
 * Fills TrackingService's seven injected fields from Dagger Providers. The context,
 * ContextService, RxBus and ABTestingService are fetched eagerly in injectMembers. CookieService,
 * DatabaseService and ConsentService are wrapped with DoubleCheck.lazy, so each one is created
 * only on the first get of its Lazy and that instance is reused afterwards. The static inject
 * methods write directly into TrackingService's package-private fields.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.consent.ConsentService;

public final class TrackingService_MembersInjector implements MembersInjector<TrackingService> {
  private final Provider<Context> appContextProvider;

  private final Provider<CookieService> cookieServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<ConsentService> consentServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<ABTestingService> abTestingServiceProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private TrackingService_MembersInjector(Provider<Context> appContextProvider,
      Provider<CookieService> cookieServiceProvider, Provider<ContextService> contextServiceProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ConsentService> consentServiceProvider, Provider<RxBus> busProvider,
      Provider<ABTestingService> abTestingServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.cookieServiceProvider = cookieServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.consentServiceProvider = consentServiceProvider;
    this.busProvider = busProvider;
    this.abTestingServiceProvider = abTestingServiceProvider;
  }

  public static MembersInjector<TrackingService> create(Provider<Context> appContextProvider,
      Provider<CookieService> cookieServiceProvider, Provider<ContextService> contextServiceProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ConsentService> consentServiceProvider, Provider<RxBus> busProvider,
      Provider<ABTestingService> abTestingServiceProvider) {
    return new TrackingService_MembersInjector(appContextProvider, cookieServiceProvider, contextServiceProvider, databaseServiceProvider, consentServiceProvider, busProvider, abTestingServiceProvider);
  }

  /**
   * Fields are set in declaration order, and each eager provider is asked once per injectMembers
   * call.
   */
  @Override
  public void injectMembers(TrackingService instance) {
    injectAppContext(instance, appContextProvider.get());
    // DoubleCheck.lazy delays the provider call until the Lazy's first get and caches the result,
    // so injecting a TrackingService does not create these three services.
    injectLazyCookieService(instance, DoubleCheck.lazy(cookieServiceProvider));
    injectContextService(instance, contextServiceProvider.get());
    injectLazyDatabaseService(instance, DoubleCheck.lazy(databaseServiceProvider));
    injectLazyConsentService(instance, DoubleCheck.lazy(consentServiceProvider));
    injectBus(instance, busProvider.get());
    injectAbTestingService(instance, abTestingServiceProvider.get());
  }

  /**
   * None of the inject methods checks for null; the value is stored as it comes from the provider.
   */
  public static void injectAppContext(TrackingService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectLazyCookieService(TrackingService instance,
      Lazy<CookieService> lazyCookieService) {
    instance.lazyCookieService = lazyCookieService;
  }

  public static void injectContextService(TrackingService instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectLazyDatabaseService(TrackingService instance,
      Lazy<DatabaseService> lazyDatabaseService) {
    instance.lazyDatabaseService = lazyDatabaseService;
  }

  public static void injectLazyConsentService(TrackingService instance,
      Lazy<ConsentService> lazyConsentService) {
    instance.lazyConsentService = lazyConsentService;
  }

  public static void injectBus(TrackingService instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectAbTestingService(TrackingService instance,
      ABTestingService abTestingService) {
    instance.abTestingService = abTestingService;
  }
}
