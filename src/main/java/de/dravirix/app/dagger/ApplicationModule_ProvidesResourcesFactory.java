/*
 * Hands the graph a Resources object by asking ApplicationModule.providesResources on each get;
 * the factory keeps no cached value of its own. The static create builds a factory around one
 * module, and the static providesResources lets callers get the value without a factory.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.res.Resources;

/**
 * Factory for Resources. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesResourcesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return providesResources(module);
  }

  public static ApplicationModule_ProvidesResourcesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesResourcesFactory(module);
  }

  public static Resources providesResources(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesResources());
  }
}
