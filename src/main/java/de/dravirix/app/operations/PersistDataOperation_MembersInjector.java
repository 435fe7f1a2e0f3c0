/*
 * Sets the injected fields of a PersistDataOperation from six providers. injectMembers hands the
 * five fields shared by operations (app context, bus, localization, state and native-view-build
 * services) to AbstractOperation_MembersInjector's static setters, then writes
 * sharedPreferencesService itself. Instances come only from create, since the constructor is
 * private. Every injectMembers call asks each provider for a value, so whether instances are
 * shared is decided by the providers, not here.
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

public final class PersistDataOperation_MembersInjector
    implements MembersInjector<PersistDataOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private PersistDataOperation_MembersInjector(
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

  /**
   * Base-class fields are written before the subclass's own field, so by the time
   * sharedPreferencesService is set the instance already has its context, bus and services.
   */
  @Override
  public void injectMembers(PersistDataOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  public static MembersInjector<PersistDataOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new PersistDataOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, sharedPreferencesServiceProvider);
  }

  /**
   * Static, so it works on any instance without an injector object. It writes the package-private
   * field directly, which works because this class is in the same package as PersistDataOperation.
   */
  public static void injectSharedPreferencesService(PersistDataOperation instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
