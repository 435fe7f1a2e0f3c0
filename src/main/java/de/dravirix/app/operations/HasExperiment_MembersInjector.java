/*
 * Fills the injectable fields of a HasExperiment instance from seven providers. create only stores
 * the providers, and get is called on each of them every time injectMembers runs. injectMembers
 * sets the five fields inherited from AbstractOperation through AbstractOperation_MembersInjector,
 * then sets abTestingService and stateService through the two static helpers at the end of this
 * class. Two separate StateService providers are kept: one feeds the inherited setter, the other
 * feeds the direct write in injectStateService.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.abtest.ABTestingService;

public final class HasExperiment_MembersInjector implements MembersInjector<HasExperiment> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<ABTestingService> abTestingServiceProvider;

  private final Provider<StateService> stateServiceProvider2;

  /**
   * Private, so instances come only from create; nothing is resolved here, only stored.
   */
  private HasExperiment_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider,
      Provider<StateService> stateServiceProvider2) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.abTestingServiceProvider = abTestingServiceProvider;
    this.stateServiceProvider2 = stateServiceProvider2;
  }

  @Override
  public void injectMembers(HasExperiment instance) {
    // The inherited fields are written first and the class's own fields after them; if
    // instance.stateService is the same field the inherited setter writes, the value from
    // stateServiceProvider2 is the one left.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    injectAbTestingService(instance, abTestingServiceProvider.get());
    injectStateService(instance, stateServiceProvider2.get());
  }

  /**
   * Parameter order must match the constructor; the two Provider<StateService> parameters share a
   * type, so swapping them would still compile.
   */
  public static MembersInjector<HasExperiment> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider,
      Provider<StateService> stateServiceProvider2) {
    return new HasExperiment_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, abTestingServiceProvider, stateServiceProvider2);
  }

  /**
   * Writes the field directly, as given, null included; this needs package access, which holds
   * because HasExperiment and this injector share a package.
   */
  public static void injectAbTestingService(HasExperiment instance,
      ABTestingService abTestingService) {
    instance.abTestingService = abTestingService;
  }

  public static void injectStateService(HasExperiment instance, StateService stateService) {
    instance.stateService = stateService;
  }
}
