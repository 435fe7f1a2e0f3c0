/*
 * Fills the dependency fields of a ShowOverlayFromUrlOperation from six providers that are stored
 * at construction. The five shared operation fields are set through the static setters of
 * AbstractOperation_MembersInjector. The overlay service is set by this class as a Lazy, so it is
 * only looked up when the operation first needs it. Instances come from create because the
 * constructor is private.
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
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.services.StateService;

public final class ShowOverlayFromUrlOperation_MembersInjector implements MembersInjector<ShowOverlayFromUrlOperation> {
  /**
   * Providers are kept rather than their values, so every injectMembers call asks them again for
   * the objects it assigns.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<OverlayService> overlayServiceProvider;

  private ShowOverlayFromUrlOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<OverlayService> overlayServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.overlayServiceProvider = overlayServiceProvider;
  }

  /**
   * Calls get on the first five providers right away, so those objects exist once this returns;
   * the overlay service provider is not called here.
   */
  @Override
  public void injectMembers(ShowOverlayFromUrlOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first get on the Lazy calls it and later
    // calls return that same object. A new wrapper is made for each injected instance, so the
    // cache is not shared between operations.
    injectLazyOverlayService(instance, DoubleCheck.lazy(overlayServiceProvider));
  }

  public static MembersInjector<ShowOverlayFromUrlOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<OverlayService> overlayServiceProvider) {
    return new ShowOverlayFromUrlOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, overlayServiceProvider);
  }

  /**
   * Assigns the Lazy straight to the operation's field, which this class can reach because both
   * share a package.
   */
  public static void injectLazyOverlayService(ShowOverlayFromUrlOperation instance,
      Lazy<OverlayService> lazyOverlayService) {
    instance.lazyOverlayService = lazyOverlayService;
  }
}
