/*
 * Exposes ApplicationModule.providesDataLoader as a Dagger Factory of DataLoader. The instance
 * built by create keeps the module, and get forwards it to the static providesDataLoader, so every
 * route to a DataLoader goes through the same checked call.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.loader.DataLoader;

/**
 * Factory for DataLoader. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesDataLoaderFactory implements Factory<DataLoader> {
  private final ApplicationModule module;

  /**
   * Private; obtain instances through create.
   */
  private ApplicationModule_ProvidesDataLoaderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DataLoader get() {
    return providesDataLoader(module);
  }

  public static ApplicationModule_ProvidesDataLoaderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDataLoaderFactory(module);
  }

  public static DataLoader providesDataLoader(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesDataLoader());
  }
}
