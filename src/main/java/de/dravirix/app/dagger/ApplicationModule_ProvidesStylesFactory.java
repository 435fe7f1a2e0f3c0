/*
 * Supplies Styles to the graph by forwarding get to the static providesStyles, which calls the
 * module and rejects null; the factory keeps only the module given to create and caches nothing.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.utils.Styles;

/**
 * Factory for Styles. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesStylesFactory implements Factory<Styles> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesStylesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Styles get() {
    return providesStyles(module);
  }

  public static ApplicationModule_ProvidesStylesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesStylesFactory(module);
  }

  public static Styles providesStyles(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesStyles());
  }
}
