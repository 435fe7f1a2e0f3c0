/*
 * Wraps ApplicationModule.providesOverlayService in Dagger's Factory interface. The module stored
 * by create is forwarded by each get to the static providesOverlayService, which calls the module
 * method and returns its checked result.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.OverlayService;

/**
 * Factory for OverlayService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesOverlayServiceFactory implements Factory<OverlayService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesOverlayServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * No caching, so every call repeats the module call and may return a new object each time.
   */
  @Override
  public OverlayService get() {
    return providesOverlayService(module);
  }

  public static ApplicationModule_ProvidesOverlayServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesOverlayServiceFactory(module);
  }

  public static OverlayService providesOverlayService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesOverlayService());
  }
}
