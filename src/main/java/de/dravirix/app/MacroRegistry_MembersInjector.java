/*
 * Sets the five injected fields of a MacroRegistry from Dagger providers. injectMembers fetches
 * Context, ContextService, MacroStateService and DefaultEnvironment at once. ComponentFactory is
 * wrapped in a DoubleCheck lazy, so it is obtained only on the first get() and then cached for
 * that registry. The constructor is private, so create is the only way to build the injector. Each
 * static inject method assigns one field directly and needs no injector instance.
 */
package de.dravirix.app;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.scripting.runtime.DefaultEnvironment;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.MacroStateService;

public final class MacroRegistry_MembersInjector implements MembersInjector<MacroRegistry> {
  private final Provider<Context> appContextProvider;

  private final Provider<ComponentFactory> componentFactoryProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<MacroStateService> macroStateServiceProvider;

  private final Provider<DefaultEnvironment> defaultEnvironmentProvider;

  private MacroRegistry_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<MacroStateService> macroStateServiceProvider,
      Provider<DefaultEnvironment> defaultEnvironmentProvider) {
    this.appContextProvider = appContextProvider;
    this.componentFactoryProvider = componentFactoryProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.macroStateServiceProvider = macroStateServiceProvider;
    this.defaultEnvironmentProvider = defaultEnvironmentProvider;
  }

  @Override
  public void injectMembers(MacroRegistry instance) {
    injectAppContext(instance, appContextProvider.get());
    // Each call builds its own Lazy. MacroRegistry calls get() on it when checking for components
    // during expansion and when logging script failures.
    injectLazyComponentFactory(instance, DoubleCheck.lazy(componentFactoryProvider));
    injectContextService(instance, contextServiceProvider.get());
    injectMacroStateService(instance, macroStateServiceProvider.get());
    // get() runs during injectMembers for four of the five dependencies, so a failure creating any
    // of them shows up here rather than on first use.
    injectDefaultEnvironment(instance, defaultEnvironmentProvider.get());
  }

  public static MembersInjector<MacroRegistry> create(
      Provider<Context> appContextProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<MacroStateService> macroStateServiceProvider,
      Provider<DefaultEnvironment> defaultEnvironmentProvider) {
    return new MacroRegistry_MembersInjector(
        appContextProvider,
        componentFactoryProvider,
        contextServiceProvider,
        macroStateServiceProvider,
        defaultEnvironmentProvider);
  }

  public static void injectAppContext(MacroRegistry instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectLazyComponentFactory(MacroRegistry instance,
      Lazy<ComponentFactory> lazyComponentFactory) {
    instance.lazyComponentFactory = lazyComponentFactory;
  }

  public static void injectContextService(MacroRegistry instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectMacroStateService(MacroRegistry instance,
      MacroStateService macroStateService) {
    instance.macroStateService = macroStateService;
  }

  public static void injectDefaultEnvironment(MacroRegistry instance,
      DefaultEnvironment defaultEnvironment) {
    instance.defaultEnvironment = defaultEnvironment;
  }
}
