/*
 * Serves ImageService requests from Dagger by calling ApplicationModule.providesImageService.
 * create holds one module in a new factory, and get forwards that module to the static
 * providesImageService, which performs the call and the null check in one place.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.ImageService;

/**
 * Factory for ImageService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesImageServiceFactory implements Factory<ImageService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesImageServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ImageService get() {
    return providesImageService(module);
  }

  /**
   * The module passed here is the only state the factory keeps.
   */
  public static ApplicationModule_ProvidesImageServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesImageServiceFactory(module);
  }

  public static ImageService providesImageService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesImageService());
  }
}
