/*
 * Connects ApplicationModule.providesMacroRegistry to Dagger's Factory interface. create stores
 * the module in a new factory, and get passes it to the static providesMacroRegistry, which calls
 * the module method anew on every request and returns the checked result.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.MacroRegistry;

/**
 * Factory for MacroRegistry. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesMacroRegistryFactory implements Factory<MacroRegistry> {
  /**
   * The single piece of state; set once by the private constructor.
   */
  private final ApplicationModule module;

  private ApplicationModule_ProvidesMacroRegistryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MacroRegistry get() {
    return providesMacroRegistry(module);
  }

  public static ApplicationModule_ProvidesMacroRegistryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesMacroRegistryFactory(module);
  }

  public static MacroRegistry providesMacroRegistry(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesMacroRegistry());
  }
}
