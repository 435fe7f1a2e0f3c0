/*
 * Builds each OAuthService in two steps: a bare instance from the no-argument constructor, then
 * one field at a time through OAuthService_MembersInjector's static setters. Every get call
 * resolves the eight eager dependencies from their providers anew. It also wraps the other four in
 * fresh DoubleCheck.lazy handles, so each new OAuthService gets its own Lazy objects. The factory
 * itself comes only from create.
 */
package de.dravirix.app.services.oauth;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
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

public final class OAuthService_Factory implements Factory<OAuthService> {
  /**
   * Providers are only stored here; nothing is resolved until get is called.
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
   * Keeps each provider as given; no null checks are made.
   */
  private OAuthService_Factory(Provider<Context> appContextProvider,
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
  public OAuthService get() {
    // A new OAuthService on every call; the factory caches no instance.
    OAuthService instance = newInstance();
    // The setters are plain field assignments, so this order carries no dependency between them.
    OAuthService_MembersInjector.injectAppContext(instance, appContextProvider.get());
    OAuthService_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    OAuthService_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    OAuthService_MembersInjector.injectBus(instance, busProvider.get());
    OAuthService_MembersInjector.injectTimerService(instance, timerServiceProvider.get());
    OAuthService_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    // DoubleCheck.lazy calls the provider at most once, on the first Lazy.get, and keeps that
    // value for later calls.
    OAuthService_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(l10NServiceProvider));
    OAuthService_MembersInjector.injectDeviceUtils(instance, deviceUtilsProvider.get());
    // The tracking service is passed as a Lazy rather than resolved now.
    OAuthService_MembersInjector.injectTrackingServiceLazy(instance, DoubleCheck.lazy(trackingServiceLazyProvider));
    OAuthService_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    // The data loader and, on the next line, the cookie service are also deferred through Lazy
    // handles.
    OAuthService_MembersInjector.injectDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
    OAuthService_MembersInjector.injectCookieService(instance, DoubleCheck.lazy(cookieServiceProvider));
    // Returned with every field set, though the four Lazy ones resolve only when first used.
    return instance;
  }

  /**
   * Only way to obtain the factory, since the constructor is private; the providers keep the same
   * argument order.
   */
  public static OAuthService_Factory create(Provider<Context> appContextProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<RxBus> busProvider,
      Provider<TimerService> timerServiceProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider,
      Provider<TrackingService> trackingServiceLazyProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<CookieService> cookieServiceProvider) {
    return new OAuthService_Factory(appContextProvider, contextServiceProvider, stateServiceProvider, busProvider, timerServiceProvider, networkUtilsProvider, l10NServiceProvider, deviceUtilsProvider, trackingServiceLazyProvider, sharedPreferencesServiceProvider, dataLoaderProvider, cookieServiceProvider);
  }

  /**
   * Builds an uninjected instance; callers must still set its fields, as get does, before using
   * it.
   */
  public static OAuthService newInstance() {
    return new OAuthService();
  }
}
