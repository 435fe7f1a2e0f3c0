/*
 * Supplies StyleRegistry to the graph. Each get passes the module to the static
 * providesStyleRegistry, which asks the module for the registry and checks it is not null.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.StyleRegistry;

/**
 * Factory for StyleRegistry. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesStyleRegistryFactory implements Factory<StyleRegistry> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesStyleRegistryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public StyleRegistry get() {
    return providesStyleRegistry(module);
  }

  public static ApplicationModule_ProvidesStyleRegistryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesStyleRegistryFactory(module);
  }

  /**
   * Public and static so the value can be obtained from a module directly, without creating a
   * factory first.
   */
  public static StyleRegistry providesStyleRegistry(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesStyleRegistry());
  }
}
