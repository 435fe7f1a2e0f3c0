/*
 * Serves MediaPlayerService requests from Dagger through
 * ApplicationModule.providesMediaPlayerService. create builds a factory around one module; get
 * calls the static providesMediaPlayerService with it, and that method runs the module method and
 * checks the value.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.MediaPlayerService;

/**
 * Factory for MediaPlayerService. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesMediaPlayerServiceFactory implements Factory<MediaPlayerService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesMediaPlayerServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Not memoised: two calls run the module method twice and may return two different objects
   * unless the module reuses one.
   */
  @Override
  public MediaPlayerService get() {
    return providesMediaPlayerService(module);
  }

  public static ApplicationModule_ProvidesMediaPlayerServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesMediaPlayerServiceFactory(module);
  }

  public static MediaPlayerService providesMediaPlayerService(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesMediaPlayerService());
  }
}
