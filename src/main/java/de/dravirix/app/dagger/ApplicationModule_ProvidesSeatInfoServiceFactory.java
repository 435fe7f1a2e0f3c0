/*
 * Supplies SeatInfoService to the graph. get delegates to the static providesSeatInfoService,
 * which asks the module and rejects a null result; the factory stores only the module passed to
 * create.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.seatmap.service.SeatInfoService;

/**
 * Factory for SeatInfoService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesSeatInfoServiceFactory implements Factory<SeatInfoService> {
  /**
   * Set once by the private constructor and never reassigned, so a factory stays tied to one
   * module.
   */
  private final ApplicationModule module;

  private ApplicationModule_ProvidesSeatInfoServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SeatInfoService get() {
    return providesSeatInfoService(module);
  }

  public static ApplicationModule_ProvidesSeatInfoServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesSeatInfoServiceFactory(module);
  }

  public static SeatInfoService providesSeatInfoService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesSeatInfoService());
  }
}
