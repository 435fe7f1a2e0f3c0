/*
 * Supplies FacebookService instances by delegating to the ApplicationModule's
 * providesFacebookService method on each get.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.FacebookService;

public final class ApplicationModule_ProvidesFacebookServiceFactory implements Factory<FacebookService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesFacebookServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FacebookService get() {
    // The work is done in the static method, which can also be called without a factory instance.
    return providesFacebookService(module);
  }

  public static ApplicationModule_ProvidesFacebookServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesFacebookServiceFactory(module);
  }

  public static FacebookService providesFacebookService(ApplicationModule instance) {
    // A null result from the module ends in a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesFacebookService());
  }
}
