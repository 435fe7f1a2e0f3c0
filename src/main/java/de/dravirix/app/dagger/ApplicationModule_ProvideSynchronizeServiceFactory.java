/*
 * Wraps ApplicationModule.provideSynchronizeService as a Dagger Factory. create stores the module,
 * and each get runs the module method through the static helper, which rejects null.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.SynchronizeService;

/**
 * Factory for SynchronizeService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvideSynchronizeServiceFactory implements Factory<SynchronizeService> {
  private final ApplicationModule module;

  /**
   * Private; instances come only from create, which takes the module that get will use.
   */
  private ApplicationModule_ProvideSynchronizeServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SynchronizeService get() {
    // Each call yields whatever the module returns at that moment, so repeated calls may give
    // different objects.
    return provideSynchronizeService(module);
  }

  public static ApplicationModule_ProvideSynchronizeServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSynchronizeServiceFactory(module);
  }

  public static SynchronizeService provideSynchronizeService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideSynchronizeService());
  }
}
