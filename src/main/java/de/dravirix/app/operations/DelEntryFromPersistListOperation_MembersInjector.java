/*
 * Dagger members injector that fills the injected fields of DelEntryFromPersistListOperation. It
 * keeps one Provider per dependency and calls get() on each only inside injectMembers, so nothing
 * is resolved when the injector is built. The five fields declared on AbstractOperation are set
 * through AbstractOperation_MembersInjector's static helpers, and persistService is then set by
 * this class's own helper.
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

public final class DelEntryFromPersistListOperation_MembersInjector implements MembersInjector<DelEntryFromPersistListOperation> {
  /**
   * Each field holds a Provider, and a value is requested from it on every injectMembers call, so
   * separate instances each get what the provider returns at that time.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<PersistService> persistServiceProvider;

  /**
   * The constructor is private, so create is the only way to obtain an instance.
   */
  private DelEntryFromPersistListOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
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
  public void injectMembers(DelEntryFromPersistListOperation instance) {
    // Base-class fields are filled first, in the order context, bus, localisation service, state
    // service and view-build service.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // The subclass's own field is set last, after every inherited field.
    injectPersistService(instance, persistServiceProvider.get());
  }

  public static MembersInjector<DelEntryFromPersistListOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<PersistService> persistServiceProvider) {
    return new DelEntryFromPersistListOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, persistServiceProvider);
  }

  /**
   * This helper is static so generated code can set the package-private persistService field
   * directly, which compiles only because this class is in the same package as the operation.
   */
  public static void injectPersistService(DelEntryFromPersistListOperation instance,
      PersistService persistService) {
    instance.persistService = persistService;
  }
}
