/*
 * Injects a ValidateTanOperation. Six providers are captured through the constructor or create.
 * injectMembers fills the five AbstractOperation fields with values fetched right then, before
 * setting the operation's lazy PassTicketService handle. The ticket service itself stays
 * unresolved until the operation first asks its Lazy for it, and that first result is reused
 * afterwards.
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

public final class ValidateTanOperation_MembersInjector implements MembersInjector<ValidateTanOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Stored unresolved, and only injectMembers wraps it in a Lazy, so the provider is not called
   * while building the injector.
   */
  private final Provider<PassTicketService> passTicketServiceProvider;

  public ValidateTanOperation_MembersInjector(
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

  public static MembersInjector<ValidateTanOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<PassTicketService> passTicketServiceProvider) {
    return new ValidateTanOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, passTicketServiceProvider);
  }

  @Override
  public void injectMembers(ValidateTanOperation instance) {
    // Base fields are filled one by one. An exception from any get() stops injection, leaving the
    // later fields unset.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // Wrapping in DoubleCheck.lazy means the provider is called at most once per operation, on
    // first use, even with concurrent callers.
    injectLazyPassTicketService(instance, DoubleCheck.lazy(passTicketServiceProvider));
  }

  public static void injectLazyPassTicketService(ValidateTanOperation instance,
      Lazy<PassTicketService> lazyPassTicketService) {
    // Direct assignment into the package-visible field; calling it again replaces the earlier
    // Lazy.
    instance.lazyPassTicketService = lazyPassTicketService;
  }
}
