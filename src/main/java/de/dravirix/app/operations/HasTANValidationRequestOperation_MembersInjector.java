/*
 * Sets the dependency fields of a HasTANValidationRequestOperation from six providers held since
 * construction. injectMembers first passes the current value of five providers to the
 * AbstractOperation setters, so the shared base fields are filled before the subclass field. The
 * pass ticket service is not resolved at that point. Its provider is wrapped in a Lazy, so the
 * service is obtained on first use and the same instance is returned afterwards for that
 * operation.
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

public final class HasTANValidationRequestOperation_MembersInjector implements MembersInjector<HasTANValidationRequestOperation> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks each provider
   * again. Whether that yields a new object or a shared one depends on the provider.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<PassTicketService> passTicketServiceProvider;

  public HasTANValidationRequestOperation_MembersInjector(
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

  /**
   * Static factory that gives the same result as the constructor with the same six providers in
   * the same order.
   */
  public static MembersInjector<HasTANValidationRequestOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<PassTicketService> passTicketServiceProvider) {
    return new HasTANValidationRequestOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, passTicketServiceProvider);
  }

  @Override
  public void injectMembers(HasTANValidationRequestOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy calls the provider only on the first Lazy.get() and caches the result with
    // locking that is safe for concurrent callers. A new Lazy is made per instance, so each
    // operation keeps its own cache.
    injectLazyPassTicketService(instance, DoubleCheck.lazy(passTicketServiceProvider));
  }

  public static void injectLazyPassTicketService(HasTANValidationRequestOperation instance,
      Lazy<PassTicketService> lazyPassTicketService) {
    // Direct field write, so lazyPassTicketService must be visible from this package. The method
    // is static so it can be used without an injector object.
    instance.lazyPassTicketService = lazyPassTicketService;
  }
}
