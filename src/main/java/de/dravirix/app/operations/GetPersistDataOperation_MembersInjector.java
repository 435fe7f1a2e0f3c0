/*
 * Sets the dependency fields of a GetPersistDataOperation from six Dagger providers. create wires
 * the providers in once, and each injectMembers call then pulls a value from every provider at
 * that moment. The five fields inherited from AbstractOperation go through the static setters of
 * AbstractOperation_MembersInjector. The SharedPreferencesService field goes through this class's
 * own setter. Unlike the Lazy-based injectors, this one resolves the preferences service eagerly
 * during injection.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;

public final class GetPersistDataOperation_MembersInjector implements MembersInjector<GetPersistDataOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Queried on every injectMembers call; the provider's scope decides whether repeated injections
   * share one service object.
   */
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private GetPersistDataOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public void injectMembers(GetPersistDataOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // Eager get(), so any failure while creating the service surfaces during injection rather than
    // in execute.
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  public static MembersInjector<GetPersistDataOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new GetPersistDataOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, sharedPreferencesServiceProvider);
  }

  /**
   * Static setter that writes the field directly, overwriting any previous value; null is stored
   * as is.
   */
  public static void injectSharedPreferencesService(GetPersistDataOperation instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
