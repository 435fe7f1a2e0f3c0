/*
 * Fills the injectable fields of a HasFeatureOperation from seven providers. injectMembers writes
 * the five AbstractOperation fields through AbstractOperation_MembersInjector, then contextService
 * and l10NService through the static helpers below. The providers are only stored at construction,
 * and get is called on each one during every injectMembers call.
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

public final class HasFeatureOperation_MembersInjector implements MembersInjector<HasFeatureOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<L10NService> l10NServiceProvider2;

  /**
   * Private, so instances come only from create; no provider is called here.
   */
  private HasFeatureOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<L10NService> l10NServiceProvider2) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.l10NServiceProvider2 = l10NServiceProvider2;
  }

  @Override
  public void injectMembers(HasFeatureOperation instance) {
    // Inherited fields are set first, then the class's own; if instance.l10NService is the same
    // field the inherited setter writes, the value from l10NServiceProvider2 is the one kept.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider2.get());
  }

  /**
   * Parameter order must match the constructor; the two Provider<L10NService> parameters share a
   * type, so swapping them compiles without warning.
   */
  public static MembersInjector<HasFeatureOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<L10NService> l10NServiceProvider2) {
    return new HasFeatureOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, contextServiceProvider, l10NServiceProvider2);
  }

  /**
   * Assigns the field directly, null included, which relies on this injector sharing the package
   * of HasFeatureOperation.
   */
  public static void injectContextService(HasFeatureOperation instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectL10NService(HasFeatureOperation instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }
}
