/*
 * Exposes ApplicationModule.providesRegistryService as a Dagger Factory of RegistryService. create
 * binds a module to a new factory, and each get forwards that module to the static
 * providesRegistryService, which calls the module method and returns its checked result.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.RegistryService;

/**
 * Factory for RegistryService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesRegistryServiceFactory implements Factory<RegistryService> {
  private final ApplicationModule module;

  /**
   * Private; instances are made only through create, which does not check the module it is given.
   */
  private ApplicationModule_ProvidesRegistryServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RegistryService get() {
    return providesRegistryService(module);
  }

  public static ApplicationModule_ProvidesRegistryServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesRegistryServiceFactory(module);
  }

  public static RegistryService providesRegistryService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesRegistryService());
  }
}
