/*
 * Supplies TrackingService to the graph: get calls the static providesTrackingService, which asks
 * the module for the service and fails on null.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.TrackingService;

/**
 * Factory for TrackingService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesTrackingServiceFactory implements Factory<TrackingService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesTrackingServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TrackingService get() {
    return providesTrackingService(module);
  }

  /**
   * The constructor is private, so factories come only from here; a null module is not rejected
   * now and only fails when get dereferences it.
   */
  public static ApplicationModule_ProvidesTrackingServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesTrackingServiceFactory(module);
  }

  public static TrackingService providesTrackingService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackingService());
  }
}
