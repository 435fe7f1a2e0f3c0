/*
 * Lets Dagger obtain a GpsService via ApplicationModule.providesGpsService. create wraps the
 * module, get forwards it to the static providesGpsService, and that method calls the module and
 * checks the value; no instance is kept here.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.GpsService;

/**
 * Factory for GpsService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesGpsServiceFactory implements Factory<GpsService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesGpsServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GpsService get() {
    return providesGpsService(module);
  }

  /**
   * Does not validate the module; a null one surfaces only when get runs.
   */
  public static ApplicationModule_ProvidesGpsServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesGpsServiceFactory(module);
  }

  public static GpsService providesGpsService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesGpsService());
  }
}
