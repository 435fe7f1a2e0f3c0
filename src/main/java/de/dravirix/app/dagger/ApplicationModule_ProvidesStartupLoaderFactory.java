/*
 * Supplies StartupLoader to the graph through get, which forwards to the static
 * providesStartupLoader and so to the module's own method; the factory keeps only the module
 * reference.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.loader.StartupLoader;

/**
 * Factory for StartupLoader. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesStartupLoaderFactory implements Factory<StartupLoader> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesStartupLoaderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public StartupLoader get() {
    return providesStartupLoader(module);
  }

  /**
   * Builds a new factory on every call; factories for the same module share nothing beyond that
   * module.
   */
  public static ApplicationModule_ProvidesStartupLoaderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesStartupLoaderFactory(module);
  }

  public static StartupLoader providesStartupLoader(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesStartupLoader());
  }
}
