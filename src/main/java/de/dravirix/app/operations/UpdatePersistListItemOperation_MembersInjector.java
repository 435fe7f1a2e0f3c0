/*
 * Dagger members injector for UpdatePersistListItemOperation. create stores one Provider per
 * dependency, and injectMembers first fills the five inherited fields through
 * AbstractOperation_MembersInjector, then sets persistService. Every dependency, PersistService
 * included, is fetched eagerly with get() during injection, so all of them exist before execute
 * first runs.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.services.StateService;

public final class UpdatePersistListItemOperation_MembersInjector implements MembersInjector<UpdatePersistListItemOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Resolved at injection time, unlike the Lazy-wrapped services in the other operation injectors
   * of this package.
   */
  private final Provider<PersistService> persistServiceProvider;

  /**
   * Private; create is the only way to build one.
   */
  private UpdatePersistListItemOperation_MembersInjector(Provider<Context> appContextProvider,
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
  public void injectMembers(UpdatePersistListItemOperation instance) {
    // Inherited fields are set before the subclass field, each from its provider's get() at that
    // moment.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // This uses a plain get() rather than DoubleCheck.lazy, so a PersistService is obtained on
    // every injectMembers call, even if execute never runs.
    injectPersistService(instance, persistServiceProvider.get());
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<UpdatePersistListItemOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<PersistService> persistServiceProvider) {
    return new UpdatePersistListItemOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, persistServiceProvider);
  }

  /**
   * Writes the package-visible field directly and can be used on any instance without an injector.
   */
  public static void injectPersistService(UpdatePersistListItemOperation instance,
      PersistService persistService) {
    instance.persistService = persistService;
  }
}
