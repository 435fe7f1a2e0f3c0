/*
 * Sets the five @Inject fields of AbstractOperation from Dagger providers. injectMembers calls
 * get() on each provider and writes the fields in a fixed order, and create is the factory that
 * builds the injector. The static injectX setters are public so that subclass injectors, such as
 * the one for AddEntry2PersistListOperation, can fill the inherited fields through them.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class AbstractOperation_MembersInjector implements MembersInjector<AbstractOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private AbstractOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
  }

  @Override
  public void injectMembers(AbstractOperation instance) {
    // Each provider's get() is called on every injection, so the providers' scoping decides
    // whether operations share instances.
    injectAppContext(instance, appContextProvider.get());
    injectBus(instance, busProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
  }

  public static MembersInjector<AbstractOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider) {
    // Only stores the providers; nothing is fetched until injectMembers runs.
    return new AbstractOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider);
  }

  /**
   * Writes the protected field directly. Subclass injectors in this package call these setters for
   * the base fields.
   */
  public static void injectAppContext(AbstractOperation instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectBus(AbstractOperation instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectL10NService(AbstractOperation instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectStateService(AbstractOperation instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectNativeViewBuildService(AbstractOperation instance,
      NativeViewBuildService nativeViewBuildService) {
    instance.nativeViewBuildService = nativeViewBuildService;
  }
}
