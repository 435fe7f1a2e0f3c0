/*
 * Lets Dagger obtain a RefreshTokenService from ApplicationModule.providesRefreshTokenService.
 * create stores the module; get passes it to the static providesRefreshTokenService, which invokes
 * the module method and returns the checked result, keeping nothing between calls.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.seatmap.service.RefreshTokenService;

/**
 * Factory for RefreshTokenService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesRefreshTokenServiceFactory implements Factory<RefreshTokenService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesRefreshTokenServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Every call runs the module method again, so a single shared service depends on the module or
   * the component.
   */
  @Override
  public RefreshTokenService get() {
    return providesRefreshTokenService(module);
  }

  public static ApplicationModule_ProvidesRefreshTokenServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesRefreshTokenServiceFactory(module);
  }

  public static RefreshTokenService providesRefreshTokenService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesRefreshTokenService());
  }
}
