/*
 * Assigns the injected fields of ShowSectionOperation. injectMembers sets the five
 * AbstractOperation fields through that class's injector helpers, then the two registry fields.
 * Each registry field gets a fresh DoubleCheck-backed Lazy that asks its provider only on the
 * first get() and reuses the result after that. create is the only way to build an instance, and
 * it takes its arguments in constructor order.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class ShowSectionOperation_MembersInjector
    implements MembersInjector<ShowSectionOperation> {
  /**
   * One provider per dependency; five serve the base class and two serve the registries.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  /**
   * Private, so construction goes through create.
   */
  private ShowSectionOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider, Provider<StyleRegistry> styleRegistryProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.macroRegistryProvider = macroRegistryProvider;
    this.styleRegistryProvider = styleRegistryProvider;
  }

  @Override
  public void injectMembers(ShowSectionOperation instance) {
    // Inherited fields come first, through AbstractOperation's injector helpers.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // A new Lazy per injected instance, so caching is not shared between operations.
    injectLazyMacroRegistry(instance, DoubleCheck.lazy(macroRegistryProvider));
    injectLazyStyleRegistry(instance, DoubleCheck.lazy(styleRegistryProvider));
  }

  /**
   * Positions are forwarded unchanged, so callers must keep this parameter order.
   */
  public static MembersInjector<ShowSectionOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider) {
    return new ShowSectionOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, macroRegistryProvider, styleRegistryProvider);
  }

  /**
   * Writes the package-private field directly, which the shared package allows.
   */
  public static void injectLazyMacroRegistry(ShowSectionOperation instance,
      Lazy<MacroRegistry> lazyMacroRegistry) {
    instance.lazyMacroRegistry = lazyMacroRegistry;
  }

  public static void injectLazyStyleRegistry(ShowSectionOperation instance,
      Lazy<StyleRegistry> lazyStyleRegistry) {
    instance.lazyStyleRegistry = lazyStyleRegistry;
  }
}
