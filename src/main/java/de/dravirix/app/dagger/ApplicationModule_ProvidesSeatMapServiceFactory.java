/*
 * Supplies SeatMapService to the graph; each get goes through the static providesSeatMapService to
 * the module's method of the same name and keeps no result.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.seatmap.service.SeatMapService;

/**
 * Factory for SeatMapService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesSeatMapServiceFactory implements Factory<SeatMapService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesSeatMapServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SeatMapService get() {
    return providesSeatMapService(module);
  }

  /**
   * The constructor is private, so factories are built only here; a null module is not checked and
   * surfaces as a NullPointerException on the first get.
   */
  public static ApplicationModule_ProvidesSeatMapServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesSeatMapServiceFactory(module);
  }

  public static SeatMapService providesSeatMapService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesSeatMapService());
  }
}
