/*
 * Fills the dependency fields of an OAuthService that already exists, using twelve providers
 * handed to create. injectMembers resolves eight of them at once and wraps the other four in
 * DoubleCheck.lazy, then passes each value to a public static setter. OAuthService_Factory calls
 * the same setters after building an instance, so both paths leave the fields set the same way.
 */
package de.dravirix.app.services.oauth;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.NetworkUtils;

public final class OAuthService_MembersInjector implements MembersInjector<OAuthService> {
  /**
   * Held unresolved; each injectMembers call asks the eager providers for a value again.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<TimerService> timerServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<AndroidDeviceUtils> deviceUtilsProvider;

  private final Provider<TrackingService> trackingServiceLazyProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<CookieService> cookieServiceProvider;

  /**
   * Private, so instances come only from create; the arguments are stored as given, without null
   * checks.
   */
  private OAuthService_MembersInjector(Provider<Context> appContextProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<TimerService> timerServiceProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider,
      Provider<TrackingService> trackingServiceLazyProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<CookieService> cookieServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.busProvider = busProvider;
    this.timerServiceProvider = timerServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.trackingServiceLazyProvider = trackingServiceLazyProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.cookieServiceProvider = cookieServiceProvider;
  }

  @Override
  public void injectMembers(OAuthService instance) {
    // Overwrites whatever each field held before, so injecting the same instance twice replaces
    // its dependencies.
    injectAppContext(instance, appContextProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectTimerService(instance, timerServiceProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    // Each call builds a new Lazy, which calls the provider at most once, on its first get, and
    // then returns the kept value.
    injectLazyL10NService(instance, DoubleCheck.lazy(l10NServiceProvider));
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    // The tracking service is deferred the same way as localization.
    injectTrackingServiceLazy(instance, DoubleCheck.lazy(trackingServiceLazyProvider));
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    // Data loader and cookie service, the last two setters, also receive Lazy handles rather than
    // resolved objects.
    injectDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
    injectCookieService(instance, DoubleCheck.lazy(cookieServiceProvider));
  }

  /**
   * Returned as the MembersInjector interface; the static setters stay reachable through the class
   * name.
   */
  public static MembersInjector<OAuthService> create(Provider<Context> appContextProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<TimerService> timerServiceProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider,
      Provider<TrackingService> trackingServiceLazyProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<CookieService> cookieServiceProvider) {
    return new OAuthService_MembersInjector(appContextProvider, contextServiceProvider, stateServiceProvider, busProvider, timerServiceProvider, networkUtilsProvider, l10NServiceProvider, deviceUtilsProvider, trackingServiceLazyProvider, sharedPreferencesServiceProvider, dataLoaderProvider, cookieServiceProvider);
  }

  /**
   * Assigns the field directly, which the language allows only because OAuthService declares it
   * non-private within this package; a null argument is stored as null.
   */
  public static void injectAppContext(OAuthService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectContextService(OAuthService instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectStateService(OAuthService instance, StateService stateService) {
    instance.stateService = stateService;
  }

  /**
   * Bus, timer and network utilities are set from values already resolved by the caller.
   */
  public static void injectBus(OAuthService instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectTimerService(OAuthService instance, TimerService timerService) {
    instance.timerService = timerService;
  }

  public static void injectNetworkUtils(OAuthService instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  /**
   * Stores the handle itself; no localization service is created until get is called on it.
   */
  public static void injectLazyL10NService(OAuthService instance,
      Lazy<L10NService> lazyL10NService) {
    instance.lazyL10NService = lazyL10NService;
  }

  /**
   * Receives a resolved object, the same type AuthStateManager.getInstance takes as deviceUtils.
   */
  public static void injectDeviceUtils(OAuthService instance, AndroidDeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  /**
   * Takes a Lazy, so the tracking service is resolved on first get rather than during injection.
   */
  public static void injectTrackingServiceLazy(OAuthService instance,
      Lazy<TrackingService> trackingServiceLazy) {
    instance.trackingServiceLazy = trackingServiceLazy;
  }

  public static void injectSharedPreferencesService(OAuthService instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  /**
   * Takes a Lazy; the field keeps the wrapper, not a DataLoader.
   */
  public static void injectDataLoader(OAuthService instance, Lazy<DataLoader> dataLoader) {
    instance.dataLoader = dataLoader;
  }

  /**
   * Takes a Lazy like the data loader; nothing here creates a CookieService.
   */
  public static void injectCookieService(OAuthService instance, Lazy<CookieService> cookieService) {
    instance.cookieService = cookieService;
  }
}
