/*
 * Lets Dagger obtain a MacroStateService by calling ApplicationModule.providesMacroStateService.
 * create keeps the module, and get sends it to the static providesMacroStateService, which calls
 * the module and checks the value before returning it.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.MacroStateService;

/**
 * Factory for MacroStateService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesMacroStateServiceFactory implements Factory<MacroStateService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesMacroStateServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call repeats the module call; get itself holds no state beyond the module, so reuse of
   * one object must come from elsewhere.
   */
  @Override
  public MacroStateService get() {
    return providesMacroStateService(module);
  }

  public static ApplicationModule_ProvidesMacroStateServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesMacroStateServiceFactory(module);
  }

  public static MacroStateService providesMacroStateService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesMacroStateService());
  }
}
