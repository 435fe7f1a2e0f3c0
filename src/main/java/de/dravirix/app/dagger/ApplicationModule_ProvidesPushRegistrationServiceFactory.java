/*
 * Connects ApplicationModule.providesPushRegistrationService to Dagger's Factory interface. create
 * keeps the module in a new factory, and get forwards it to the static
 * providesPushRegistrationService, which calls the module and checks the value. Nothing is
 * remembered between calls, so every get reaches the module method again.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.PushRegistrationService;

/**
 * Factory for PushRegistrationService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesPushRegistrationServiceFactory implements Factory<PushRegistrationService> {
  /**
   * The only state the factory holds; set once by the private constructor and then only read.
   */
  private final ApplicationModule module;

  private ApplicationModule_ProvidesPushRegistrationServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PushRegistrationService get() {
    return providesPushRegistrationService(module);
  }

  public static ApplicationModule_ProvidesPushRegistrationServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPushRegistrationServiceFactory(module);
  }

  public static PushRegistrationService providesPushRegistrationService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesPushRegistrationService());
  }
}
