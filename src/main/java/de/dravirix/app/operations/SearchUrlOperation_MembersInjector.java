/*
 * Fills the injectable fields of a SearchUrlOperation from six Dagger providers, two of which
 * supply a StateService. injectMembers first sets the five fields inherited from
 * AbstractOperation, then sets the stateService field that SearchUrlOperation declares itself from
 * the second StateService provider. create stores the providers, and the static injectStateService
 * setter assigns the subclass field directly.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class SearchUrlOperation_MembersInjector implements MembersInjector<SearchUrlOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Feeds the stateService field declared in SearchUrlOperation, separate from
   * stateServiceProvider, which feeds the inherited field; whether both yield the same instance
   * depends on how the component binds them.
   */
  private final Provider<StateService> searchStateServiceProvider;

  private SearchUrlOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<StateService> searchStateServiceProvider) {
    // The providers are kept unresolved, so each injectMembers call asks them again.
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.searchStateServiceProvider = searchStateServiceProvider;
  }

  @Override
  public void injectMembers(SearchUrlOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // Runs after the inherited setters and writes only the field SearchUrlOperation declares, so
    // the inherited field set just before keeps its own value.
    injectStateService(instance, searchStateServiceProvider.get());
  }

  public static MembersInjector<SearchUrlOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<StateService> searchStateServiceProvider) {
    return new SearchUrlOperation_MembersInjector(
        appContextProvider, 
        busProvider, 
        l10NServiceProvider, 
        stateServiceProvider, 
        nativeViewBuildServiceProvider, 
        searchStateServiceProvider);
  }

  /**
   * Since instance is typed SearchUrlOperation, instance.stateService resolves to the field
   * declared there, not the inherited one.
   */
  public static void injectStateService(SearchUrlOperation instance,
      StateService stateService) {
    instance.stateService = stateService;
  }
}
