/*
 * Populates an AddToSearchFilterListOperation's injected fields from eight providers. create and
 * the constructor take the same providers in the same order and only store them. injectMembers
 * then calls get on each provider. It passes the first seven results to the shared
 * AbstractOperation_MembersInjector helpers and the last to this class's own injectStateService.
 * Two parameters are Provider<StateService>, so the compiler cannot catch them being swapped: the
 * fourth feeds the inherited field and the eighth feeds the operation's own stateService field.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

import javax.inject.Provider;

public final class AddToSearchFilterListOperation_MembersInjector
    implements MembersInjector<AddToSearchFilterListOperation> {
  /**
   * Each provider is asked for a value on every injectMembers call, so whether instances repeat
   * depends on how the provider is scoped.
   */
  private final Provider<Context> appContextProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<StateService> stateServiceProvider;
  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;
  private final Provider<MacroRegistry> macroRegistryProvider;
  private final Provider<StyleRegistry> styleRegistryProvider;
  /**
   * Source for the operation's own stateService field, kept apart from stateServiceProvider, which
   * serves the inherited one.
   */
  private final Provider<StateService> stateServiceProvider2;

  public AddToSearchFilterListOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<StateService> stateServiceProvider2) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.macroRegistryProvider = macroRegistryProvider;
    this.styleRegistryProvider = styleRegistryProvider;
    this.stateServiceProvider2 = stateServiceProvider2;
  }

  /**
   * Static factory with the same argument order as the constructor; callers must keep that order.
   */
  public static MembersInjector<AddToSearchFilterListOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<StateService> stateServiceProvider2) {
    return new AddToSearchFilterListOperation_MembersInjector(
        appContextProvider,
        busProvider,
        l10NServiceProvider,
        stateServiceProvider,
        nativeViewBuildServiceProvider,
        macroRegistryProvider,
        styleRegistryProvider,
        stateServiceProvider2);
  }

  @Override
  public void injectMembers(AddToSearchFilterListOperation instance) {
    // Inherited fields are filled before the operation's own field.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(
        instance, nativeViewBuildServiceProvider.get());
    AbstractOperation_MembersInjector.injectMacroRegistry(instance, macroRegistryProvider.get());
    AbstractOperation_MembersInjector.injectStyleRegistry(instance, styleRegistryProvider.get());
    injectStateService(instance, stateServiceProvider2.get());
  }

  /**
   * Plain field assignment, which works because both classes share a package. It can also be
   * called on its own to set the field without any providers.
   */
  public static void injectStateService(
      AddToSearchFilterListOperation instance, StateService stateService) {
    instance.stateService = stateService;
  }
}
