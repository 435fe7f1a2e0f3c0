/*
 * Dagger members injector for UrlOperation. create keeps one Provider per dependency, and
 * injectMembers sets the five inherited fields through AbstractOperation_MembersInjector before
 * assigning lazyHttpParametersUtil. The base fields are taken from their providers during each
 * injectMembers call. HttpParametersUtil is only wrapped, so it is created when execute first
 * needs to add parameters.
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
import de.dravirix.app.utils.HttpParametersUtil;

public final class UrlOperation_MembersInjector implements MembersInjector<UrlOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Not called during injection; DoubleCheck.lazy wraps it.
   */
  private final Provider<HttpParametersUtil> httpParametersUtilProvider;

  /**
   * Private; create is the only entry point.
   */
  private UrlOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<HttpParametersUtil> httpParametersUtilProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.httpParametersUtilProvider = httpParametersUtilProvider;
  }

  @Override
  public void injectMembers(UrlOperation instance) {
    // Inherited fields are injected first, in this fixed order, each from its provider at that
    // moment.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy caches the first value from the provider, so every get() on this instance's
    // Lazy returns the same HttpParametersUtil. A fresh Lazy is built for each injectMembers call.
    injectLazyHttpParametersUtil(instance, DoubleCheck.lazy(httpParametersUtilProvider));
  }

  /**
   * Static factory taking the providers in constructor order.
   */
  public static MembersInjector<UrlOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<HttpParametersUtil> httpParametersUtilProvider) {
    return new UrlOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, httpParametersUtilProvider);
  }

  /**
   * Writes the package-visible field directly, usable without an injector instance.
   */
  public static void injectLazyHttpParametersUtil(UrlOperation instance,
      Lazy<HttpParametersUtil> lazyHttpParametersUtil) {
    instance.lazyHttpParametersUtil = lazyHttpParametersUtil;
  }
}
