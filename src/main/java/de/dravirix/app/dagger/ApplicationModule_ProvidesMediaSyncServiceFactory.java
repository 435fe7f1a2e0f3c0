/*
 * Exposes ApplicationModule.providesMediaSyncService as a Dagger Factory of MediaSyncService. The
 * factory from create holds the module, and get delegates to the static providesMediaSyncService,
 * which invokes the module method on each call and returns the checked value.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.MediaSyncService;

/**
 * Factory for MediaSyncService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesMediaSyncServiceFactory implements Factory<MediaSyncService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesMediaSyncServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MediaSyncService get() {
    return providesMediaSyncService(module);
  }

  public static ApplicationModule_ProvidesMediaSyncServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesMediaSyncServiceFactory(module);
  }

  /**
   * Static, so callers holding only a module can use it without building a factory.
   */
  public static MediaSyncService providesMediaSyncService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesMediaSyncService());
  }
}
