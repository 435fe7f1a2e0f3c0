/*
 * Factory for ApplicationModule's AssetManager. Each get goes through providesAssetManager, which
 * calls the module method anew and throws on a null result.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.res.AssetManager;

/**
 * Factory for AssetManager. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesAssetManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AssetManager get() {
    // No value is stored between calls.
    return providesAssetManager(module);
  }

  public static ApplicationModule_ProvidesAssetManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAssetManagerFactory(module);
  }

  /**
   * Static, so callers holding only the module get an AssetManager with the same null check.
   */
  public static AssetManager providesAssetManager(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesAssetManager());
  }
}
