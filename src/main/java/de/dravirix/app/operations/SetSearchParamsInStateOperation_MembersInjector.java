/*
 * Dagger-style members injector for SetSearchParamsInStateOperation, built through the static
 * create factory from six providers. Two of those providers are StateService providers. The first
 * feeds the StateService field that AbstractOperation_MembersInjector sets, and the second feeds
 * the stateService field declared in the operation class itself. injectMembers sets the five
 * inherited values before the subclass's own field.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class SetSearchParamsInStateOperation_MembersInjector
    implements MembersInjector<SetSearchParamsInStateOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Separate provider for the subclass's own stateService field. Whether it returns the same
   * object as stateServiceProvider depends on the bindings behind them.
   */
  private final Provider<StateService> stateServiceProvider2;

  /**
   * Private; instances come only from create, which keeps the provider order unchanged.
   */
  private SetSearchParamsInStateOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<StateService> stateServiceProvider2) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.stateServiceProvider2 = stateServiceProvider2;
  }

  public static MembersInjector<SetSearchParamsInStateOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<StateService> stateServiceProvider2) {
    return new SetSearchParamsInStateOperation_MembersInjector(
        appContextProvider,
        busProvider,
        l10NServiceProvider,
        stateServiceProvider,
        nativeViewBuildServiceProvider,
        stateServiceProvider2);
  }

  /**
   * Takes one value from each provider per call, so two injections may receive different objects
   * if the bindings are unscoped.
   */
  @Override
  public void injectMembers(SetSearchParamsInStateOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(
        instance, nativeViewBuildServiceProvider.get());
    // Resolves to this class's static injectStateService, so it targets the subclass field rather
    // than the inherited one set just above.
    injectStateService(instance, stateServiceProvider2.get());
  }

  /**
   * Writes the field declared in SetSearchParamsInStateOperation, which is the one its execute
   * method reads. The field must stay visible from this package.
   */
  public static void injectStateService(
      SetSearchParamsInStateOperation instance, StateService stateService) {
    instance.stateService = stateService;
  }
}
