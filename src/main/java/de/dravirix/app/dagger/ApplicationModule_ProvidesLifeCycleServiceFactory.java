/*
 * Wraps ApplicationModule.providesLifeCycleService in Dagger's Factory interface. A factory from
 * create holds the module, and get hands it to the static providesLifeCycleService, which runs the
 * module method and applies a non-null check to what it returns.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.LifeCycleService;

/**
 * Factory for LifeCycleService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesLifeCycleServiceFactory implements Factory<LifeCycleService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesLifeCycleServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here; every call goes back to the module, so a shared service depends on
   * scoping elsewhere.
   */
  @Override
  public LifeCycleService get() {
    return providesLifeCycleService(module);
  }

  public static ApplicationModule_ProvidesLifeCycleServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesLifeCycleServiceFactory(module);
  }

  public static LifeCycleService providesLifeCycleService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesLifeCycleService());
  }
}
