/*
 * Routes Dagger's requests for OperationRegistry to ApplicationModule.providesOperationRegistry.
 * create stores the module in a new factory, get passes it to the static
 * providesOperationRegistry, and that method invokes the module and returns the checked value each
 * time it is asked.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.operations.OperationRegistry;

/**
 * Factory for OperationRegistry. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesOperationRegistryFactory implements Factory<OperationRegistry> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesOperationRegistryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OperationRegistry get() {
    return providesOperationRegistry(module);
  }

  /**
   * Performs no validation; a null module causes a NullPointerException only when get calls into
   * it.
   */
  public static ApplicationModule_ProvidesOperationRegistryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesOperationRegistryFactory(module);
  }

  public static OperationRegistry providesOperationRegistry(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesOperationRegistry());
  }
}
