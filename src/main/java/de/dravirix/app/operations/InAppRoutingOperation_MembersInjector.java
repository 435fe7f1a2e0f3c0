/*
 * Fills the injectable fields of an InAppRoutingOperation from six providers. injectMembers writes
 * the five AbstractOperation fields through AbstractOperation_MembersInjector, calling get on each
 * provider. The navigator service is handled differently: its provider is wrapped in
 * DoubleCheck.lazy and stored, so the service itself is first requested when the operation calls
 * get on the Lazy.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class InAppRoutingOperation_MembersInjector implements MembersInjector<InAppRoutingOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<InAppNavigatorService> inAppNavigatorServiceProvider;

  /**
   * Private, so instances come only from create; the providers are stored, nothing is resolved.
   */
  private InAppRoutingOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.inAppNavigatorServiceProvider = inAppNavigatorServiceProvider;
  }

  @Override
  public void injectMembers(InAppRoutingOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy keeps the first value it gets, so one operation instance sees a single
    // navigator service; each injectMembers call makes a new wrapper, so separately injected
    // operations do not share that cached value.
    injectLazyInAppNavigatorService(instance, DoubleCheck.lazy(inAppNavigatorServiceProvider));
  }

  /**
   * Parameter order must match the constructor, which stores the providers in the same order.
   */
  public static MembersInjector<InAppRoutingOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider) {
    return new InAppRoutingOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, inAppNavigatorServiceProvider);
  }

  /**
   * Assigns the given Lazy as it is, without wrapping it again; DoubleCheck wrapping happens only
   * in injectMembers.
   */
  public static void injectLazyInAppNavigatorService(InAppRoutingOperation instance,
      Lazy<InAppNavigatorService> lazyInAppNavigatorService) {
    instance.lazyInAppNavigatorService = lazyInAppNavigatorService;
  }
}
