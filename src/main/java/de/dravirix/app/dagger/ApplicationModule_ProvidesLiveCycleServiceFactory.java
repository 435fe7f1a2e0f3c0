/*
 * Provides a LifeCycleService through the module method providesLiveCycleService, calling it again
 * on every get.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.LifeCycleService;

public final class ApplicationModule_ProvidesLiveCycleServiceFactory implements Factory<LifeCycleService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesLiveCycleServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LifeCycleService get() {
    // The method name differs from the returned type name; the static helper below keeps that
    // name.
    return providesLiveCycleService(module);
  }

  public static ApplicationModule_ProvidesLiveCycleServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesLiveCycleServiceFactory(module);
  }

  public static LifeCycleService providesLiveCycleService(ApplicationModule instance) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.providesLiveCycleService());
  }
}
