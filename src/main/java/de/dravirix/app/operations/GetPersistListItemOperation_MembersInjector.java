package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.services.StateService;

/**
 * Sets the dependency fields of a GetPersistListItemOperation from six Dagger providers. create
 * captures the providers, and injectMembers resolves each one at call time. The five
 * AbstractOperation fields are filled through the static setters of
 * AbstractOperation_MembersInjector. The PersistService field is filled through
 * injectPersistService. The persistence service is fetched eagerly, so it is a concrete object in
 * the field before the operation's execute runs.
 */
public final class GetPersistListItemOperation_MembersInjector implements MembersInjector<GetPersistListItemOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Asked again on every injectMembers call; the provider's scope decides whether repeated
   * injections get the same service.
   */
  private final Provider<PersistService> persistServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private GetPersistListItemOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<PersistService> persistServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.persistServiceProvider = persistServiceProvider;
  }

  @Override
  public void injectMembers(GetPersistListItemOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // Eager get(), so a failure building the service shows up during injection.
    injectPersistService(instance, persistServiceProvider.get());
  }

  public static MembersInjector<GetPersistListItemOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<PersistService> persistServiceProvider) {
    return new GetPersistListItemOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, persistServiceProvider);
  }

  /**
   * Static setter that overwrites the field directly; null is stored as is.
   */
  public static void injectPersistService(GetPersistListItemOperation instance,
      PersistService persistService) {
    instance.persistService = persistService;
  }
}
