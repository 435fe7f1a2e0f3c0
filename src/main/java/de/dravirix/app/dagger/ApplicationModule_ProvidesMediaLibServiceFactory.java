/*
 * Adapts ApplicationModule.providesMediaLibService to the Factory interface Dagger uses. create
 * wraps the module, and each get forwards it to the static providesMediaLibService, which invokes
 * the module method and returns the checked result without storing it.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.MediaLibService;

/**
 * Factory for MediaLibService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesMediaLibServiceFactory implements Factory<MediaLibService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesMediaLibServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MediaLibService get() {
    return providesMediaLibService(module);
  }

  /**
   * Accepts any module reference as given; a null one fails only at get.
   */
  public static ApplicationModule_ProvidesMediaLibServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesMediaLibServiceFactory(module);
  }

  public static MediaLibService providesMediaLibService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesMediaLibService());
  }
}
