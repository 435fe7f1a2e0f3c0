package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.services.StateService;

/**
 * Sets the dependency fields of a GetPersistListOperation from six Dagger providers. create
 * captures the providers. injectMembers first sets the five AbstractOperation fields through the
 * static setters of AbstractOperation_MembersInjector, each from a provider get() at that moment.
 * It then stores a Lazy around the PersistService provider. The persistence service is therefore
 * created only when the operation first calls get() on that Lazy, not during injection.
 */
public final class GetPersistListOperation_MembersInjector implements MembersInjector<GetPersistListOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Not called during injection; it is only wrapped so the operation can call it later.
   */
  private final Provider<PersistService> persistServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private GetPersistListOperation_MembersInjector(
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
  public void injectMembers(GetPersistListOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy calls the provider at most once and caches the result. A new wrapper is
    // built per instance, so each operation has its own cache.
    injectLazyPersistService(instance, DoubleCheck.lazy(persistServiceProvider));
  }

  public static MembersInjector<GetPersistListOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<PersistService> persistServiceProvider) {
    return new GetPersistListOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, persistServiceProvider);
  }

  /**
   * Static setter that overwrites the Lazy field directly; null is stored as is.
   */
  public static void injectLazyPersistService(GetPersistListOperation instance,
      Lazy<PersistService> lazyPersistService) {
    instance.lazyPersistService = lazyPersistService;
  }
}
