/*
 * Dagger members injector for FinishOperation. create captures six providers, and injectMembers
 * pulls a value from each and assigns it to the operation. Inherited fields go through
 * AbstractOperation_MembersInjector, and contextService then goes through injectContextService.
 * After this call, FinishOperation.execute has both the inherited bus and contextService
 * available.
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

public final class FinishOperation_MembersInjector implements MembersInjector<FinishOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Supplies the ContextService whose offline flag FinishOperation checks before posting.
   */
  private final Provider<ContextService> contextServiceProvider;

  /**
   * The constructor is private, and create is the public entry point.
   */
  private FinishOperation_MembersInjector(Provider<Context> appContextProvider,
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
  public void injectMembers(FinishOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    // The bus set here is the field FinishOperation posts FinishEvent on, so it must be filled
    // before execute runs.
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // The subclass field is assigned after the inherited ones.
    injectContextService(instance, contextServiceProvider.get());
  }

  /**
   * The providers are forwarded as they are, and none is called until injectMembers runs.
   */
  public static MembersInjector<FinishOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ContextService> contextServiceProvider) {
    return new FinishOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, contextServiceProvider);
  }

  /**
   * Writes the package-visible contextService field of the given operation directly.
   */
  public static void injectContextService(FinishOperation instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }
}
