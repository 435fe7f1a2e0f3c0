/*
 * Fills the dependency fields of a BottomNavFragmentViewModel from the providers handed to the
 * static create factory. injectMembers asks ten providers for a value at once and writes each
 * value straight into the matching field of the given instance. The OAuthService provider is
 * wrapped in a Lazy instead, so it is not asked until the view model first calls get on it. Each
 * assignment is also exposed as a static method, so one field can be set on its own without
 * building an injector. The fields written here must be reachable from this package, since they
 * are assigned directly rather than through setters.
 */
package de.dravirix.app.components.bottomNavigation.viewmodel;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.utils.ErrorHandler;

public final class BottomNavFragmentViewModel_MembersInjector implements MembersInjector<BottomNavFragmentViewModel> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches its dependencies
   * again; whether that yields a shared or a fresh object depends on the provider passed in.
   */
  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<ComponentFactory> componentFactoryProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<InAppNavigatorService> inAppNavigatorServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * Private, so instances come only from create; it only stores the providers and resolves none of
   * them.
   */
  private BottomNavFragmentViewModel_MembersInjector(Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider, Provider<RxBus> busProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<ComponentFactory> componentFactoryProvider, Provider<Context> appContextProvider,
      Provider<ContextService> contextServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.macroRegistryProvider = macroRegistryProvider;
    this.styleRegistryProvider = styleRegistryProvider;
    this.busProvider = busProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.componentFactoryProvider = componentFactoryProvider;
    this.appContextProvider = appContextProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.inAppNavigatorServiceProvider = inAppNavigatorServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  @Override
  public void injectMembers(BottomNavFragmentViewModel instance) {
    // Providers are queried in this order, so any side effect of building a dependency happens in
    // the same sequence as the field assignments.
    injectMacroRegistry(instance, macroRegistryProvider.get());
    injectStyleRegistry(instance, styleRegistryProvider.get());
    injectBus(instance, busProvider.get());
    injectSectionLoader(instance, sectionLoaderProvider.get());
    injectComponentFactory(instance, componentFactoryProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectInAppNavigatorService(instance, inAppNavigatorServiceProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls oAuthServiceProvider at most once, on the first
    // get, and then returns the cached result. The OAuth service is therefore not created just
    // because the view model was injected.
    injectLazyOAuthService(instance, DoubleCheck.lazy(oAuthServiceProvider));
  }

  /**
   * Takes the providers in the same order as the constructor. The eleven provider types are all
   * distinct, so passing the arguments in the wrong order does not compile.
   */
  public static MembersInjector<BottomNavFragmentViewModel> create(
      Provider<MacroRegistry> macroRegistryProvider, Provider<StyleRegistry> styleRegistryProvider,
      Provider<RxBus> busProvider, Provider<SectionLoader> sectionLoaderProvider,
      Provider<ComponentFactory> componentFactoryProvider, Provider<Context> appContextProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<StateService> stateServiceProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new BottomNavFragmentViewModel_MembersInjector(macroRegistryProvider, styleRegistryProvider, busProvider, sectionLoaderProvider, componentFactoryProvider, appContextProvider, contextServiceProvider, stateServiceProvider, errorHandlerProvider, inAppNavigatorServiceProvider, oAuthServiceProvider);
  }

  /**
   * Plain field write with no null check; passing null leaves the field null, and the view model
   * only fails when it later uses it.
   */
  public static void injectMacroRegistry(BottomNavFragmentViewModel instance,
      MacroRegistry macroRegistry) {
    instance.macroRegistry = macroRegistry;
  }

  public static void injectStyleRegistry(BottomNavFragmentViewModel instance,
      StyleRegistry styleRegistry) {
    instance.styleRegistry = styleRegistry;
  }

  public static void injectBus(BottomNavFragmentViewModel instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectSectionLoader(BottomNavFragmentViewModel instance,
      SectionLoader sectionLoader) {
    instance.sectionLoader = sectionLoader;
  }

  public static void injectComponentFactory(BottomNavFragmentViewModel instance,
      ComponentFactory componentFactory) {
    instance.componentFactory = componentFactory;
  }

  public static void injectAppContext(BottomNavFragmentViewModel instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectContextService(BottomNavFragmentViewModel instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectStateService(BottomNavFragmentViewModel instance,
      StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectErrorHandler(BottomNavFragmentViewModel instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectInAppNavigatorService(BottomNavFragmentViewModel instance,
      InAppNavigatorService inAppNavigatorService) {
    instance.inAppNavigatorService = inAppNavigatorService;
  }

  /**
   * Stores the Lazy wrapper itself, not an OAuthService, so the view model must call get on
   * lazyOAuthService to reach the service.
   */
  public static void injectLazyOAuthService(BottomNavFragmentViewModel instance,
      Lazy<OAuthService> lazyOAuthService) {
    instance.lazyOAuthService = lazyOAuthService;
  }
}
