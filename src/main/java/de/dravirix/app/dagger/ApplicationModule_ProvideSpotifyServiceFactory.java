/*
 * Dagger Factory that turns ApplicationModule's provideSpotifyService into a Provider. get and the
 * static method both call the module method every time and check the result for null.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.SpotifyService;

/**
 * Factory for SpotifyService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvideSpotifyServiceFactory implements Factory<SpotifyService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideSpotifyServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SpotifyService get() {
    // Nothing is cached here, so two calls to get run the module method twice.
    return provideSpotifyService(module);
  }

  public static ApplicationModule_ProvideSpotifyServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSpotifyServiceFactory(module);
  }

  /**
   * Static, so the component can call the module without a factory instance.
   */
  public static SpotifyService provideSpotifyService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideSpotifyService());
  }
}
