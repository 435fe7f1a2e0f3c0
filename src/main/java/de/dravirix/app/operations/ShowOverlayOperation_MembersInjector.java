/*
 * Sets the dependencies of a ShowOverlayOperation. Five common operation fields are filled through
 * the static setters of AbstractOperation_MembersInjector, using values taken from their providers
 * at once. The overlay service field instead receives a Lazy that defers the provider call until
 * first use. Instances are built through the static create method.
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

public final class ShowOverlayOperation_MembersInjector implements MembersInjector<ShowOverlayOperation> {
  /**
   * Each field keeps a provider, not a value; the values are fetched anew on each injectMembers
   * call.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<OverlayService> overlayServiceProvider;

  private ShowOverlayOperation_MembersInjector(Provider<Context> appContextProvider,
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
   * After this returns, the five shared fields hold objects from their providers, and
   * lazyOverlayService holds a wrapper whose get has not been called yet.
   */
  @Override
  public void injectMembers(ShowOverlayOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // Each call wraps the provider in a new DoubleCheck Lazy, which calls the provider once on the
    // first get and returns the cached object afterwards.
    injectLazyOverlayService(instance, DoubleCheck.lazy(overlayServiceProvider));
  }

  public static MembersInjector<ShowOverlayOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<OverlayService> overlayServiceProvider) {
    return new ShowOverlayOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, overlayServiceProvider);
  }

  /**
   * Writes the package-private field of ShowOverlayOperation directly, which works because both
   * classes share a package.
   */
  public static void injectLazyOverlayService(ShowOverlayOperation instance,
      Lazy<OverlayService> lazyOverlayService) {
    instance.lazyOverlayService = lazyOverlayService;
  }
}
