/*
 * Fills in the injectable fields of a LoadOfflineTicketsOperation. The constructor stores six
 * providers. injectMembers then reads five of them immediately and hands the values to the
 * AbstractOperation setters. Finally it stores a Lazy wrapper around the PassTicketService
 * provider. Because of that wrapper, injecting the operation does not touch the ticket service; it
 * is fetched the first time the operation calls get() on its lazy field.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.PassTicketService;
import de.dravirix.app.services.StateService;

import javax.inject.Provider;

public final class LoadOfflineTicketsOperation_MembersInjector implements MembersInjector<LoadOfflineTicketsOperation> {
  /**
   * Each field is final and set once in the constructor, and the injector holds no other state, so
   * one instance can inject any number of operations.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<PassTicketService> passTicketServiceProvider;

  public LoadOfflineTicketsOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<PassTicketService> passTicketServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.passTicketServiceProvider = passTicketServiceProvider;
  }

  public static MembersInjector<LoadOfflineTicketsOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<PassTicketService> passTicketServiceProvider) {
    return new LoadOfflineTicketsOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, passTicketServiceProvider);
  }

  @Override
  public void injectMembers(LoadOfflineTicketsOperation instance) {
    // Base-class fields are set first, in the same order as for the other operation types. Each
    // get() happens during this call, not when the injector was built.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // A fresh memoizing Lazy is made per call. The provider runs at most once for this operation,
    // on first access, and the cached service is returned from then on.
    injectLazyPassTicketService(instance, DoubleCheck.lazy(passTicketServiceProvider));
  }

  public static void injectLazyPassTicketService(LoadOfflineTicketsOperation instance,
      Lazy<PassTicketService> lazyPassTicketService) {
    // Plain assignment with no null check, so whatever Lazy is passed here is stored as is.
    instance.lazyPassTicketService = lazyPassTicketService;
  }
}
