/*
 * Dagger-style members injector that fills the dependency fields of a SetOfflineStateOperation
 * after it has been built. The static create factory stores six providers. Each call to
 * injectMembers takes one value from every provider. Five of those values go into inherited fields
 * through AbstractOperation_MembersInjector's static setters, and the sixth goes into the
 * operation's own contextService field. Whether repeated injections share instances depends on how
 * each provider is bound, not on this class.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class SetOfflineStateOperation_MembersInjector implements MembersInjector<SetOfflineStateOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  /**
   * Private, so instances come only from create, which passes the providers through unchanged.
   */
  private SetOfflineStateOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ContextService> contextServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  public static MembersInjector<SetOfflineStateOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ContextService> contextServiceProvider) {
    return new SetOfflineStateOperation_MembersInjector(
        appContextProvider,
        busProvider,
        l10NServiceProvider,
        stateServiceProvider,
        nativeViewBuildServiceProvider,
        contextServiceProvider);
  }

  /**
   * Calls get() on each provider once per injection, so a provider that yields fresh objects gives
   * each injected operation its own instances.
   */
  @Override
  public void injectMembers(SetOfflineStateOperation instance) {
    // Inherited fields are set first, so they are already present when the subclass's own field is
    // assigned.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(
        instance, nativeViewBuildServiceProvider.get());
    // Unqualified, this resolves to the static setter declared below in this class, not to one in
    // AbstractOperation_MembersInjector.
    injectContextService(instance, contextServiceProvider.get());
  }

  /**
   * Static and free of providers, so code that already holds a ContextService can set the field
   * directly. The direct assignment requires contextService to stay visible from this package.
   */
  public static void injectContextService(
      SetOfflineStateOperation instance, ContextService contextService) {
    instance.contextService = contextService;
  }
}
