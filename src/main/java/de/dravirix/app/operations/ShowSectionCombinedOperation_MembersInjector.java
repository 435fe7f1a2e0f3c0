/*
 * Fills the ten dependency fields of a ShowSectionCombinedOperation. The five shared operation
 * fields are set through AbstractOperation_MembersInjector, with objects fetched from their
 * providers during the call. The section loader, waiting-room service, error handler, macro
 * registry and style registry are each set as a Lazy, so none of those five providers is called
 * until the operation first uses that service. Instances are built by create because the
 * constructor is private.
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
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.ErrorHandler;

public final class ShowSectionCombinedOperation_MembersInjector implements MembersInjector<ShowSectionCombinedOperation> {
  /**
   * Providers are held, not values, so each injectMembers call draws its own objects from them.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<QueueITService> queueITServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  /**
   * The parameter order must match the argument order used in create.
   */
  private ShowSectionCombinedOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.queueITServiceProvider = queueITServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.macroRegistryProvider = macroRegistryProvider;
    this.styleRegistryProvider = styleRegistryProvider;
  }

  /**
   * Works in two phases: the shared fields are filled eagerly, then the five Lazy wrappers are
   * assigned without touching their providers.
   */
  @Override
  public void injectMembers(ShowSectionCombinedOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // Each DoubleCheck.lazy wrapper calls its provider on the first get and then keeps returning
    // that object. The wrappers are new for each instance, so two operations do not share a cached
    // service through them.
    injectLazySectionLoader(instance, DoubleCheck.lazy(sectionLoaderProvider));
    injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
    injectLazyErrorHandler(instance, DoubleCheck.lazy(errorHandlerProvider));
    injectLazyMacroRegistry(instance, DoubleCheck.lazy(macroRegistryProvider));
    injectLazyStyleRegistry(instance, DoubleCheck.lazy(styleRegistryProvider));
  }

  /**
   * Builds a new injector on each call; it holds only the given providers and no other state.
   */
  public static MembersInjector<ShowSectionCombinedOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider) {
    return new ShowSectionCombinedOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, sectionLoaderProvider, queueITServiceProvider, errorHandlerProvider, macroRegistryProvider, styleRegistryProvider);
  }

  /**
   * Each of these setters writes one package-private field of the operation directly and can be
   * called on its own to set just that field.
   */
  public static void injectLazySectionLoader(ShowSectionCombinedOperation instance,
      Lazy<SectionLoader> lazySectionLoader) {
    instance.lazySectionLoader = lazySectionLoader;
  }

  public static void injectLazyQueueITService(ShowSectionCombinedOperation instance,
      Lazy<QueueITService> lazyQueueITService) {
    instance.lazyQueueITService = lazyQueueITService;
  }

  public static void injectLazyErrorHandler(ShowSectionCombinedOperation instance,
      Lazy<ErrorHandler> lazyErrorHandler) {
    instance.lazyErrorHandler = lazyErrorHandler;
  }

  public static void injectLazyMacroRegistry(ShowSectionCombinedOperation instance,
      Lazy<MacroRegistry> lazyMacroRegistry) {
    instance.lazyMacroRegistry = lazyMacroRegistry;
  }

  public static void injectLazyStyleRegistry(ShowSectionCombinedOperation instance,
      Lazy<StyleRegistry> lazyStyleRegistry) {
    instance.lazyStyleRegistry = lazyStyleRegistry;
  }
}
