/*
 * Dagger members injector for TrackingOperation. create keeps one Provider per dependency, and
 * injectMembers sets the five inherited fields through AbstractOperation_MembersInjector before
 * assigning lazyTrackingService. The base fields are pulled from their providers during each
 * injectMembers call. The tracking service is only wrapped, so it is not created until the
 * operation first uses it.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;

public final class TrackingOperation_MembersInjector implements MembersInjector<TrackingOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Not called during injection; it is handed to DoubleCheck.lazy instead.
   */
  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private TrackingOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public void injectMembers(TrackingOperation instance) {
    // The five base fields are set first, in this order, each from its provider's get() at
    // injection time.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy caches the first value the provider returns, so every get() on this
    // instance's Lazy yields the same TrackingService. A new Lazy is made for each injectMembers
    // call.
    injectLazyTrackingService(instance, DoubleCheck.lazy(trackingServiceProvider));
  }

  public static MembersInjector<TrackingOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new TrackingOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, trackingServiceProvider);
  }

  /**
   * Static setter that writes the package-visible field directly, without needing an injector
   * instance.
   */
  public static void injectLazyTrackingService(TrackingOperation instance,
      Lazy<TrackingService> lazyTrackingService) {
    instance.lazyTrackingService = lazyTrackingService;
  }
}
