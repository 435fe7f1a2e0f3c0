/*
 * Dagger members injector for ShowOrderDetailOperation. It holds one Provider per dependency, and
 * injectMembers takes a value from each and writes it into the instance. The seven dependencies
 * inherited from AbstractOperation go in first, through that class's static helpers, and the
 * operation's own sectionLoader goes in last. The providers are kept from construction and queried
 * again on every injectMembers call, so whether operations share an object follows the scope of
 * each binding.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

import javax.inject.Provider;

public final class ShowOrderDetailOperation_MembersInjector implements MembersInjector<ShowOrderDetailOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  private final Provider<SectionLoader> sectionLoaderProvider;

  /**
   * Only stores the providers; nothing is requested from them here.
   */
  public ShowOrderDetailOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider, Provider<StyleRegistry> styleRegistryProvider,
      Provider<SectionLoader> sectionLoaderProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.macroRegistryProvider = macroRegistryProvider;
    this.styleRegistryProvider = styleRegistryProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
  }

  /**
   * Static factory that hands its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<ShowOrderDetailOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider, Provider<StyleRegistry> styleRegistryProvider,
      Provider<SectionLoader> sectionLoaderProvider) {
    return new ShowOrderDetailOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, macroRegistryProvider, styleRegistryProvider, sectionLoaderProvider);
  }

  @Override
  public void injectMembers(ShowOrderDetailOperation instance) {
    // Inherited dependencies go through the static helpers of AbstractOperation_MembersInjector, a
    // class in this same package, and each get() here may yield a fresh object when its binding is
    // unscoped.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    AbstractOperation_MembersInjector.injectMacroRegistry(instance, macroRegistryProvider.get());
    AbstractOperation_MembersInjector.injectStyleRegistry(instance, styleRegistryProvider.get());
    // The subclass's own dependency comes last, once all seven inherited ones are in place.
    injectSectionLoader(instance, sectionLoaderProvider.get());
  }

  /**
   * Writes the field directly, so sectionLoader in ShowOrderDetailOperation must be visible in
   * this package, that is not private; a null sectionLoader is stored as is.
   */
  public static void injectSectionLoader(ShowOrderDetailOperation instance,
      SectionLoader sectionLoader) {
    instance.sectionLoader = sectionLoader;
  }
}
