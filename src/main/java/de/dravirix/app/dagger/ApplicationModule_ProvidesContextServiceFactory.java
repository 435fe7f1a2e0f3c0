/*
 * Turns ApplicationModule.providesContextService into a Dagger Factory. Instances come from
 * create, which stores the module, and each get hands that module to the static
 * providesContextService, which invokes the module method and returns its checked result.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.ContextService;

/**
 * Factory for ContextService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesContextServiceFactory implements Factory<ContextService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesContextServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * No caching: every call runs the module method again, so whether callers share one object
   * depends on the module or the component.
   */
  @Override
  public ContextService get() {
    return providesContextService(module);
  }

  public static ApplicationModule_ProvidesContextServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesContextServiceFactory(module);
  }

  public static ContextService providesContextService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesContextService());
  }
}
