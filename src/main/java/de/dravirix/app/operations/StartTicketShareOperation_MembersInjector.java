/*
 * Builds StartTicketShareOperation field injection from six providers captured at construction.
 * injectMembers resolves the five base-class providers on the spot and passes their values to the
 * shared AbstractOperation setters. It then stores a memoizing Lazy around the pass service
 * provider, so the service is obtained only when execute first calls lazyPassService.get(). If
 * argument evaluation fails before that call, the service is never requested.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.DravirixPassService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

import javax.inject.Provider;

/**
 * Fills the injected fields of a StartTicketShareOperation: the five AbstractOperation fields and
 * a lazy DravirixPassService used to start the ticket transfer.
 */
public final class StartTicketShareOperation_MembersInjector implements MembersInjector<StartTicketShareOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Unlike the ticket operation injectors, this one holds a DravirixPassService provider, matching
   * the field type declared in StartTicketShareOperation.
   */
  private final Provider<DravirixPassService> passServiceProvider;

  public StartTicketShareOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<DravirixPassService> passServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.passServiceProvider = passServiceProvider;
  }

  public static MembersInjector<StartTicketShareOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<DravirixPassService> passServiceProvider) {
    // Equivalent to calling the constructor with the same six providers in the same order.
    return new StartTicketShareOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, passServiceProvider);
  }

  @Override
  public void injectMembers(StartTicketShareOperation instance) {
    // Values are taken from the providers at injection time, in a fixed order. They are written
    // through AbstractOperation_MembersInjector, so base-class field assignment is done in one
    // place for every operation type.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy defers the provider call until the first Lazy.get() and caches the result
    // with thread-safe locking. Each instance gets its own Lazy.
    injectLazyPassService(instance, DoubleCheck.lazy(passServiceProvider));
  }

  public static void injectLazyPassService(StartTicketShareOperation instance,
      Lazy<DravirixPassService> lazyPassService) {
    // Overwrites any earlier value of the field. Being static, it can be called without an
    // injector instance.
    instance.lazyPassService = lazyPassService;
  }
}
