/*
 * Adapts ApplicationModule.providesCrunchifyInMemoryCache to Dagger's Factory interface. create
 * captures the module, get passes it to the static providesCrunchifyInMemoryCache, and that method
 * calls the module and checks its result. Nothing is stored between calls, so every get yields
 * whatever the module returns that time.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.utils.CrunchifyInMemoryCache;

/**
 * Factory for CrunchifyInMemoryCache. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesCrunchifyInMemoryCacheFactory implements Factory<CrunchifyInMemoryCache> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesCrunchifyInMemoryCacheFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CrunchifyInMemoryCache get() {
    return providesCrunchifyInMemoryCache(module);
  }

  /**
   * A null module is accepted here and fails only once get calls into it.
   */
  public static ApplicationModule_ProvidesCrunchifyInMemoryCacheFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesCrunchifyInMemoryCacheFactory(module);
  }

  public static CrunchifyInMemoryCache providesCrunchifyInMemoryCache(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesCrunchifyInMemoryCache());
  }
}
