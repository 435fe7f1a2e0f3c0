/*
 * Fills the injectable fields of an IsBottomNavigationOperation from six providers. injectMembers
 * writes the five AbstractOperation fields through AbstractOperation_MembersInjector, then
 * contextService through injectContextService. The providers are stored at construction and get is
 * called on each once per injectMembers call, so whether separate operations share a service
 * depends on the scope of the providers passed to create.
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

public final class IsBottomNavigationOperation_MembersInjector implements MembersInjector<IsBottomNavigationOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * The only provider beyond the five that every AbstractOperation injector takes.
   */
  private final Provider<ContextService> contextServiceProvider;

  /**
   * Private, so instances come only from create; no provider is called here.
   */
  private IsBottomNavigationOperation_MembersInjector(Provider<Context> appContextProvider,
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

  @Override
  public void injectMembers(IsBottomNavigationOperation instance) {
    // Inherited fields come first and contextService last; each value is fetched right before its
    // setter runs.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
  }

  /**
   * Parameter order must match the constructor, which assigns the providers in the same order.
   */
  public static MembersInjector<IsBottomNavigationOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ContextService> contextServiceProvider) {
    return new IsBottomNavigationOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, contextServiceProvider);
  }

  /**
   * Assigns the field directly, null included, which relies on this injector sharing the package
   * of IsBottomNavigationOperation.
   */
  public static void injectContextService(IsBottomNavigationOperation instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }
}
