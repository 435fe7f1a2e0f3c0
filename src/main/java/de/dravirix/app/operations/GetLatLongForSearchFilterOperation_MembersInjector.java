/*
 * Fills the dependency fields of a GetLatLongForSearchFilterOperation from six Dagger providers.
 * create captures the providers once, and injectMembers then runs in two steps. First, the five
 * fields inherited from AbstractOperation are set through the static setters of
 * AbstractOperation_MembersInjector, each from a provider get() made at that moment. Second, the
 * GPS service field receives a Lazy wrapper instead of a value. That wrapper defers the provider
 * call until the operation first asks for the service.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class GetLatLongForSearchFilterOperation_MembersInjector implements MembersInjector<GetLatLongForSearchFilterOperation> {
  /**
   * Each field holds a provider, not a value, so every injectMembers call asks the provider again.
   * Whether that yields the same object each time depends on the provider's scope.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<GpsService> gpsServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private GetLatLongForSearchFilterOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<GpsService> gpsServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.gpsServiceProvider = gpsServiceProvider;
  }

  @Override
  public void injectMembers(GetLatLongForSearchFilterOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy calls the provider at most once, on the first Lazy.get(), and caches that
    // result for later calls. A new wrapper is made per injected instance, so the caching holds
    // per operation, not across operations.
    injectLazyGpsService(instance, DoubleCheck.lazy(gpsServiceProvider));
  }

  public static MembersInjector<GetLatLongForSearchFilterOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<GpsService> gpsServiceProvider) {
    return new GetLatLongForSearchFilterOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, gpsServiceProvider);
  }

  /**
   * Static setter that writes the field directly, overwriting any Lazy already there; a null
   * argument is stored as is.
   */
  public static void injectLazyGpsService(GetLatLongForSearchFilterOperation instance, Lazy<GpsService> lazyGpsService) {
    instance.lazyGpsService = lazyGpsService;
  }
}
