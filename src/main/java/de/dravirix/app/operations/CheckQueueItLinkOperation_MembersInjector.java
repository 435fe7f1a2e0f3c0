/*
 * Fills the injected fields of a CheckQueueItLinkOperation from six Dagger providers. The five
 * base-class fields (context, bus, localisation, state and view-building services) are resolved at
 * once and set through AbstractOperation_MembersInjector. The queue service is only wrapped by
 * DoubleCheck.lazy, so it is created when the operation first calls get(). create builds the
 * injector once, and each injectMembers call may be repeated on new instances, each getting its
 * own Lazy wrapper.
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
import de.dravirix.app.services.queueit.QueueITService;

public final class CheckQueueItLinkOperation_MembersInjector implements MembersInjector<CheckQueueItLinkOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<QueueITService> queueITServiceProvider;

  /**
   * Private, reached only through create; stores the providers unchanged for later injection.
   */
  private CheckQueueItLinkOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<QueueITService> queueITServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.queueITServiceProvider = queueITServiceProvider;
  }

  @Override
  public void injectMembers(CheckQueueItLinkOperation instance) {
    // These five get() calls resolve their dependencies eagerly, each time an instance is
    // injected.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy caches the first resolved QueueITService inside this wrapper, so later
    // get() calls on the same operation reuse it.
    injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
  }

  public static MembersInjector<CheckQueueItLinkOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<QueueITService> queueITServiceProvider) {
    // Argument order must match the constructor parameters exactly, since every parameter of this
    // kind is a Provider and a swap would still compile.
    return new CheckQueueItLinkOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, queueITServiceProvider);
  }

  /**
   * Static setter for the Lazy field alone; it assigns the wrapper directly, without resolving the
   * service.
   */
  public static void injectLazyQueueITService(CheckQueueItLinkOperation instance,
      Lazy<QueueITService> lazyQueueITService) {
    instance.lazyQueueITService = lazyQueueITService;
  }
}
