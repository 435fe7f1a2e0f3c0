/*
 * Supplies PersistService objects to Dagger by calling ApplicationModule.providesPersistService.
 * create wraps one module; get delegates to the static providesPersistService, which invokes the
 * module method and checks what it returns.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.PersistService;

/**
 * Factory for PersistService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesPersistServiceFactory implements Factory<PersistService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesPersistServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PersistService get() {
    return providesPersistService(module);
  }

  public static ApplicationModule_ProvidesPersistServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPersistServiceFactory(module);
  }

  /**
   * Shared by get and by direct callers, so both paths apply the same null check to the module's
   * result.
   */
  public static PersistService providesPersistService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesPersistService());
  }
}
